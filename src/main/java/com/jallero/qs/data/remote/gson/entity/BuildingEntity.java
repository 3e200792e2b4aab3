/*
 * Holds one node of a building tree: an id, a name, a path string and child nodes of the same
 * type, so nesting can go to any depth.
 */
package com.jallero.qs.data.remote.gson.entity;

import java.util.List;

public class BuildingEntity {

    private long Id;
    private String Name;
    /**
     * Stays null when the JSON has no Child key, so code walking the tree must handle null as well
     * as an empty list.
     */
    private List<BuildingEntity> Child;
    private String PathId;

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public List<BuildingEntity> getChild() {
        return Child;
    }

    public void setChild(List<BuildingEntity> Child) {
        this.Child = Child;
    }

    public String getPathId() {
        return PathId;
    }

    public void setPathId(String pathId) {
        PathId = pathId;
    }
}

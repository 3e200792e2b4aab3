/*
 * One node of a building tree: a long id, a name, a path string and a Child list of further
 * BuildingEntity nodes, so the tree can nest to any depth.
 */
package com.jallero.qs.gson.entity;

import java.util.List;

public class BuildingEntity {

    private long Id;
    private String Name;
    /**
     * Null until set, so code that walks the tree must treat null like an empty list to stop at
     * the leaves.
     */
    private List<BuildingEntity> Child;
    private String PathId;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<BuildingEntity> getChild() {
        return Child;
    }

    public void setChild(List<BuildingEntity> child) {
        Child = child;
    }

    public String getPathId() {
        return PathId;
    }

    public void setPathId(String pathId) {
        PathId = pathId;
    }
}

/*
 * Pairs an id with a path, both as String; here the id is text, not a number as in the other
 * entities.
 */
package com.jallero.qs.gson.entity;

public class ImageEntity {
    private String Id;
    private String Path;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }
}

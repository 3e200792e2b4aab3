/*
 * Pairs an image id, held as a string, with its path; the JSON keys must match the field names.
 */
package com.jallero.qs.data.remote.gson.entity;

public class ImageEntity {

    private String Id;
    private String Path;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String Path) {
        this.Path = Path;
    }
}

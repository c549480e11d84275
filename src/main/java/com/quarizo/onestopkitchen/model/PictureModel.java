/*
 * Adds a numeric Id and a full-size image URL to ImageModel; the URL starts as an empty string, so
 * an unset value reads "" rather than null.
 */
package com.quarizo.onestopkitchen.model;

public class PictureModel extends ImageModel {

    private int Id;
    private String FullSizeImageUrl = "";

    public String getFullSizeImageUrl() {
        return FullSizeImageUrl;
    }

    public int getId() {
        return Id;
    }

    public void setFullSizeImageUrl(String fullSizeImageUrl) {
        FullSizeImageUrl = fullSizeImageUrl;
    }

    public void setId(int id) {
        Id = id;
    }
}

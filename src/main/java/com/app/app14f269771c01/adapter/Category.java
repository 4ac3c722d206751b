package com.app.app14f269771c01.adapter;

/**
 * One list entry. Callers reuse the fields: id may hold a category id or a link, image a picture
 * link, a post id or a last date.
 */
public class Category {
    private String id;
    private String name;
    private String image;
    private boolean ad;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }
}

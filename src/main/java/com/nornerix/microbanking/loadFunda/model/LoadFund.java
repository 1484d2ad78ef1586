package com.nornerix.microbanking.loadFunda.model;

/**
 * A way to load funds: its icon, title and description.
 */
public class LoadFund {
    private int image;
    private String title;
    private String description;

    public LoadFund(int image, String title, String description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}

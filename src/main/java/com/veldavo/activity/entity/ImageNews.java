/*
 * One picture of a picture-set story: its address and its alternative text, both plain strings.
 */
package com.veldavo.activity.entity;

/**
 * One picture of a picture set.
 */
public class ImageNews {
    private String url;
    private String alt;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }
}

/*
 * A news channel held as an id and a name plus a fixed flag; being Serializable it can travel in a
 * Bundle or Intent extra.
 */
package com.veldavo.activity.entity;

import java.io.Serializable;

/**
 * A news channel (category) of the CMS.
 */
public class CategoriesBean implements Serializable {
    private String catid;
    private String catname;
    /**
     * False unless set; nothing in this class derives it from the id or name.
     */
    private boolean newsChannelFixed;

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public boolean isNewsChannelFixed() {
        return newsChannelFixed;
    }

    public void setNewsChannelFixed(boolean newsChannelFixed) {
        this.newsChannelFixed = newsChannelFixed;
    }
}

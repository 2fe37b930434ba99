/*
 * A list entry as the server sends it: every value is a String except the readState flag, and
 * Serializable lets an entry be passed whole between screens.
 */
package com.veldavo.activity.entity;

import java.io.Serializable;

/**
 * A news item of a list: an article, a picture set, a web link or a special topic.
 */
public class NewsSummary implements Serializable {
    /**
     * RealmHelper keeps read marks by int, so this id has to become a number before queryNewsId
     * can check it.
     */
    private String id;
    private String catid;
    private String title;
    /**
     * thumb, url and pageurl are the same three fields RealmLikeBean keeps for a collected item.
     */
    private String thumb;
    private String url;
    private String pageurl;
    /**
     * Time and view count arrive as text; turn them into numbers before comparing or sorting.
     */
    private String inputtime;
    private String views;
    private String moduleid;
    private String modelid;
    private String specialid;
    /**
     * Primitive, so it is false until setReadState runs.
     */
    private boolean readState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPageurl() {
        return pageurl;
    }

    public void setPageurl(String pageurl) {
        this.pageurl = pageurl;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getModuleid() {
        return moduleid;
    }

    public void setModuleid(String moduleid) {
        this.moduleid = moduleid;
    }

    public String getModelid() {
        return modelid;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public String getSpecialid() {
        return specialid;
    }

    public void setSpecialid(String specialid) {
        this.specialid = specialid;
    }

    /**
     * A boolean getter under a get name: code reading readState must call getReadState, because
     * there is no isReadState.
     */
    public boolean getReadState() {
        return readState;
    }

    public void setReadState(boolean readState) {
        this.readState = readState;
    }
}

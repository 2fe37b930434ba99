/*
 * A collected item as one row of RealmHelper's news_like table, one field per column.
 */
package com.veldavo.activity.model.bean;

/**
 * A collected news item.
 */
public class RealmLikeBean {
    /**
     * The table's primary key: storing another bean with the same id replaces the row.
     */
    private String id;
    private String title;
    /**
     * image and thumb are separate columns; either may be null, which is stored as NULL.
     */
    private String image;
    private String thumb;
    private String url;
    private String pageurl;
    private String modelid;
    /**
     * Stored in an INTEGER column; 0 when never set.
     */
    private int type;
    /**
     * getLikeList orders rows by this value, largest first, so a bean stored with a bigger time
     * shows earlier.
     */
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getModelid() {
        return modelid;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

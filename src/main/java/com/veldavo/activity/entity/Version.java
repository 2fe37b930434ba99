/*
 * The version record returned for an update check: id, version text and description, all strings;
 * NewsListHomeContract.View.returnShowUpdate receives it.
 */
package com.veldavo.activity.entity;

/**
 * The newest app version the server offers.
 */
public class Version {
    private String id;
    /**
     * Kept as text, so comparing it with the installed version is left to the caller.
     */
    private String version;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

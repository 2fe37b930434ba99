package com.veldavo.activity.model.bean.setting;

/**
 * A row of the font size list; flag marks the default size.
 */
public class FontSetting {
    private final String name;

    public FontSetting(String name, String flag) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

package com.veldavo.activity.base;

/**
 * Marks a screen's model.
 */
public interface BaseModel {
}

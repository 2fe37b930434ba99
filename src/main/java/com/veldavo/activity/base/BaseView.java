package com.veldavo.activity.base;

/**
 * What every screen shows while its presenter works.
 */
public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}

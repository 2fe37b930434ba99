/*
 * Stores the running Application in a static field at start-up and initialises OkGo with it; the
 * static getters hand it out and work only once onCreate has run.
 */
package com.veldavo.activity.app;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;

/**
 * The application; gives the rest of the app its context.
 */
public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this);
    }

    public static App getInstense() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}

package com.veldavo.activity.app;

import android.app.Application;
import android.content.Context;

/**
 * The application; gives the rest of the app its context.
 */
public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstense() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}

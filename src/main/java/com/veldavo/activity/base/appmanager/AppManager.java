/*
 * Process-wide stack of open activities: BaseActivity pushes each one on creation and removes it
 * on destruction, and finishActivity finishes whichever was pushed last.
 */
package com.veldavo.activity.base.appmanager;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open activities; finishActivity() closes the top one.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            // It is popped before finish, so the later removeActivity from onDestroy finds nothing
            // to remove.
            activityStack.pop().finish();
        }
    }
}

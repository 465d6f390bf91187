package com.ObdeRex.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base application: keeps the created activities, the current context and fragment manager, and
 * the app-wide flags; exitApp finishes every activity and ends the process.
 */
public class ZApplication extends Application {
    private static ZApplication instance;

    /**
     * Kept in registration order, oldest first; exitApp relies on this to finish the newest first.
     */
    private final List<Activity> activities = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private boolean debugMode;
    private boolean exiting;
    private boolean inBackground;
    private String appName;
    private String packageName;
    private int userType;

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate sets the single instance, so the static getters return null if called before
        // this runs.
        instance = this;
    }

    public static ZApplication getInstance() {
        return instance;
    }

    public static Application getApplicationInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // Null before onCreate has run, instead of throwing.
        return instance == null ? null : instance.getApplicationContext();
    }

    /**
     * The application itself is the context until an activity sets its own.
     */
    public void initContext(Application application) {
        this.context = application;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The context of the activity created last, or the application before any.
     */
    public Context getContext() {
        return context;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every registered activity, newest first, then kills this process.
     */
    public void exitApp() {
        // Walks a copy, so a removeActivity call made while an activity finishes cannot change the
        // list being walked.
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        // From the end, so the newest activity is finished first.
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            // An activity that is already finishing is not finished a second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        fragmentManager = null;
        // Drops the references to activity objects before the process goes.
        context = this;
        // Ends this process, so no code after this call runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setExiting(boolean exiting) {
        this.exiting = exiting;
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Nothing sets it, so it stays 0; the message screens go back to the main screen when it is 1.
     */
    public int getUserType() {
        return userType;
    }
}

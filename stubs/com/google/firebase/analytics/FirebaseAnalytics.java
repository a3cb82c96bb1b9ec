package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Firebase Analytics (not on Maven Central): one instance for the app, which keeps
 * each call it is given, as its name followed by its arguments, in a log a caller can read.
 */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<List<Object>> log = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        log.add(Arrays.asList("logEvent", name, params));
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        log.add(Arrays.asList("setCurrentScreen", screenName, screenClassOverride));
    }

    public void setUserProperty(String name, String value) {
        log.add(Arrays.asList("setUserProperty", name, value));
    }

    public void setUserId(String id) {
        log.add(Arrays.asList("setUserId", id));
    }

    public List<List<Object>> getLog() {
        return log;
    }
}

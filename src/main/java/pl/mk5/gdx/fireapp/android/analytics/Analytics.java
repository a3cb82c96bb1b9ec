/*
 * Forwards the game's analytics calls to Firebase Analytics on Android. Every method casts Gdx.app
 * to AndroidApplication and fetches the FirebaseAnalytics instance for it on each call, so these
 * methods work only while the libGDX app runs as an Android activity.
 */
package pl.mk5.gdx.fireapp.android.analytics;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import pl.mk5.gdx.fireapp.distributions.AnalyticsDistribution;

/**
 * Analytics implementation for Android.
 */
public class Analytics implements AnalyticsDistribution {

    @Override
    public void logEvent(String eventName, Map<String, String> params) {
        // Stays null when params is null, so the event is then logged with no parameters at all.
        Bundle bundle = null;
        if (params != null) {
            bundle = new Bundle();
            for (String key : params.keySet()) {
                String param = params.get(key);
                // Each value is first stored as a number; BundleHelper throws
                // IllegalArgumentException when no number type parses it, and the raw string is
                // stored instead, e.g. "3" becomes an int but "abc" stays a string.
                try {
                    BundleHelper
                            .putNumberParam(bundle, key, param);
                } catch (IllegalArgumentException e) {
                    bundle.putString(key, param);
                }
            }
        }
        FirebaseAnalytics
                .getInstance(((AndroidApplication) Gdx.app))
                .logEvent(eventName, bundle);
    }

    /**
     * Posts the Firebase call to the UI thread and returns at once. The screen class is reported
     * by its simple name, which is read only when the runnable runs.
     */
    @Override
    public void setScreen(final String name, final Class<?> screenClass) {
        ((AndroidApplication) Gdx.app)
                .runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FirebaseAnalytics
                                .getInstance(((AndroidApplication) Gdx.app))
                                .setCurrentScreen(
                                        ((AndroidApplication) Gdx.app),
                                        name,
                                        screenClass.getSimpleName()
                                );
                    }
                });
    }

    @Override
    public void setUserProperty(String key, String value) {
        FirebaseAnalytics
                .getInstance(((AndroidApplication) Gdx.app))
                .setUserProperty(key, value);
    }

    @Override
    public void setUserId(String userId) {
        FirebaseAnalytics
                .getInstance(((AndroidApplication) Gdx.app))
                .setUserId(userId);
    }
}

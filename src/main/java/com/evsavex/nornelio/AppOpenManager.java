package com.evsavex.nornelio;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad and shows it on the given activity when the app comes to the foreground.
 * It observes the process lifecycle, whose ON_START reaches onStart through the generated
 * AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager implements LifecycleObserver {
    private static final String TAG = "AppOpenManager";
    private static final String APP_OPEN_CODE = "YOUR_APP_OPEN_AD_UNIT_ID";

    private final Activity activity;
    private AppOpenAd appOpenAd;

    /**
     * Must run on the main thread, as the lifecycle registry requires. The first ad is requested
     * right away, so one can be ready for the start.
     */
    public AppOpenManager(Activity activity) {
        this.activity = activity;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd();
    }

    /**
     * The app came to the foreground: shows the loaded ad, then requests the next one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        showAdIfAvailable();
        fetchAd();
    }

    public void fetchAd() {
        AppOpenAd.load(activity, APP_OPEN_CODE, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.getMessage());
                        appOpenAd = null;
                    }
                });
    }

    /**
     * Shows the loaded ad, if there is one. An app-open ad shows only once, so it is dropped.
     */
    public void showAdIfAvailable() {
        if (appOpenAd != null) {
            appOpenAd.show(activity);
            appOpenAd = null;
        }
    }
}

/*
 * Android activity that starts the libGDX game and answers its ad and platform requests through
 * IGoogleServices. onCreate sets up analytics, registers test devices with the Mobile Ads SDK,
 * starts loading an interstitial and a rewarded ad, creates the app-open manager, and stacks the
 * game view and a bottom banner in one RelativeLayout. The show methods run on the UI thread. Each
 * one shows a loaded ad, clears its field and requests the next ad, while the load callbacks set
 * or clear the fields later. isSignedIn always returns false, so the sign-in and leaderboard
 * methods have no effect.
 */
package com.evsavex.nornelio;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.evsavex.iService.IGoogleServices;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import norneLio.screen.SSScreenHandler;

public class AndroidLauncher extends AndroidApplication implements IGoogleServices {
    private static final String DEVICE_ID_POHL_XZs = "YOUR_TEST_DEVICE_ID_1";
    private static final String DEVICE_ID_POHL_Z1 = "YOUR_TEST_DEVICE_ID_2";
    private static final String DEVICE_ID_ONEPLUSXGNU = "YOUR_TEST_DEVICE_ID_3";
    private static final String DEVICE_ID_JACOB = "YOUR_TEST_DEVICE_ID_4";
    private static final String DEVICE_ID_GNU = "YOUR_TEST_DEVICE_ID_5";

    private static final String INTERSTITIAL_CODE1 = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private View gameView;
    private SSScreenHandler ssScreenHandler;
    private RelativeLayout.LayoutParams gameLayout;
    private AdView mAdView;
    private AdRequest adRequest;
    private InterstitialAd mInterstitialAd;
    private RewardedAd mRewardedAd;
    private static final int REQUEST_CODE_UNUSED = 9002;
    /**
     * Filled in onCreate and passed to the request configuration before any ad is requested.
     */
    private List<String> testDevicesList = new ArrayList<>();
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Static, so a recreated activity replaces the manager in its own onCreate.
     */
    private static AppOpenManager appOpenManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Ad requests from the emulator and from these device IDs receive test ads instead of live
        // ones.
        testDevicesList.add(AdRequest.DEVICE_ID_EMULATOR);
        testDevicesList.add(DEVICE_ID_POHL_Z1);
        testDevicesList.add(DEVICE_ID_POHL_XZs);
        testDevicesList.add(DEVICE_ID_GNU);
        testDevicesList.add(DEVICE_ID_ONEPLUSXGNU);
        testDevicesList.add(DEVICE_ID_JACOB);

        ssScreenHandler = new SSScreenHandler(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // This is set before setupAds, setupRewardedAd and the banner load, so all of those
        // requests already use it.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDevicesList).build();
        MobileAds.setRequestConfiguration(configuration);

        mAdView = new AdView(this);
        // One request object is reused for the banner, interstitial and rewarded loads.
        adRequest = new AdRequest.Builder().build();
        setupAds();
        setupRewardedAd();
        appOpenManager = new AppOpenManager(this);

        RelativeLayout layout = new RelativeLayout(this);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = true;
        config.useWakelock = true;


        // initializeForView returns the game's view instead of making it the content view, so it
        // can share a layout with the banner. It also sets Gdx.app.
        gameView = initializeForView(ssScreenHandler, config);
        AdMobHandler adMobHandler = new AdMobHandler(mAdView);


        // Gdx.app is set only after initializeForView, so this line has to stay below it.
        System.out.println("THIS IS OUTPUT: " + Gdx.app.getGraphics().getDisplayMode().height);

        gameLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The game view is added first and the banner second, so the banner is drawn on top where
        // the two overlap.
        layout.addView(gameView, gameLayout);

        layout.addView(mAdView, adMobHandler.getAdParams());

        setContentView(layout);

        mAdView.setVisibility(View.VISIBLE);
        mAdView.loadAd(adRequest);
    }

    @Override
    public void showBannerAd() {
        // These methods are called from the game thread, and Android views may only be changed on
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hideBannerAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // GONE, unlike INVISIBLE, also removes the banner's space from the layout.
                mAdView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showInterstitialAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If no interstitial has loaded yet or the last load failed, the call does nothing
                // and starts no new load.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(AndroidLauncher.this);
                    // An interstitial ad can be shown only once. Clearing it and loading again
                    // means a later call has an ad once that load finishes.
                    mInterstitialAd = null;
                    setupAds();
                }
            }
        });
    }

    @Override
    public void intializeiOSInterstitial() {
        //ignore for android
    }

    @Override
    public void showRewardedInterstitialAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRewardedAd != null) {
                    mRewardedAd.show(AndroidLauncher.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // The reward goes straight into the running game through the screen
                            // handler's current game screen.
                            ssScreenHandler.getSSGameScreen().getSsGameLogic().getSsObjectHandler().setRewardTypeBoost(1);
                            // Handle the reward.
                            Log.d(TAG, "The user earned the reward.");
                            int rewardAmount = rewardItem.getAmount();
                            String rewardType = rewardItem.getType();
                        }
                    });
                    // Requests the next rewarded ad right after this one is shown; this one is
                    // used up.
                    mRewardedAd = null;
                    setupRewardedAd();
                } else {
                    // No load starts on this path; the rewarded ad is requested only in onCreate
                    // and after an ad has been shown.
                    Log.d(TAG, "The rewarded ad wasn't ready yet.");
                }
            }
        });
    }

    @Override
    public void showAppOpenInterstitialAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                appOpenManager.showAdIfAvailable();
                appOpenManager.fetchAd();
            }
        });
    }

    /**
     * The load runs in the background and the method returns at once. mRewardedAd is set only when
     * onAdLoaded runs, so until then showRewardedInterstitialAd sees null.
     */
    public void setupRewardedAd() {
        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID",
            adRequest, new RewardedAdLoadCallback(){
                @Override
                public void onAdFailedToLoad(LoadAdError rewardedAdError) {
                    // Handle the error.
                    Log.d(TAG, rewardedAdError.getMessage());
                    mRewardedAd = null;
                }

                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    mRewardedAd = rewardedAd;
                    Log.d(TAG, "Ad was loaded.");
                }
            });
    }


    public void setupAds() {


        // Works like setupRewardedAd: mInterstitialAd stays null until onAdLoaded runs, and a
        // failed load sets it to null again.
        InterstitialAd.load(this,INTERSTITIAL_CODE1, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });

    }

    @Override
    public void rateGame() {
        //ignore for android
    }

    @Override
    public String getPhoneId() {
        // Secure.ANDROID_ID is a hex string that identifies the device to this app.
        return Settings.Secure.getString(getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getPhoneName() {
        // Build.MODEL is the device model name shown to the user.
        return Build.MODEL;
    }

    @Override
    public String getLanguage() {
        // A German locale gives "de", which becomes "DE". Locale.ENGLISH keeps the upper-casing
        // the same whatever the default locale is, for example on a Turkish locale.
        return Locale.getDefault().getLanguage().toUpperCase(Locale.ENGLISH);
    }

    public String getPhoneUsername() {
        // Returns the same language code, but not upper-cased, for example "de". No user name is
        // read.
        return Locale.getDefault().getLanguage();
    }

    @Override
    public boolean isSignedIn() {
        //ignore for Android
        return false;
    }

    @Override
    public void signIn() {
        //ignore for Android
        try {
            runOnUiThread(
                    () -> {

                    }
            );
        } catch (Exception e) {
            Gdx.app.log("MainActivity", "Log in failed: " + e.getMessage() + ".");
        }
    }


    @Override
    public void signOut() {
        //ignore for Android
        try {
            runOnUiThread(
                    () -> {

                    });
        } catch (Exception e) {
            Gdx.app.log("MainActivity", "Log out failed: " + e.getMessage() + ".");
        }
    }

    @Override
    public void submitScoreHardmode(long score) {
        // isSignedIn is always false, so both score methods do nothing.
        if (isSignedIn()) {
        }
    }

    @Override
    public void submitScoreEasymode(long score) {
        if (isSignedIn()) {
        }
    }

    @Override
    public void showScoresHardmode() {
        //ignore for Android
        if (!isSignedIn()) {
            // Because isSignedIn is false, both showScores methods end here after signIn, which
            // only posts an empty task.
            signIn();
            return;
        }


    }

    @Override
    public void showScoresEasymode() {
        //ignore for Android
        if (!isSignedIn()) {
            signIn();
            return;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // This only passes the result on, so AndroidApplication still handles activity results as
        // before.
        super.onActivityResult(requestCode, responseCode, intent);

    }
}

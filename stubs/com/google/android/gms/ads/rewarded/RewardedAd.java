package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for Google Mobile Ads' RewardedAd (the SDK is not on Maven Central): a load answers on
 * the main looper with a loaded ad, and a shown ad hands its listener a reward there, as once the
 * user has watched it. Load and show are logged under the tag "Ads".
 */
public class RewardedAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, final RewardedAdLoadCallback callback) {
        Log.i("Ads", "load rewarded");
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
    }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        Log.i("Ads", "show rewarded on " + activity);
        new Handler(Looper.getMainLooper()).post(() -> listener.onUserEarnedReward(new RewardItem(1, "reward")));
    }
}

package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Stand-in for Google Mobile Ads' RewardedAdLoadCallback (the SDK is not on Maven Central).
 */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}

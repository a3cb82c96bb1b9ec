package com.evsavex.iService;

/**
 * The platform services the game calls: ads, sign-in, leaderboards and device facts. Android
 * implements them in AndroidLauncher, the desktop in IDesktopGoogleService.
 */
public interface IGoogleServices {

    void showBannerAd();

    void hideBannerAd();

    void showInterstitialAd();

    void intializeiOSInterstitial();

    void showRewardedInterstitialAd();

    void showAppOpenInterstitialAd();

    void rateGame();

    void signIn();

    void signOut();

    void showScoresHardmode();

    void showScoresEasymode();

    void submitScoreHardmode(long score);

    void submitScoreEasymode(long score);

    String getPhoneId();

    String getPhoneName();

    /**
     * The device language upper-cased, for example "DE"; SSText.setLanguage reads it.
     */
    String getLanguage();

    boolean isSignedIn();
}

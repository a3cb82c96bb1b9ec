package com.evsavex.iService;

import java.util.Locale;

/**
 * The desktop has no ads and no sign-in: those hooks do nothing, and the device facts come from
 * the JVM.
 */
public class IDesktopGoogleService implements IGoogleServices {

    @Override
    public void showBannerAd() {
    }

    @Override
    public void hideBannerAd() {
    }

    @Override
    public void showInterstitialAd() {
    }

    @Override
    public void intializeiOSInterstitial() {
    }

    @Override
    public void showRewardedInterstitialAd() {
    }

    @Override
    public void showAppOpenInterstitialAd() {
    }

    @Override
    public void rateGame() {
    }

    @Override
    public void signIn() {
    }

    @Override
    public void signOut() {
    }

    @Override
    public void showScoresHardmode() {
    }

    @Override
    public void showScoresEasymode() {
    }

    @Override
    public void submitScoreHardmode(long score) {
    }

    @Override
    public void submitScoreEasymode(long score) {
    }

    @Override
    public String getPhoneId() {
        return System.getProperty("user.name");
    }

    @Override
    public String getPhoneName() {
        return "Desktop";
    }

    /**
     * The JVM's default language in the launcher's form, for example "EN".
     */
    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage().toUpperCase(Locale.ENGLISH);
    }

    @Override
    public boolean isSignedIn() {
        return false;
    }
}

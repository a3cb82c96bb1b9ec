package com.evsavex.nornelio;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import norneLio.screen.SSGameScreen;
import pl.mk5.gdx.fireapp.android.analytics.Analytics;

/**
 * AndroidLauncher started as Android starts it, with Robolectric as its host. The stand-in ads log
 * their calls under the tag "Ads".
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class AndroidLauncherTest {

    /** Build, create, start, resume; the main looper then runs, so the ad loads answer. */
    private static AndroidLauncher launch() {
        return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    private static RelativeLayout layout(AndroidLauncher launcher) {
        return (RelativeLayout) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static List<String> ads() {
        return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static void onGameThread(Runnable hook) throws InterruptedException {
        Thread thread = new Thread(hook);
        thread.start();
        thread.join();
    }

    @Test
    public void launchStacksTheGameViewAndTheBannerAlongTheBottom() {
        RelativeLayout layout = layout(launch());

        assertEquals(2, layout.getChildCount());
        assertSame(((AndroidGraphics) Gdx.graphics).getView(), layout.getChildAt(0));
        AdView banner = (AdView) layout.getChildAt(1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(layout.getHeight() > 0);
        assertEquals(layout.getHeight(), banner.getBottom());
        assertEquals(layout.getWidth(), banner.getWidth());
        List<String> ads = ads();
        assertEquals("initialize", ads.get(0));
        assertTrue(ads.get(1).startsWith("test devices [" + AdRequest.DEVICE_ID_EMULATOR + ", "));
        assertEquals(asList("load interstitial", "load rewarded", "load app open", "load banner"), ads.subList(2, ads.size()));
    }

    @Test
    public void adHooksShowLoadedAdsAndRequestTheNext() throws InterruptedException {
        AndroidLauncher launcher = launch();
        AdView banner = (AdView) layout(launcher).getChildAt(1);

        // The game calls the hooks from its render thread: the banner changes once the UI thread runs.
        onGameThread(launcher::hideBannerAd);
        assertEquals(View.VISIBLE, banner.getVisibility());
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
        onGameThread(launcher::showBannerAd);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        ShadowLog.clear();
        launcher.showInterstitialAd();
        launcher.showAppOpenInterstitialAd();
        // The app-open ad shows once; the next one is still loading.
        launcher.showAppOpenInterstitialAd();
        assertEquals(asList("show interstitial on " + launcher, "load interstitial",
                "show app open on " + launcher, "load app open", "load app open"), ads());

        // The app comes to the foreground: ON_START reaches AppOpenManager through its adapter.
        // androidx.startup, which drives ProcessLifecycleOwner on a device, does not run here, so
        // the test moves it; managers of earlier tests in this sandbox observe it too.
        shadowOf(getMainLooper()).idle();
        ShadowLog.clear();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertTrue(ads().contains("show app open on " + launcher));
    }

    /** The reward and the ad pacing as far as the launcher goes: the reward itself needs the game's create() on GL. */
    @Test
    public void rewardedHookShowsTheLoadedAdAndRequestsTheNext() {
        AndroidLauncher launcher = launch();
        ShadowLog.clear();

        launcher.showRewardedInterstitialAd();

        assertEquals(asList("show rewarded on " + launcher, "load rewarded"), ads());
    }

    @Test
    @Config(qualifiers = "de")
    public void deviceHooksAndSignInHooks() throws InterruptedException {
        AndroidLauncher launcher = launch();
        Settings.Secure.putString(launcher.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        ShadowBuild.setModel("Pixel 8");

        assertEquals("9774d56d682e549c", launcher.getPhoneId());
        assertEquals("Pixel 8", launcher.getPhoneName());
        assertEquals("DE", launcher.getLanguage());
        assertFalse(launcher.isSignedIn());
        // Not signed in: each score hook calls signIn, whose only act is a post to the UI thread.
        for (Runnable scoreHook : new Runnable[] {launcher::showScoresHardmode, launcher::showScoresEasymode}) {
            onGameThread(scoreHook);
            assertFalse(shadowOf(getMainLooper()).isIdle());
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void analyticsTypesNumberParametersAndReachesFirebase() {
        AndroidLauncher launcher = launch();
        List<List<Object>> firebase = FirebaseAnalytics.getInstance(launcher).getLog();
        firebase.clear();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("int", "12");
        params.put("long", "3000000000");
        params.put("suffixedLong", "12L");
        params.put("double", "1.5");
        params.put("float", "1.5f");
        params.put("text", "12 coins");
        Analytics analytics = new Analytics();

        analytics.logEvent("death", params);
        analytics.setScreen("game", SSGameScreen.class);
        analytics.setUserProperty("sheep", "red");
        analytics.setUserId("player1");

        assertEquals("death", firebase.get(0).get(1));
        Bundle bundle = (Bundle) firebase.get(0).get(2);
        assertEquals(12, bundle.get("int"));
        assertEquals(3000000000L, bundle.get("long"));
        assertEquals(12L, bundle.get("suffixedLong"));
        assertEquals(1.5, bundle.get("double"));
        assertEquals(1.5f, bundle.get("float"));
        assertEquals("12 coins", bundle.get("text"));
        assertEquals(asList("setCurrentScreen", "game", "SSGameScreen"), firebase.get(1));
        assertEquals(asList("setUserProperty", "sheep", "red"), firebase.get(2));
        assertEquals(asList("setUserId", "player1"), firebase.get(3));
    }
}

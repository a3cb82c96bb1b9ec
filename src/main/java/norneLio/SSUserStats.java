/*
 * Static wrapper around a libGDX Preferences store named "savings". Each save method writes one
 * key and flushes at once. The load methods without a default return the Preferences defaults for
 * missing keys: 0 for numbers and false for booleans.
 */
package norneLio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SSUserStats {

    /**
     * Created when the class is first used, so Gdx.app must already exist by then.
     */
    private static Preferences savings = Gdx.app.getPreferences("savings");

    public static float loadHighScoreFromFile() {

        // A missing key gives 0, so any positive range beats it on the first death.
        return savings.getFloat("distanceScore");
    }

    public static void saveHighscoreToFile(float distance) {

        savings.putFloat("distanceScore", distance);
        flushFile();
    }

    public static int loadCoinScoreFromFile() {

        return savings.getInteger("coinScore");
    }

    public static void saveCoinScoreToFile(int coins) {

        savings.putInteger("coinScore", coins);
        flushFile();
    }

    public static int loadRewardCountFromFile() {

        // Gives 0 when the key has never been written.
        return savings.getInteger("rewardCount", 0);
    }

    public static void saveRewardCountToFile(int count) {

        savings.putInteger("rewardCount", count);
        flushFile();
    }

    public static int loadCoinBankFromFile() {

        return savings.getInteger("coinBank");
    }

    public static void saveCoinBankToFile(int money) {

        savings.putInteger("coinBank", money);
        flushFile();
    }

    public static String loadUsernameFromFile() {

        return savings.getString("username");
    }

    public static void saveUsernameToFile(String username) {

        savings.putString("username", username);
        flushFile();
    }

    public static int loadFlyHeightFromFile() {

        return savings.getInteger("flyHeight");
    }

    public static void saveFlyHeightToFile(int flyHeight) {

        savings.putInteger("flyHeight", flyHeight);
        flushFile();
    }

    public static boolean loadMusicOnFromFile() {

        // Music is off until a value is saved, and loadSoundOnFromFile below behaves the same way.
        return savings.getBoolean("musicOn", false);
    }

    public static void saveMusicOnToFile(boolean musicOn) {

        savings.putBoolean("musicOn", musicOn);
        flushFile();
    }

    public static boolean loadSoundOnFromFile() {

        return savings.getBoolean("soundOn", false);
    }

    public static void saveSoundOnToFile(boolean soundOn) {

        savings.putBoolean("soundOn", soundOn);
        flushFile();
    }

    public static String loadUniqueNameFromFile() {

        // Starts out equal to the username generated in SSObjectHandler. The two keys are stored
        // separately, so they can later differ.
        return savings.getString("uniqueName");
    }

    public static void saveUniqueNameToFile(String uniqueKey) {

        savings.putString("uniqueName", uniqueKey);
        flushFile();
    }

    /**
     * Called by every save, so each single value is written through to storage right away.
     */
    private static void flushFile() {

        savings.flush();
    }
}

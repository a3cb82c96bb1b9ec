/*
 * Holds one player's id, names and game statistics as a serializable object. The no-argument
 * constructor fills it from the SSUserStats file loaders, and the other constructor takes every
 * value from the caller. Numeric statistics are boxed Long values, while id is a boxed Integer.
 */
package norneLio.development.WS;

import java.io.Serializable;

import norneLio.SSUserStats;

public class UserSS implements Serializable {

    /**
     * getId unboxes this field to int, so it must not be null when read.
     */
    public Integer id;
    public String uniqueName;
    public String username;
    public Long highscore;
    public Long coinBank;
    public Long rewardCount;
    public Long flyHeight;

    /**
     * Each construction reads the files again with id fixed at 0. Each numeric loader result is
     * cast to long before it is boxed into a Long field.
     */
    public UserSS() {
        this.id = 0;
        this.uniqueName = SSUserStats.loadUniqueNameFromFile();
        this.username = SSUserStats.loadUsernameFromFile();
        this.highscore = (long) SSUserStats.loadHighScoreFromFile();
        this.coinBank = (long) SSUserStats.loadCoinBankFromFile();
        this.rewardCount = (long) SSUserStats.loadRewardCountFromFile();
        this.flyHeight = (long) SSUserStats.loadFlyHeightFromFile();
    }

    /**
     * The parameter order differs from the field order: flyHeight comes before coinBank and
     * rewardCount.
     */
    public UserSS(int id, String uniqueName, String username, Long highscore, Long flyHeight, Long coinBank, Long rewardCount) {
        // Fields are assigned by name, so the fifth argument lands in flyHeight even though
        // flyHeight is the last field.
        this.id = id;
        this.uniqueName = uniqueName;
        this.username = username;
        this.highscore = highscore;
        this.coinBank = coinBank;
        this.rewardCount = rewardCount;
        this.flyHeight = flyHeight;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getHighscore() {
        return this.highscore;
    }

    public void setHighscore(Long highscore) {
        this.highscore = highscore;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public void setUniqueName(String uniqueName) {
        this.uniqueName = uniqueName;
    }

    public Long getCoinBank() {
        return coinBank;
    }

    public void setCoinBank(Long coinBank) {
        this.coinBank = coinBank;
    }

    public Long getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(Long rewardCount) {
        this.rewardCount = rewardCount;
    }

    public Long getFlyHeight() {
        return flyHeight;
    }

    public void setFlyHeight(Long flyHeight) {
        this.flyHeight = flyHeight;
    }
}

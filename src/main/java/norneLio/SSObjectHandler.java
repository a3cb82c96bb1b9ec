/*
 * Creates and holds the player sheep and the throw dot, sets the sheep's stats from upgrade
 * factors, applies the boost forces, and rebuilds the sheep after it is lost. The constructor
 * makes sure a stored username exists by generating a random one. rewardTypeBoost chooses between
 * two sheep classes and two stat sets. Setting it to 1 removes and rebuilds the sheep straight
 * away. createPlayerSheep must run before updateSheepPropterties, the boost methods or
 * resetAfterDeath, because they all dereference playerSheep.
 */
package norneLio;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.general.helpers.Calculator;
import com.evsavex.handler.BodyHandler;
import com.evsavex.model.BodyShape;
import com.evsavex.model.Box2dAO;
import com.evsavex.model.assets.SoundHandler;
import com.evsavex.view.AbstractStage;

import java.util.Random;

import norneLio.kryoclient.SSGhostSheepSender;
import norneLio.kryoclient.SSKryoClient;
import norneLio.model.box2dao.SSPlayerSheep;
import norneLio.model.box2dao.SSPlayerSheepRed;
import norneLio.model.box2dao.SSThrowDot;
import norneLio.upgrade.SSUpgrade;
import norneLio.upgrade.SSUpgradeStats;

public class SSObjectHandler {
    /**
     * Typed as Box2dAO so it can hold either sheep class. It is replaced on every
     * createPlayerSheep call.
     */
    private Box2dAO playerSheep;
    private SSThrowDot throwDot;
    /**
     * 1 selects the red sheep and doubled stats. Any other value selects the default sheep and
     * stats.
     */
    private int rewardTypeBoost = 0;
    private World world;
    private AbstractStage gameStage;
    private BodyHandler bodyHandler;
    private SoundHandler soundHandler;
    private SSGhostSheepSender ghostSheep;
    /**
     * The handle of the last boost sound started, so the boost methods can tell whether it is
     * still playing.
     */
    private Music boostSound;

    public SSObjectHandler(World world, AbstractStage gameStage, BodyHandler bodyHandler, SoundHandler soundHandler, SSKryoClient ssKryoClient) {
        // A missing or empty stored username counts as a first run. The same generated code is
        // saved as both the username and the unique name, so the two match at first.
        if (SSUserStats.loadUsernameFromFile() == null || SSUserStats.loadUsernameFromFile().equalsIgnoreCase("")) {
            String newUserNameCode = generateString();
            SSUserStats.saveUsernameToFile(newUserNameCode);
            SSUserStats.saveUniqueNameToFile(newUserNameCode);
        }

        this.world = world;
        this.gameStage = gameStage;
        this.bodyHandler = bodyHandler;
        this.soundHandler = soundHandler;
        ghostSheep = new SSGhostSheepSender(ssKryoClient);
    }

    /**
     * Builds a new body on each call. Removing the previous sheep from the stage is left to the
     * caller, as resetAfterDeath does before it calls this.
     */
    public Box2dAO createPlayerSheep() {

        if (getRewardTypeBoost() == 1) { // red
            playerSheep = new SSPlayerSheepRed(BodyShape.SHAPE_CIRCLE, world, gameStage, bodyHandler);
        } else { // default boost
            playerSheep = new SSPlayerSheep(BodyShape.SHAPE_CIRCLE, world, gameStage, bodyHandler);
        }

        return playerSheep;
    }

    /**
     * Draws 10 letters from the 26 lowercase ones with java.util.Random, giving 26^10 possible
     * codes. Duplicates between players are possible.
     */
    private String generateString() {
        Random rng = new Random();
        String characters = "abcdefghijklmnopqrstuvwxyz";
        char[] text = new char[10];
        for (int i = 0; i < 10; i++) {
            text[i] = characters.charAt(rng.nextInt(characters.length()));
        }
        return new String(text);
    }

    public Box2dAO createThrowDot() {
        this.throwDot = new SSThrowDot(BodyShape.SHAPE_CIRCLE, world, gameStage, bodyHandler);
        return throwDot;
    }

    /**
     * Red doubles trampoline power, max coins, star force and boost force, and starts power at 100
     * instead of the BOOST_INIT factor. Coin pickup is not doubled. The cast binds before the
     * doubling: a COIN_MAX factor of 2.7 gives (int)2.7*2 = 4 in red and 2 by default.
     */
    public void updateSheepPropterties() {

        if (getRewardTypeBoost() == 1) { // red
            playerSheep.getAction().setAlive(true);
            playerSheep.getAction().setMaxPower(100);
            playerSheep.getAction().setTrampJumpPower(SSUpgradeStats.getUpgradeFactor(SSUpgrade.TRAMPOLINE_POWER) * 2);
            playerSheep.getAction().setMaxCoins((int) SSUpgradeStats.getUpgradeFactor(SSUpgrade.COIN_MAX) * 2);
            playerSheep.getAction().setPower(100);
            playerSheep.getAction().setStarForce(SSUpgradeStats.getUpgradeFactor(SSUpgrade.STAR_FORCE) * 2);
            playerSheep.getAction().setCoinPowerPickup(SSUpgradeStats.getUpgradeFactor(SSUpgrade.COIN_BOOSTER));
            playerSheep.getAction().setBoostForce(SSUpgradeStats.getUpgradeFactor(SSUpgrade.BOOST_FORCE) * 2);
            // superPower is set only in this branch. The default branch leaves whatever value the
            // action holds.
            playerSheep.getAction().setSuperPower(2);
            // Clears any spin left over before the sheep is reused.
            playerSheep.getBody().setAngularVelocity(0f);

        } else { // default boost
            playerSheep.getAction().setAlive(true);
            playerSheep.getAction().setMaxPower(100);
            playerSheep.getAction().setTrampJumpPower(SSUpgradeStats.getUpgradeFactor(SSUpgrade.TRAMPOLINE_POWER));
            playerSheep.getAction().setMaxCoins((int) SSUpgradeStats.getUpgradeFactor(SSUpgrade.COIN_MAX));
            playerSheep.getAction().setPower(SSUpgradeStats.getUpgradeFactor(SSUpgrade.BOOST_INIT));
            playerSheep.getAction().setStarForce(SSUpgradeStats.getUpgradeFactor(SSUpgrade.STAR_FORCE));
            playerSheep.getAction().setCoinPowerPickup(SSUpgradeStats.getUpgradeFactor(SSUpgrade.COIN_BOOSTER));
            playerSheep.getAction().setBoostForce(SSUpgradeStats.getUpgradeFactor(SSUpgrade.BOOST_FORCE));
            playerSheep.getBody().setAngularVelocity(0f);
        }
    }
    public void applyRewardTypeBoost(int rewardID) {
    }

    public void throwForce() {

    }

    /**
     * Deletes the current sheep from the stage, then builds a fresh one of the current reward
     * type. This does not call updateSheepPropterties.
     */
    public void resetAfterDeath() {
        gameStage.deleteThisBox2dAO(playerSheep);
        createPlayerSheep();
    }

    /**
     * True once the sheep is fully past the left edge, past the right edge (GAME_WIDTH converted
     * with PPMDivide), or fully below the bottom. There is no upper bound, so a sheep high above
     * the screen returns false.
     */
    public boolean resetSheepPos() {
        if (getPlayerSheep().getX() < 0 - getPlayerSheep().getWidth() || getPlayerSheep().getX() > Calculator.PPMDivide(SSConfiguration.GAME_WIDTH) || getPlayerSheep().getY() < 0 - getPlayerSheep().getHeight()) {

            return true;
        }
        return false;
    }

    /**
     * removePower(1) gates the boost, and when it returns false nothing happens. The force ratio
     * of 100:200 pushes up and to the right. The sprite is then turned to the velocity angle minus
     * 90°, so a sheep moving straight up (90°) gets rotation 0.
     */
    public void boostSheep() {

        if (playerSheep.getAction().removePower(1)) {
            getPlayerSheep().getBody().applyForceToCenter(getPlayerSheep().getBoostForce() * 100f, getPlayerSheep().getBoostForce() * 200f, true);
            getPlayerSheep().getBody().applyAngularImpulse(-1f, true);
            getPlayerSheep().setTransform(getPlayerSheep().getPosition(), (float) Math.toRadians(getPlayerSheep().getBody().getLinearVelocity().angleDeg() - 90f));

            // A new sound starts only when none was played yet or the last one has finished, so
            // boosts held on many frames do not stack sounds.
            if (boostSound == null || !boostSound.isPlaying()) {
                boostSound = soundHandler.playSound("weee_sound");
            }
        }
    }

    /**
     * Costs 5 power. Zeroing the vertical velocity first makes the 2000:2000 force (45°) act the
     * same whether the sheep was rising or falling.
     */
    public void boostSheepUp() {
        if (playerSheep.getAction().removePower(5)) {
            getPlayerSheep().getBody().setLinearVelocity(getPlayerSheep().getBody().getLinearVelocity().x, 0);
            getPlayerSheep().getBody().applyForceToCenter(getPlayerSheep().getBoostForce() * 2000f, getPlayerSheep().getBoostForce() * 2000f, true);
            getPlayerSheep().getBody().applyAngularImpulse(-1f, true);

            if (boostSound == null || !boostSound.isPlaying()) {
                boostSound = soundHandler.playSound("weee_sound");
            }
        }
    }

    /**
     * Same as boostSheepUp, but the 2000:-1500 force drives the sheep forward and down.
     */
    public void boostSheepDown() {
        if (playerSheep.getAction().removePower(5)) {
            getPlayerSheep().getBody().setLinearVelocity(getPlayerSheep().getBody().getLinearVelocity().x, 0);
            getPlayerSheep().getBody().applyForceToCenter(getPlayerSheep().getBoostForce() * 2000f, getPlayerSheep().getBoostForce() * -1500f, true);
            getPlayerSheep().getBody().applyAngularImpulse(-1f, true);

            if (boostSound == null || !boostSound.isPlaying()) {
                boostSound = soundHandler.playSound("weee_sound");
            }
        }
    }

    /**
     * Same pattern with a 3000:1000 force, mostly forward with a small lift.
     */
    public void boostSheepRight() {
        if (playerSheep.getAction().removePower(5)) {
            getPlayerSheep().getBody().setLinearVelocity(getPlayerSheep().getBody().getLinearVelocity().x, 0);
            getPlayerSheep().getBody().applyForceToCenter(getPlayerSheep().getBoostForce() * 3000f, getPlayerSheep().getBoostForce() * 1000f, true);
            getPlayerSheep().getBody().applyAngularImpulse(-1f, true);

            if (boostSound == null || !boostSound.isPlaying()) {
                boostSound = soundHandler.playSound("weee_sound");
            }
        }
    }

    public Box2dAO getPlayerSheep() {
        return playerSheep;
    }

    /**
     * Accepts only SSPlayerSheep, so a red sheep can only come from createPlayerSheep.
     */
    public void setPlayerSheep(SSPlayerSheep playerSheep) {
        this.playerSheep = playerSheep;
    }

    public Box2dAO getThrowDot() {
        return throwDot;
    }

    public void setThrowDot(SSThrowDot throwDot) {
        this.throwDot = throwDot;
    }

    public World getWorld() {
        return world;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    public BodyHandler getBodyHandler() {
        return bodyHandler;
    }

    public void setBodyHandler(BodyHandler bodyHandler) {
        this.bodyHandler = bodyHandler;
    }

    public SSGhostSheepSender getGhostSheep() {
        return ghostSheep;
    }

    public void setGhostSheep(SSGhostSheepSender ghostSheep) {

        this.ghostSheep = ghostSheep;
    }

    public int getRewardTypeBoost() {
        return rewardTypeBoost;
    }

    /**
     * Only the value 1 rebuilds the sheep at once, which needs the stage and a current sheep.
     * Other values take effect on the next createPlayerSheep.
     */
    public void setRewardTypeBoost(int rewardTypeBoost) {
        this.rewardTypeBoost = rewardTypeBoost;
        if (this.rewardTypeBoost==1){
            resetAfterDeath();
        }
        System.out.println("THIS IS REWARD: "+rewardTypeBoost);
    }
}

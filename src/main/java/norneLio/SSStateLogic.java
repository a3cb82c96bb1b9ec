/*
 * Runs a per-frame state machine. switchStateUpdater calls the handler for the current state and
 * shows or hides the banner ad. The start state steps physics while the sheep is held or walks.
 * The throw state steps physics, follows the sheep with the camera, caps its speed, and records
 * range and height. It detects death after one second nearly at rest. renderDiedLogic then saves
 * stats, uploads a score on Android and switches to the death state. addTimer and
 * interstitialAdCounter pace the interstitial ads together.
 */
package norneLio;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.evsavex.general.helpers.Calculator;
import com.evsavex.iService.IGoogleServices;
import com.evsavex.view.Camera;

import pl.mk5.gdx.fireapp.GdxFIRAuth;
import pl.mk5.gdx.fireapp.GdxFIRDatabase;

import norneLio.development.WS.UserSS;
import norneLio.overlay.SSInfoOverlayV2;
import norneLio.view.SSPartialViewState;

public class SSStateLogic {


    private boolean isHoldingSheep;
    private SSGameState gameState = SSGameState.STATE_MAINMENU;
    private Camera gameCam;
    private float deathTimer = 0f;
    /**
     * Speed above which the throw state slows the sheep. velocityLimiter is the amount taken off
     * per 1/60 s of frame time.
     */
    private float maxVelocity = 30f;
    private float velocityLimiter = 0.5f;
    /**
     * Seconds counted toward the next ad credit. Each 50 s adds one credit through admobPay.
     */
    private float addTimer = 0f;
    private int interstitialAdCounter = 0;
    /**
     * Highest Y reached in the current throw, truncated to int.
     */
    private int sheepFlyHight = 0;
    private SSObjectHandler ssObjectHandler;
    private IGoogleServices iGoogleServices;

    public SSStateLogic(Camera gameCam, SSObjectHandler ssObjectHandler, IGoogleServices iGoogleServices) {
        this.ssObjectHandler = ssObjectHandler;
        this.gameCam = gameCam;
        this.iGoogleServices = iGoogleServices;
        // Sets the lower bound used for throw-state zoom. The constructor shows the app-open
        // interstitial and the banner once.
        gameCam.setMinimumZoomValue(1.5f);
        iGoogleServices.showAppOpenInterstitialAd();
        iGoogleServices.showBannerAd();

    }

    public void startState() {
        if (!SSInfoOverlayV2.getGameState().equals(SSPartialViewState.STATE_SETTINGSMENU__OPTIONS_LEADERBOARD)) { // game pauses (false)
            // The step is one frame long, e.g. 1/60 s at 60 fps, with 6 velocity and 2 position
            // iterations. While the frame rate still reads 0, in the first second, no step is taken.
            if (Gdx.graphics.getFramesPerSecond() > 0) {
                ssObjectHandler.getWorld().step(1f / Gdx.graphics.getFramesPerSecond(), 6, 2);
            }

            // Runs every frame while the game is not paused, in both start and throw.
            ssObjectHandler.getGhostSheep().updateTimer(ssObjectHandler.getPlayerSheep());

            // While held, the throw dot follows the pointer converted to world coordinates, and
            // the walk animation stops.
            if (isHoldingSheep) {
                ssObjectHandler.getThrowDot().getBody().setTransform(
                        Calculator.posXToPixX(Calculator.getMouseX(gameCam)),
                        Calculator.posYToPixY(Calculator.getMouseY(gameCam)), 0f);
                ssObjectHandler.getPlayerSheep().setAnimationActive(false);
            } else {

                if (ssObjectHandler.getPlayerSheep().isTouchable()) {

                    // Pushes the sheep with a force of 1 in its direction of travel and flips the
                    // sprite when it moves left. A velocity of exactly 0 counts as rightward.
                    if (ssObjectHandler.getPlayerSheep().getBody().getLinearVelocity().x < 0) {
                        ssObjectHandler.getPlayerSheep().setFlipX(true);
                        ssObjectHandler.getPlayerSheep().getBody().applyForceToCenter(-1f, 0, true);
                    } else {
                        ssObjectHandler.getPlayerSheep().setFlipX(false);
                        ssObjectHandler.getPlayerSheep().getBody().applyForceToCenter(1f, 0, true);
                    }
                    ssObjectHandler.getPlayerSheep().setActiveAnimationNumber(0);
                    ssObjectHandler.getPlayerSheep().setAnimationActive(true);

                    // Resets the angle to 0 so the walking sheep stays upright.
                    ssObjectHandler.getPlayerSheep().setTransform(ssObjectHandler.getPlayerSheep().getBody().getPosition(), 0f);
                }
            }

            // The sheep is only reset when it is not being dragged, so moving it off-screen by
            // hand does not rebuild it.
            if (ssObjectHandler.resetSheepPos() && !isHoldingSheep) {
                isHoldingSheep = false;
                ssObjectHandler.resetAfterDeath();
            }
            // Centres the camera at half the screen size in world units, scaled by the zoom.
            gameCam.adjustCamToPos(SSConfiguration.GAME_WIDTH / SSConfiguration.PPM * gameCam.zoom / 2, SSConfiguration.GAME_HEIGHT / SSConfiguration.PPM * gameCam.zoom / 2);
            gameCam.adjustCamToZoom(1f);
        }
        // Counted outside the pause check, so time spent on the leaderboard overlay also earns ad
        // credit.
        addTimer += Gdx.graphics.getDeltaTime();
        if (addTimer > 50) {
            addTimer = 0f;
            admobPay(1);
        }
    }

    public void throwState() {
        // addTimer grows here but is checked and reset only in startState and mainMenuState.
        addTimer += Gdx.graphics.getDeltaTime();
        if (!SSInfoOverlayV2.getGameState().equals(SSPartialViewState.STATE_SETTINGSMENU__OPTIONS_LEADERBOARD)) { // game pauses (false)
            if (Gdx.graphics.getFramesPerSecond() > 0) {
                ssObjectHandler.getWorld().step(1f / Gdx.graphics.getFramesPerSecond(), 6, 2);
            }

            ssObjectHandler.getGhostSheep().updateTimer(ssObjectHandler.getPlayerSheep());

            // Range is the sheep's current X on each frame, not the largest X seen.
            ssObjectHandler.getPlayerSheep().getAction().setRange(ssObjectHandler.getPlayerSheep().getX());
            // Keeps the camera 7 × zoom units ahead of the sheep.
            gameCam.position.x = ssObjectHandler.getPlayerSheep().getX() + (gameCam.zoom * 7);

            // Zoom rises with speed. With vx = 30 and vy = 15, zoom = 1.5 + max(0.6, 0.2) = 2.1.
            gameCam.adjustCamToZoom(gameCam.getMinimumZoomValue() + Math.max(Math.abs(ssObjectHandler.getPlayerSheep().getBody().getLinearVelocity().x / 50), Math.abs(ssObjectHandler.getPlayerSheep().getBody().getLinearVelocity().y / 75)));

            // The camera follows Y only above 7.5 × zoom, which stops it from dropping below the
            // ground view.
            if (ssObjectHandler.getPlayerSheep().getY() > 7.5 * gameCam.zoom) {
                gameCam.position.y = ssObjectHandler.getPlayerSheep().getY();
            } else {
                gameCam.position.y = 7.5f * gameCam.zoom;
            }

            float xVel = ssObjectHandler.getPlayerSheep().getBody().getLinearVelocity().x;
            float yVel = ssObjectHandler.getPlayerSheep().getBody().getLinearVelocity().y;


            // Only positive components above 30 are slowed, by 0.5 × delta × 60. At 60 fps that is
            // 0.5 per frame, so vx 32 becomes 31.5. The second test holds while delta is under 1
            // s.
            if (xVel > maxVelocity && maxVelocity - velocityLimiter * Gdx.graphics.getDeltaTime() * 60 > 0f) {
                ssObjectHandler.getPlayerSheep().getBody().setLinearVelocity(xVel - velocityLimiter * Gdx.graphics.getDeltaTime() * 60, yVel);
            }
            if (yVel > maxVelocity && maxVelocity - velocityLimiter * Gdx.graphics.getDeltaTime() * 60 > 0f) {
                // Re-reads x because the previous step may have just changed it.
                ssObjectHandler.getPlayerSheep().getBody().setLinearVelocity(ssObjectHandler.getPlayerSheep().getBody().getLinearVelocity().x, yVel - velocityLimiter * Gdx.graphics.getDeltaTime() * 60);
            }

            ssObjectHandler.getPlayerSheep().toFront();

            //Record high to fly to
            if (sheepFlyHight < ssObjectHandler.getPlayerSheep().getY()) {
                sheepFlyHight = (int) ssObjectHandler.getPlayerSheep().getY();

            }

            //reset sheep position
            if (ssObjectHandler.getPlayerSheep().getY() < 0) {
                ssObjectHandler.resetAfterDeath();
                switchState(SSGameState.STATE_START);
            }

            //death checker
            if (Math.max(Math.abs(ssObjectHandler.getPlayerSheep().getBody().getLinearVelocity().x), Math.abs(ssObjectHandler.getPlayerSheep().getBody().getLinearVelocity().y)) < 1) {
                deathTimer += Gdx.graphics.getDeltaTime();
            } else {
                deathTimer = 0f;
            }
            if (deathTimer > 1f) {
                renderDiedLogic();
            }
        }
    }

    /**
     * Runs on every frame of the death state, keeping the sheep frozen and the height record
     * cleared.
     */
    public void deathState() {
        ssObjectHandler.getPlayerSheep().getBody().setLinearVelocity(0f, 0f);
        sheepFlyHight = 0;
    }

    public void mainMenuState(){
        addTimer += Gdx.graphics.getDeltaTime();
        if (addTimer > 50) {
            addTimer = 0f;
            admobPay(1);
        }
    }

    public void pauseState() {
    }

    public void menuState() {
    }

    /**
     * Has the same effect as setGameState.
     */
    public void switchState(SSGameState gameState) {
        this.gameState = gameState;
    }

    /**
     * Called every frame, so the banner show or hide call repeats on each frame. The banner is
     * visible in the menu, death and main menu states.
     */
    public void switchStateUpdater() {
        switch (gameState) {
            case STATE_MENU:
                menuState();
                iGoogleServices.showBannerAd();
                break;

            case STATE_START:
                startState();
                iGoogleServices.hideBannerAd();
                break;

            case STATE_THROW:
                throwState();
                iGoogleServices.hideBannerAd();
                break;

            case STATE_DEATH:
                deathState();
                iGoogleServices.showBannerAd();
                break;

            case STATE_PAUSE:
                pauseState();
                iGoogleServices.hideBannerAd();
                break;
            case STATE_MAINMENU:
                mainMenuState();
                iGoogleServices.showBannerAd();
                break;
        }
    }

    public SSGameState getGameState() {
        return gameState;
    }

    public void setGameState(SSGameState gameState) {
        this.gameState = gameState;
    }

    public boolean isHoldingSheep() {
        return isHoldingSheep;
    }

    public void setHoldingSheep(boolean holdingSheep) {
        isHoldingSheep = holdingSheep;
    }

    /**
     * Shows the death animation (number 1) upright and stopped. It adds the collected coins to the
     * bank and updates the best coin count. The fly height is saved only when the range beats the
     * stored high score.
     */
    private void renderDiedLogic() {
        ssObjectHandler.getPlayerSheep().getAction().setAlive(false);
        ssObjectHandler.getPlayerSheep().setAnimationActive(true);
        ssObjectHandler.getPlayerSheep().setActiveAnimationNumber(1);
        ssObjectHandler.getPlayerSheep().setFlipX(false);
        ssObjectHandler.getPlayerSheep().setTransform(ssObjectHandler.getPlayerSheep().getBody().getPosition(), 0f);
        ssObjectHandler.getPlayerSheep().getBody().setLinearVelocity(0f, 0f);
        SSUserStats.saveCoinBankToFile(SSUserStats.loadCoinBankFromFile() + ssObjectHandler.getPlayerSheep().getCoinsCollected());
        if (SSUserStats.loadCoinScoreFromFile() < ssObjectHandler.getPlayerSheep().getCoinsCollected()) {
            SSUserStats.saveCoinScoreToFile(ssObjectHandler.getPlayerSheep().getCoinsCollected());
        }

        if (SSUserStats.loadHighScoreFromFile() < ssObjectHandler.getPlayerSheep().getRange()) {
            SSUserStats.saveHighscoreToFile(ssObjectHandler.getPlayerSheep().getRange());
            SSUserStats.saveFlyHeightToFile(sheepFlyHight);
            sheepFlyHight = 0;
        }

        // Each death adds one ad credit, on top of the timed credits.
        admobPay(1);

        // On Android, writes a new UserSS under /highscore/ keyed by the signed-in user's uid, so
        // a signed-in user is needed here.
        if (Gdx.app.getType() == Application.ApplicationType.Android) {

            UserSS userSS = new UserSS();

            GdxFIRDatabase.promise()
                    .then(GdxFIRDatabase.inst().inReference("/highscore/")
                            .push()
                            .inReference("/highscore/" + GdxFIRAuth.inst().getCurrentUser().getUserInfo().getUid())
                            .setValue(userSS));
        }

        // Moves the overlay to the death menu, and the state switch means throwState stops calling
        // this from the next frame.
        SSInfoOverlayV2.setState(SSPartialViewState.STATE_DEATHMENU__OPTIONS_LEADERBOARD);
        switchState(SSGameState.STATE_DEATH);

    }

    /**
     * An interstitial shows once the credits reach 3, for example two deaths plus one 50 s tick.
     * The counter then restarts at 0.
     */
    public void admobPay(int value) {
        interstitialAdCounter += value;
        System.out.println("addMob counter: " + interstitialAdCounter);
        if (interstitialAdCounter >= 3) {
            interstitialAdCounter = 0;
            iGoogleServices.showInterstitialAd();

        }

    }

}

/*
 * Routes physics contacts involving the player sheep to a reaction chosen by the other object's
 * name. Power pickups push the sheep along its flight direction, trampolines and grass bounce or
 * brake it, and coins add power and coin count. The constructor registers this detector on the
 * world through the inherited createCollisionListener, after which collision receives each contact
 * pair. Every reaction uses the stage, camera and sound handler given at construction to spawn
 * feedback actors and play sounds.
 */
package norneLio;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.evsavex.handler.CollisionDetector;
import com.evsavex.handler.CollisionDetectorIF;
import com.evsavex.model.Box2dAO;
import com.evsavex.model.assets.SoundHandler;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;

import norneLio.model.actorao.SSCoinFeedback;
import norneLio.model.actorao.SSCoinFeedback2;
import norneLio.model.actorao.SSStarFeedback;

public class SSCollisionDetector extends CollisionDetector implements CollisionDetectorIF {

    private SoundHandler soundHandler;
    private AbstractStage stage;
    private Camera cam;

    public SSCollisionDetector(World world, AbstractStage stage, SoundHandler soundHandler, Camera cam) {
        super();
        createCollisionListener(world);
        this.soundHandler = soundHandler;
        this.stage = stage;
        this.cam = cam;
    }

    public void collision(Box2dAO object1, Box2dAO object2) {
        Box2dAO thisObject;
        Box2dAO otherObject;
        // The two inherited helpers are used to put the object named playerSheep in thisObject and
        // the other body in otherObject, whichever order the pair arrives in.
        thisObject = defineThisObject(object1, object2, "playerSheep");
        otherObject = defineNotThisObject(object1, object2, "playerSheep");
        if (thisObject.equalsIgnoreCase("playerSheep")) {
            // Names not listed here produce no reaction.
            switch (otherObject.getName()) {
                case "power_v2":
                    sheepNpower(thisObject, otherObject);
                    break;
                case "trampoline":
                    sheepNtrampoline(thisObject, otherObject);
                    break;
                case "coin":
                    sheepNcoin(thisObject, otherObject);
                    break;
                case "grass_v3":
                    sheepNGrass(thisObject, otherObject);
                    break;
            }
        }
        if (thisObject.equalsIgnoreCase("player2")) {
            switch (otherObject.getName()) {
            }
        }
    }

    /**
     * With superpower left, a grass hit costs one unit and kicks the sheep forward and up; without
     * it, the hit brakes the sheep.
     */
    public void sheepNGrass(Box2dAO thisSheep, Box2dAO grass) {
        if (thisSheep.getX() > 30) { // don't check for collision if sheep flies low at the beginning
            if (thisSheep.getSuperPower() > 0) {
                thisSheep.getAction().removeSuperPower(1);
                System.out.println("loool");
                // The scale pulse and sound happen only when the sheep is falling onto the grass,
                // not when it touches it while rising.
                if (thisSheep.getBody().getLinearVelocity().y < 0) {
                    grass.addAction(Actions.sequence(Actions.scaleTo(1.5f, 1.5f, 0.15f),
                            Actions.scaleTo(1f, 1f, 0.25f, Interpolation.pow5)));
                    soundHandler.playSound("boing_trampolinemp3");
                }
                // The impulse of 150 on each axis is applied at world point (0, 0), not at the
                // body's centre, so it can also spin the sheep.
                thisSheep.getBody().applyLinearImpulse(150.0f, +150.0f, 0f, 0f, true);
            }
            // SLOWDOWN EFFECT - SPEED IS REDUCED BY 50%, IF SPEED x BECOMES < 3 THE SHEEP STOPS MOVING FORWARD
            else {
                // Example: velocity (10, -8) becomes (5, -4); since 5 is not below 3, the sheep
                // keeps moving.
                thisSheep.getBody().setLinearVelocity(thisSheep.getBody().getLinearVelocity().x / 2, thisSheep.getBody().getLinearVelocity().y / 2);
                // Example: velocity (4, -6) becomes (2, -3); 2 is below 3, so spin is halved, x is
                // zeroed and y is halved again to -1.5.
                if (thisSheep.getBody().getLinearVelocity().x < 3) {
                    thisSheep.getBody().setAngularVelocity(thisSheep.getBody().getAngularVelocity() / 2);
                    thisSheep.getBody().setLinearVelocity(0, thisSheep.getBody().getLinearVelocity().y / 2);
                }
            }
        }
    }

    /**
     * Adds the sheep's coin power, sends the coin off at a fixed velocity of (1000, 1000), removes
     * it from stage hit detection, then scales it up briefly and shrinks it to zero.
     */
    public void sheepNcoin(Box2dAO thisSheep, Box2dAO coin) {
        thisSheep.getAction().addPower(thisSheep.getAction().getCoinPowerPickup());
        coin.getBody().setLinearVelocity(1000, 1000);
        coin.setTouchable(Touchable.disabled);
        coin.addAction(
                Actions.sequence(
                        Actions.scaleTo(2f, 2f, 0.15f),
                        Actions.scaleTo(0f, 0f, 0.25f, Interpolation.pow5)));


         // The feedback actors receive the stage and camera in their constructors; this method
         // keeps no reference to them.
         for (int i = 0; i < 15; i++) {
             new SSCoinFeedback2(stage, cam, thisSheep.getX(), thisSheep.getY());
         }
        new SSCoinFeedback(stage, cam, thisSheep.getX(), thisSheep.getY());
        thisSheep.getAction().addCoinAmount(1);
        soundHandler.playSound("coineffect");

    }

    /**
     * Turns the velocity into a unit vector and scales it by starForce. Example: velocity (3, 4)
     * has length 5, so with starForce 100 the force is (60, 80).
     */
    public void sheepNpower(Box2dAO thisSheep, Box2dAO power) {
        power.setTouchable(Touchable.disabled);
        power.setVisible(false);
        float xVelocity = thisSheep.getBody().getLinearVelocity().x;
        float yVelocity = thisSheep.getBody().getLinearVelocity().y;
        float length = (float) Math.sqrt(xVelocity * xVelocity + yVelocity * yVelocity);
        float starForce = thisSheep.getStarForce();
        float impulseX = (xVelocity / length) * starForce;
        float impulseY = (yVelocity / length) * starForce;

        // When the sheep is moving downward, only the horizontal part is applied, so a power
        // pickup never pushes it toward the ground.
        if (impulseY<0){
            thisSheep.getBody().applyForceToCenter(impulseX, 0, true);
        }else{
            thisSheep.getBody().applyForceToCenter(impulseX, impulseY, true);
        }

        for (int i = 0; i < 10; i++) {
            new SSStarFeedback(stage, cam, thisSheep.getX(), thisSheep.getY());
        }
        // add SoundHandler Effect
        soundHandler.playSound("powerup_soundmp3");
    }

    /**
     * Bounce strength follows the falling speed: both force components are trampJumpPower times
     * the downward speed. A rising sheep keeps absYVelocity at 0 and gets no force, but the stars
     * still appear.
     */
    public void sheepNtrampoline(Box2dAO thisSheep, Box2dAO trampoline) {
        float absYVelocity = 0;
        if (thisSheep.getBody().getLinearVelocity().y < 0) {
            trampoline.addAction(Actions.sequence(Actions.scaleTo(1.5f, 1.5f, 0.15f),
                    Actions.scaleTo(1f, 1f, 0.25f, Interpolation.pow5)));
            absYVelocity = -thisSheep.getBody().getLinearVelocity().y;

            // SFX
            soundHandler.playSound("boing_trampolinemp3");
        }

            for (int i = 0; i < 10; i++) {
                new SSStarFeedback(stage, cam, thisSheep.getX(), thisSheep.getY());
            }



        // Example: falling at y velocity -10 with trampJumpPower 50 gives a force of (500, 500).
        thisSheep.getBody().applyForceToCenter(thisSheep.getTrampJumpPower() * absYVelocity, absYVelocity * thisSheep.getTrampJumpPower(), true);
    }
}

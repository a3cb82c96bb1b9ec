/*
 * Handles contacts in the main menu scene. When two menu sheep touch, both play their animation
 * once and one plays an impact sound. In preSolving, contacts with the object named transPlatform
 * are disabled while the sheep is below its top, so sheep pass up through it. The constructor
 * registers this detector on the world before storing the sound handler.
 */
package norneLio;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.handler.CollisionDetector;
import com.evsavex.handler.CollisionDetectorIF;
import com.evsavex.model.Box2dAO;
import com.evsavex.model.assets.SoundHandler;

import norneLio.model.box2dao.SSMainMenuSheep;

public class SSMenuCollisionDetector extends CollisionDetector implements CollisionDetectorIF {
    private SoundHandler soundHandler;

    public SSMenuCollisionDetector(World world, SoundHandler soundHandler) {
        super();
        createCollisionListener(world);
        this.soundHandler = soundHandler;
    }

    public void collision(Box2dAO object1, Box2dAO object2) {
        Box2dAO thisObject;
        Box2dAO otherObject;
        thisObject = defineThisObject(object1, object2, "mainMenuSheep");
        otherObject = defineNotThisObject(object1, object2, "mainMenuSheep");
        if (thisObject.equalsIgnoreCase("mainMenuSheep")) {
            switch (otherObject.getName()) {
                case "mainMenuSheep":
                    sheepNsheep(thisObject, otherObject);
                    break;

            }
        }
    }

    /**
     * Only the other sheep plays the impact sound, so each collision yields one sound although
     * both sheep animate.
     */
    public void sheepNsheep(Box2dAO thisSheep, Box2dAO otherSheep) {
        ((SSMainMenuSheep) thisSheep).runAnimationOnce(1);
        ((SSMainMenuSheep) otherSheep).runAnimationOnce(1);
        ((SSMainMenuSheep) otherSheep).playImpactSound(soundHandler);


    }

    @Override
    public void preSolving(Contact contact, Manifold oldManifold) {

        Box2dAO objectA = (Box2dAO) contact.getFixtureA().getUserData();
        Box2dAO objectB = (Box2dAO) contact.getFixtureB().getUserData();
        Box2dAO thisSheep = defineThisObject(objectA, objectB, "mainMenuSheep");
        // Both lookups use defineThisObject, so platform is non-null only when a fixture belongs
        // to transPlatform.
        Box2dAO platform = defineThisObject(objectA, objectB, "transPlatform");

        if (platform != null) {

            // sheep below the platform's top pass through it
            float platformY = platform.getPosition().y;
            float sheepY = thisSheep.getPosition().y;
            // Example: with the platform at y 5.0, a sheep at 5.1 is below 5.22, so the contact is
            // disabled and the sheep passes; at 5.3 it lands.
            if (sheepY < platformY + 0.22f) {
                // Disabling applies only to the current step, so the decision is made again on
                // every pre-solve.
                contact.setEnabled(false);
            } else {
                contact.setEnabled(true);
            }

        }

    }
}

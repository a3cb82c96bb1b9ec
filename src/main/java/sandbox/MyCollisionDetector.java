/*
 * Reacts to Box2d contacts between AOs. The constructor registers the collision listener on the
 * world, and collision splits each contacting pair around the name "playerSheep", then acts on the
 * other AO's name.
 */
package sandbox;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.evsavex.handler.CollisionDetector;
import com.evsavex.handler.CollisionDetectorIF;
import com.evsavex.model.Box2dAO;
import com.evsavex.view.AbstractStage;

import java.util.Objects;

/**
 * Handles collisions between the AOs of the world.
 */

public class MyCollisionDetector extends CollisionDetector implements CollisionDetectorIF {
	
	public MyCollisionDetector(World world, AbstractStage stage) {
		//register the collision listener on the world
		createCollisionListener(world);
	}

	/**
	 * 
	 * Implement collision events here
	 * 
	 * @param box2dAoA
	 * @param box2dAoB
	 */

	@Override
	public void collision(Box2dAO box2dAoA, Box2dAO box2dAoB) {
		
		Box2dAO thisAO = defineThisObject(box2dAoA,box2dAoB,"playerSheep");

		Box2dAO otherAO = defineNotThisObject(box2dAoA,box2dAoB,"playerSheep");
		
		// Nothing happens unless both helpers returned an AO.
		if (thisAO != null && otherAO != null) {
			
			if (thisAO.equalsIgnoreCase("playerSheep")) {
				
				// Switching on a null String throws NullPointerException, so the other AO must
				// have a name here. Names with no matching case are ignored.
				switch (otherAO.getName()) {
					
					case "field1": 
								// Touching field1 makes that field untouchable and renames the
								// player to "field1". The other fields only print their name.
								otherAO.setTouchable(Touchable.disabled);
								thisAO.setName("field1");
								System.out.println("field1");
							break;
					case "field2":System.out.println("field2");break;
					case "field3":System.out.println("field3");break;
					case "field4":System.out.println("field4");break;
					case "field5":System.out.println("field5");break;
					case "field6":System.out.println("field6");break;
					case "field7":System.out.println("field7");break;
				}
			}
			
			
			if (thisAO.equalsIgnoreCase("playerSheep2")) {
				
				//fails if the other AO has no name
				Objects.requireNonNull(otherAO.getName());
			}
		}
	}
}

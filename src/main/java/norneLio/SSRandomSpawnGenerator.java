/*
 * Registers three spawnable object kinds and routes each spawn request by object name to the base
 * class's air or ground placement. The numbers passed to each constructor go through unchanged.
 */
package norneLio;

import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.handler.BodyHandler;
import com.evsavex.model.BodyShape;
import com.evsavex.model.Box2dAO;
import com.evsavex.model.GameObjectAO;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;
import com.evsavex.view.RandomSpawnGenerator;

import java.util.ArrayList;

import norneLio.model.box2dao.SSCoin;
import norneLio.model.box2dao.SSPower;
import norneLio.model.box2dao.SSTrampoline;

public class SSRandomSpawnGenerator extends RandomSpawnGenerator {

    public SSRandomSpawnGenerator(World world, Camera camera, AbstractStage gameStage, BodyHandler bodyHandler) {

        super(world,camera,gameStage,bodyHandler);
    }

    /**
     * Each object is built once here and added to the inherited spawnObjects list.
     */
    @Override
    public void createSpawnObjects() {

        SSCoin ssCoin = new SSCoin(BodyShape.SHAPE_CIRCLE, world, bodyHandler,2, 0.4f);
        spawnObjects.add(ssCoin);

        SSPower ssPower = new SSPower(BodyShape.SHAPE_CIRCLE, world, bodyHandler, 1,0.1f);
        spawnObjects.add(ssPower);

        SSTrampoline ssTrampoline = new SSTrampoline(BodyShape.SHAPE_RECTANGLE, world, bodyHandler, 1,0.2f);
        spawnObjects.add(ssTrampoline);


    }
    /**
     * Names are matched ignoring case. "power_v2" and "coin" both use air placement and
     * "trampoline" uses ground placement. Any other name returns null, which callers must handle.
     */
    @Override
    public ArrayList<Box2dAO> createSpawn(int spawnChance, int spawnYOffset, GameObjectAO gameObjectAO) {

        if (gameObjectAO.equalsIgnoreCase("power_v2")) {
            return createAirPowerup(spawnChance, spawnYOffset, gameObjectAO);
        }
        if (gameObjectAO.equalsIgnoreCase("coin")){ // coins
            return createAirPowerup(spawnChance,spawnYOffset,gameObjectAO);
        }
        if (gameObjectAO.equalsIgnoreCase("trampoline")) { // trampoline
            return createGroundPowerup(spawnChance,spawnYOffset,gameObjectAO);
        }
       return null;
    }
}

/*
 * Builds Box2D collision geometry from Tiled map objects. parseTileObjectsLayer walks a layer's
 * objects and skips any that are not polylines. For each polyline it asks createPolyLine for a
 * chain shape scaled from pixels into world units, then attaches that shape to a new static body
 * in the given world.
 */
package com.evsavex.model.assets;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

import norneLio.SSConfiguration;

/**
 * Purpose: Load the Tiled map and create collision shape - Separation of code concern of participating objects
 * Class: TiledObjectUtil
 */
public class TiledObjectUtil {


    public TiledObjectUtil() {
    }

    public void parseTileObjectsLayer(World world, MapObjects mapObjects) {

        for (MapObject mapObject : mapObjects) {
            if (mapObject instanceof PolylineMapObject) {
                Shape shape = createPolyLine((PolylineMapObject) mapObject);
                BodyDef bodyDef = new BodyDef();
                bodyDef.type = BodyDef.BodyType.StaticBody;
                Body body = world.createBody(bodyDef);
                body.createFixture(shape, 1f);
                // The fixture keeps its own copy of the shape, so the shape's native memory can be
                // freed at once.
                shape.dispose();
            }
        }
    }

    public ChainShape createPolyLine(PolylineMapObject polylineMapObject)
    {
        // setScale sets the scale on the map object itself rather than multiplying it, so parsing
        // the same layer twice still yields 1/PPM.
        polylineMapObject.getPolyline().setScale(1f/SSConfiguration.PPM, 1f/SSConfiguration.PPM);
        float[] vertices = polylineMapObject.getPolyline().getTransformedVertices();

        ChainShape cs = new ChainShape();
        // The vertices come as x,y pairs; with PPM at 32, points (0,0) and (64,0) become an open
        // chain from (0,0) to (2,0).
        cs.createChain(vertices);

        return cs;
    }
}

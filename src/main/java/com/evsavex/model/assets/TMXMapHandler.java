/*
 * Loads a Tiled map through the shared AssetLoader2 instance, draws it with an orthogonal renderer
 * that scales pixels down by PPM, and turns the objects of its "edgeLayer" into Box2D bodies
 * through TiledObjectUtil. loadMap must run first, since printTmxMap and loadEdgeLayer both use
 * the map and renderer it sets.
 */
package com.evsavex.model.assets;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.physics.box2d.World;

import norneLio.SSConfiguration;

public class TMXMapHandler {
    private AssetLoader2 assetLoader;

    private OrthogonalTiledMapRenderer mapRenderer;
    private TiledMap tileMap;

    private TiledObjectUtil tiledObjectUtil;

    public TMXMapHandler(){
        this.assetLoader = AssetLoader2.getInstance();

        this.tiledObjectUtil = new TiledObjectUtil();
    }

    public void loadMap(String map_name){
        tileMap = assetLoader.getMap(map_name);
        // A unit scale of 1/PPM draws the map in world units; with PPM at 32, a 640 pixel wide map
        // spans 20 units, matching the scale of the collision shapes.
        mapRenderer = new OrthogonalTiledMapRenderer(tileMap, 1f / SSConfiguration.PPM);
    }

    public void printTmxMap(OrthographicCamera camera){
        mapRenderer.setView(camera);
        mapRenderer.render();
    }

    public void loadEdgeLayer(World world){
        tiledObjectUtil.parseTileObjectsLayer(world, tileMap.getLayers().get("edgeLayer").getObjects());
    }
}

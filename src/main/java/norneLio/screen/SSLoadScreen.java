/*
 * Shows a splash image with two eye sprites, a frame and a blue progress bar while assets load.
 * renderMenu draws the bar and eases the displayed progress toward the loader's value. When
 * loading is done and the bar has caught up, it disposes this screen's resources and switches to
 * the game screen. renderGame slides the eyes from their first to their second x position in step
 * with the raw load progress.
 */
package norneLio.screen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.evsavex.controller.NorneLio;
import com.evsavex.model.LoadScreenAO;

import norneLio.SSConfiguration;

public class SSLoadScreen extends NorneLio implements Screen {
		
	/**
	 * These are the eyes' x positions at 0% and 100% load. The left eye moves from 14.3 to 14.8
	 * and the right eye from 15.5 to 15.57.
	 */
	private float leftEyeFirstPos = 14.3f, leftEyeSecondPos = 14.8f, rightEyeFirstPos = 15.5f, rightEyeSecondPos = 15.57f;
	private float leftEyeOffset, rightEyeOffset;
		
	private Texture splashTex;
	private ShapeRenderer shapeRenderer;
	
	private LoadScreenAO leftEye;
	private LoadScreenAO rightEye;
	private LoadScreenAO frame;
	
	// Screen management
	private SSScreenHandler myScreenHandler;
	
	private float progress;
		
	public SSLoadScreen(SSScreenHandler myScreenHandler) {
		this.myScreenHandler = myScreenHandler;
		
		shapeRenderer = new ShapeRenderer();
		progress = 0f;
	}

	@Override
	public void initShow() {
		
		shapeRenderer.setProjectionMatrix(menuCam.combined);
		
		// Load gfx
		splashTex = new Texture(SSConfiguration.SPLASH_LOAD_PATH + SSConfiguration.SPLASH_LOAD_IMAGE_FILENAME);	
		LoadScreenAO splashImg = new LoadScreenAO();
		splashImg.setTexture(splashTex);
		menuStage.addActor(splashImg);
		
		// Left eye
        leftEye = new LoadScreenAO();
        leftEye.setTexture(new Texture(SSConfiguration.SPLASH_LOAD_PATH +  "leftEye.png" ));
        leftEye.setPosition(leftEyeFirstPos, 9.8f);

        // Right eye
        rightEye = new LoadScreenAO();
        rightEye.setTexture(new Texture(SSConfiguration.SPLASH_LOAD_PATH +  "rightEye.png" ));
        rightEye.setPosition(rightEyeFirstPos, 9.83f);
        
        // Add eyes
        menuStage.addActor(leftEye);
        menuStage.addActor(rightEye);
        
		// Calculate offset
		leftEyeOffset = (leftEyeFirstPos - leftEyeSecondPos)/100f;
		rightEyeOffset = (rightEyeFirstPos - rightEyeSecondPos)/100f;
        
		// Add frame
		frame = new LoadScreenAO();
		frame.setTexture(new Texture(SSConfiguration.SPLASH_LOAD_PATH +  SSConfiguration.SPLASH_LOAD_FRAME_FILENAME));  		
		frame.setX(5.5f);
		frame.setY(1.8f);
		frame.setWidth(13f);
		frame.setHeight(1f);
		menuStage.addActor(frame);
	}

	@Override
	public void renderMenu(float delta) {
		// Render loading bar
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.BLACK);
		// The bar starts at x 6 and leaves 6 units free on each side. With a viewport 24 wide it
		// spans 12, and at progress 0.5 the blue fill is 6 wide.
		shapeRenderer.rect(6, 2, menuCam.viewportWidth - 12, 0.6f);
		shapeRenderer.setColor(Color.BLUE);
		shapeRenderer.rect(6, 2, progress*(menuCam.viewportWidth - 12), 0.6f);
		shapeRenderer.end();		
		
		// Lerp the line for smoothness
		progress = MathUtils.lerp(progress, assetLoader.getLoadProgress(), .2f);
		
		// Check if we are finished loading
		if (assetLoader.updateLoadProgress()){
			// Wait until we visually reach 100%
			if (progress >= assetLoader.getLoadProgress()-0.001f){
				// The screen is disposed before handing over, so its stages, renderer and textures
				// are released before the game screen is set.
				this.dispose();
				myScreenHandler.setScreen(myScreenHandler.getSSGameScreen());
			}
		}
	}

	@Override
	public void renderGame(float delta) {
		// Move the eyes as the progress bar increases
		leftEye.setX(leftEyeFirstPos - leftEyeOffset*(assetLoader.getLoadProgress()*100f));
		rightEye.setX(rightEyeFirstPos - rightEyeOffset*(assetLoader.getLoadProgress()*100f));				
	}

	@Override
	public void renderBackground(float delta) {		
	}

	@Override
	public void dispose() {
		// The three inherited stages are disposed along with the textures. splashTex is also the
		// splash actor's texture, so it is freed here too.
		menuStage.dispose();
		gameStage.dispose();
		bgStage.dispose();
		splashTex.dispose();
		shapeRenderer.dispose();
		rightEye.getTexture().dispose();
		leftEye.getTexture().dispose();
		frame.getTexture().dispose();
	}

	@Override
	public void resizeCam(int w, int h) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}

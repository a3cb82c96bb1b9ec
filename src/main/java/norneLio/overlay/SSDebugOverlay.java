/*
 * Draws runtime diagnostics in light gray: physics body count, frame rate, and Java and native
 * heap. The labels are stacked 25 units apart, downward from y 950, and render must run while the
 * SpriteBatch is between begin and end.
 */
package norneLio.overlay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;
import com.evsavex.view.Overlay;

public class SSDebugOverlay extends Overlay{
	
	public SSDebugOverlay(Camera cam, AbstractStage stage){
		init(cam,stage);
		
		addFont(28, 1, Color.LIGHT_GRAY, "Dimbo_Regular");
	}
	
	public void render(SpriteBatch batch,World world) {
		//debugger overlay
		font.draw(batch, "AOcount: ".toUpperCase() + world.getBodyCount() ,0f, 950f);
		font.draw(batch, "FPS: ".toUpperCase() + Gdx.graphics.getFramesPerSecond() , 0f, 925f);
		// The byte counts are divided by 1000, not 1024, so 2,500,000 bytes shows as 2500KB.
		font.draw(batch, "Java Heap: ".toUpperCase() + Gdx.app.getJavaHeap()/1000 + "KB" , 0f, 900f);
		font.draw(batch, "Native Heap: ".toUpperCase() + Gdx.app.getNativeHeap()/1000 + "KB" , 0f, 875f);
	}
	
}

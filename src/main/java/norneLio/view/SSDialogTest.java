/*
 * Builds a skin from two generated fonts, the "uiskin" atlas regions and skins/uiskin.json, then
 * creates a titled Dialog with that skin. The constructor runs create, so the dialog is on the
 * stage as soon as the object is built.
 */
package norneLio.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.evsavex.model.AbstractTable;
import com.evsavex.model.assets.AssetLoader2;
import com.evsavex.model.assets.FontHandler;
import com.evsavex.view.AbstractStage;

public class SSDialogTest extends AbstractTable {
	
	private BitmapFont font, font2;
	private Skin skin2;
	private AbstractStage menuStage;
	
	public SSDialogTest(AbstractStage menuStage) {
		super(menuStage, 10, 10);
		this.menuStage = menuStage;
		create();
	}
	
	public void create (){
		
		font = new FontHandler().getNewFont(30, 2, Color.WHITE, "Dimbo_Regular");
		font2 = new FontHandler().getNewFont(48, 5, Color.WHITE, "Dimbo_Regular");
		
		skin2 = new Skin();
 	    skin2.add("dimbo", font, BitmapFont.class);
 	    skin2.add("dimbo50", font2, BitmapFont.class);
 	    skin2.addRegions(AssetLoader2.getInstance().getTextureAtlas_DONT_USE("uiskin"));
		
		// The fonts and atlas regions are added before load so that styles in the JSON can refer
		// to them by name.
		skin2.load(Gdx.files.internal("skins/uiskin.json"));
		final Dialog dialog = new Dialog("This is a dialog", skin2);
		
		// Added with addActor rather than Dialog.show, so it is not centered and gets no fade-in.
		menuStage.addActor(dialog);
	}

}

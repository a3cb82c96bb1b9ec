/*
 * Text button that passes "buttonTrans" for both image keys; one constructor leaves placement to
 * AbstractButton, the other takes x and y.
 */
package norneLio.model.button;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.evsavex.model.AbstractButton;

public class SSTransTextButton extends AbstractButton {

	public SSTransTextButton(BitmapFont font, String text) {
		super(font, "buttonTrans", "buttonTrans", text);
	}
	
	public SSTransTextButton(BitmapFont font, String text,float x,float y) {
		super(font, "buttonTrans", "buttonTrans", text,x,y);
	}

}

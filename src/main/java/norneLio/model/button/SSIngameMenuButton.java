/*
 * In-game settings button built from "button_setting" and "button_setting_hover" with an empty
 * label at x, y.
 */
package norneLio.model.button;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.evsavex.model.AbstractButton;

public class SSIngameMenuButton extends AbstractButton{

	public SSIngameMenuButton(BitmapFont font, float x, float y) {
		super(font, "button_setting", "button_setting_hover", "", x, y);
	}
	
	
}

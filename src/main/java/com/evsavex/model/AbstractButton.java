/*
 * Wraps a scene2d TextButton whose style comes from the button atlas, and passes on listeners,
 * text, disabling and slide calls to it or to its Slider. The shorter constructors all end in the
 * seven-argument one, which leaves checked null, text empty and the position at 0, 0 when not
 * given.
 */
package com.evsavex.model;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evsavex.model.assets.AssetLoader2;

import norneLio.SSConfiguration;

/**
 * A text button drawn from named images of the button atlas: up, down (also shown while
 * disabled) and, when given, checked. It can slide in and out of the screen.
 */
public class AbstractButton {

	private final TextButton textButton;
	private final TextButton.TextButtonStyle textButtonStyle;
	private final Slider slider;

	public AbstractButton(BitmapFont font, String up, String down) {
		this(font, up, down, "");
	}

	public AbstractButton(BitmapFont font, String up, String down, String text) {
		this(font, up, down, null, text, 0, 0);
	}

	public AbstractButton(BitmapFont font, String up, String down, String text, float x, float y) {
		this(font, up, down, null, text, x, y);
	}

	public AbstractButton(BitmapFont font, String up, String down, String checked, String text, float x, float y) {
		// Each button builds its own Skin over the atlas; up, down and checked must name regions
		// in it, since the skin's getDrawable fails on an unknown name.
		Skin skin = new Skin(AssetLoader2.getInstance().getTextureAtlas_DONT_USE(SSConfiguration.INTERNAL_BUTTON_ATLAS_FILENAME));
		textButtonStyle = new TextButton.TextButtonStyle(skin.getDrawable(up), skin.getDrawable(down),
				checked == null ? null : skin.getDrawable(checked), font);
		textButtonStyle.disabled = skin.getDrawable(down);
		textButton = new TextButton(text, textButtonStyle);
		textButton.setPosition(x, y);
		// The Slider gets the TextButton itself, so slide calls move the button actor on its
		// stage.
		slider = new Slider(textButton);
	}

	public void addListener(ClickListener listener) {
		textButton.addListener(listener);
	}

	public void setText(String text) {
		textButton.setText(text);
	}

	public void disable() {
		textButton.setDisabled(true);
	}

	/**
	 * Each direction passes a pair to the Slider: (0, 1) here, (0, -1) for down, (-1, 0) for left
	 * and (1, 0) for right.
	 */
	public void addSlideAnimationUp() {
		slider.setUp(0, 1);
	}

	public void addSlideAnimationDown() {
		slider.setUp(0, -1);
	}

	public void addSlideAnimationLeft() {
		slider.setUp(-1, 0);
	}

	public void addSlideAnimationRight() {
		slider.setUp(1, 0);
	}

	public void slideIn() {
		slider.slideIn();
	}

	public void slideOut() {
		slider.slideOut();
	}

	public TextButton getTextButton() {
		return textButton;
	}

	public TextButton.TextButtonStyle getTextButtonStyle() {
		return textButtonStyle;
	}
}

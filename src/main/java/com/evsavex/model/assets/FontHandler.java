package com.evsavex.model.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

/**
 * Makes bitmap fonts from the TrueType fonts in fonts/NAME.ttf.
 */
public class FontHandler {

	/**
	 * A font of the size in pixels, in the colour, with a black border of the width.
	 */
	public BitmapFont getNewFont(int size, int borderWidth, Color color, String font) {
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/" + font + ".ttf"));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = size;
		parameter.borderWidth = borderWidth;
		parameter.borderColor = Color.BLACK;
		parameter.color = color;
		parameter.characters = FreeTypeFontGenerator.DEFAULT_CHARS + "æøåÆØÅäöüÄÖÜß";
		BitmapFont bitmapFont = generator.generateFont(parameter);
		generator.dispose();
		return bitmapFont;
	}
}

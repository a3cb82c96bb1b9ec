package com.evsavex.model.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Makes bitmap fonts from the TrueType fonts in fonts/NAME.ttf. Each font file is read once.
 */
public class FontHandler {

	private static final ObjectMap<String, FreeTypeFontGenerator> generators = new ObjectMap<String, FreeTypeFontGenerator>();

	/**
	 * A font of the size in pixels, in the colour, with a black border of the width.
	 */
	public BitmapFont getNewFont(int size, int borderWidth, Color color, String font) {
		FreeTypeFontGenerator generator = generators.get(font);
		if (generator == null) {
			generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/" + font + ".ttf"));
			generators.put(font, generator);
		}
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = size;
		parameter.borderWidth = borderWidth;
		parameter.borderColor = Color.BLACK;
		parameter.color = color;
		parameter.characters = FreeTypeFontGenerator.DEFAULT_CHARS + "æøåÆØÅäöüÄÖÜß";
		return generator.generateFont(parameter);
	}
}

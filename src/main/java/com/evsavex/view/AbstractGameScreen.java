/*
 * Base for game screens: it keeps the ScreenHandler given at construction and leaves rendering,
 * resizing, show/hide, pause and the input processor to subclasses. resume and dispose do nothing
 * unless overridden.
 */
package com.evsavex.view;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;

/**
 * ABSTRACT GAMESCREEN CLASS
 **/

public abstract class AbstractGameScreen implements Screen {

    // Game pointer
    protected ScreenHandler game;

    // Screen level methods
    public abstract void render(float delta);
    public abstract void resize(int width, int height);
    public abstract void show();
    public abstract void hide();
    public abstract void pause();
    public void resume() {}
    public void dispose() {}


    // Creation
    public AbstractGameScreen(ScreenHandler game) {
        this.game = game;
    }




    // getters and setters
    public abstract InputProcessor getInputProcessor();

}

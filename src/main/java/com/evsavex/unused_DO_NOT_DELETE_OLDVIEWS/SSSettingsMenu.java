/*
 * Builds a settings panel with sound and music toggles, placed on a background table that slides
 * vertically. The constructor stores the stage and calls createSkin before initShow, because
 * initShow reads skin2. initShow builds the widgets and starts the panel hidden. showWindow slides
 * the background table to y 0 with touch enabled, or to GAME_HEIGHT with touch disabled. Each move
 * takes 0.2 s with pow5 easing.
 */
package com.evsavex.unused_DO_NOT_DELETE_OLDVIEWS;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.evsavex.model.AbstractButton;
import com.evsavex.model.AbstractTable;
import com.evsavex.model.assets.AssetLoader2;
import com.evsavex.model.assets.FontHandler;
import com.evsavex.view.AbstractStage;

import norneLio.SSConfiguration;

public class SSSettingsMenu {

    private AbstractStage menuStage;
    // Table
    private AbstractTable backgroundTable;
    private AbstractTable buttonTable;
    // Fonts
    private FontHandler fontHandler = new FontHandler();
    private Skin skin;
    /**
     * Created when the field is initialised, before the constructor body runs; used as both skin
     * fonts and both toggle styles.
     */
    private BitmapFont font2 = fontHandler.getNewFont(80,5, Color.WHITE, "Dimbo_Regular");
    // Buttons
    private CheckBox musicToggle;
    private CheckBox soundToggle;
    private AbstractButton musicText;
    private AbstractButton soundText;
    private Skin skin2;
    private CheckBox.CheckBoxStyle cbs;

    public SSSettingsMenu(AbstractStage menuStage) {

        this.menuStage = menuStage;
        createSkin();

        initShow();

    }

    private void createSkin() {

        // Create Skin 1
        skin = new Skin();
        // Fonts are registered under these names before skin.load so the JSON can refer to them by
        // name.
        skin.add("dimbo", font2, BitmapFont.class);
        skin.add("dimbo50", font2, BitmapFont.class);
        skin.addRegions(AssetLoader2.getInstance().getTextureAtlas_DONT_USE("uiskin"));
        skin.load(Gdx.files.internal("skins/uiskin.json"));

        // Create Skin 2
        skin2 = new Skin();
        // skin2 holds only atlas regions; it supplies the toggle on/off drawables.
        skin2.addRegions(AssetLoader2.getInstance().getTextureAtlas_DONT_USE(SSConfiguration.INTERNAL_BUTTON_ATLAS_FILENAME));
    }
    public void initShow() {



        // Both toggles share one style: the toggleOff image when unchecked and toggleOn when
        // checked.
        cbs = new CheckBox.CheckBoxStyle(skin2.getDrawable("toggleOff"), skin2.getDrawable("toggleOn"), font2, font2.getColor());
        musicToggle = new CheckBox("", cbs);
        soundToggle = new CheckBox("", cbs);

        backgroundTable = new AbstractTable(menuStage, 0, 0);
        backgroundTable.setBounds(0, SSConfiguration.GAME_WIDTH, SSConfiguration.GAME_WIDTH, SSConfiguration.GAME_HEIGHT);

        // Starts the panel sliding off-screen to y = GAME_HEIGHT and blocks touches until
        // showWindow(true) is called.
        showWindow(false);

        // Table -merged with- Background
        buttonTable = new AbstractTable(menuStage, 600, 200);

        buttonTable.setWidth(500f);
        buttonTable.setHeight(700f);

        soundText = new AbstractButton(font2, "trans", "trans", "Sound");
        // Disabled so the "Sound" and "Music" labels act as plain text beside the toggles.
        soundText.disable();
        musicText = new AbstractButton(font2, "trans", "trans", "Music");
        musicText.disable();


        buttonTable.add(soundText.getTextButton());
        buttonTable.add(soundToggle);

        // The padding applies to the cells of the row that follows (music).
        buttonTable.row().pad(10f);

        buttonTable.add(musicText.getTextButton());
        buttonTable.add(musicToggle);

        backgroundTable.addActor(buttonTable);

        // The frame drawable comes from backgroundTable's own skin, not from skin or skin2.
        buttonTable.setBackground(backgroundTable.getSkin().getDrawable("woodframe_v2"));


    }

    public void showWindow(boolean show) {
        if(show) {
            getBackgroundTable().addAction(Actions.sequence(Actions.moveTo(0, 0, 0.2F, Interpolation.pow5)));
            getBackgroundTable().setTouchable(Touchable.enabled);


        } else {
            if(!show) {
                getBackgroundTable().addAction(Actions.sequence(Actions.moveTo(0, SSConfiguration.GAME_HEIGHT, 0.2F, Interpolation.pow5)));
                getBackgroundTable().setTouchable(Touchable.disabled);


            }
        }
    }


    public AbstractTable getBackgroundTable() {
        return backgroundTable;
    }

    /**
     * Replacing the table makes later showWindow calls move the new table instead of the old one.
     */
    public void setBackgroundTable(AbstractTable backgroundTable) {
        this.backgroundTable = backgroundTable;
    }





}

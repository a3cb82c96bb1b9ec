/*
 * Builds two sliding panels on an Overlay: a text bubble holding a throw-guide label, and a death
 * panel with four buttons stacked in one column. The constructor stores the game logic, calls
 * init, creates the fonts and then builds both tables. The button builders read the inherited
 * font, so addFont must run before them. After that, update() polls the game state on each call
 * and slides each panel in or out.
 */
package com.evsavex.unused_DO_NOT_DELETE_OLDVIEWS;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evsavex.model.AbstractButton;
import com.evsavex.model.AbstractTable;
import com.evsavex.model.assets.FontHandler;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;
import com.evsavex.view.Overlay;

import norneLio.SSConfiguration;
import norneLio.SSGameLogic;
import norneLio.SSGameState;
import norneLio.language.SSText;
import norneLio.language.SSTranslate;

public class SSDeadOverlay extends Overlay {
    // !!! KEEP IN MIND THAT ALL ACTORS NEED TO BE ADDED TO STAGE !!!
    // !!! KEEP IN MIND THAT ALL INTERNAL TABLES NEED TO BE ADDED TO MAIN TABLE !!!

    // Font for the buttons
    private FontHandler fontHandler = new FontHandler();
    /**
     * Bubble for the throw-guide text; it is shown only while the game is in STATE_START and no
     * sheep is held.
     */
    private AbstractTable textBubbleTable;
    /**
     * Tan font (RGB 222,184,135 scaled to 0–1), used only by the throw-guide button.
     */
    private BitmapFont font3;

    /**
     * Source of the game state and sheep-holding flag that update() reads.
     */
    private SSGameLogic ssGameLogic;
    // - - - - - - - - - - - - TABLE 1 OBJECTS START - - - - - - - - - - - - // - - - - - - - - - - - - TABLE 1 OBJECTS START - - - - - - - - - - - -

    // This is table
    private AbstractTable deadBubbleTable;

    // The buttons on the tables
    private AbstractButton touchRestartButton;
    private AbstractButton newGameHiddenButton;
    private AbstractButton throwAgainButton;
    private AbstractButton upgradeButton;
    private AbstractButton throwGuideButton;

    // - - - - - - - - - - - - TABLE 1 OBJECTS END - - - - - - - - - - - - // - - - - - - - - - - - - TABLE 1 OBJECTS END - - - - - - - - - - - -


    public SSDeadOverlay(Camera camera, AbstractStage stage, SSGameLogic gameLogic) {
        ssGameLogic = gameLogic;

        init(camera, stage);

        // Initialize multipurpose font
        addFont(32, 2, Color.WHITE, "Dimbo_Regular");

        // Initialize font
        font3 = fontHandler.getNewFont(26, 1, new Color(222f/255f, 184f/255f,135f/255f, 1), "Action_Man_Bold");

        // The offsets are half of the 450x200 size set below, so the panel's centre sits on the
        // screen centre; for example, x = GAME_WIDTH/2 - 225.
        deadBubbleTable = new AbstractTable(stage, (SSConfiguration.GAME_WIDTH/2f) - 225f, (SSConfiguration.GAME_HEIGHT/2f) - 100f);

        // Starts 200 units right of the horizontal centre, at the bottom edge (y 0).
        textBubbleTable = new AbstractTable(stage, (SSConfiguration.GAME_WIDTH/2f) + 200f, 0f);

        // ADDING BUTTONS
        addThrowGuideButtonToTable();
        textBubbleTable.setBackground("info_bubble");
        // Replaces the tan colour that font3 would give the guide text with the colour of the font
        // created by addFont.
        throwGuideButton.getTextButtonStyle().fontColor = font.getColor();
        textBubbleTable.setWidth(480);
        textBubbleTable.setHeight(150);
        textBubbleTable.addSlideAnimationUp();
        // Sets again the same position passed to the constructor, after the size and animation
        // setup.
        textBubbleTable.setPosition((SSConfiguration.GAME_WIDTH/2f) + 200f, 0f);




        // Each row() call ends a row, so the four buttons stack top to bottom: restart text,
        // hidden button, throw again, upgrade.
        addTouchRestartButtonToTable();
        deadBubbleTable.row();
        addNewGameHiddenButtonToTable();
        deadBubbleTable.row();
        addThrowAgainButtonToTable();
        deadBubbleTable.row();
        addUpgradeButtonToTable();

        // Background and size are applied after the buttons are in place.
        deadBubbleTable.setBackground("ninetest1");
        deadBubbleTable.setWidth(450);
        deadBubbleTable.setHeight(200);

        // Initialize animation
        deadBubbleTable.addSlideAnimationDown();
    }


    /**
     * Each panel is decided separately, but the game state holds one value at a time, so
     * STATE_START and STATE_DEATH never both match. At most one panel slides in.
     */
    public void update() {

        // Picking up a sheep during STATE_START hides the guide bubble again.
        if(ssGameLogic.getGameState() == SSGameState.STATE_START && !ssGameLogic.getSsStatelogics().isHoldingSheep()) textBubbleTable.slideIn();
        else textBubbleTable.slideOut();

        if(ssGameLogic.getGameState() == SSGameState.STATE_DEATH) deadBubbleTable.slideIn();
        else deadBubbleTable.slideOut();

    }


    // - - - - - - - - - - - - START / TABLE 1 / DEAD BUBBLE - - - - - - - - - - - // - - - - - - - - - - - START / TABLE 1 / DEAD BUBBLE - - - - - - - - - - -
    private void addThrowAgainButtonToTable() {
        // Initialize table 1 / throw again button
        throwAgainButton = new AbstractButton(font, "blueButtonUp", "blueButtonDown", SSText.text(SSTranslate.THROW_AGAIN));
        throwAgainButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
            }
        });
        addButtonToTable(deadBubbleTable, throwAgainButton);
    }

    private void addUpgradeButtonToTable() {
        // Initialize table 1 / upgrade button
        upgradeButton = new AbstractButton(font, "blueButtonUp", "blueButtonDown", SSText.text(SSTranslate.UPGRADE));
        upgradeButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
            }
        });
        addButtonToTable(deadBubbleTable, upgradeButton);
    }

    /**
     * Transparent up and down images with empty text, so this row takes space in the panel but
     * shows no label.
     */
    private void addNewGameHiddenButtonToTable() {
        // Initialize table 1 / button Hidden
        newGameHiddenButton = new AbstractButton(font, "trans", "trans", "");
        newGameHiddenButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
            }
        });
        addButtonToTable(deadBubbleTable, newGameHiddenButton);
    }
    /**
     * Transparent images, so only the translated restart text is visible.
     */
    private void addTouchRestartButtonToTable() {
        // Initialize table 1 / restart text button
        touchRestartButton = new AbstractButton(font, "trans", "trans", SSText.text(SSTranslate.RESTART_TEXT));
        touchRestartButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
            }
        });
        addButtonToTable(deadBubbleTable, touchRestartButton);
    }
    // - - - - - - - - - - - - END / TABLE 1 / DEAD BUBBLE - - - - - - - - - - - // - - - - - - - - - - - END / TABLE 1 / DEAD BUBBLE - - - - - - - - - - -


    private void addThrowGuideButtonToTable() {

        // Initialize text bubble / throw guide button
        throwGuideButton = new AbstractButton(font3, "trans", "trans", SSText.text(SSTranslate.THROW_GUIDE));
        throwGuideButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
            }
        });
        // The guide button is the only actor placed in textBubbleTable.
        addButtonToTable(textBubbleTable, throwGuideButton);

    }

}

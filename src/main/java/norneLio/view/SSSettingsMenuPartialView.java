/*
 * A settings panel for the game, laid out top to bottom as main-menu button, reset button, sound
 * toggle, music toggle and change-username button, in the order the constructor builds them. At
 * build time both toggles read their saved on/off flags through SSUserStats and apply them to the
 * sound and music handlers. Each later click writes the new flag back. The buttons drive play
 * through SSObjectHandler, SSGameLogic and SSInfoOverlayV2. The constructor's order matters: font2
 * must exist before createSkin registers it, and skin2 must be filled before init builds the
 * checkbox style that both toggles use.
 */
package norneLio.view;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evsavex.model.AbstractButton;
import com.evsavex.model.AbstractTable;
import com.evsavex.model.assets.AssetLoader2;
import com.evsavex.model.assets.FontHandler;
import com.evsavex.model.assets.MusicHandler;
import com.evsavex.model.assets.SoundHandler;
import com.evsavex.view.AbstractStage;

import pl.mk5.gdx.fireapp.GdxFIRAuth;
import pl.mk5.gdx.fireapp.GdxFIRDatabase;

import norneLio.SSConfiguration;
import norneLio.SSGameLogic;
import norneLio.SSGameState;
import norneLio.SSObjectHandler;
import norneLio.SSUserStats;
import norneLio.development.WS.UserSS;
import norneLio.language.SSText;
import norneLio.language.SSTranslate;
import norneLio.model.button.SSTransTextButton;
import norneLio.overlay.SSInfoOverlayV2;
import norneLio.screen.SSMainMenu;

public class SSSettingsMenuPartialView extends AbstractTable {
    private BitmapFont font2;

    private SSTransTextButton mainMenuButton, resetButton, changeUsernameButton;
    private AbstractButton soundText, musicText;
    private CheckBox soundToggle, musicToggle;

    private CheckBox.CheckBoxStyle checkBoxStyle;
    private AbstractTable soundTable, musicTable;
    private FontHandler fontHandler;
    private SSMainMenu ssMainMenu;
    private SSObjectHandler ssObjectHandler;
    private SSGameLogic ssGameLogic;
    private MusicHandler musicHandler;
    private SoundHandler soundHandler;
    private Skin skin;
    private Skin skin2;


    public SSSettingsMenuPartialView(AbstractStage stage, SSObjectHandler ssObjectHandler, SSGameLogic ssGameLogic,
                                     SSMainMenu ssMainMenu, MusicHandler musicHandler, SoundHandler soundHandler) {
        // The size handed to the superclass is not final: init later calls setBounds, which
        // replaces the position and size.
        super(stage, 1100.0f, 400.0f);
        fontHandler = new FontHandler();
        font2 = fontHandler.getNewFont(48, 5, Color.WHITE, "Dimbo_Regular");

        this.ssObjectHandler = ssObjectHandler;
        this.ssGameLogic = ssGameLogic;
        this.ssMainMenu = ssMainMenu;
        this.musicHandler = musicHandler;
        this.soundHandler = soundHandler;

        createSkin();
        init();
        initMainMenuButton();
        initResetButton();
        initToggleSound();
        initToggleMusic();
        initChangeUsernameButton();
    }

    private void init() {
        this.setBounds(200, 200, 400, 550);
        // The frame drawable comes through getSkin(), not from the skin or skin2 fields built in
        // createSkin.
        this.setBackground(getSkin().getDrawable("woodframe_v2"));
        addSlideAnimationDown();
        // An unchecked box draws toggleOff and a checked box draws toggleOn, so the toggle's look
        // always follows its checked state.
        checkBoxStyle = new CheckBox.CheckBoxStyle(skin2.getDrawable("toggleOff"), skin2.getDrawable("toggleOn"), font2, font2.getColor());
    }

    private void createSkin() {
        skin = new Skin();
        // Both names point at the same 48-pixel font object. They are registered before load so
        // that any style in uiskin.json naming "dimbo" or "dimbo50" can resolve it.
        skin.add("dimbo", font2, BitmapFont.class);
        skin.add("dimbo50", font2, BitmapFont.class);
        // Regions are added before load for the same reason: drawables in the JSON are looked up
        // by region name.
        skin.addRegions(AssetLoader2.getInstance().getTextureAtlas_DONT_USE("uiskin"));
        skin.load(Gdx.files.internal("skins/uiskin.json"));
        skin2 = new Skin();
        skin2.addRegions(AssetLoader2.getInstance().getTextureAtlas_DONT_USE(SSConfiguration.INTERNAL_BUTTON_ATLAS_FILENAME));
    }

    private void initToggleSound() {
        soundText = new AbstractButton(font2, "trans", "trans", "Sound");
        soundToggle = new CheckBox("", checkBoxStyle);
        soundTable = new AbstractTable();
        soundText.disable();
        soundTable.add(soundText.getTextButton());
        soundTable.add(soundToggle);

        // The saved flag sets both the box and the handler, so display and audio agree from the
        // start. Nothing is saved here; saving happens only on a click.
        soundToggle.setChecked(SSUserStats.loadSoundOnFromFile());
        if (soundToggle.isChecked()) {
            soundHandler.unmuteAllSounds();
        } else {
            soundHandler.muteAllSounds();
        }

        // CheckBox registers its own click handling in its constructor, ahead of this listener, so
        // isChecked already holds the new state when this code reads it.
        soundToggle.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (soundToggle.isChecked()) {
                    soundHandler.unmuteAllSounds();
                    SSUserStats.saveSoundOnToFile(true);
                } else {
                    soundHandler.muteAllSounds();
                    SSUserStats.saveSoundOnToFile(false);
                }
            }
        });

        add(soundTable);
        row().pad(5);
    }

    private void initToggleMusic() {
        musicText = new AbstractButton(font2, "trans", "trans", "Music");
        musicToggle = new CheckBox("", checkBoxStyle);
        musicTable = new AbstractTable();

        musicText.disable();
        musicTable.add(musicText.getTextButton());
        musicTable.add(musicToggle);

        // A saved "on" starts the theme at half volume. A saved "off" calls nothing, whereas the
        // sound toggle mutes explicitly.
        musicToggle.setChecked(SSUserStats.loadMusicOnFromFile());
        if (musicToggle.isChecked()) {
            musicHandler.setMusicVolume(0.5f);
            musicHandler.playThemeMusic("main_music128bit", "main_music128bit");
            musicHandler.unmuteAllMusic();
        }
        musicToggle.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Turning music on repeats the startup sequence (volume 0.5, theme, unmute).
                // Turning it off only mutes.
                if (musicToggle.isChecked()) {
                    SSUserStats.saveMusicOnToFile(true);
                    musicHandler.setMusicVolume(0.5f);
                    musicHandler.playThemeMusic("main_music128bit", "main_music128bit");
                    musicHandler.unmuteAllMusic();
                } else {
                    SSUserStats.saveMusicOnToFile(false);
                    musicHandler.muteAllMusic();
                }
            }
        });

        add(musicTable);
        row().pad(5);
    }

    private void initChangeUsernameButton() {
        changeUsernameButton = new SSTransTextButton(font2, SSText.text(SSTranslate.CHANGE_USERNAME));
        changeUsernameButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Input.TextInputListener mListener = new Input.TextInputListener() {
                    @Override
                    public void input(String text) {
                        // A name is accepted only if it is one or more ASCII letters, digits or
                        // spaces and fewer than 16 characters. For example, "Sheep 42" passes,
                        // while "Bob_1" (underscore) and any 16-character name are dropped without
                        // any message.
                        if (text.matches("^[a-zA-Z0-9 ]+$") && text.length() < 16) {
                            SSUserStats.saveUsernameToFile(text);
                            ssObjectHandler.getPlayerSheep().setUserName(text);

                            // Only on Android, a new UserSS is written under "/highscore/"
                            // followed by the current signed-in user's UID.
                            if (Gdx.app.getType() == Application.ApplicationType.Android) {
                                UserSS mUser = new UserSS();
                                GdxFIRDatabase.promise().
                                        then(GdxFIRDatabase.inst().inReference("/highscore/").push().inReference("/highscore/" + GdxFIRAuth.inst().getCurrentUser().getUserInfo().getUid()).setValue(mUser));
                            }
                        }
                    }

                    @Override
                    public void canceled() {
                    }
                };
                // The dialog starts empty, and its result arrives later through mListener;
                // cancelling does nothing.
                Gdx.input.getTextInput(mListener, SSText.text(SSTranslate.CHANGE_USERNAME), "", SSText.text(SSTranslate.TYPE_USERNAME));
            }
        });
        add(changeUsernameButton.getTextButton());
        // This is the last widget, so no row() follows. pad(5) here sets the padding of the whole
        // table.
        pad(5);
    }

    private void initResetButton() {
        resetButton = new SSTransTextButton(font2, SSText.text(SSTranslate.RESET));
        resetButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Reset is ignored while in the main menu. Otherwise the world is reset, the
                // player's action is re-enabled, the overlay switches to the in-play view, and the
                // state returns to START.
                if (!ssGameLogic.getGameState().equals(SSGameState.STATE_MAINMENU)) {
                    ssObjectHandler.resetAfterDeath();
                    ssObjectHandler.getPlayerSheep().getAction().setActive(true);
                    SSInfoOverlayV2.setState(SSPartialViewState.STATE_PLAYING__DISTANCE_OPTIONS_COINS);
                    ssGameLogic.setGameState(SSGameState.STATE_START);
                }
            }
        });
        add(resetButton.getTextButton());
        row().pad(5);
    }

    private void initMainMenuButton() {
        mainMenuButton = new SSTransTextButton(font2, "Main menu");
        mainMenuButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Unlike reset, this runs in any state. It performs the same world reset before
                // showing the main menu and switching the overlay and state.
                ssObjectHandler.resetAfterDeath();
                ssObjectHandler.getPlayerSheep().getAction().setActive(true);
                ssMainMenu.show();
                SSInfoOverlayV2.setState(SSPartialViewState.STATE_MAINMENU__PLAYMENU);
                ssGameLogic.setGameState(SSGameState.STATE_MAINMENU);
            }
        });
        add(mainMenuButton.getTextButton());
        // Each row() starts a new row whose cells default to 5 padding, which puts the next widget
        // beneath this one.
        row().pad(5);
    }
}

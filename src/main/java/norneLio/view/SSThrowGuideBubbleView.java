/*
 * A speech-bubble panel that greets the player by their saved username, with a guide line on the
 * row below. Tapping the name opens a text dialog to rename the player. The constructor runs init
 * first because it loads the username and fonts that initHeyUserNameText needs. slideIn reloads
 * the name from SSUserStats, so a rename saved elsewhere, such as in the settings panel, shows the
 * next time the bubble slides in.
 */
package norneLio.view;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evsavex.model.AbstractButton;
import com.evsavex.model.AbstractTable;
import com.evsavex.model.assets.FontHandler;
import com.evsavex.view.AbstractStage;

import pl.mk5.gdx.fireapp.GdxFIRAuth;
import pl.mk5.gdx.fireapp.GdxFIRDatabase;

import norneLio.SSObjectHandler;
import norneLio.SSUserStats;
import norneLio.development.WS.UserSS;
import norneLio.language.SSText;
import norneLio.language.SSTranslate;

public class SSThrowGuideBubbleView extends AbstractTable {
    private SSObjectHandler ssObjectHandler;

    private String username;
    private BitmapFont font;
    private BitmapFont font2;
    private AbstractButton heyThereButton;
    private AbstractButton usernameButton;
    private AbstractButton throwGuideButton;

    public SSThrowGuideBubbleView(AbstractStage stage, SSObjectHandler ssObjectHandler) {
        // The zero size is replaced in init by the 550 by 110 bubble.
        super(stage, 0, 0);
        this.ssObjectHandler = ssObjectHandler;

        init();
        initHeyUserNameText();
        initGuideText();
    }

    public void init() {
        username = SSUserStats.loadUsernameFromFile();
        this.setBackground("info_bubble");
        this.setWidth(550);
        this.setHeight(110);
        addSlideAnimationUp();
        this.setPosition(0, 0);
        addSlideAnimationUp();
        // The colour channels are scaled from 0–255 to 0–1 floats: 222/255f is about 0.87,
        // 184/255f about 0.72, and 135/255f about 0.53.
        font = new FontHandler().getNewFont(26, 1, new Color(222 / 255f, 184 / 255f, 135 / 255f, 1f), "Action_Man_Bold");
        font2 = new FontHandler().getNewFont(26, 1, new Color(150 / 255f, 100 / 255f, 135 / 255f, 1f), "Action_Man_Bold");
    }

    @Override
    public void slideIn() {
        super.slideIn();
        username = SSUserStats.loadUsernameFromFile();
        // usernameButton is created during construction, so slideIn can only run on a fully built
        // bubble.
        usernameButton.getTextButton().setText(username);
    }

    private void initHeyUserNameText() {
        AbstractTable table = new AbstractTable();
        heyThereButton = new AbstractButton(font, "trans", "trans", SSText.text(SSTranslate.HEY_THERE));
        usernameButton = new AbstractButton(font2, "trans", "trans", username);
        usernameButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Input.TextInputListener mListener = new Input.TextInputListener() {
                    @Override
                    public void input(String text) {
                        // The same rule as the settings panel applies: 1 to 15 letters, digits or
                        // spaces. A valid name is saved, set on the player, and shown on the
                        // button at once; anything else is ignored.
                        if (text.matches("^[a-zA-Z0-9 ]+$") && text.length() < 16) {
                            SSUserStats.saveUsernameToFile(text);
                            ssObjectHandler.getPlayerSheep().setUserName(text);
                            usernameButton.getTextButton().setText(text);

                            // Only on Android, a new UserSS is written under "/highscore/"
                            // followed by the signed-in user's UID.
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
                Gdx.input.getTextInput(mListener, SSText.text(SSTranslate.CHANGE_USERNAME), "", SSText.text(SSTranslate.TYPE_USERNAME));
            }
        });
        table.add(heyThereButton.getTextButton());
        table.add(usernameButton.getTextButton());
        add(table);
        // Ends the greeting row, so the guide text sits on its own row beneath it.
        row().pad(1);
    }


    private void initGuideText() {
        throwGuideButton = new AbstractButton(font, "trans", "trans", SSText.text(SSTranslate.THROW_GUIDE));
        add(throwGuideButton.getTextButton());
    }


}

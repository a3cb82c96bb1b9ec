/*
 * Tests the online leaderboard and stat uploads, which run only when Gdx.app reports Android.
 * onAndroid wraps the real application in a delegating mock whose getType answers Android, and
 * board and the upload calls run inside it. Data goes in and out through FirebaseDatabase's static
 * clear, setValue and getValue. The helpers poll frame by frame for up to 300 frames, because each
 * read or write finishes on its own timer task. The run-end test invokes the private
 * renderDiedLogic reflectively and then restores the ad counter, the last overlay state and the
 * game's board, so later tests see the game as before.
 */
package norneLio;

import static org.junit.Assert.assertEquals;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static testsupport.HeadlessGame.frames;
import static testsupport.HeadlessGame.onGl;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.evsavex.model.AbstractButton;
import com.evsavex.view.AbstractStage;
import com.google.firebase.database.FirebaseDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import norneLio.development.WS.UserSS;
import norneLio.language.SSText;
import norneLio.language.SSTranslate;
import norneLio.overlay.SSInfoOverlayV2;
import norneLio.view.SSLeaderBoardPartialView;
import norneLio.view.SSPartialViewState;
import pl.mk5.gdx.fireapp.GdxFIRAuth;
import testsupport.HeadlessGame;

/**
 * The online leaderboard on Android (Gdx.app reports it). The game never subscribes its promises: each runs from
 * its own timer task.
 */
public class OnlineScoresTest {

    /**
     * The name of the static field on SSInfoOverlayV2 that holds the game's own leaderboard view.
     */
    private static final String BOARD = "ssLeaderBoardPartialView";

    @BeforeClass
    public static void startGame() {
        HeadlessGame.start();
    }

    @Test
    public void leaderboardShowsStoredPlayersBestFirstWithOwnRowGreen() throws Exception {
        onGl(() -> {
            FirebaseDatabase.clear();
            FirebaseDatabase.setValue("/highscore/a", new UserSS(0, "a", "Ann", 50L, 0L, 0L, 0L));
            // Row b carries this device's unique name, so it is the player's own row, as well as
            // the best score.
            FirebaseDatabase.setValue("/highscore/b", new UserSS(0, SSUserStats.loadUniqueNameFromFile(), "Me", 120L, 0L, 0L, 0L));
            FirebaseDatabase.setValue("/highscore/c", new UserSS(0, "c", "Cid", 80L, 0L, 0L, 0L));
        });
        Array<Actor> rows = board();
        String texts = "";
        for (Actor label : rows) {
            texts += ((Label) label).getText() + " ";
        }
        // Rows are ordered by highscore, 120, 80 then 50, and numbered from 1.
        assertEquals("1. Me 120 2. Cid 80 3. Ann 50 ", texts);
        assertEquals(Color.GREEN, ((Label) rows.get(1)).getStyle().fontColor);
        // Label index 1 lies in the player's own row and index 4 in another player's, so the
        // colours tell the two kinds of row apart.
        assertEquals(Color.LIGHT_GRAY, ((Label) rows.get(4)).getStyle().fontColor);
    }

    @Test
    public void emptyStoreShowsServerIssue() throws Exception {
        onGl(FirebaseDatabase::clear);
        Array<Actor> rows = board();
        // With nothing stored, the table holds one red server-issue label instead of rows.
        assertEquals(1, rows.size);
        Label label = (Label) rows.get(0);
        assertEquals(SSText.text(SSTranslate.SERVER_ISSUE), label.getText().toString());
        assertEquals(Color.RED, label.getStyle().fontColor);
    }

    @Test
    public void runEndUploadsThePlayersStats() throws Exception {
        board(); // signs in
        onGl(FirebaseDatabase::clear);
        SSGameLogic game = HeadlessGame.screen().getSsGameLogic();
        // The ad counter and last overlay state are saved here, because the run end changes both
        // and they are written back afterwards.
        Field ads = field(SSStateLogic.class, "interstitialAdCounter");
        int adCount = ads.getInt(game.getSsStatelogics());
        SSPartialViewState last = SSInfoOverlayV2.lastActiveGameState;
        onAndroid(() -> {
            // renderDiedLogic is private, so it is reached by reflection and run as if on Android
            // to trigger the upload.
            Method died = SSStateLogic.class.getDeclaredMethod("renderDiedLogic");
            died.setAccessible(true);
            return died.invoke(game.getSsStatelogics());
        });
        Map<?, ?> stored = stored(onGl(SSUserStats::loadUsernameFromFile));
        onGl(() -> {
            assertEquals(SSUserStats.loadUniqueNameFromFile(), stored.get("uniqueName"));
            // The highscore is uploaded as a long, so the stored value is compared against the
            // cast record.
            assertEquals((long) SSUserStats.loadHighScoreFromFile(), stored.get("highscore"));
            // back as a player goes: restart, then main menu
            game.getSsGameInputListener().touchDown(0, 0, 0, 0);
            click("ssSettingsMenuPartialView", "mainMenuButton");
            ads.setInt(game.getSsStatelogics(), adCount);
            SSInfoOverlayV2.lastActiveGameState = last;
            return null;
        });
        frames(10); // empty the game's board that the death menu's read filled
        onGl(((SSLeaderBoardPartialView) field(SSInfoOverlayV2.class, BOARD).get(null))::clearTable);
    }

    @Test
    public void bothRenameDialogsUploadTheNewName() throws Exception {
        board(); // signs in
        String old = onGl(SSUserStats::loadUsernameFromFile);
        String[][] dialogs = {{"ssSettingsMenuPartialView", "changeUsernameButton"}, {"ssThrowGuideBubbleView", "usernameButton"}};
        for (String[] dialog : dialogs) {
            Input.TextInputListener listener = onGl(() -> {
                Input input = Gdx.input;
                // Input is mocked so the click's getTextInput call is captured instead of opening
                // a dialog. The real input is restored in finally.
                Gdx.input = mock(Input.class);
                try {
                    click(dialog[0], dialog[1]);
                    ArgumentCaptor<Input.TextInputListener> captor = ArgumentCaptor.forClass(Input.TextInputListener.class);
                    verify(Gdx.input).getTextInput(captor.capture(), any(), any(), any());
                    return captor.getValue();
                } finally {
                    Gdx.input = input;
                }
            });
            // The first letter of the button field makes each name distinct: "New c" for
            // changeUsernameButton and "New u" for usernameButton.
            String name = "New " + dialog[1].charAt(0);
            onAndroid(() -> {
                listener.input(name);
                return null;
            });
            try {
                stored(name);
            } finally {
                onGl(() -> listener.input(old)); // desktop: no upload
            }
        }
    }

    /** Runs the code while Gdx.app reports Android, delegating all else. */
    private static <T> T onAndroid(Callable<T> code) {
        return onGl(() -> {
            Application app = Gdx.app;
            // Every call passes through to the real application except getType. The real
            // application is put back even when the code throws.
            Gdx.app = mock(Application.class, delegatesTo(app));
            doReturn(Application.ApplicationType.Android).when(Gdx.app).getType();
            try {
                return code.call();
            } finally {
                Gdx.app = app;
            }
        });
    }

    /** The labels of a new leaderboard built on Android, once its read arrived. */
    private static Array<Actor> board() throws Exception {
        AbstractStage stage = (AbstractStage) ((Actor) field(SSInfoOverlayV2.class, BOARD).get(null)).getStage();
        SSLeaderBoardPartialView board = onAndroid(() -> new SSLeaderBoardPartialView(stage));
        // Each pass calls updateTableQue and stops as soon as the table has children. After 300
        // frames without rows, the empty child list is returned and the caller's assertions fail.
        for (int i = 0; i < 300 && !onGl(() -> {
            board.updateTableQue();
            return board.getTable().hasChildren();
        }); i++) {
            frames(1);
        }
        // The board is taken off the stage so it does not stay behind, and its table's labels can
        // still be read afterwards.
        onGl(board::remove);
        return board.getTable().getChildren();
    }

    /** The player's stored stats, once they carry this name. */
    private static Map<?, ?> stored(String username) {
        Map<?, ?> stored = null;
        // The record is read at the signed-in user's uid path until its username matches, since
        // the upload lands some frames later.
        for (int i = 0; i < 300 && (stored == null || !username.equals(stored.get("username"))); i++) {
            frames(1);
            stored = onGl(() -> (Map<?, ?>) FirebaseDatabase.getValue(
                    "/highscore/" + GdxFIRAuth.inst().getCurrentUser().getUserInfo().getUid()));
        }
        assertEquals(username, stored.get("username"));
        return stored;
    }

    /** Runs the game's click listeners of an overlay view's button. */
    private static void click(String view, String button) throws Exception {
        Object owner = field(SSInfoOverlayV2.class, view).get(null);
        Actor actor = ((AbstractButton) field(owner.getClass(), button).get(owner)).getTextButton();
        for (Object listener : actor.getListeners()) {
            // Only the game's own listeners run, called with a null event at 0,0; scene2d's own
            // listeners on the button are skipped.
            if (listener.getClass().getName().startsWith("norneLio")) {
                ((ClickListener) listener).clicked(null, 0, 0);
            }
        }
    }

    private static Field field(Class<?> type, String name) throws Exception {
        // getDeclaredField searches only the given class, so the field must be declared there and
        // not in a superclass.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}

/*
 * On Android this panel configures Firebase, signs in anonymously and reads the /highscore entries
 * ordered by their highscore child. The Firebase callback only stores the reversed list and raises
 * the runTableQue flag. The scrolling rank, name and score rows are rebuilt later, when
 * updateTableQue is called. On other platforms the layout is built but no data is fetched, so the
 * list stays blank.
 */
package norneLio.view;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.evsavex.model.AbstractTable;
import com.evsavex.model.assets.AssetLoader2;
import com.evsavex.model.assets.FontHandler;
import com.evsavex.view.AbstractStage;

import java.util.ArrayList;
import java.util.Collections;

import pl.mk5.gdx.fireapp.GdxFIRApp;
import pl.mk5.gdx.fireapp.GdxFIRAuth;
import pl.mk5.gdx.fireapp.GdxFIRDatabase;
import pl.mk5.gdx.fireapp.annotations.MapConversion;
import pl.mk5.gdx.fireapp.auth.GdxFirebaseUser;
import pl.mk5.gdx.fireapp.database.OrderByMode;
import pl.mk5.gdx.fireapp.functional.BiConsumer;
import pl.mk5.gdx.fireapp.functional.Consumer;

import norneLio.SSConfiguration;
import norneLio.SSUserStats;
import norneLio.development.WS.UserSS;
import norneLio.language.SSText;
import norneLio.language.SSTranslate;

public class SSLeaderBoardPartialView extends AbstractTable {
	
	private AbstractTable table;
	private ScrollPane scroll;
	private Skin skin, skin2;
	private ArrayList<UserSS> usersSS = new ArrayList<UserSS>();
	private ArrayList<UserSS> usersTemp;
	private Boolean runTableQue = false;
	private BitmapFont font;
	private BitmapFont font2;
	public static GdxFirebaseUser gdxFirebaseUser;
	
	final Array<String> result = new Array<String>();
	
	
	public SSLeaderBoardPartialView (AbstractStage stage) {
		super(stage, 570, SSConfiguration.GAME_HEIGHT / 2.0F - 240);
		// Firebase is only configured on Android. The sign-in result is only logged, and nothing
		// here waits on it.
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
		      GdxFIRApp.inst().configure();
		      
		      GdxFIRAuth.inst().signInAnonymously().then(new Consumer<GdxFirebaseUser>() {
		          @Override
		          public void accept(final GdxFirebaseUser user) {
		        	 System.out.println("SUCCES LOGIN FIREBASE");
		          }
		        }).fail(new BiConsumer<String, Throwable>() {
		          @Override
		          public void accept(String message, Throwable throwable) {
		          	System.out.println("NOT LOGIN FIREBASE");	
		        	Gdx.app.error("LOG_TAG", message, throwable);
		          }
		        });
		    }
		// Runs after Firebase is configured, so the Android fetch in init goes to a configured
		// app.
		init();
	}

	
	private void init(){
		createFonts();
		createSkin();
		createTable();
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			updateTableUsers();
		}
	}
	
	private void createFonts (){
		font = new FontHandler().getNewFont(30, 2, Color.WHITE, "Dimbo_Regular");
		font2 = new FontHandler().getNewFont(48, 5, Color.WHITE, "Dimbo_Regular");
	}


	
	private void createSkin (){
		skin = new Skin();
		skin.add("dimbo", font, BitmapFont.class);
		skin.add("dimbo50", font2, BitmapFont.class);

		skin.addRegions(new TextureAtlas(Gdx.files.internal("skins/comic-ui.atlas")));
		// Regions are added before load so that the JSON styles can resolve their drawables by
		// name.
		skin.load(Gdx.files.internal("skins/comic-ui.json"));
		skin2 = new Skin();
		// skin2 holds only the button atlas regions, which supply the woodframe_v2 and trans
		// drawables used below.
		skin2.addRegions(AssetLoader2.getInstance().getTextureAtlas_DONT_USE(SSConfiguration.INTERNAL_BUTTON_ATLAS_FILENAME));
	}
	
	private void createTable (){
		addSlideAnimationDown();
		
		table = new AbstractTable();
		scroll = new ScrollPane(table, skin);
		scroll.setScrollingDisabled(true, false); // vertical scrolling only
		// getStyle returns the style object the skin holds, so this background also applies to any
		// ScrollPane sharing that style from this skin.
		scroll.getStyle().background = skin2.getDrawable("woodframe_v2");
		
		setBounds(getX(), getY(), 490, 703);

		// The title row is an empty padded cell followed by the label. The scroll pane then takes
		// the second row across ten columns.
		add().padLeft(20);
		add(new Label(SSText.text(SSTranslate.HIGHSCORE), skin, "dimbo50", Color.WHITE)).expandX().fillX();
		row();
		add(scroll).expand().fill().colspan(10);
		setBackground(skin2.getDrawable("trans"));
	}
	
	public void updateTableUsersAndroid () {
    	if (Gdx.app.getType() == Application.ApplicationType.Android) {
    		updateTableUsers();
    	}
	}
	
    // Reads the highscores in ascending order and reverses them so the best comes first
    private void updateTableUsers() {
    	// The after call holds the chain until the anonymous sign-in promise completes. Only then
    	// does the ordered read run.
    	GdxFIRDatabase.promise()
		    .then(GdxFIRDatabase.inst().inReference("/highscore").orderBy(
		            OrderByMode.ORDER_BY_CHILD, "highscore"
		    ).readValue(ArrayList.class))
		    .after(GdxFIRAuth.inst().signInAnonymously())
		    .then(new Consumer<ArrayList<UserSS>>() {
				@Override
				@MapConversion(UserSS.class)
				public void accept(ArrayList<UserSS> data) {
					// Ascending scores such as [120, 300, 950] become [950, 300, 120], so index 0
					// is the top score.
					Collections.reverse(data);
					usersTemp = data;
					success();
			    }
			});
	}

    
	/**
	 * Replaces the list contents but leaves the widgets untouched. The rebuild waits for
	 * updateTableQue.
	 */
	public void success(){
		usersSS.clear();
		usersSS.addAll(usersTemp);
		runTableQue = true;
	}
    
	/**
	 * Rebuilds at most once per completed fetch, because the flag is cleared after the rebuild.
	 */
	public void updateTableQue (){
		if (runTableQue){
			updateTable();		
			runTableQue = false;
		}
	}
	
	private void updateTable() {
		if (usersSS != null){
			table.clear();
			for (int i = 0; i < usersSS.size(); i++) {
				// Each row has five cells: a spacer, the rank, the username, the score and a
				// closing spacer.
				table.row().pad(10);
				table.add().padLeft(10);
				Color color = Color.WHITE;
				if (i == 0) {
					color = Color.YELLOW;
				} else if (i == 1) {
					color = Color.LIGHT_GRAY;
				} else if (i == 2) {
					color = Color.GOLDENROD;
				}
				// The local player's row is green whatever its rank. For example, a player at
				// index 1 shows green instead of light gray.
				if(usersSS.get(i).getUniqueName().equals(SSUserStats.loadUniqueNameFromFile())){
					color = Color.GREEN;
				}
				// The rank is 1-based, so index 0 shows "1.".
				table.add(new Label((i + 1) + ".", skin, "dimbo", color)).expandX().fillX();
				table.add(new Label(usersSS.get(i).getUsername(), skin, "dimbo", color)).expandX().fillX();
				final Label highscoreLabel = new Label(String.valueOf(usersSS.get(i).getHighscore()), skin, "dimbo", color);
				table.add(highscoreLabel).expandX().fillX();
				// The listener only prints the click coordinates to standard output.
				highscoreLabel.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						System.out.println("click " + x + ", " + y);
					}
				});

				table.add().padLeft(10);
			}
		}
		// An empty result replaces any rows with a red server-issue message.
		if (usersSS.isEmpty()) {
			table.clear();
			table.row().pad(10);
			table.add().padLeft(10);
			table.add(new Label(SSText.text(SSTranslate.SERVER_ISSUE), skin, "dimbo", Color.RED)).expandX().fillX();
			table.add().padLeft(10);
		}
	}
	
	public void clearTable (){
		table.clear();
	}
	
	public AbstractTable getTable(){
		return table;
	}
	/**
	 * The scroll pane keeps the table it was built with. Replacing this reference only changes
	 * what updateTable and clearTable fill.
	 */
	public void setTable(AbstractTable table){
		this.table = table;
	}

}

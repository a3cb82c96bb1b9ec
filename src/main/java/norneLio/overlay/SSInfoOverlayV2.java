/*
 * Holds one static game state and the static partial views that make up the menu and play
 * interface. setState saves the current state as the last one, stores the new one, and then
 * switchState slides, shows or hides each view that the state's case names. The constructor must
 * build every view before its first setState call, because switchState calls methods on those
 * static fields. Since the views are static, building a new overlay replaces the views that the
 * static setState acts on. update is meant to run once per frame.
 */
package norneLio.overlay;

import com.evsavex.iService.IGoogleServices;
import com.evsavex.model.assets.MusicHandler;
import com.evsavex.model.assets.SoundHandler;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;
import com.evsavex.view.Overlay;

import norneLio.SSGameLogic;
import norneLio.SSObjectHandler;
import norneLio.screen.SSMainMenu;
import norneLio.view.SSLeaderBoardPartialView;
import norneLio.view.SSMainMenuView;
import norneLio.view.SSPartialViewState;
import norneLio.view.SSPlayView;
import norneLio.view.SSSettingsMenuPartialView;
import norneLio.view.SSThrowGuideBubbleView;
import norneLio.view.SSUpgradeMenu;

public class SSInfoOverlayV2 extends Overlay {

	//Game state tracker
	public static SSPartialViewState gameState;
	/**
	 * The state that was current before the latest setState call. After construction it equals
	 * gameState.
	 */
	public static SSPartialViewState lastActiveGameState;

	//Partial Views
	private static SSMainMenuView ssMainMenuView;
	private static SSThrowGuideBubbleView ssThrowGuideBubbleView;
	private static SSUpgradeMenu ssUpgradeMenu;
	private static SSLeaderBoardPartialView ssLeaderBoardPartialView;
	private static SSSettingsMenuPartialView ssSettingsMenuPartialView;
	private static SSPlayView ssPlayView;

	private SSObjectHandler ssObjectHandler;
	private SSGameLogic ssGameLogic;
	private SoundHandler soundHandler;
	private MusicHandler musicHandler;
	private SSMainMenu ssMainMenu;
	private Camera menuCam;
	private Camera gameCam;
	private IGoogleServices iGoogleServices;

	/**
	 * Only the death menu state reads this flag, to decide whether the leaderboard is refreshed
	 * and slid in. It defaults to true.
	 */
	private static boolean showHighscore = true;

	public SSInfoOverlayV2(Camera menuCam, Camera gameCam, AbstractStage menuStage, SSObjectHandler ssObjectHandler, SSGameLogic ssGameLogic,
						   SoundHandler soundHandler, MusicHandler musicHandler, SSMainMenu ssMainMenu, IGoogleServices iGoogleServices) {
		this.ssObjectHandler = ssObjectHandler;
		this.ssGameLogic = ssGameLogic;
		this.soundHandler = soundHandler;
		this.musicHandler = musicHandler;
		this.ssMainMenu = ssMainMenu;
		this.menuCam = menuCam;
		this.gameCam = gameCam;
		this.iGoogleServices = iGoogleServices;

		// initPartialViews reads the inherited menuStage field rather than the constructor
		// argument, so init runs first.
		init(menuCam, menuStage);

		// initPartialViews must run before initViews, because SSMainMenuView is given the
		// leaderboard view. Both must run before setState, or switchState would dereference null
		// views on a first construction.
		initPartialViews();
		initViews();

		setState(SSPartialViewState.STATE_MAINMENU__PLAYMENU);
		// setState copied the previous static gameState into lastActiveGameState, which is null on
		// a first construction. This line resets it to the main menu state so the last state is
		// never null.
		lastActiveGameState = gameState;
	}

	public static void setState(SSPartialViewState gameState){
		lastActiveGameState = SSInfoOverlayV2.gameState;
		SSInfoOverlayV2.gameState = gameState;
		switchState();
	}

	/**
	 * Each case touches only the views it names, and every other view keeps its current
	 * visibility. For example, the settings state only slides settings in and upgrades out,
	 * leaving the play view as it was. Switching on a null gameState throws NullPointerException.
	 * A state with no case only prints an error.
	 */
	private static void switchState(){

		switch(gameState){
			case STATE_MAINMENU__PLAYMENU_LEADERBOARD:
				ssMainMenuView.show();
				ssLeaderBoardPartialView.updateTableUsersAndroid();
				ssThrowGuideBubbleView.slideOut();
				ssSettingsMenuPartialView.slideOut();
				ssPlayView.hideAllPlayView();
				break;
			case STATE_MAINMENU__PLAYMENU_SETTINGS:
				ssThrowGuideBubbleView.slideOut();
				ssSettingsMenuPartialView.slideOut();
				ssPlayView.hideAllPlayView();
				break;
			case STATE_MAINMENU__PLAYMENU:
				ssThrowGuideBubbleView.slideOut();
				ssUpgradeMenu.slideOut();
				ssPlayView.hideAllPlayView();
				ssMainMenuView.hide();
				ssSettingsMenuPartialView.slideOut();
				break;
			case STATE_PLAYING__DISTANCE_OPTIONS_COINS_SCORE_BOOST:
				ssPlayView.showThrowView();
				ssThrowGuideBubbleView.slideOut();
				ssSettingsMenuPartialView.slideOut();
				ssUpgradeMenu.slideOut();
				ssLeaderBoardPartialView.slideOut();
				break;
			case STATE_PLAYING__DISTANCE_OPTIONS_COINS:
				ssPlayView.showPlayView();
				ssThrowGuideBubbleView.slideIn();
				ssUpgradeMenu.slideOut();
				ssLeaderBoardPartialView.slideOut();
				ssSettingsMenuPartialView.slideOut();
				break;
			case STATE_UPGRADEMENU__UPGRADES:
				ssUpgradeMenu.slideIn();
				ssPlayView.hideAllPlayView();
				ssPlayView.hideMenuButton();
				ssSettingsMenuPartialView.slideOut();
				break;
			case STATE_DEATHMENU__OPTIONS_LEADERBOARD:
				ssPlayView.showPlayView();
				// With showHighscore false, the death menu shows the play view but leaves the
				// leaderboard untouched.
				if(showHighscore) {
					ssLeaderBoardPartialView.updateTableUsersAndroid();
					ssLeaderBoardPartialView.slideIn();
				}
				ssSettingsMenuPartialView.slideOut();
				break;
			case STATE_SETTINGSMENU__OPTIONS_LEADERBOARD:
				ssSettingsMenuPartialView.slideIn();
				ssUpgradeMenu.slideOut();
				break;
			default:
				System.err.println("The specified state was not found.");
				break;
		}
	}

	public static SSPartialViewState getGameState() {
		return gameState;
	}

	public static SSPartialViewState getLastActiveGameState() {
		return lastActiveGameState;
	}

	public static boolean isShowHighscore() {
		return showHighscore;
	}

	public static void setShowHighscore(boolean showHighscore) {
		SSInfoOverlayV2.showHighscore = showHighscore;
	}

	/**
	 * Each call creates new views and overwrites the static fields, so views from an earlier
	 * instance are no longer reachable here.
	 */
	public void initPartialViews() {
		ssLeaderBoardPartialView = new SSLeaderBoardPartialView(menuStage);
		ssSettingsMenuPartialView = new SSSettingsMenuPartialView(menuStage, ssObjectHandler, ssGameLogic, ssMainMenu, musicHandler, soundHandler);
		ssUpgradeMenu = new SSUpgradeMenu(menuStage, ssObjectHandler);
		ssPlayView = new SSPlayView(menuStage, ssObjectHandler, gameCam, iGoogleServices);
		ssThrowGuideBubbleView = new SSThrowGuideBubbleView(menuStage, ssObjectHandler);
	}

	public void initViews() {
		ssMainMenuView = new SSMainMenuView(ssLeaderBoardPartialView);
	}
	
	/**
	 * SSGameScreen calls this from renderMenu, once per menu render pass.
	 */
	public void update(){
		ssPlayView.updateView();
		ssLeaderBoardPartialView.updateTableQue();
	}
}

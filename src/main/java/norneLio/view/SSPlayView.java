/*
 * Builds and drives the in-game heads-up layer on the menu stage: score, coin and boost bars with
 * their frames and text, the three boost arrow buttons, and the menu, cross, upgrade, trophy and
 * star buttons. The constructor stores the stage, object handler, camera and services, then init
 * creates every actor once, hidden or slid out. showThrowView, showPlayView, hideAllPlayView and
 * hideMenuButton switch layouts by toggling visibility and sliding buttons. updateView copies the
 * player sheep's power, coins and range into the bars and labels each time it is called. Button
 * listeners change the shared overlay state through SSInfoOverlayV2.
 */
package norneLio.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evsavex.iService.IGoogleServices;
import com.evsavex.model.AbstractButton;
import com.evsavex.model.assets.FontHandler;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;

import norneLio.SSConfiguration;
import norneLio.SSObjectHandler;
import norneLio.SSUserStats;
import norneLio.model.actorao.SSBar;
import norneLio.model.actorao.SSBarFrame;
import norneLio.model.actorao.SSOverlayCoin;
import norneLio.model.button.SSIngameMenuButton;
import norneLio.model.button.SSTransTextButton;
import norneLio.overlay.SSInfoOverlayV2;

public class SSPlayView {

	private IGoogleServices iGoogleServices;

	private SSBarFrame coinBarFrame;
	private SSTransTextButton coinsCollected;
	private SSTransTextButton distance;
	private SSTransTextButton score;
	private AbstractButton menuButton;
	private AbstractButton cross;
	
	/**
	 * Overlay state recorded by the trophy button before it opens a leaderboard, so a later press
	 * can return to it; null until the first press made outside a leaderboard.
	 */
	private SSPartialViewState lastActiveState;
	
	private SSBar coinBar;
	private SSBar boostBar;
	private SSBar scoreBar;
	
	/**
	 * upgradeButton, trophy and star form the top row at x 1330, 1230 and 1130; upRight, right and
	 * downRight are the boost arrows.
	 */
	private AbstractButton upgradeButton, trophy, star, up, upRight, right, downRight, down;
	
	private SSOverlayCoin coin;
	
	private BitmapFont font;
	private SSObjectHandler ssObjectHandler;
	private SSTransTextButton bankCoinsLabel;
	private SSBarFrame boostBarFrame;
	private SSBarFrame scoreBarFrame;
	private Camera gameCam;
	private AbstractStage menuStage;
	/**
	 * init runs last because it reads menuStage and ssObjectHandler to build and place every
	 * actor.
	 */
	public SSPlayView(AbstractStage menuStage, SSObjectHandler ssObjectHandler,
			Camera gameCam, IGoogleServices iGoogleServices) {
		this.menuStage = menuStage;
		this.ssObjectHandler = ssObjectHandler;
		this.gameCam = gameCam;
		this.iGoogleServices = iGoogleServices;
		init();

	}

	/**
	 * Shows every bar and label including the boost bar, slides the arrows in and the top row out;
	 * the menu button, cross and bank coin label keep whatever state they had.
	 */
	public void showThrowView() {
		scoreBar.setVisible(true);
		scoreBarFrame.setVisible(true);
		score.getTextButton().setVisible(true);
		coinBar.setVisible(true);
		coinBarFrame.setVisible(true);
		coin.setVisible(true);
		coinsCollected.getTextButton().setVisible(true);
		distance.getTextButton().setVisible(true);
		boostBar.setVisible(true);
		boostBarFrame.setVisible(true);
		
		right.slideIn();
		upRight.slideIn();
		downRight.slideIn();
		upgradeButton.slideOut();
		trophy.slideOut();
		star.slideOut();
	}

	/**
	 * Play layout: menu button instead of cross, bank label shown, boost bar and arrows hidden,
	 * upgrade and trophy shown.
	 */
	public void showPlayView() {
		menuButton.slideIn();
		cross.slideOut();
		scoreBar.setVisible(true);
		scoreBarFrame.setVisible(true);
		score.getTextButton().setVisible(true);
		coinBar.setVisible(true);
		coinBarFrame.setVisible(true);
		coin.setVisible(true);
		coinsCollected.getTextButton().setVisible(true);
		distance.getTextButton().setVisible(true);
		bankCoinsLabel.getTextButton().setVisible(true);
		
		

		boostBar.setVisible(false);
		boostBarFrame.setVisible(false);

		right.slideOut();
		upRight.slideOut();
		downRight.slideOut();

		upgradeButton.slideIn();
		trophy.slideIn();
		// The star is offered only when getRewardTypeBoost() is not 1; hideAllPlayView and the
		// cross listener apply the same rule.
		if(ssObjectHandler.getRewardTypeBoost() == 1){
			star.slideOut();
		}else{
			star.slideIn();
		}
	}
	
	/**
	 * Same button layout as showPlayView, but every bar, label and the coin icon are hidden.
	 */
	public void hideAllPlayView(){
		menuButton.slideIn();
		cross.slideOut();

		coinBar.setVisible(false);
		coinBarFrame.setVisible(false);
		scoreBar.setVisible(false);
		scoreBarFrame.setVisible(false);
		coin.setVisible(false);
		score.getTextButton().setVisible(false);
		coinsCollected.getTextButton().setVisible(false);
		distance.getTextButton().setVisible(false);
		bankCoinsLabel.getTextButton().setVisible(false);

		boostBar.setVisible(false);
		boostBarFrame.setVisible(false);

		right.slideOut();
		upRight.slideOut();
		downRight.slideOut();

		upgradeButton.slideIn();
		trophy.slideIn();
		if(ssObjectHandler.getRewardTypeBoost() == 1){
			star.slideOut();
		}else{
			star.slideIn();
		}

	}

	/**
	 * Slides out every button, the cross included, and leaves bars and labels untouched.
	 */
	public void hideMenuButton() {
		menuButton.slideOut();
		cross.slideOut();
		
		upgradeButton.slideOut();
		trophy.slideOut();
		star.slideOut();
		
		right.slideOut();
		upRight.slideOut();
		downRight.slideOut();

	}

	/**
	 * Order matters: the font must exist before any button, and addBoostButton must run before
	 * addLabels, which attaches listeners to right, downRight and upRight and would otherwise hit
	 * null fields. addMenuButton's listeners touch cross and the top row only when clicked, so
	 * those can be built afterwards.
	 */
	private void init() {
		font = new FontHandler().getNewFont(40, 2, Color.WHITE,
				"Dimbo_Regular");

		addMenuButton();
		addBoostButton();
		addCoinBar();

		addLabels();
	}

	
	private void addLabels() {

		// Each label here is display-only: disabled, untouchable and hidden until a show method
		// makes it visible.
		score = new SSTransTextButton(font, "Score:".toUpperCase(),
				SSConfiguration.GAME_WIDTH - 530, 130);
		score.getTextButton().setDisabled(true);
		score.getTextButton().setVisible(false);
		score.getTextButton().setTouchable(Touchable.disabled);
		menuStage.addActor(score.getTextButton());

		// Starts from the sheep's current coin count; updateView rewrites the text on every call.
		coinsCollected = new SSTransTextButton(font, String.valueOf(ssObjectHandler
				.getPlayerSheep().getCoinsCollected()),
				SSConfiguration.GAME_WIDTH - 260, 30);
		coinsCollected.getTextButton().setDisabled(true);
		coinsCollected.getTextButton().setVisible(false);
		coinsCollected.getTextButton().setTouchable(Touchable.disabled);
		menuStage.addActor(coinsCollected.getTextButton());

		// Range is formatted without decimals, so 123.7 shows as "124".
		distance = new SSTransTextButton(font, String.format("%.0f", ssObjectHandler
				.getPlayerSheep().getRange()), SSConfiguration.GAME_WIDTH - 260,
				130);
		distance.getTextButton().setDisabled(true);
		distance.getTextButton().setVisible(false);
		distance.getTextButton().setTouchable(Touchable.disabled);
		menuStage.addActor(distance.getTextButton());
		
		// The bank total is read from file here and reread by updateView only when the coin count
		// changes.
		bankCoinsLabel = new SSTransTextButton(font, "Bank coins : " + SSUserStats.loadCoinBankFromFile(), -10,
				850);
		bankCoinsLabel.getTextButton().setDisabled(true);
		bankCoinsLabel.getTextButton().setVisible(false);
		bankCoinsLabel.getTextButton().setTouchable(Touchable.disabled);
		menuStage.addActor(bankCoinsLabel.getTextButton());
	
		upgradeButton = new AbstractButton(font, "upgradeIconUp",
				"upgradeIconDown","",
				1330, 860);
		// Slides along its downward animation and starts slid out; the show methods bring it in.
		upgradeButton.addSlideAnimationDown();
		upgradeButton.slideOut();
		upgradeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				SSInfoOverlayV2.setState(SSPartialViewState.STATE_UPGRADEMENU__UPGRADES);
			}

		});
		menuStage.addActor(upgradeButton.getTextButton());
		
		trophy = new AbstractButton(font, "trophieUp",
				"trophieDown","",
				1230, 860);
		trophy.addSlideAnimationDown();
		trophy.slideOut();
		trophy.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// toggles the leaderboard view and remembers the state to return to
				if(!SSInfoOverlayV2.getGameState().equals(SSPartialViewState.STATE_DEATHMENU__OPTIONS_LEADERBOARD) 
						&& !SSInfoOverlayV2.getGameState().equals(SSPartialViewState.STATE_MAINMENU__PLAYMENU_LEADERBOARD)){						
					// The state is recorded even when it matches neither mapping below; then
					// nothing changes now, but the next press made from a leaderboard returns to
					// it.
					lastActiveState = SSInfoOverlayV2.getGameState();
					System.out.println(lastActiveState.toString());
					if(lastActiveState.equals(SSPartialViewState.STATE_PLAYING__DISTANCE_OPTIONS_COINS)){
						SSInfoOverlayV2.setState(SSPartialViewState.STATE_DEATHMENU__OPTIONS_LEADERBOARD);
					}else if(lastActiveState.equals(SSPartialViewState.STATE_MAINMENU__PLAYMENU)){
						SSInfoOverlayV2.setState(SSPartialViewState.STATE_MAINMENU__PLAYMENU_LEADERBOARD);
					}
				}else if(lastActiveState != null){
					SSInfoOverlayV2.setState(lastActiveState);
				}
			}

		});
		menuStage.addActor(trophy.getTextButton());
		
		star = new AbstractButton(font, "starUp",
				"starDown","",
				1130, 860);
		star.addSlideAnimationDown();
		star.slideOut();
		star.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Opens a rewarded ad through the services and hides the star at once;
				// showPlayView, hideAllPlayView or the cross bring it back while
				// getRewardTypeBoost() is not 1.
				iGoogleServices.showRewardedInterstitialAd();
				star.slideOut();
			}

		});
		menuStage.addActor(star.getTextButton());
		
		// Each arrow calls the matching boost on the handler; updateView sets their disabled flag
		// from the sheep's power.
		right.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ssObjectHandler.boostSheepRight();
			}

		});
		
		downRight.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ssObjectHandler.boostSheepDown();
			}

		});
		
		upRight.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ssObjectHandler.boostSheepUp();
			}

		});
	}
	
	/**
	 * The menu button and the cross share the spot 100 units in from the right and top edges, and
	 * each click swaps one for the other.
	 */
	private void addMenuButton() {
		menuButton = new SSIngameMenuButton(
				font, SSConfiguration.GAME_WIDTH - 100,
				SSConfiguration.GAME_HEIGHT - 100);
		menuButton.addSlideAnimationDown();
		menuButton.slideIn();
		menuButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Opening settings clears every other button so only the cross remains, then
				// switches the overlay state.
				menuButton.slideOut();
				cross.slideIn();
				
				upgradeButton.slideOut();
				trophy.slideOut();
				star.slideOut();
				
				right.slideOut();
				upRight.slideOut();
				downRight.slideOut();
				
				
				SSInfoOverlayV2.setState(SSPartialViewState.STATE_SETTINGSMENU__OPTIONS_LEADERBOARD);
			}

		});
		menuStage.addActor(menuButton.getTextButton());
		
		cross = new AbstractButton(font, "cross",
				"cross","",
				SSConfiguration.GAME_WIDTH - 100, SSConfiguration.GAME_HEIGHT - 100);
		cross.addSlideAnimationDown();
		cross.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Reverses the menu click for the menu and top-row buttons and returns the overlay
				// to its last active game state; the arrows stay slid out.
				menuButton.slideIn();
				cross.slideOut();
				
				upgradeButton.slideIn();
				trophy.slideIn();
				if(ssObjectHandler.getRewardTypeBoost() == 1){
					star.slideOut();
				}else{
					star.slideIn();
				}
				SSInfoOverlayV2.setState(SSInfoOverlayV2.getLastActiveGameState());
			}

		});
		menuStage.addActor(cross.getTextButton());
	}
	
	
	/**
	 * Coin icon, coin bar and score bar; both bars are 170 by 35 at x GAME_WIDTH - 275, the coin
	 * bar at y 70 and the score bar at y 170, next to the coin count and distance labels at y 30
	 * and 130.
	 */
	private void addCoinBar() {
		coin = new SSOverlayCoin(menuStage,
				SSConfiguration.GAME_WIDTH - 100, 50);
		coin.setScale(1.5f);
		coin.setVisible(false);

		// coin bar
		float coinBarX = SSConfiguration.GAME_WIDTH - 275;
		float coinBarY = 70;
		float coinBarH = 35;
		float coinBarW = 170;

		coinBar = new SSBar(menuStage, coinBarX, coinBarY, coinBarW, coinBarH);
		coinBar.setVisible(false);

		coinBarFrame = new SSBarFrame(menuStage, coinBarX, coinBarY, coinBarW, coinBarH);
		coinBarFrame.setVisible(false);
		
		// Moves the coin to the end of its parent's draw order so it renders on top of actors
		// added before it.
		coin.toFront();
		
		// distance
		float scoreBarX = SSConfiguration.GAME_WIDTH - 275;
		float scoreBarY = 170;
		float scoreBarH = 35;
		float scoreBarW = 170;
		
		scoreBar = new SSBar(menuStage, scoreBarX, scoreBarY, 
				scoreBarW, scoreBarH);
		scoreBar.setVisible(false);

		scoreBarFrame = new SSBarFrame(menuStage, scoreBarX, scoreBarY,
				scoreBarW, scoreBarH);
		scoreBarFrame.setVisible(false);

	}
	
	/**
	 * After the subtractions the arrows sit at (90, 300), (40, 200) and (40, 400) and slide in
	 * from the left.
	 */
	private void addBoostButton() {
		right = new AbstractButton(font, "arrowRight",
				"arrowRightDown","arrowRightDown","",
				90, 645-345);
		downRight = new AbstractButton(font, "arrowDownRight",
				"arrowDownRightDown","arrowDownRightDown","",
				40, 745-545);
		upRight = new AbstractButton(font, "arrowUpRight",
				"arrowUpRightDown","arrowUpRightDown","",
				40, 745-345);
		
		upRight.addSlideAnimationLeft();
		right.addSlideAnimationLeft();
		downRight.addSlideAnimationLeft();
		
		menuStage.addActor(right.getTextButton());
		menuStage.addActor(downRight.getTextButton());
		menuStage.addActor(upRight.getTextButton());
		
		
		// boost bar
		float boostBarX = 40;
		float boostBarY = 300;
		float boostBarW = 64;

		boostBarFrame = new SSBarFrame(menuStage, boostBarX, boostBarY);
		boostBarFrame.setWidth(boostBarW*2);
		boostBarFrame.setVisible(false);
		menuStage.addActor(boostBarFrame);
		
		
		boostBar = new SSBar(menuStage, 40, 500-350);
		boostBar.setWidth(boostBarW*2);
		boostBar.setVisible(false);
		menuStage.addActor(boostBar);

		boostBarFrame = new SSBarFrame(menuStage, 40, 500-350);
		boostBarFrame.setWidth(boostBarW*2);
		boostBarFrame.setVisible(false);
		menuStage.addActor(boostBarFrame);
		
	}
	
	
	public void updateView() {
		// Arrows are usable only while the sheep's power is at least 5.
		if (ssObjectHandler.getPlayerSheep().getPower() >= 5) {
			right.getTextButton().setDisabled(false);
			upRight.getTextButton().setDisabled(false);
			downRight.getTextButton().setDisabled(false);
		} else {
			right.getTextButton().setDisabled(true);
			upRight.getTextButton().setDisabled(true);
			downRight.getTextButton().setDisabled(true);
		}

		// When the coin's damage value differs from the sheep's coin count, the count is written
		// through the coin's action, the coin pulses from scale 1.5 to 2 in 0.1 s and back to 1.5
		// in 0.15 s with pow5, and the bank total is reread.
		if (coin.getDamage() != ssObjectHandler.getPlayerSheep().getCoinsCollected()) {
			coin.getAction().setDamage(ssObjectHandler.getPlayerSheep().getCoinsCollected());
			coin.addAction(Actions.sequence(Actions.scaleTo(2f, 2f, 0.1f),
					Actions.scaleTo(1.5f, 1.5f, 0.15f, Interpolation.pow5)));
			bankCoinsLabel.setText("Bank coins : " + SSUserStats.loadCoinBankFromFile());
		}
		coinsCollected.getTextButton().setText(
				String.valueOf(ssObjectHandler.getPlayerSheep()
						.getCoinsCollected()));
		distance.getTextButton().setText(
				String.format("%.0f",
						ssObjectHandler.getPlayerSheep().getRange()));
		
		
		// Score bar fill compares range with the stored high score: percent = range / high score *
		// 100, then width = frame width / 100 * percent; a high score of 400 and range 100 give 25
		// percent, so 42.5 of a 170-wide frame.
		float maxRange = SSUserStats.loadHighScoreFromFile();
		float range = ssObjectHandler.getPlayerSheep().getRange();
		
		float barMaxWidth = scoreBarFrame.getWidth();
		float percent = range / maxRange * 100;
		
		// Boost width is frame width times power / maxPower; the coin bar casts the count to
		// float, so 3 of 10 coins gives 0.3 of the frame rather than an integer division to 0.
		boostBar.setWidth(boostBarFrame.getWidth()*(ssObjectHandler.getPlayerSheep().getPower() 
				/ ssObjectHandler.getPlayerSheep().getMaxPower()));
		coinBar.setWidth(coinBarFrame.getWidth() * ((float)ssObjectHandler.getPlayerSheep()
				.getCoinsCollected() / ssObjectHandler.getPlayerSheep().getMaxCoins()));
		
		// past the high score the bar stays full and wobbles
		if(range > maxRange){
			scoreBar.setWidth(barMaxWidth);
			// Each call flips bar and frame between rotation -1.5 with scaleY 1.05 and rotation
			// 1.5 with scaleY 0.95; the first call after scale 1 goes to 0.95. The exact float
			// comparison holds because only the literal 0.95f is ever set.
			if(scoreBar.getScaleY() == 0.95f){
				scoreBar.setRotation(-1.5f);
				scoreBarFrame.setRotation(-1.5f);
				scoreBar.setScaleY(1.05f);
				scoreBarFrame.setScaleY(1.05f);
			}else{
				scoreBar.setRotation(1.5f);
				scoreBarFrame.setRotation(1.5f);
				scoreBar.setScaleY(0.95f);
				scoreBarFrame.setScaleY(0.95f);
			}
		}else{
			// At or below the high score the bar fills proportionally and rotation and scale
			// reset, which stops the wobble.
			scoreBar.setWidth(barMaxWidth/100*percent);
			scoreBar.setRotation(0);
			scoreBarFrame.setRotation(0);
			scoreBar.setScaleY(1f);
			scoreBarFrame.setScaleY(1f);
		}
	}

}

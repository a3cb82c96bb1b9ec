/*
 * Builds the card for one upgrade: a framed table with its image, its description, a row of rating
 * stars, a price label and a buy button. init reads the saved progress once to set the stars and
 * the price. updateAfterBuy must be called after each purchase to refill the stars, pulse the
 * newest one and refresh the price. The buy button gets no click listener here.
 */
package norneLio.upgrade;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.evsavex.model.AbstractButton;
import com.evsavex.model.AbstractTable;
import com.evsavex.model.assets.AssetLoader2;
import com.evsavex.view.AbstractStage;

import java.util.ArrayList;

import norneLio.SSConfiguration;
import norneLio.language.SSText;
import norneLio.language.SSTranslate;
import norneLio.model.actorao.SSRatingStar;

public class SSUpgradeButton {
	
	private AbstractButton buyUpgradeButton;
	private AbstractTable table;
	private AbstractButton upgradeImageButton;
	private Skin skin;
	
	private Skin textSkin;
	
	private AbstractStage menuStage;
	private BitmapFont font;
	private Label priceLabel;
	private ArrayList<SSRatingStar> starArray;
	
	private SSUpgrade upgrade;
	private String textureName;
	
	private SSUpgradeStats ssUpgradeStats;
	
	public SSUpgradeButton(SSUpgrade upgrade, BitmapFont font, Skin textSkin, AbstractStage stage, String textureName) {
		menuStage = stage;
		this.upgrade = upgrade;
		this.font = font;
		this.textSkin = textSkin;
		this.textureName = textureName;
		init();
	}
	
	private void init() {
		starArray = new ArrayList<SSRatingStar>();

		
		skin = new Skin();
		// The frame drawable comes from this skin, which is built from the button atlas; textSkin
		// is used only for the labels.
		skin.addRegions(AssetLoader2.getInstance().getTextureAtlas_DONT_USE( SSConfiguration.INTERNAL_BUTTON_ATLAS_FILENAME ));
		
		table = new AbstractTable();
		table.setBackground(skin.getDrawable("woodframe_v2"));
	
		upgradeImageButton = new AbstractButton(font, textureName, textureName);
		buyUpgradeButton = new AbstractButton(font, 
				"blueButtonUp", "blueButtonDown"
				,"greenButtonUp", 
				"", 0, 0 
				);
		//set text;
		buyUpgradeButton.getTextButton().setText( SSText.text(SSTranslate.BUY_UPGRADE) );
		
		//ADD TO TABLE
		table.add(upgradeImageButton.getTextButton());
		table.row().pad(0);
		table.add( new Label (upgrade.getUpgradeDescription(), textSkin, "dimbo", Color.WHITE  ) ).expandX().fillX();
		table.row().pad(0);
		AbstractTable starTable = new AbstractTable();
		
		// The same clamped progress value sets both the stars and the price line.
		int progress = SSUpgradeStats.loadUpgradeProgress(upgrade);
		initStars(progress, starTable);
		
		table.add(starTable);
		table.row().pad(0);
		priceLabelUpdater( progress );
		table.add( priceLabel  ).expandX().fillX();
		table.row().pad(0);



		table.add(buyUpgradeButton.getTextButton()).expand().fillX();
	}
	
	private void initStars(int progress, AbstractTable starTable) {
		// Creates one star per level above the base, so size() - 1 stars: with five entries there
		// are four, and progress 2 fills the first two.
		for (int i = 0; i < upgrade.size() - 1; i++) {
			SSRatingStar ratingStar;
			if(i < progress) {
				ratingStar = new SSRatingStar(menuStage, true);
			} else {
				ratingStar = new SSRatingStar(menuStage, false);
			}
			starArray.add(ratingStar);
			starTable.add(ratingStar).pad(10);
		}
	}
	
	public void updateAfterBuy() {
		int progress = SSUpgradeStats.loadUpgradeProgress(upgrade);
		for (int i = 0; i < upgrade.size() -1; i++) {
			
			if(i < progress) {
				//set fill
				starArray.get(i).setFilled(true);
			} else {
				starArray.get(i).setFilled(false);
			}
			// Only the newest star, at index progress - 1, pulses to scale 2 and back; at progress
			// 0 no star matches.
			if(i == progress-1) {
				//this is last add sequence
				starArray.get(i).addAction(Actions.sequence(
						Actions.scaleTo( 2, 2, .15f),
						Actions.scaleTo( 1, 1, .25f, Interpolation.pow5)
						));
				
			}
			
		}
		priceLabelUpdater( progress );
	}
	
	private void priceLabelUpdater(int progress) {
		if(priceLabel == null)
			priceLabel = new Label (SSText.text(SSTranslate.COST) , textSkin, "dimbo", Color.WHITE);
		
		// Progress 4 or more counts as full, the same limit buyUpgrade uses. Otherwise the label
		// shows the price of level progress + 1, so progress 1 of COIN_MAX shows 50 coins.
		if(progress < 4) {
			if( progress < upgrade.size() )
				priceLabel.setText(SSText.text(SSTranslate.COST) + ": " + upgrade.getUpgradePrice(progress + 1) + " coins");
		} else {
			priceLabel.setText(SSText.text(SSTranslate.FULL_UPGRADE_TEXT));
			buyUpgradeButton.getTextButton().setDisabled(true);
			buyUpgradeButton.getTextButton().setText(SSText.text(SSTranslate.FULL_UPGRADE_TEXT));
		}
	}
	
	public void create() {
		
	}
	
	public AbstractTable getUpgradeButtonTable() {
		return table;
	}

	public AbstractButton getBuyUpgradeButton() {
		return buyUpgradeButton;
	}
	public void setBuyUpgradeButton(AbstractButton buyUpgradeButton) {
		this.buyUpgradeButton = buyUpgradeButton;
	}
}

/*
 * Defines each buyable upgrade as a translated description plus a table of levels, where entry i
 * holds the coin price of reaching level i and the factor in effect at that level. The player's
 * level is stored in the "upgradeSavings" preferences under the constant's name. The no-argument
 * getters therefore follow saved progress, while the indexed ones take a level directly.
 */
package norneLio.upgrade;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;

import norneLio.language.SSText;
import norneLio.language.SSTranslate;

public enum SSUpgrade {
	//{ UpgradePrice, upgradeFactor},
	BOOST_INIT	(SSText.text(SSTranslate.BOOST_INIT_DESCRIPTION), 
			new ArrayList<SSUpgradeInfo>(){{
							// Entry 0 is the level held before any purchase, and buyUpgrade never
							// charges it, since it reads level + 1 and refuses a price of zero or
							// less.
							add(new SSUpgradeInfo(	-1, 		10f	));
							add(new SSUpgradeInfo(	10, 		20f	));
							add(new SSUpgradeInfo(	50, 		40f	));
							add(new SSUpgradeInfo(	300, 		60f	));
							add(new SSUpgradeInfo(	1000, 		90f	));
			}}),
	COIN_MAX		(SSText.text(SSTranslate.COIN_MAX_DESCRIPTION), 	
			new ArrayList<SSUpgradeInfo>(){{
							add(new SSUpgradeInfo(	-1, 		10f		));
							add(new SSUpgradeInfo(	10, 		25f	));
							add(new SSUpgradeInfo(	50, 		200f	));
							add(new SSUpgradeInfo(	100, 		1000f	));
							add(new SSUpgradeInfo(	1000, 		10000f	));
			}}),	
	//Trampoline
	TRAMPOLINE_POWER(SSText.text(SSTranslate.TRAMPOLINE_UPGRADEPOWER_DESCRIPTION), 
			new ArrayList<SSUpgradeInfo>(){{
							add(new SSUpgradeInfo(	-1, 		250f	));
							add(new SSUpgradeInfo(	10, 		500f	));
							add(new SSUpgradeInfo(	50, 		1000f	));
							add(new SSUpgradeInfo(	200, 		1500f	));
							add(new SSUpgradeInfo(	1000, 		2500f	));
			}}),
	//Rating Stars
	STAR_FORCE		(SSText.text(SSTranslate.STAR_FORCE_DESCRIPTION), 		
			new ArrayList<SSUpgradeInfo>(){{
							add(new SSUpgradeInfo(	-1, 		2_000f	));
							add(new SSUpgradeInfo(	10, 		4_000f	));
							add(new SSUpgradeInfo(	50, 		6_000f	));
							add(new SSUpgradeInfo(	1000, 		8_000f	));
							add(new SSUpgradeInfo(	5000, 		10_000f	));
			}}),
	COIN_BOOSTER	(SSText.text(SSTranslate.COIN_BOOSTER_DESCRIPTION),	
			new ArrayList<SSUpgradeInfo>(){{
							add(new SSUpgradeInfo(	-1, 		0.10f	));
							add(new SSUpgradeInfo(	10, 		0.50f	));
							add(new SSUpgradeInfo(	50, 		0.70f	));
							add(new SSUpgradeInfo(	1000, 		0.80f	));
							add(new SSUpgradeInfo(	5000, 		1.00f	));
			}}),
	//Force boosters
	BOOST_FORCE		(SSText.text(SSTranslate.BOOST_FORCE_DESCRIPTION), 	
			new ArrayList<SSUpgradeInfo>(){{
							add(new SSUpgradeInfo(	-1, 		1.0f	));
							add(new SSUpgradeInfo(	20, 		1.1f	));
							add(new SSUpgradeInfo(	50, 		1.2f	));
							add(new SSUpgradeInfo(	200, 		1.3f	));
							add(new SSUpgradeInfo(	1000, 		1.4f	));
			}});
	
	
	private String 					upgradeDescription;
	private ArrayList<SSUpgradeInfo> upgradeInfo;
	/**
	 * Each constant opens these preferences while the enum initializes, so Gdx.app must exist when
	 * SSUpgrade is first used; a missing key reads as 0.
	 */
	private Preferences upgradeSavings = Gdx.app.getPreferences("upgradeSavings");

	
	private SSUpgrade(String upgradeDescription, ArrayList<SSUpgradeInfo> upgradeInfo) {
		this.upgradeDescription = upgradeDescription;
		this.upgradeInfo = upgradeInfo;
	}
	
	
	/**
	 * With five entries, levels 0 to 4 return true, and level 5 prints a message and returns
	 * false.
	 */
	public boolean isNextUpgradeAvailable(int level) {
		if(level < upgradeInfo.size()) {
			return true;
		}
		System.out.println("false trigger " + level + " and " + upgradeInfo.size());
		return false;
	}
	public int size() {
		return upgradeInfo.size();
	}
	/**
	 * Returns -2 past the end of the table, a value distinct from the base price of -1.
	 */
	public int getUpgradePrice(int i) {
		if(isNextUpgradeAvailable(i)) {
			return upgradeInfo.get(i).getUpgradePrice();
		} else {
			return -2;
		}
	}
	public float getUpgradeFactor(int i) {
		return upgradeInfo.get(i).getUpgradeFactor();
	}
	public int getUpgradePrice() {
		return upgradeInfo.get(upgradeSavings.getInteger(this.name())).getUpgradePrice();
	}
	public int getUpgradeNextPrice() {
		// Stored level 2 of BOOST_INIT gives entry 3, which costs 300; the stored level must be
		// below size() - 1.
		return upgradeInfo.get(upgradeSavings.getInteger(this.name()) + 1 ).getUpgradePrice();
	}
	public float getUpgradeFactor() {
		return upgradeInfo.get(upgradeSavings.getInteger(this.name())).getUpgradeFactor();
	}
	public String getUpgradeDescription() {
		return upgradeDescription;
	}
	public void setUpgradeDescription(String upgradeDescription) {
		this.upgradeDescription = upgradeDescription;
	}
}

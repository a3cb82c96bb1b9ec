/*
 * Static helpers that read and write upgrade levels in the "upgradeSavings" preferences and charge
 * purchases to the coin bank kept by SSUserStats. buyUpgrade reads the level, charges the next
 * level's price and stores level + 1.
 */
package norneLio.upgrade;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import norneLio.SSUserStats;

public class SSUpgradeStats {
	
	private static Preferences upgradeSavings = Gdx.app.getPreferences("upgradeSavings");
	
	public static int loadUpgradeProgress(SSUpgrade upgrade) {
		// Clamps the stored level to size(): a stored 7 with five entries returns 5, and a missing
		// key returns 0.
		if(upgrade.size() >= upgradeSavings.getInteger(upgrade.name())) {
			return upgradeSavings.getInteger(upgrade.name());
		}
		return upgrade.size();
	}
	
	public static void saveUpgradeProgress(SSUpgrade upgrade, int progress) {
		upgradeSavings.putInteger( upgrade.name(), progress);
		// flush writes the value out immediately.
		upgradeSavings.flush();
	}
	public static boolean buyUpgrade(SSUpgrade upgrade) {
		int loadUpgradeProgress = loadUpgradeProgress(upgrade);
		
		boolean returnb = false;
		
		if(loadUpgradeProgress < 4) {
			int upgradePrice = upgrade.getUpgradeNextPrice();
			int coinBank = SSUserStats.loadCoinBankFromFile();
			
			if(upgradePrice <= 0) {
				System.out.println("Price under 0 : "+ upgradePrice);
		    	return false;
		    }
			// With 120 coins and BOOST_INIT at level 1, the price is 50, so 70 coins are saved and
			// then level 2 is saved.
			if(coinBank >= upgradePrice) {
				System.out.println(coinBank + " - " + upgradePrice + " = " + (coinBank - upgradePrice));
				SSUserStats.saveCoinBankToFile( coinBank - upgradePrice );
				returnb = true;
				saveUpgradeProgress(upgrade, loadUpgradeProgress+1);
			} 
		}
		return returnb;
	}
	
	
	public static int getUpgradePrice(SSUpgrade upgrade) {
		return upgrade.getUpgradePrice();
	}
	
	public static String getUpgradeDescription(SSUpgrade upgrade) {
		return upgrade.getUpgradeDescription();
	}
	
	public static float getUpgradeFactor(SSUpgrade upgrade) {
		return upgrade.getUpgradeFactor();
	}
}

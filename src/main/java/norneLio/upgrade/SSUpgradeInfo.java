/*
 * Holds one upgrade level: the coin price of reaching it and the factor that applies at it, with
 * SSUpgrade keeping one list per constant.
 */
package norneLio.upgrade;

public class SSUpgradeInfo {
	
	private int upgradePrice;
	private float upgradeFactor;
	
	public SSUpgradeInfo(int upgradePrice, float upgradeFactor) {
		this.upgradePrice = upgradePrice;
		this.upgradeFactor = upgradeFactor;
	}

	public int getUpgradePrice() {
		return upgradePrice;
	}
	
	public void setUpgradePrice(int upgradePrice) {
		this.upgradePrice = upgradePrice;
	}
	
	public float getUpgradeFactor() {
		return upgradeFactor;
	}
	
	public void setUpgradeFactor(float upgradeFactor) {
		this.upgradeFactor = upgradeFactor;
	}
	

}

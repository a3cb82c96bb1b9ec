package com.evsavex.model;

/**
 * The run stats an actor carries: alive and active flags, power, super power, coins, pickup
 * values, forces, range and damage. The actor reads them back through its own getters.
 */
public class AOAction {

	private boolean alive = true;
	private boolean active;
	private float power;
	private int maxPower;
	private int superPower;
	private int coinAmount;
	private int maxCoins;
	private float coinPowerPickup;
	private float trampJumpPower;
	private float starForce;
	private float boostForce;
	private float range;
	private int damage;

	/**
	 * Refuses, and keeps the power, when less than the amount is left.
	 */
	public boolean removePower(int amount) {
		if (power < amount) {
			return false;
		}
		power -= amount;
		return true;
	}

	/**
	 * Power never rises above max power.
	 */
	public void addPower(float amount) {
		power = Math.min(power + amount, maxPower);
	}

	/**
	 * The coin count never rises above max coins.
	 */
	public void addCoinAmount(int amount) {
		coinAmount = Math.min(coinAmount + amount, maxCoins);
	}

	public void removeSuperPower(int amount) {
		superPower = Math.max(superPower - amount, 0);
	}

	public boolean isAlive() { return alive; }
	public void setAlive(boolean alive) { this.alive = alive; }
	public boolean isActive() { return active; }
	public void setActive(boolean active) { this.active = active; }
	public float getPower() { return power; }
	public void setPower(float power) { this.power = Math.min(power, maxPower); }
	public int getMaxPower() { return maxPower; }
	public void setMaxPower(int maxPower) { this.maxPower = maxPower; }
	public int getSuperPower() { return superPower; }
	public void setSuperPower(int superPower) { this.superPower = superPower; }
	public int getCoinAmount() { return coinAmount; }
	public int getMaxCoins() { return maxCoins; }
	public void setMaxCoins(int maxCoins) { this.maxCoins = maxCoins; }
	public float getCoinPowerPickup() { return coinPowerPickup; }
	public void setCoinPowerPickup(float coinPowerPickup) { this.coinPowerPickup = coinPowerPickup; }
	public float getTrampJumpPower() { return trampJumpPower; }
	public void setTrampJumpPower(float trampJumpPower) { this.trampJumpPower = trampJumpPower; }
	public float getStarForce() { return starForce; }
	public void setStarForce(float starForce) { this.starForce = starForce; }
	public float getBoostForce() { return boostForce; }
	public void setBoostForce(float boostForce) { this.boostForce = boostForce; }
	public float getRange() { return range; }
	public void setRange(float range) { this.range = range; }
	public int getDamage() { return damage; }
	public void setDamage(int damage) { this.damage = damage; }
}

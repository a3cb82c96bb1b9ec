/*
 * Checks AOAction's limits on a plain instance with no game running. removePower refuses a cost
 * above the current power and leaves the power unchanged. addPower stops at maxPower, so 99.5 + 1
 * gives 100, and addCoinAmount stops at maxCoins, so 1 + 5 gives 2.
 */
package com.evsavex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The run's stats: power is not overspent, and power and coins stop at their maximums.
 */
public class AOActionTest {

	@Test
	public void powerIsNotOverspentAndPowerAndCoinsStopAtTheirMaximums() {
		AOAction action = new AOAction();
		action.setMaxPower(100);
		action.setPower(4);
		assertFalse(action.removePower(5));
		assertEquals(4, action.getPower(), 0);
		assertTrue(action.removePower(4));
		assertEquals(0, action.getPower(), 0);
		action.setPower(99.5f);
		action.addPower(1);
		assertEquals(100, action.getPower(), 0);

		action.setMaxCoins(2);
		action.addCoinAmount(1);
		action.addCoinAmount(5);
		assertEquals(2, action.getCoinAmount());
	}
}

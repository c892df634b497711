// Stand-in for the telecom application server's API: the Parlay user status indicators, numbered as in the specification.
package com.appium.Parlay.mm;

/**
 * Status of a user.
 */
public enum TpUserStatusIndicator {
	P_US_REACHABLE, P_US_NOT_REACHABLE, P_US_BUSY;

	/**
	 * @return the status's number.
	 */
	public int value() {
		return ordinal();
	}
}

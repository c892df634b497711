// Stand-in for the telecom application server's API: a Parlay address.
package com.appium.Parlay;

/**
 * Address of a party.
 */
public class TpAddress {

	/**
	 * The address itself.
	 */
	public String AddrString;
}

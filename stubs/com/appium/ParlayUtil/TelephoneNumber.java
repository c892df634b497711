// Stand-in for the telecom application server's API: a telephone number helper.
package com.appium.ParlayUtil;

import com.appium.Parlay.TpAddress;

/**
 * Telephone number or SIP address.
 */
public class TelephoneNumber {

	private final String number;

	/**
	 * @param number the number, kept as it is, null included.
	 */
	public TelephoneNumber(String number) {
		this.number = number;
	}

	/**
	 * @return the number as a Parlay address.
	 */
	public TpAddress getTpAddress() {
		TpAddress address = new TpAddress();
		address.AddrString = number;
		return address;
	}
}

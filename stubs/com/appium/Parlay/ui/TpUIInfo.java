// Stand-in for the telecom application server's API: the Parlay union of what an announcement plays.
package com.appium.Parlay.ui;

/**
 * What an announcement plays.
 */
public class TpUIInfo {

	private String infoAddress;

	/**
	 * Plays the file at an address.
	 * @param address address of the file.
	 */
	public void InfoAddress(String address) {
		infoAddress = address;
	}

	/**
	 * @return address of the file played.
	 */
	public String InfoAddress() {
		return infoAddress;
	}
}

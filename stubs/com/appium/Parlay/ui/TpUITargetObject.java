// Stand-in for the telecom application server's API: what a user interaction is held on.
package com.appium.Parlay.ui;

/**
 * Call leg a user interaction is held on.
 */
public class TpUITargetObject {

	/**
	 * Name of the call leg.
	 */
	public final String CallLegReference;

	/**
	 * @param callLeg name of the call leg.
	 */
	public TpUITargetObject(String callLeg) {
		CallLegReference = callLeg;
	}
}

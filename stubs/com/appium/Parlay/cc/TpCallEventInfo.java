// Stand-in for the telecom application server's API: a reported Parlay call event.
package com.appium.Parlay.cc;

/**
 * Call event reported to a service.
 */
public class TpCallEventInfo {

	/**
	 * Event that happened.
	 */
	public final TpCallEventType CallEventType;

	/**
	 * Extra information.
	 */
	public final TpCallAdditionalEventInfo AdditionalCallEventInfo;

	/**
	 * @param type event that happened.
	 * @param info extra information.
	 */
	public TpCallEventInfo(TpCallEventType type, TpCallAdditionalEventInfo info) {
		CallEventType = type;
		AdditionalCallEventInfo = info;
	}
}

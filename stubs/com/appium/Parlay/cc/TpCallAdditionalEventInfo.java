// Stand-in for the telecom application server's API: the Parlay event information union.
package com.appium.Parlay.cc;

/**
 * Extra information of a reported call event.
 */
public class TpCallAdditionalEventInfo {

	private final TpReleaseCause releaseCause;

	/**
	 * @param releaseCause release cause, P_UNDEFINED for an event that is no release.
	 */
	public TpCallAdditionalEventInfo(TpReleaseCause releaseCause) {
		this.releaseCause = releaseCause;
	}

	/**
	 * @return release cause of the event.
	 */
	public TpReleaseCause OriginatingReleaseCause() {
		return releaseCause;
	}
}

// Stand-in for the telecom application server's API: the Parlay event criteria union.
package com.appium.Parlay.cc;

/**
 * Extra criteria of a call event request.
 */
public class TpAdditionalCallEventCriteria {

	private TpReleaseCause[] releaseCauses = new TpReleaseCause[0];

	/**
	 * Asks for a release with one of these causes.
	 * @param causes release causes.
	 */
	public void TerminatingReleaseCauseSet(TpReleaseCause[] causes) {
		releaseCauses = causes;
	}

	/**
	 * Asks for no extra criteria.
	 * @param dummy unused.
	 */
	public void Dummy(short dummy) {
		releaseCauses = new TpReleaseCause[0];
	}

	/**
	 * @return release causes asked for, none when no cause set was given.
	 */
	public TpReleaseCause[] releaseCauses() {
		return releaseCauses;
	}
}

// Stand-in for the telecom application server's API: the Parlay event information union.
package com.appium.Parlay.cc;

/**
 * Extra information of a reported call event; it holds the variant of one event type.
 */
public class TpCallAdditionalEventInfo {

	private final TpCallEventType discriminator;

	private final TpReleaseCause releaseCause;

	/**
	 * @param discriminator event type whose variant this holds.
	 * @param releaseCause release cause of an originating release.
	 */
	public TpCallAdditionalEventInfo(TpCallEventType discriminator, TpReleaseCause releaseCause) {
		this.discriminator = discriminator;
		this.releaseCause = releaseCause;
	}

	/**
	 * @return event type whose variant this holds.
	 */
	public TpCallEventType discriminator() {
		return discriminator;
	}

	/**
	 * @return release cause of an originating release.
	 * @throws IllegalStateException when the union holds another variant.
	 */
	public TpReleaseCause OriginatingReleaseCause() {
		if (discriminator != TpCallEventType.P_CALL_EVENT_ORIGINATING_RELEASE)
			throw new IllegalStateException("no originating release cause in " + discriminator);
		return releaseCause;
	}
}

// Stand-in for the telecom application server's API: the Parlay call events, numbered as in the specification.
package com.appium.Parlay.cc;

/**
 * Call event a leg can report.
 */
public enum TpCallEventType {
	P_CALL_EVENT_ORIGINATING_RELEASE(6), P_CALL_EVENT_ANSWER(10);

	private final int value;

	TpCallEventType(int value) {
		this.value = value;
	}

	/**
	 * @return the event's number.
	 */
	public int value() {
		return value;
	}
}

// Stand-in for the telecom application server's API: a Parlay call event request.
package com.appium.Parlay.cc;

/**
 * Request to report a call event.
 */
public class TpCallEventRequest {

	/**
	 * Event asked for.
	 */
	public final TpCallEventType CallEventType;

	/**
	 * Extra criteria.
	 */
	public final TpAdditionalCallEventCriteria AdditionalCallEventCriteria;

	/**
	 * How the event is reported.
	 */
	public final TpCallMonitorMode CallMonitorMode;

	/**
	 * @param type event asked for.
	 * @param criteria extra criteria.
	 * @param mode how the event is reported.
	 */
	public TpCallEventRequest(TpCallEventType type, TpAdditionalCallEventCriteria criteria, TpCallMonitorMode mode) {
		CallEventType = type;
		AdditionalCallEventCriteria = criteria;
		CallMonitorMode = mode;
	}
}

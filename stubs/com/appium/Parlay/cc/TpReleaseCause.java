// Stand-in for the telecom application server's API: the Parlay release causes, numbered as in the specification.
package com.appium.Parlay.cc;

/**
 * Why a call or leg was released.
 */
public enum TpReleaseCause {
	P_UNDEFINED, P_USER_NOT_AVAILABLE, P_BUSY, P_NO_ANSWER, P_NOT_REACHABLE, P_ROUTING_FAILURE,
	P_PREMATURE_DISCONNECT, P_DISCONNECTED, P_CALL_RESTRICTED, P_UNAVAILABLE_RESOURCE, P_GENERAL_FAILURE,
	P_TIMER_EXPIRY;

	/**
	 * @return the cause's number.
	 */
	public int value() {
		return ordinal();
	}
}

// Stand-in for the telecom application server's API: the Parlay call monitor modes.
package com.appium.Parlay.cc;

/**
 * Whether a reported event holds the call until the service answers, or only notifies.
 */
public enum TpCallMonitorMode {
	P_CALL_MONITOR_MODE_INTERRUPT, P_CALL_MONITOR_MODE_NOTIFY
}

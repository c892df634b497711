// Stand-in for the telecom application server's API: the Parlay user interaction reports.
package com.appium.Parlay.ui;

/**
 * How a user interaction ended.
 */
public enum TpUIReport {
	P_UI_REPORT_UNDEFINED, P_UI_REPORT_INFO_SENT
}

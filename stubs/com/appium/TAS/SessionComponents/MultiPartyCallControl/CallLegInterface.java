// Stand-in for the telecom application server's API: a leg of a call.
package com.appium.TAS.SessionComponents.MultiPartyCallControl;

import com.appium.Parlay.cc.TpCallEventRequest;

/**
 * Leg of a call.
 */
public interface CallLegInterface {

	/**
	 * Asks for events on the leg, in place of those asked before.
	 * @param requests events asked for.
	 */
	void eventReportReq(TpCallEventRequest[] requests) throws Exception;
}

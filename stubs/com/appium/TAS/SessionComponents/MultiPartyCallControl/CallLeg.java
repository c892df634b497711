// Stand-in for the telecom application server's API: a leg of a call.
package com.appium.TAS.SessionComponents.MultiPartyCallControl;

import java.util.Arrays;

import com.appium.Parlay.TpAddress;
import com.appium.Parlay.cc.TpCallAdditionalEventInfo;
import com.appium.Parlay.cc.TpCallEventInfo;
import com.appium.Parlay.cc.TpCallEventRequest;
import com.appium.Parlay.cc.TpCallEventType;
import com.appium.Parlay.cc.TpReleaseCause;
import com.appium.Parlay.ui.TpUITargetObject;
import com.appium.TAS.SessionBase.AsynchronousCallHandlerStateMachine;

/**
 * Leg of a call: records what it is asked and reports the events asked for.
 */
public class CallLeg implements CallLegInterface {

	/**
	 * Name of the leg, leg1 for the caller's.
	 */
	public final String name;

	private final int number;
	private final AsynchronousCallHandlerStateMachine handler;
	private TpCallEventRequest[] requests = new TpCallEventRequest[0];

	/**
	 * @param handler session of the call.
	 * @param number number of the leg in the call.
	 */
	public CallLeg(AsynchronousCallHandlerStateMachine handler, int number) {
		this.handler = handler;
		this.number = number;
		name = "leg" + number;
	}

	/**
	 * @return target for a user interaction on the leg.
	 */
	public TpUITargetObject getUITarget() {
		return new TpUITargetObject(name);
	}

	@Override
	public void eventReportReq(TpCallEventRequest[] requests) {
		this.requests = requests;
		StringBuilder asked = new StringBuilder("eventReportReq " + name);
		for (TpCallEventRequest request : requests) {
			asked.append(' ').append(request.CallEventType).append('/').append(request.CallMonitorMode);
		}
		handler.record(this, asked.toString());
	}

	/**
	 * Routes the leg.
	 * @param target address to route to.
	 */
	public void routeReq(TpAddress target) {
		handler.record(this, "routeReq " + name + " " + target.AddrString);
	}

	/**
	 * Releases the leg.
	 * @param cause why.
	 */
	public void release(TpReleaseCause cause) {
		handler.record(this, "release " + name + " " + cause);
	}

	/**
	 * Lets the leg go on after an interrupting event.
	 */
	public void continueProcessing() {
		handler.record(this, "continueProcessing " + name);
	}

	/**
	 * Server side: the leg's party answers.
	 */
	public void reportAnswer() throws Exception {
		report(TpCallEventType.P_CALL_EVENT_ANSWER, TpReleaseCause.P_UNDEFINED);
	}

	/**
	 * Server side: the leg's party releases.
	 * @param cause why.
	 */
	public void reportRelease(TpReleaseCause cause) throws Exception {
		report(TpCallEventType.P_CALL_EVENT_ORIGINATING_RELEASE, cause);
	}

	private void report(TpCallEventType type, TpReleaseCause cause) throws Exception {
		for (TpCallEventRequest request : requests) {
			if (request.CallEventType == type && (type == TpCallEventType.P_CALL_EVENT_ANSWER
					|| Arrays.asList(request.AdditionalCallEventCriteria.releaseCauses()).contains(cause))) {
				TpCallEventInfo info = new TpCallEventInfo(type, new TpCallAdditionalEventInfo(type, cause));
				handler.deliver(state -> state.eventReportRes(number, info));
				return;
			}
		}
	}
}

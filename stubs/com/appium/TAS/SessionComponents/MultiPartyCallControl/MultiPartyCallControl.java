// Stand-in for the telecom application server's API: control of the legs of a call.
package com.appium.TAS.SessionComponents.MultiPartyCallControl;

import java.util.ArrayList;
import java.util.List;

import com.appium.TAS.SessionBase.AsynchronousCallHandlerStateMachine;

/**
 * Legs of one call.
 */
public class MultiPartyCallControl {

	/**
	 * The legs, the caller's first.
	 */
	public final List<CallLeg> legs = new ArrayList<>();

	private final AsynchronousCallHandlerStateMachine handler;

	/**
	 * @param handler session of the call.
	 */
	public MultiPartyCallControl(AsynchronousCallHandlerStateMachine handler) {
		this.handler = handler;
	}

	/**
	 * @return the legs, the caller's first.
	 */
	public CallLeg[] getCallLegs() {
		return legs.toArray(new CallLeg[0]);
	}

	/**
	 * @return a new leg.
	 */
	public CallLeg createCallLeg() {
		CallLeg leg = new CallLeg(handler, legs.size() + 1);
		legs.add(leg);
		handler.record(this, "createCallLeg " + leg.name);
		return leg;
	}
}

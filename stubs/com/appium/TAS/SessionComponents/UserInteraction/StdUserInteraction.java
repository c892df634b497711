// Stand-in for the telecom application server's API: announcements played to the caller.
package com.appium.TAS.SessionComponents.UserInteraction;

import java.util.ArrayDeque;

import com.appium.Parlay.ui.TpUIInfo;
import com.appium.Parlay.ui.TpUIReport;
import com.appium.Parlay.ui.TpUITargetObject;
import com.appium.TAS.SessionBase.AsynchronousCallHandlerStateMachine;

/**
 * Announcements of one session; the files are named, never fetched.
 */
public class StdUserInteraction {

	private final AsynchronousCallHandlerStateMachine handler;
	private final ArrayDeque<Integer> playing = new ArrayDeque<>();
	private int assigned;

	/**
	 * @param handler session of the call.
	 */
	public StdUserInteraction(AsynchronousCallHandlerStateMachine handler) {
		this.handler = handler;
	}

	/**
	 * Holds user interaction on a leg.
	 * @param target the leg.
	 */
	public void obtainUICall(TpUITargetObject target) {
		handler.record(this, "obtainUICall " + target.CallLegReference);
	}

	/**
	 * Plays an announcement.
	 * @param info what to play.
	 * @param language language of the announcement.
	 * @param variableInfo variable parts.
	 * @param repeatIndicator how often to play it.
	 * @param responseRequested whether a result is wanted.
	 * @return the announcement's ID.
	 */
	public int sendInfoReq(TpUIInfo info, String language, Object[] variableInfo, int repeatIndicator, int responseRequested) {
		playing.push(++assigned);
		handler.record(this, "sendInfoReq " + assigned + " " + info.InfoAddress());
		return assigned;
	}

	/**
	 * Aborts the newest playing announcement.
	 */
	public void abortActionReq() throws Exception {
		int id = playing.pop();
		handler.record(this, "abortActionReq " + id);
		handler.deliver(state -> state.abortActionRes(id));
	}

	/**
	 * Server side: the newest playing announcement ends.
	 */
	public void infoEnd() throws Exception {
		int id = playing.pop();
		handler.deliver(state -> state.sendInfoRes(id, TpUIReport.P_UI_REPORT_INFO_SENT));
	}
}

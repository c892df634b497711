// Stand-in for the telecom application server's API: the session that a call handler extends.
package com.appium.TAS.SessionBase;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import com.appium.Log.__;
import com.appium.Parlay.cc.TpCallEventInfo;
import com.appium.Parlay.mm.TpUserStatus;
import com.appium.Parlay.ui.TpUIReport;
import com.appium.TAS.SessionComponents.MultiPartyCallControl.CallLeg;
import com.appium.TAS.SessionComponents.MultiPartyCallControl.MultiPartyCallControl;
import com.appium.TAS.SessionComponents.UserInteraction.StdUserInteraction;
import com.appium.TAS.SessionContainer.AbstractSessionHandler;
import com.appium.TAS.SessionContainer.SessionState;

/**
 * Session of one call: one state is current, and the results of the session's components
 * reach it one at a time, after the callback that is running has returned.
 */
public abstract class AsynchronousCallHandlerStateMachine extends AbstractSessionHandler {

	/**
	 * A result for the current state.
	 */
	public interface Result {

		/**
		 * Hands the result to a state.
		 * @param state current state.
		 */
		void to(AbstractActiveState state) throws Exception;
	}

	/**
	 * State of a call handler; every callback does nothing unless the state overrides it.
	 */
	public abstract static class AbstractActiveState implements SessionState {

		/**
		 * @param handler handler the state belongs to.
		 */
		public AbstractActiveState(AsynchronousCallHandlerStateMachine handler) {
		}

		/** Called when the state becomes current. */
		public void start() throws Exception {
		}

		/** Called on the initial state when a call comes in. */
		public void handleCall() throws Exception {
		}

		/** Called when the session is resumed. */
		public void handleSession() {
		}

		/**
		 * A call event asked for has happened.
		 * @param assignmentID number of the leg.
		 * @param eventInfo the event.
		 */
		public void eventReportRes(int assignmentID, TpCallEventInfo eventInfo) throws Exception {
		}

		/**
		 * An announcement has ended.
		 * @param assignmentID the announcement's ID.
		 * @param report how it ended.
		 */
		public void sendInfoRes(int assignmentID, TpUIReport report) throws Exception {
		}

		/**
		 * An announcement that collects digits has ended.
		 * @param assignmentID the announcement's ID.
		 * @param report how it ended.
		 * @param collectedInfo digits collected.
		 */
		public void sendInfoAndCollectRes(int assignmentID, TpUIReport report, String collectedInfo) throws Exception {
		}

		/**
		 * An announcement was aborted.
		 * @param assignmentID the announcement's ID.
		 */
		public void abortActionRes(int assignmentID) throws Exception {
		}

		/**
		 * User statuses asked for.
		 * @param statuses one for each user asked for.
		 */
		public void statusReportRes(TpUserStatus[] statuses) throws Exception {
		}
	}

	/**
	 * Call control of the session's legs.
	 */
	public final MultiPartyCallControl multiPartyCallControl = new MultiPartyCallControl(this);

	/**
	 * Announcements to the caller.
	 */
	public final StdUserInteraction stdUserInteraction = new StdUserInteraction(this);

	/**
	 * What the session asked of the server, a line an action, in order.
	 */
	public final List<String> record = new ArrayList<>();

	/**
	 * Whether the session ended.
	 */
	public boolean ended;

	private AbstractActiveState current;
	private final ArrayDeque<Result> pending = new ArrayDeque<>();
	private boolean delivering;

	/**
	 * Records and prints an action asked of the server.
	 * @param component component that was asked.
	 * @param action what was asked.
	 */
	public void record(Object component, String action) {
		record.add(action);
		__.info(component, action);
	}

	/**
	 * Hands a result to the current state once the running callback has returned; nothing
	 * reaches a state after the session ended.
	 * @param result the result.
	 */
	public void deliver(Result result) throws Exception {
		pending.add(result);
		if (delivering) {
			return;
		}
		delivering = true;
		try {
			while (!pending.isEmpty() && !ended) {
				pending.poll().to(current);
			}
		} finally {
			pending.clear();
			delivering = false;
		}
	}

	/**
	 * Server side: a call comes in for an application ID.
	 * @param applicationID application ID of the call.
	 */
	public void startCall(String applicationID) throws Exception {
		multiPartyCallControl.legs.add(new CallLeg(this, 1));
		getSessionContext().triggeringService = applicationID;
		current = (AbstractActiveState) getInitialState(applicationID, null);
		deliver(SessionState::handleCall);
	}

	/**
	 * Makes a state current and starts it.
	 * @param state new state.
	 */
	public void enterState(SessionState state) throws Exception {
		current = (AbstractActiveState) state;
		state.start();
	}

	/**
	 * Puts the session to sleep.
	 */
	public void hibernate() {
		record(this, "hibernated");
	}

	/**
	 * Ends the session.
	 * @param force whether to end it at once.
	 */
	public void shutdownCallHandler(boolean force) {
		ended = true;
		record(this, "ended");
	}
}

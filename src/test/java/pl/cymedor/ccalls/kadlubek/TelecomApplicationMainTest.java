/*
 * Each test builds a Config, gets a session from createNewSessionHandler, starts it with
 * startCall, then plays the server's part by answering or releasing the newest leg or ending an
 * announcement, and compares the lines the session appended to its record. Because the stub
 * session hands results to the current state only after the running callback returns, one action's
 * slice of the record holds everything that action set off. The routed helper spells out the usual
 * four-line pattern of playing an announcement and routing a new leg.
 */
package pl.cymedor.ccalls.kadlubek;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import com.appium.Parlay.cc.TpReleaseCause;
import com.appium.Parlay.mm.TpUserStatusIndicator;
import com.appium.TAS.SessionBase.AsynchronousCallHandlerStateMachine;
import com.appium.TAS.SessionComponents.MultiPartyCallControl.CallLeg;
import com.appium.TAS.SessionComponents.UserLocationCamel.UserLocationCamelInterface;
import com.appium.TAS.SessionComponents.UserStatus.UserStatusTable;

/**
 * The service's jobs, run as the server runs them, checked on what the server was asked.
 */
public class TelecomApplicationMainTest {

	/**
	 * The %d is the announcement ID, which StdUserInteraction counts up from 1 within one session,
	 * so the nth announcement played shows n.
	 */
	private static final String PLAY = "sendInfoReq %d http://203.0.113.76:8080/TAS/audio/test.wav";

	/**
	 * Only number 1234 gets a status in the table; UserStatusTable answers P_US_NOT_REACHABLE for
	 * any other number. The location factory returns an empty component.
	 */
	private static TelecomApplicationMain.Config config(String bNumber, String mediaServer, TpUserStatusIndicator status) {
		TelecomApplicationMain.Config config = new TelecomApplicationMain.Config();
		config.bNumber = bNumber;
		config.mediaServerHostName = mediaServer;
		UserStatusTable userStatus = new UserStatusTable();
		userStatus.table.put("1234", status);
		config.userStatus = userStatus;
		config.userLocationCamel = handler -> new UserLocationCamelInterface() {
		};
		return config;
	}

	/**
	 * startCall adds leg1 and delivers handleCall, so the record already holds the opening
	 * requests when this returns.
	 */
	private static AsynchronousCallHandlerStateMachine call(TelecomApplicationMain service) throws Exception {
		AsynchronousCallHandlerStateMachine call = (AsynchronousCallHandlerStateMachine) service.createNewSessionHandler();
		call.startCall("pl.cymedor.ccalls.kadlubek");
		return call;
	}

	private static AsynchronousCallHandlerStateMachine call(TpUserStatusIndicator status) throws Exception {
		return call(new TelecomApplicationMain(config("1234", "ms", status)));
	}

	/**
	 * Expected lines for one announcement followed by a new leg that is asked for answer (notify)
	 * and originating release (interrupt) and is then routed; legs are named leg plus their
	 * position, so the first created is leg2.
	 */
	private static List<String> routed(int announcement, String leg, String address) {
		return Arrays.asList(String.format(PLAY, announcement), "createCallLeg " + leg,
				"eventReportReq " + leg + " P_CALL_EVENT_ANSWER/P_CALL_MONITOR_MODE_NOTIFY"
						+ " P_CALL_EVENT_ORIGINATING_RELEASE/P_CALL_MONITOR_MODE_INTERRUPT",
				"routeReq " + leg + " " + address);
	}

	/** What the session asks after the action. */
	private static List<String> after(AsynchronousCallHandlerStateMachine call, ThrowingRunnable action) throws Throwable {
		// Only lines added by the action are returned; the subList is a view of the record, so it
		// is compared at once.
		int before = call.record.size();
		action.run();
		return call.record.subList(before, call.record.size());
	}

	/**
	 * createCallLeg appends, so the last leg is the terminating leg made most recently.
	 */
	private static CallLeg termLeg(AsynchronousCallHandlerStateMachine call) {
		return call.multiPartyCallControl.legs.get(call.multiPartyCallControl.legs.size() - 1);
	}

	@Test
	public void identity() {
		TelecomApplicationMain service = new TelecomApplicationMain(config("1234", "ms", null));
		assertEquals("Kadlubek-01", service.getName());
		assertEquals("Kadlubek-01", service.getDescription());
		assertEquals("1.0", service.getSoftwareVersion());
		assertArrayEquals(new String[] { "pl.cymedor.ccalls.kadlubek" }, service.getSupportedApplicationIDs());
		assertEquals(0, service.getConfigObjects().length);
		assertEquals(0, service.getStaticSessionHandlers().length);
		assertEquals(0, service.getStatistics().length);
	}

	@Test
	public void reconfigure() throws Exception {
		// the first config has no factories, so a session made from it fails
		TelecomApplicationMain service = new TelecomApplicationMain(new TelecomApplicationMain.Config());
		// After reconfigure the route address becomes sip:5678@ms2, showing it is built from the
		// B-number and the media server host.
		service.reconfigure(config("5678", "ms2", null));
		List<String> record = call(service).record;
		assertEquals("routeReq leg2 sip:5678@ms2", record.get(record.size() - 1));
	}

	@Test
	public void incomingCall() throws Exception {
		// Record order: hold interaction on the caller's leg1, play announcement 1, then create
		// and route leg2.
		List<String> expected = new ArrayList<>(Arrays.asList("obtainUICall leg1"));
		expected.addAll(routed(1, "leg2", "sip:1234@ms"));
		assertEquals(expected, call(TpUserStatusIndicator.P_US_BUSY).record);
	}

	@Test
	public void bAnswers() throws Throwable {
		AsynchronousCallHandlerStateMachine call = call(TpUserStatusIndicator.P_US_BUSY);
		// An answer on leg2 hibernates the session and then ends it.
		assertEquals(Arrays.asList("hibernated", "ended"), after(call, termLeg(call)::reportAnswer));
		assertTrue(call.ended);
	}

	@Test
	public void busyReleaseWhileBBusyReplaysAndRoutesAgain() throws Throwable {
		AsynchronousCallHandlerStateMachine call = call(TpUserStatusIndicator.P_US_BUSY);
		// Busy release with B busy: status asked, announcement 1 aborted, leg1 continued,
		// announcement 2 played; ending 2 plays 3, and ending 3 plays 4 and routes a fresh leg3.
		assertEquals(Arrays.asList("statusReportReq 1234", "abortActionReq 1", "continueProcessing leg1",
				String.format(PLAY, 2)), after(call, () -> termLeg(call).reportRelease(TpReleaseCause.P_BUSY)));
		assertEquals(Arrays.asList(String.format(PLAY, 3)), after(call, call.stdUserInteraction::infoEnd));
		assertEquals(routed(4, "leg3", "sip:1234@ms"), after(call, call.stdUserInteraction::infoEnd));
	}

	@Test
	public void busyReleaseWhileBNotBusyReleasesCaller() throws Throwable {
		AsynchronousCallHandlerStateMachine call = call(TpUserStatusIndicator.P_US_REACHABLE);
		// With B reachable, the caller is released as P_DISCONNECTED and the session ends.
		assertEquals(Arrays.asList("statusReportReq 1234", "release leg1 P_DISCONNECTED", "ended"),
				after(call, () -> termLeg(call).reportRelease(TpReleaseCause.P_BUSY)));
	}

	@Test
	public void noStatusCheckWithoutBusyCauseOrBNumber() throws Throwable {
		AsynchronousCallHandlerStateMachine call = call(TpUserStatusIndicator.P_US_BUSY);
		// A P_NO_ANSWER release records nothing, not even a status request.
		assertEquals(Arrays.asList(), after(call, () -> termLeg(call).reportRelease(TpReleaseCause.P_NO_ANSWER)));
		// With no B-number, a P_BUSY release also records nothing.
		AsynchronousCallHandlerStateMachine noBNumber = call(new TelecomApplicationMain(config(null, "ms", TpUserStatusIndicator.P_US_BUSY)));
		assertEquals(Arrays.asList(), after(noBNumber, () -> termLeg(noBNumber).reportRelease(TpReleaseCause.P_BUSY)));
	}
}

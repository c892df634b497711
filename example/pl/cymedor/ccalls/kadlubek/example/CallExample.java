package pl.cymedor.ccalls.kadlubek.example;

import java.util.Arrays;
import java.util.List;

import com.appium.Parlay.cc.TpReleaseCause;
import com.appium.Parlay.mm.TpUserStatusIndicator;
import com.appium.TAS.SessionBase.AsynchronousCallHandlerStateMachine;
import com.appium.TAS.SessionComponents.MultiPartyCallControl.CallLeg;
import com.appium.TAS.SessionComponents.UserLocationCamel.UserLocationCamelInterface;
import com.appium.TAS.SessionComponents.UserStatus.UserStatusTable;

import pl.cymedor.ccalls.kadlubek.TelecomApplicationMain;

/**
 * Plays the application server's part for one call (a stand-in, not the server):
 * {@code CallExample B_NUMBER MEDIA_SERVER B_STATUS EVENT...}, where B_NUMBER {@code -} leaves
 * the B-number unset, B_STATUS is B's user status and each EVENT is {@code answer} or
 * {@code release:CAUSE} on the newest terminating leg, or {@code infoEnd} of the newest
 * playing announcement.
 */
public class CallExample {

	/**
	 * Runs one call.
	 * @param args B_NUMBER MEDIA_SERVER B_STATUS EVENT...
	 */
	public static void main(String[] args) throws Exception {
		TelecomApplicationMain.Config config = new TelecomApplicationMain.Config();
		config.bNumber = args[0].equals("-") ? null : args[0];
		config.mediaServerHostName = args[1];
		UserStatusTable userStatus = new UserStatusTable();
		userStatus.table.put(args[0], TpUserStatusIndicator.valueOf(args[2]));
		config.userStatus = userStatus;
		config.userLocationCamel = handler -> new UserLocationCamelInterface() {
		};

		TelecomApplicationMain service = new TelecomApplicationMain(config);
		System.out.println(service.getName() + " (" + service.getDescription() + ") " + service.getSoftwareVersion()
				+ ", application IDs " + Arrays.toString(service.getSupportedApplicationIDs()) + ", "
				+ service.getConfigObjects().length + " config objects, " + service.getStaticSessionHandlers().length
				+ " static session handlers, " + service.getStatistics().length + " statistics");

		AsynchronousCallHandlerStateMachine call = (AsynchronousCallHandlerStateMachine) service.createNewSessionHandler();
		call.startCall(service.getSupportedApplicationIDs()[0]);
		for (int i = 3; i < args.length; i++) {
			System.out.println("== " + args[i]);
			List<CallLeg> legs = call.multiPartyCallControl.legs;
			CallLeg newest = legs.get(legs.size() - 1);
			if (args[i].equals("answer")) {
				newest.reportAnswer();
			} else if (args[i].equals("infoEnd")) {
				call.stdUserInteraction.infoEnd();
			} else {
				newest.reportRelease(TpReleaseCause.valueOf(args[i].substring("release:".length())));
			}
		}
		System.out.println("session ended: " + call.ended);
	}
}

// Stand-in for the telecom application server's API: the user status component.
package com.appium.TAS.SessionComponents.UserStatus;

import com.appium.Parlay.TpAddress;
import com.appium.TAS.SessionBase.AsynchronousCallHandlerStateMachine;

/**
 * Tells a session the status of users.
 */
public interface UserStatusInterface {

	/**
	 * Makes the component for a session.
	 */
	interface Factory {

		/**
		 * @param handler the session.
		 * @return its component.
		 */
		UserStatusInterface createSessionComponent(AsynchronousCallHandlerStateMachine handler);
	}

	/**
	 * Asks for the status of users; the answer comes as statusReportRes.
	 * @param users users asked for.
	 */
	void statusReportReq(TpAddress[] users) throws Exception;
}

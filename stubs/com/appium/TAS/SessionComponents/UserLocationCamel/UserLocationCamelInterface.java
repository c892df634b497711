// Stand-in for the telecom application server's API: the user location component.
package com.appium.TAS.SessionComponents.UserLocationCamel;

import com.appium.TAS.SessionBase.AsynchronousCallHandlerStateMachine;

/**
 * Locates users for a session.
 */
public interface UserLocationCamelInterface {

	/**
	 * Makes the component for a session.
	 */
	interface Factory {

		/**
		 * @param handler the session.
		 * @return its component.
		 */
		UserLocationCamelInterface createSessionComponent(AsynchronousCallHandlerStateMachine handler);
	}
}

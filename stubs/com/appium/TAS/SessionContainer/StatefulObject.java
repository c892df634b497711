// Stand-in for the telecom application server's API: a session that moves between states.
package com.appium.TAS.SessionContainer;

/**
 * Session that moves between states.
 */
public interface StatefulObject {

	/**
	 * Makes a state current and starts it.
	 * @param state new state.
	 */
	void enterState(SessionState state) throws Exception;
}

// Stand-in for the telecom application server's API: a state of a session.
package com.appium.TAS.SessionContainer;

/**
 * State of a session.
 */
public interface SessionState {

	/**
	 * Called when the state becomes current.
	 */
	void start() throws Exception;

	/**
	 * Called on the initial state when a call comes in.
	 */
	void handleCall() throws Exception;
}

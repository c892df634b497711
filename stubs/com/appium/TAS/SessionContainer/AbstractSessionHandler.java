// Stand-in for the telecom application server's API: the handler of one session.
package com.appium.TAS.SessionContainer;

/**
 * Handler of one session.
 */
public abstract class AbstractSessionHandler {

	/**
	 * What the server knows of a session.
	 */
	public static class SessionContext {

		/**
		 * Service that triggered the session.
		 */
		public String triggeringService;

		/**
		 * @return service that triggered the session.
		 */
		public String getTriggeringService() {
			return triggeringService;
		}
	}

	private final SessionContext sessionContext = new SessionContext();

	/**
	 * @return what the server knows of this session.
	 */
	public SessionContext getSessionContext() {
		return sessionContext;
	}

	/**
	 * Gives the state a new session starts in.
	 * @param applicationID application ID the session is for.
	 * @param sessionState saved state, null for a new session.
	 * @return initial state.
	 */
	public abstract SessionState getInitialState(String applicationID, String sessionState);
}

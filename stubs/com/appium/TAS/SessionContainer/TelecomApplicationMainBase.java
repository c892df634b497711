// Stand-in for the telecom application server's API: the entry point a service extends.
package com.appium.TAS.SessionContainer;

import com.appium.Basement.Def.ConfigDescriptor;
import com.appium.Statistics.Statistic;

/**
 * Entry point of a service that the server loads.
 */
public abstract class TelecomApplicationMainBase {

	/**
	 * @return handler for a new session.
	 */
	public abstract AbstractSessionHandler createNewSessionHandler();

	/**
	 * @return configuration objects the service declares.
	 */
	public abstract ConfigDescriptor[] getConfigObjects();

	/**
	 * @return description of the service.
	 */
	public abstract String getDescription();

	/**
	 * @return name of the service.
	 */
	public abstract String getName();

	/**
	 * @return version of the service.
	 */
	public abstract String getSoftwareVersion();

	/**
	 * @return session handlers the service declares up front.
	 */
	public abstract StaticSessionHandler[] getStaticSessionHandlers();

	/**
	 * @return statistics the service keeps.
	 */
	public abstract Statistic[] getStatistics();

	/**
	 * @return application IDs the service handles.
	 */
	public abstract String[] getSupportedApplicationIDs();
}

package pl.cymedor.ccalls.kadlubek;

import com.appium.Basement.Def.ConfigDescriptor;
import com.appium.Log.__;
import com.appium.Statistics.Statistic;
import com.appium.TAS.SessionComponents.UserLocationCamel.UserLocationCamelInterface;
import com.appium.TAS.SessionComponents.UserStatus.UserStatusInterface;
import com.appium.TAS.SessionContainer.AbstractSessionHandler;
import com.appium.TAS.SessionContainer.StaticSessionHandler;
import com.appium.TAS.SessionContainer.TelecomApplicationMainBase;

import pl.cymedor.ccalls.kadlubek.callhandler.CallHandler;

/**
 * Telecom application - call entry point.
 *
 */
public class TelecomApplicationMain extends TelecomApplicationMainBase {


	/**
	 * Configuration object class.
	 */
	public static class Config {

		/**
		 * B-Number.
		 */
		public String bNumber;

		/**
		 * UserLocationCamel factory.
		 */
		public UserLocationCamelInterface.Factory userLocationCamel;

		/**
		 * Name of media server.
		 */
		public String mediaServerHostName;

		/**
		 * UserStatus factory.
		 */
		public UserStatusInterface.Factory userStatus;

	}

	/**
	 * Service current version string.
	 */
	public static final String SOFTWARE_CURRENT_VERSION = "1.0";

	/**
	 * Current configuration. Do not modify!
	 */
	private static volatile Config config = null;

	/**
	 * Get current configuration.
	 * @return current configuration object.
	 */
	public static Config getConfig() {
		// Returns the configuration shared by every instance. It is null until a
		// TelecomApplicationMain has been constructed, and reconfigure replaces it as a whole.
		return config;
	}

	/*
	 * (non-Javadoc)
	 * @see com.appium.TAS.SessionContainer.TelecomApplicationMainBase#createNewSessionHandler()
	 */
	public AbstractSessionHandler createNewSessionHandler() {
		// The static config is read when each session is created, so sessions started after
		// reconfigure get the new factories. It is read once, so both factories come from one
		// config, which must not be null.
		Config current = config;
		return new CallHandler(current.userLocationCamel, current.userStatus);
	}

	/*
	 * (non-Javadoc)
	 * @see com.appium.TAS.SessionContainer.TelecomApplicationMainBase#getConfigObjects()
	 */
	public ConfigDescriptor[] getConfigObjects() {
		// No config descriptors, static session handlers or statistics are registered; empty
		// arrays are returned rather than null.
		return new ConfigDescriptor[0];
	}

	/*
	 * (non-Javadoc)
	 * @see com.appium.TAS.SessionContainer.TelecomApplicationMainBase#getDescription()
	 */
	public String getDescription() {
		return "Kadlubek-01";
	}

	/*
	 * (non-Javadoc)
	 * @see com.appium.TAS.SessionContainer.TelecomApplicationMainBase#getName()
	 */
	public String getName() {
		return "Kadlubek-01";
	}

	/*
	 * (non-Javadoc)
	 * @see com.appium.TAS.SessionContainer.TelecomApplicationMainBase#getSoftwareVersion()
	 */
	public String getSoftwareVersion() {
		return SOFTWARE_CURRENT_VERSION;
	}

	/*
	 * (non-Javadoc)
	 * @see com.appium.TAS.SessionContainer.TelecomApplicationMainBase#getStaticSessionHandlers()
	 */
	public StaticSessionHandler[] getStaticSessionHandlers() {
		return new StaticSessionHandler[0];
	}

	/*
	 * (non-Javadoc)
	 * @see com.appium.TAS.SessionContainer.TelecomApplicationMainBase#getStatistics()
	 */
	public Statistic[] getStatistics() {
		return new Statistic[0];
	}

	/*
	 * (non-Javadoc)
	 * @see com.appium.TAS.SessionContainer.TelecomApplicationMainBase#getSupportedApplicationIDs()
	 */
	public String[] getSupportedApplicationIDs() {
		// This is the single application ID this service handles, equal to its package name.
		String [] applicationIDs = new String [1];
		applicationIDs[0] = "pl.cymedor.ccalls.kadlubek";
		return applicationIDs;
	}

	/**
	 * Replace current configuration.
	 * @param newConfig new configuration object.
	 */
	public void reconfigure(Config newConfig) {
		// This replaces the static field used by every instance. A CallHandler keeps the Config
		// reference it read in getInitialState, so running sessions are not switched over.
		config = newConfig;
	}

	/**
	 * Default constructor.
	 * @param newConfig new configuration object.
	 */
	public TelecomApplicationMain(Config newConfig) {
		__.info(this, "TelecomApplicationMain");
		// This writes the same static field as reconfigure, so building another instance changes
		// the config seen by all later sessions.
		config = newConfig;
	}

}

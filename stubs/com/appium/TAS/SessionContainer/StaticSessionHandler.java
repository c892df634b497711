// Stand-in for the telecom application server's API: a session handler a service declares up front.
package com.appium.TAS.SessionContainer;

/**
 * Session handler that lives as long as the service.
 */
public class StaticSessionHandler {
}

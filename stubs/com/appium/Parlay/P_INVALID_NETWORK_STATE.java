// Stand-in for the telecom application server's API: a Parlay exception.
package com.appium.Parlay;

/**
 * Thrown when the network state does not allow the request.
 */
public class P_INVALID_NETWORK_STATE extends Exception {
}

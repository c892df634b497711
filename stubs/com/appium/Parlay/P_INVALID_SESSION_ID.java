// Stand-in for the telecom application server's API: a Parlay exception.
package com.appium.Parlay;

/**
 * Thrown when the session is not known.
 */
public class P_INVALID_SESSION_ID extends Exception {
}

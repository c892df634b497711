// Stand-in for the telecom application server's API: a Parlay exception.
package com.appium.Parlay;

/**
 * Thrown when a general failure of a request.
 */
public class TpCommonExceptions extends Exception {
}

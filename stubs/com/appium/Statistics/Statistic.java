// Stand-in for the telecom application server's API: a statistic a service declares.
package com.appium.Statistics;

/**
 * A statistic a service keeps.
 */
public class Statistic {
}

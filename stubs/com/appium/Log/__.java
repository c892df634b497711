// Stand-in for the telecom application server's API: its logger.
package com.appium.Log;

/**
 * Logger: one line a message, behind the class name of the object that logs.
 */
public class __ {

	/**
	 * Logs an information line.
	 * @param caller object that logs.
	 * @param message text.
	 */
	public static void info(Object caller, String message) {
		System.out.println(caller.getClass().getSimpleName() + ": " + message);
	}

	/**
	 * Logs a debug line.
	 * @param caller object that logs.
	 * @param message text.
	 */
	public static void debugClass(Object caller, String message) {
		info(caller, message);
	}
}

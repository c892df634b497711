// Stand-in for the telecom application server's API: a Parlay user status report.
package com.appium.Parlay.mm;

import com.appium.Parlay.TpAddress;

/**
 * Status of one user.
 */
public class TpUserStatus {

	/**
	 * User asked for.
	 */
	public final TpAddress UserID;

	/**
	 * Error of the request, 0 when there was none.
	 */
	public int StatusCode;

	/**
	 * The user's status.
	 */
	public final TpUserStatusIndicator Status;

	/**
	 * @param user user asked for.
	 * @param status the user's status.
	 */
	public TpUserStatus(TpAddress user, TpUserStatusIndicator status) {
		UserID = user;
		Status = status;
	}
}

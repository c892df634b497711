// Stand-in for the telecom application server: its user status component, answering from a table.
package com.appium.TAS.SessionComponents.UserStatus;

import java.util.HashMap;
import java.util.Map;

import com.appium.Parlay.mm.TpUserStatus;
import com.appium.Parlay.mm.TpUserStatusIndicator;
import com.appium.TAS.SessionBase.AsynchronousCallHandlerStateMachine;

/**
 * User status component answering from a table that the server fills.
 */
public class UserStatusTable implements UserStatusInterface.Factory {

	/**
	 * Status of each number; a number not in it is not reachable.
	 */
	public final Map<String, TpUserStatusIndicator> table = new HashMap<>();

	@Override
	public UserStatusInterface createSessionComponent(AsynchronousCallHandlerStateMachine handler) {
		return users -> {
			TpUserStatus[] statuses = new TpUserStatus[users.length];
			StringBuilder asked = new StringBuilder("statusReportReq");
			for (int i = 0; i < users.length; i++) {
				statuses[i] = new TpUserStatus(users[i],
						table.getOrDefault(users[i].AddrString, TpUserStatusIndicator.P_US_NOT_REACHABLE));
				asked.append(' ').append(users[i].AddrString);
			}
			handler.record(this, asked.toString());
			handler.deliver(state -> state.statusReportRes(statuses));
		};
	}
}

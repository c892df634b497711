package pl.cymedor.ccalls.kadlubek.callhandler;

import com.appium.Log.__;
import com.appium.Parlay.P_INVALID_NETWORK_STATE;
import com.appium.Parlay.P_INVALID_SESSION_ID;
import com.appium.Parlay.TpAddress;
import com.appium.Parlay.TpCommonExceptions;
import com.appium.Parlay.cc.TpAdditionalCallEventCriteria;
import com.appium.Parlay.cc.TpCallEventInfo;
import com.appium.Parlay.cc.TpCallEventRequest;
import com.appium.Parlay.cc.TpCallEventType;
import com.appium.Parlay.cc.TpCallMonitorMode;
import com.appium.Parlay.cc.TpReleaseCause;
import com.appium.Parlay.mm.TpUserStatus;
import com.appium.Parlay.mm.TpUserStatusIndicator;
import com.appium.Parlay.ui.TpUIInfo;
import com.appium.Parlay.ui.TpUIReport;
import com.appium.Parlay.ui.TpUITargetObject;
import com.appium.ParlayUtil.TelephoneNumber;
import com.appium.TAS.SessionBase.AsynchronousCallHandlerStateMachine;
import com.appium.TAS.SessionComponents.MultiPartyCallControl.CallLeg;
import com.appium.TAS.SessionComponents.MultiPartyCallControl.CallLegInterface;
import com.appium.TAS.SessionComponents.UserLocationCamel.UserLocationCamelInterface;
import com.appium.TAS.SessionComponents.UserStatus.UserStatusInterface;
import com.appium.TAS.SessionContainer.SessionState;

import pl.cymedor.ccalls.kadlubek.TelecomApplicationMain;

/**
 * Base implementation of Call control session handler.
 */
public class CallHandler extends AsynchronousCallHandlerStateMachine {

	  /**
	   * Filled in getInitialState from the static config, not in the constructor. It stays null
	   * until then, so getSipAddress and every bNumber read depend on getInitialState running
	   * first.
	   */
	  private TelecomApplicationMain.Config config;	
	/**
	 * UserLocationCamel interface.
	 */
	UserLocationCamelInterface userLocationCamel = null;
	
	/**
	 * UserStatusInterface interface.
	 */
	  UserStatusInterface userStatus =null;
	
	  
	    //Here we define the states that we need...
	    private InitialState initialState = new InitialState(this);
	    /**
	     * One instance of each state per handler, reused on every enterState. Fields such as
	     * CheckUserStatusState.assignmentId therefore keep their values when a state is
	     * re-entered.
	     */
	    private CheckUserStatusState checkUserStatus = new CheckUserStatusState(this); 
	    private ConnectingToBPartyState connectingToBParty = new ConnectingToBPartyState(this);
	    private ContactMediaServer contactMediaServer = new ContactMediaServer(this); 
	    
	    
	    // A - party
	    CallLeg orgLeg;
	    CallLeg termLeg;
        String calledNumber;
        /**
         * Counts how often a release with cause 2 has sent the call back to the user status check.
         * It is only logged.
         */
        int counter=0;


	/**
	 * Default constructor.
	 */
	public CallHandler(UserLocationCamelInterface.Factory userLocationCamelfactory, UserStatusInterface.Factory userStatusfactory) {
		// Both factories must be non-null. Each component is created for this handler as its own
		// session.
		userLocationCamel = userLocationCamelfactory.createSessionComponent(this);
		userStatus = userStatusfactory.createSessionComponent(this);
	}

	public SessionState getInitialState(String applicationID, String sessionState) {
		__.info(this, "----> getInitialState: " + applicationID);
        // Here we define what we want to do on the incoming call leg
        
        config = TelecomApplicationMain.getConfig();
        __.info(this, "------> Triggering service = " + this.getSessionContext().getTriggeringService());
        return initialState;
	}

	/**
	 * Send event report request with specified call legs
	 */
	protected void terminatingEventReportReq(CallLegInterface callleg, boolean direct_routing) throws Exception {
		__.info(this, "Entering terminatingEventReportReq()");

		//here we define, what we want to receive as answers for the incoming leg
		//we need to inform the CallControlManager what we want to receive eventReports about
		// we need destinationleg release and user answer on the originating leg
	
        //originating release
        TpAdditionalCallEventCriteria origRelCallEvent = new TpAdditionalCallEventCriteria();
        
        TpReleaseCause[] release = new TpReleaseCause[] {
            TpReleaseCause.P_BUSY,
            TpReleaseCause.P_CALL_RESTRICTED,
            TpReleaseCause.P_DISCONNECTED,
            TpReleaseCause.P_GENERAL_FAILURE,
            TpReleaseCause.P_NO_ANSWER,
            TpReleaseCause.P_NOT_REACHABLE,
            TpReleaseCause.P_PREMATURE_DISCONNECT,
            TpReleaseCause.P_ROUTING_FAILURE,
            TpReleaseCause.P_TIMER_EXPIRY,
            TpReleaseCause.P_UNAVAILABLE_RESOURCE,
            TpReleaseCause.P_UNDEFINED,        
            TpReleaseCause.P_USER_NOT_AVAILABLE
        };
        
        origRelCallEvent.TerminatingReleaseCauseSet(release);
        
        //additionalcalleventcriteria
        TpAdditionalCallEventCriteria dummyCallEvent = new TpAdditionalCallEventCriteria();
        // The answer event needs no extra criteria, so the Dummy variant fills the union.
        dummyCallEvent.Dummy((short)0);
        
        //calleventrequest
        TpCallEventRequest[] callEventRequest = new TpCallEventRequest[2];
        // Index 0 asks for answer, which interrupts only with direct routing and otherwise just
        // notifies. Index 1 always interrupts on originating release for the causes listed above.
        callEventRequest[0] = new TpCallEventRequest(TpCallEventType.P_CALL_EVENT_ANSWER, dummyCallEvent, 
        		(direct_routing ? TpCallMonitorMode.P_CALL_MONITOR_MODE_INTERRUPT : TpCallMonitorMode.P_CALL_MONITOR_MODE_NOTIFY));
        callEventRequest[1] = new TpCallEventRequest(TpCallEventType.P_CALL_EVENT_ORIGINATING_RELEASE, origRelCallEvent, 
        		TpCallMonitorMode.P_CALL_MONITOR_MODE_INTERRUPT);
        
        //request for A party
        callleg.eventReportReq(callEventRequest);
	}
	
	// To get the necessary info in order to route to the media server...
	protected TpAddress getSipAddress(String number) {
		// With number "1234" and mediaServerHostName "ms" this gives "sip:1234@ms". Callers
		// pass the B-number.
		return new TelephoneNumber("sip:" + number + "@" + config.mediaServerHostName).getTpAddress();
	}
	
	  // Just in case that we want to entroll on originating leg StdUserInteration capability
    protected void initializeStdUserInteractionOnOriginatingLeg(CallLeg orgLeg) throws Exception {
    	TpUITargetObject tpui = orgLeg.getUITarget();
    	try {
    		// A failure is printed and passed on, so InitialState stops before ContactMediaServer.
    		stdUserInteraction.obtainUICall(tpui);
    	} catch (Exception e) {
    			e.printStackTrace();
    			throw e;
    	}
    }

    // Initial State
    static class InitialState extends AsynchronousCallHandlerStateMachine.AbstractActiveState {
    	
    	final CallHandler callHandler;
    	
        InitialState(CallHandler callHandler) {
            super(callHandler);
            this.callHandler = callHandler;
        }

        /**
         * Takes the originating leg, obtains user interaction on it
         * and moves on to the media server state.
         */
        public void handleCall() throws Exception {
            __.info(this, "----> InitialState.handleCall");
            // The first leg of the multi-party call is taken as the A-party leg, so at least one
            // leg must exist.
            this.callHandler.orgLeg = callHandler.multiPartyCallControl.getCallLegs()[0];
            
            callHandler.initializeStdUserInteractionOnOriginatingLeg(callHandler.orgLeg);
            callHandler.enterState(callHandler.contactMediaServer);
        }
    }
    
    public static class ContactMediaServer extends AsynchronousCallHandlerStateMachine.AbstractActiveState {
        // Play an announcement to the A party, then move on to connecting the B party
       	
       	 final CallHandler callHandler;
       	
           public ContactMediaServer(CallHandler callHandler) {
               super(callHandler);
               this.callHandler = callHandler;
           }
           /**
            * This does not wait for sendInfoRes. It enters connectingToBParty right after issuing
            * the request, so B is routed while the announcement plays. Later UI results are
            * handled by whichever state is current.
            */
           public void start() throws Exception {      	
           	if (callHandler.counter > 0)
           	__.info(this, "counter = " + callHandler.counter);

           	TpUIInfo tpUIInfo = new TpUIInfo();
           	tpUIInfo.InfoAddress("http://203.0.113.76:8080/TAS/audio/test.wav");
               // play the audio file on the media server
               callHandler.stdUserInteraction.sendInfoReq(tpUIInfo, "", null, 30, 0);

               
               //Enter Connecting_to_BParty state
               
               callHandler.enterState(callHandler.connectingToBParty);
           }

           public void sendInfoRes(int assignmentID, TpUIReport pReport) throws Exception {
               __.debugClass(this,"Got sendInfoRes in ContactMediaServer state");

                  
           }

   	public void sendInfoAndCollectRes(int assignmentID, TpUIReport pReport, String pCollectedInfo)  throws Exception  { 
   	    __.debugClass(this, "Got sendInfoAndCollectRes in ContactMediaServer state " + pCollectedInfo);
   	}

       }
      
    
    
    static class CheckUserStatusState extends
    AsynchronousCallHandlerStateMachine.AbstractActiveState {
    final CallHandler callHandler;
    int assignmentId;

    CheckUserStatusState(CallHandler callHandler) {
        super(callHandler);
        this.callHandler = callHandler;
    }

    public void start() throws Exception {
        // Ask for the status of the called party
        TpAddress userAddress = new TelephoneNumber(callHandler.calledNumber).getTpAddress();
        try {
            // The request is sent only when both userStatus and calledNumber are present.
            // Otherwise it logs which one is missing, and the state waits with nothing
            // outstanding. A failed request releases A with P_DISCONNECTED.
            if (callHandler.userStatus != null && callHandler.calledNumber != null) {
                callHandler.userStatus.statusReportReq(new TpAddress[] { userAddress });
            } else {
                if (callHandler.calledNumber == null) {
                    __.info(this, "----> called number  null");
                } else {
                    __.info(this, "----> userStatus null");
                }
            }
        } catch (Exception e) {
            __.info(this, "Exception");
            callHandler.orgLeg.release(TpReleaseCause.P_DISCONNECTED);
            callHandler.shutdownCallHandler(true);
        }
        
      
    } 

    public void statusReportRes(TpUserStatus[] pStatuses) throws Exception {
        __.info(this, "statusReportRes");
        
        for (int i = 0; i < pStatuses.length; i++) {
        	// Only the entry for config.bNumber decides, and the method returns after the first
        	// such entry; with no such entry A is released. Busy aborts the running announcement and
        	// lets the A leg continue; any other status releases A with P_DISCONNECTED and shuts the
        	// handler down.
        	if (pStatuses[i].UserID.AddrString.equals(callHandler.config.bNumber)) {
        		if (pStatuses[i].Status.value() == TpUserStatusIndicator.P_US_BUSY.value()) {
        			__.info(this, "user: " + pStatuses[i].UserID.AddrString + ", statusCode: "
                    							+ pStatuses[i].StatusCode + ", User Status: " + pStatuses[i].Status);
        		 
        		callHandler.stdUserInteraction.abortActionReq();

        		callHandler.orgLeg.continueProcessing();
        			  }
        		
        		else {
        			callHandler.orgLeg.release(TpReleaseCause.P_DISCONNECTED);            
        			callHandler.shutdownCallHandler(true);
        		}
        		
        		 return;
        	}
        	else if (i == pStatuses.length - 1) {
        		callHandler.orgLeg.release(TpReleaseCause.P_DISCONNECTED);            
    			callHandler.shutdownCallHandler(true);
        	}
        }
    }

    /**
     * Reached after the abortActionReq sent on busy, this plays the announcement again.
     */
    public void abortActionRes(int assignmentID) throws Exception {
        	__.info(this, "abortActionRes() entered.");
        TpUIInfo tpUIInfo = new TpUIInfo();
        tpUIInfo.InfoAddress("http://203.0.113.76:8080/TAS/audio/test.wav");
        // play the announcement again
        callHandler.stdUserInteraction.sendInfoReq(tpUIInfo, "", null, 1, 1);
    }

    public void sendInfoRes(int assignmentID, TpUIReport pReport) throws Exception {
        __.info(this, "----> sendInfoRes() entered.");
        // assignmentId starts at 0. A result with another ID starts a replay and stores its ID.
        // When that replay completes, the call goes through contactMediaServer, which plays once
        // more and routes to B again.
        if (assignmentID == assignmentId) {
        	__.info(this, "----> Go to connecting to B-Party");
        	callHandler.enterState(callHandler.contactMediaServer); 
        } else {
        	TpUIInfo tpUIInfo = new TpUIInfo();
            tpUIInfo.InfoAddress("http://203.0.113.76:8080/TAS/audio/test.wav");
        	assignmentId = callHandler.stdUserInteraction.sendInfoReq(tpUIInfo, "", null, 1, 1);
        	
        }
    }

}
    
    
    //Connecting to B party - Second PartyState
    static class ConnectingToBPartyState extends AsynchronousCallHandlerStateMachine.AbstractActiveState {
        final CallHandler callHandler;

        ConnectingToBPartyState(CallHandler callHandler) {
            super(callHandler);
            this.callHandler = callHandler;
        }

        // We need to receive the event for termination of the  A leg to advance to the next state:
        public void handleSession() {
            // nothing
        }

    public void eventReportRes(int assignmentID, TpCallEventInfo pEventInfo) throws TpCommonExceptions, P_INVALID_SESSION_ID, P_INVALID_NETWORK_STATE, Exception {
        // Release cause 2 leads to the user status check, event 10 ends the session.
        __.info(this, "----> MpccVerifyUserStatusState.eventReportRes()");
    	// Release cause 2 sends the call to the user status check. Only an originating release
    	// carries a cause. The event type switch below still runs afterwards for the same event.
    	if (pEventInfo.AdditionalCallEventInfo.discriminator() == TpCallEventType.P_CALL_EVENT_ORIGINATING_RELEASE)
    	switch (pEventInfo.AdditionalCallEventInfo.OriginatingReleaseCause().value()) {
    	case 2:
    		__.info(this, "SUPER 2");
    			callHandler.counter++;
    			callHandler.enterState(callHandler.checkUserStatus);
    			
    
    			__.info(this, " 1PONOWNE wywolanie routeReq counter = " + callHandler.counter);
    	}

    	switch (pEventInfo.CallEventType.value()) {
    	case 10:
    		__.info(this, "finish");
    		callHandler.hibernate();
            callHandler.shutdownCallHandler(true);

    	case 6:
    		__.info(this, "Terminating release");
    		break;
    	}
        }
    
    // In this state we should create second leg and route the call to B-Party
    public void start() throws Exception {
    	// The B-number is copied here; CheckUserStatusState reads calledNumber when it is entered
    	// later.
    	callHandler.calledNumber = callHandler.config.bNumber;
    	__.info(this, "counter = " + callHandler.counter);
    	if (callHandler.counter > 0)
    	__.info(this, " przed drugim route req\t " + callHandler.counter);
   	

            // Each entry creates a new terminating leg and overwrites termLeg.
            callHandler.termLeg = callHandler.multiPartyCallControl.createCallLeg();
            // Events are requested before routeReq, so releases on the new leg reach
            // eventReportRes.
            callHandler.terminatingEventReportReq(callHandler.termLeg, false);
           // This routes to sip:<bNumber>@<mediaServerHostName>.
           callHandler.termLeg.routeReq(callHandler.getSipAddress(callHandler.calledNumber));

    }
            }
}

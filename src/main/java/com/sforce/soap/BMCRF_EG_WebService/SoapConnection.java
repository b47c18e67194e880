/*
 * Client for a SOAP web service with five operations: create, update and resolve an incident, and
 * list open or closed tickets. Each operation builds a new transport connection from the shared
 * config and type mapper, fills a request element from its arguments, attaches each standard
 * header field that is not null plus every extra header, sends the request, and returns the result
 * taken from the response element. Header fields keep their values across calls, so a header set
 * once goes out with every later call until it is cleared. The constructor fills the session
 * header from the config, so calls carry the config's session id unless it is changed.
 */
package com.sforce.soap.BMCRF_EG_WebService;

import com.sforce.ws.ConnectionException;
import com.sforce.ws.ConnectorConfig;
import com.sforce.ws.bind.TypeMapper;
import com.sforce.ws.bind.XMLizable;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

public class SoapConnection {

   /**
    * One mapper is shared by every connection built in newConnection; the constructor sets it up
    * once.
    */
   private TypeMapper __typeMapper = new TypeMapper();
   private ConnectorConfig __config;
   /**
    * Headers added by the caller, keyed by qualified name; addHeaders copies all of them onto each
    * outgoing call.
    */
   private HashMap<QName,XMLizable> __extraHeaders = new HashMap<QName,XMLizable>();
   /**
    * Each header field below is null when not set, and a null field is skipped when a call is
    * built.
    */
   private DebuggingHeader_element __DebuggingHeader;
   private SessionHeader_element __SessionHeader;
   private AllowFieldTruncationHeader_element __AllowFieldTruncationHeader;
   private CallOptions_element __CallOptions;
   private DebuggingInfo_element __DebuggingInfo;

   public ConnectorConfig getConfig() {
      return __config;
   }

   /**
    * Replaces any earlier debugging header with a new element instead of changing the old one, so
    * an element returned earlier by getDebuggingHeader keeps its values.
    */
   public void setDebuggingHeader(LogInfo[] categories, LogType debugLevel) {
      __DebuggingHeader = new DebuggingHeader_element();
      __DebuggingHeader.setCategories(categories);
      __DebuggingHeader.setDebugLevel(debugLevel);
   }

   /**
    * After clearing, later calls send no debugging header.
    */
   public void clearDebuggingHeader() {
      __DebuggingHeader = null;
   }

   public DebuggingHeader_element getDebuggingHeader() {
      return __DebuggingHeader;
   }

   /**
    * Stores the caller's element itself, so later changes to that object show up in the calls that
    * follow.
    */
   public void __setDebuggingHeader(DebuggingHeader_element __header) {
      __DebuggingHeader = __header;
   }

   /**
    * Replaces the header the constructor built; a null sessionId still gives a non-null element,
    * so the header is still attached.
    */
   public void setSessionHeader(String sessionId) {
      __SessionHeader = new SessionHeader_element();
      __SessionHeader.setSessionId(sessionId);
   }

   /**
    * Clearing removes the session header from all later calls, including the one filled in by the
    * constructor.
    */
   public void clearSessionHeader() {
      __SessionHeader = null;
   }

   public SessionHeader_element getSessionHeader() {
      return __SessionHeader;
   }

   public void __setSessionHeader(SessionHeader_element __header) {
      __SessionHeader = __header;
   }

   /**
    * The header is attached whether the flag is true or false; only
    * clearAllowFieldTruncationHeader stops it from being sent.
    */
   public void setAllowFieldTruncationHeader(boolean allowFieldTruncation) {
      __AllowFieldTruncationHeader = new AllowFieldTruncationHeader_element();
      __AllowFieldTruncationHeader.setAllowFieldTruncation(allowFieldTruncation);
   }

   public void clearAllowFieldTruncationHeader() {
      __AllowFieldTruncationHeader = null;
   }

   public AllowFieldTruncationHeader_element getAllowFieldTruncationHeader() {
      return __AllowFieldTruncationHeader;
   }

   public void __setAllowFieldTruncationHeader(AllowFieldTruncationHeader_element __header) {
      __AllowFieldTruncationHeader = __header;
   }

   /**
    * The CallOptions header carries only the client value.
    */
   public void setCallOptions(String client) {
      __CallOptions = new CallOptions_element();
      __CallOptions.setClient(client);
   }

   public void clearCallOptions() {
      __CallOptions = null;
   }

   public CallOptions_element getCallOptions() {
      return __CallOptions;
   }

   public void __setCallOptions(CallOptions_element __header) {
      __CallOptions = __header;
   }

   public void setDebuggingInfo(String debugLog) {
      __DebuggingInfo = new DebuggingInfo_element();
      __DebuggingInfo.setDebugLog(debugLog);
   }

   public void clearDebuggingInfo() {
      __DebuggingInfo = null;
   }

   public DebuggingInfo_element getDebuggingInfo() {
      return __DebuggingInfo;
   }

   public void __setDebuggingInfo(DebuggingInfo_element __header) {
      __DebuggingInfo = __header;
   }

   /**
    * The session id is copied from the config once, here; changing the config's session id
    * afterwards does not change the header, so use setSessionHeader for that.
    */
   public SoapConnection(ConnectorConfig config) throws ConnectionException {
      __config = config;
      __typeMapper.setPackagePrefix(null);
      __typeMapper.setConfig(config);
      __SessionHeader = new SessionHeader_element();
      __SessionHeader.setSessionId(config.getSessionId());
   }

   /**
    * A new transport connection is made for each call, using the config's service endpoint at that
    * moment, so a changed endpoint takes effect on the next operation. It is linked back to this
    * object and given knownHeaders, the map from header names to element classes.
    */
   private com.sforce.ws.transport.SoapConnection newConnection() {
      com.sforce.ws.transport.SoapConnection __c = new com.sforce.ws.transport.SoapConnection(
                         __config.getServiceEndpoint(), null,  __typeMapper, __config);
      __c.setConnection(this);
      __c.setKnownHeaders(knownHeaders);
      return __c;
   }

	
	    /**
	     * Sends IncidentId, Severity and Description in the request element and returns the result
	     * from UpdateIncidentResponse_element; failures reach the caller as ConnectionException.
	     */
	    public UpdateIncidentResponse UpdateIncident ( String IncidentId, String Severity, String Description)
	throws com.sforce.ws.ConnectionException {
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
	      UpdateIncident_element __request = new UpdateIncident_element();
	      __request.setIncidentId(IncidentId);
	      __request.setSeverity(Severity);
	      __request.setDescription(Description);
         // Headers are added in a fixed order: session, call options, debugging, field truncation,
         // then the extra headers. An extra header is added even if it has the same name as a
         // standard one.
         if (__SessionHeader != null) {
            __connection.addHeader(SessionHeader_qname, __SessionHeader);
         }
         if (__CallOptions != null) {
            __connection.addHeader(CallOptions_qname, __CallOptions);
         }
         if (__DebuggingHeader != null) {
            __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
         }
         if (__AllowFieldTruncationHeader != null) {
            __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
         }
         addHeaders(__connection);
         // The request goes out under UpdateIncident_qname, and the reply is bound to
         // UpdateIncidentResponse_element before it is cast.
         UpdateIncidentResponse_element __response = (UpdateIncidentResponse_element)__connection.send("",UpdateIncident_qname, __request,UpdateIncidentResponse_qname, UpdateIncidentResponse_element.class);
         return __response.getResult();
	}

	    /**
	     * Follows the same steps as UpdateIncident with four request fields, including Source, and
	     * binds the reply to ResolveIncidentResponse_element.
	     */
	    public ResolveIncidentResponse ResolveIncident ( String IncidentId, String ResolutionDetails, String ResolutionCategory, String Source)
	throws com.sforce.ws.ConnectionException {
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
	      ResolveIncident_element __request = new ResolveIncident_element();
	      __request.setIncidentId(IncidentId);
	      __request.setResolutionDetails(ResolutionDetails);
	      __request.setResolutionCategory(ResolutionCategory);
	      __request.setSource(Source);
         if (__SessionHeader != null) {
            __connection.addHeader(SessionHeader_qname, __SessionHeader);
         }
         if (__CallOptions != null) {
            __connection.addHeader(CallOptions_qname, __CallOptions);
         }
         if (__DebuggingHeader != null) {
            __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
         }
         if (__AllowFieldTruncationHeader != null) {
            __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
         }
         addHeaders(__connection);
         ResolveIncidentResponse_element __response = (ResolveIncidentResponse_element)__connection.send("",ResolveIncident_qname, __request,ResolveIncidentResponse_qname, ResolveIncidentResponse_element.class);
         return __response.getResult();
	}

	    /**
	     * Sends description, severity, source and attribute; the request has no incident id.
	     */
	    public CreateIncidentResponse CreateIncident ( String description, String severity, String source, String attribute)
	throws com.sforce.ws.ConnectionException {
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
	      CreateIncident_element __request = new CreateIncident_element();
	      __request.setDescription(description);
	      __request.setSeverity(severity);
	      __request.setSource(source);
	      __request.setAttribute(attribute);
         if (__SessionHeader != null) {
            __connection.addHeader(SessionHeader_qname, __SessionHeader);
         }
         if (__CallOptions != null) {
            __connection.addHeader(CallOptions_qname, __CallOptions);
         }
         if (__DebuggingHeader != null) {
            __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
         }
         if (__AllowFieldTruncationHeader != null) {
            __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
         }
         addHeaders(__connection);
         CreateIncidentResponse_element __response = (CreateIncidentResponse_element)__connection.send("",CreateIncident_qname, __request,CreateIncidentResponse_qname, CreateIncidentResponse_element.class);
         return __response.getResult();
	}

	    /**
	     * Takes no arguments; an empty request element is still sent, and the response's array is
	     * returned unchanged.
	     */
	    public ListIncidentResponse[] getEGOpenTickets ( )
	throws com.sforce.ws.ConnectionException {
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
	      GetEGOpenTickets_element __request = new GetEGOpenTickets_element();
         if (__SessionHeader != null) {
            __connection.addHeader(SessionHeader_qname, __SessionHeader);
         }
         if (__CallOptions != null) {
            __connection.addHeader(CallOptions_qname, __CallOptions);
         }
         if (__DebuggingHeader != null) {
            __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
         }
         if (__AllowFieldTruncationHeader != null) {
            __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
         }
         addHeaders(__connection);
         GetEGOpenTicketsResponse_element __response = (GetEGOpenTicketsResponse_element)__connection.send("",getEGOpenTickets_qname, __request,getEGOpenTicketsResponse_qname, GetEGOpenTicketsResponse_element.class);
         return __response.getResult();
	}

	    /**
	     * Same steps as getEGOpenTickets, but with the close-tickets request and response names
	     * and element classes.
	     */
	    public ListIncidentResponse[] getEGCloseTickets ( )
	throws com.sforce.ws.ConnectionException {
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
	      GetEGCloseTickets_element __request = new GetEGCloseTickets_element();
         if (__SessionHeader != null) {
            __connection.addHeader(SessionHeader_qname, __SessionHeader);
         }
         if (__CallOptions != null) {
            __connection.addHeader(CallOptions_qname, __CallOptions);
         }
         if (__DebuggingHeader != null) {
            __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
         }
         if (__AllowFieldTruncationHeader != null) {
            __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
         }
         addHeaders(__connection);
         GetEGCloseTicketsResponse_element __response = (GetEGCloseTicketsResponse_element)__connection.send("",getEGCloseTickets_qname, __request,getEGCloseTicketsResponse_qname, GetEGCloseTicketsResponse_element.class);
         return __response.getResult();
	}

	/**
	 * Iterates in HashMap order, which is unspecified, so the order of extra headers in a message
	 * can vary.
	 */
	private void addHeaders(com.sforce.ws.transport.SoapConnection __connection) {
		for (Map.Entry<QName,XMLizable> entry : __extraHeaders.entrySet()) {
			__connection.addHeader(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Putting a name that is already present replaces its earlier value.
	 */
	public void addExtraHeader(QName __headerName, XMLizable __value) {
		__extraHeaders.put(__headerName, __value);
	}
	
	/**
	 * Removing a name that is not present does nothing.
	 */
	public void removeExtraHeader(QName __headerName) {
		__extraHeaders.remove(__headerName);
	}
	
	public XMLizable getExtraHeader(QName __headerName) {
		return __extraHeaders.get(__headerName);
	}
	
	/**
	 * Swaps in a new empty map instead of clearing the old one.
	 */
	public void clearExtraHeaders() {
		__extraHeaders = new HashMap<QName,XMLizable>();		
	}

	/**
	 * Each operation uses one request name and one response name from this block; every name is in
	 * the same service namespace.
	 */
	private static final javax.xml.namespace.QName UpdateIncident_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService","UpdateIncident");
	private static final javax.xml.namespace.QName UpdateIncidentResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService","UpdateIncidentResponse");
	private static final javax.xml.namespace.QName ResolveIncident_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService","ResolveIncident");
	private static final javax.xml.namespace.QName ResolveIncidentResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService","ResolveIncidentResponse");
	private static final javax.xml.namespace.QName CreateIncident_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService","CreateIncident");
	private static final javax.xml.namespace.QName CreateIncidentResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService","CreateIncidentResponse");
	private static final javax.xml.namespace.QName getEGOpenTickets_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService","getEGOpenTickets");
	private static final javax.xml.namespace.QName getEGOpenTicketsResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService","getEGOpenTicketsResponse");
	private static final javax.xml.namespace.QName getEGCloseTickets_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService","getEGCloseTickets");
	private static final javax.xml.namespace.QName getEGCloseTicketsResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService","getEGCloseTicketsResponse");
    /**
     * These header names are used both to attach headers and as keys in knownHeaders.
     */
    private static final QName DebuggingHeader_qname = new QName("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService", "DebuggingHeader");
    private static final QName SessionHeader_qname = new QName("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService", "SessionHeader");
    private static final QName AllowFieldTruncationHeader_qname = new QName("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService", "AllowFieldTruncationHeader");
    private static final QName CallOptions_qname = new QName("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService", "CallOptions");
    private static final QName DebuggingInfo_qname = new QName("http://soap.sforce.com/schemas/class/BMCRF_EG_WebService", "DebuggingInfo");
    /**
     * Filled once by the static block below, shared by every instance, and passed to each new
     * connection.
     */
    private static HashMap<QName, Class> knownHeaders = new HashMap<QName, Class>();
    static
    {
        knownHeaders.put(DebuggingHeader_qname, DebuggingHeader_element.class);
        knownHeaders.put(SessionHeader_qname, SessionHeader_element.class);
        knownHeaders.put(AllowFieldTruncationHeader_qname, AllowFieldTruncationHeader_element.class);
        knownHeaders.put(CallOptions_qname, CallOptions_element.class);
        knownHeaders.put(DebuggingInfo_qname, DebuggingInfo_element.class);
    }
}

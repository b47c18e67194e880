/*
 * Tests SoapConnection end to end against IncidentService, which is started once on a free port
 * for the whole class and keeps its incidents in memory. Each test gets a fresh connection with a
 * session id, but all tests share the service and its incidents. Because of that, a test never
 * counts list entries: it looks up the id it just created with find. The tests cover creating,
 * updating and resolving, the debug log sent back for a debugging header, and how server faults
 * reach the caller as ConnectionException.
 */
package com.sforce.soap.BMCRF_EG_WebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sforce.ws.ConnectionException;
import com.sforce.ws.ConnectorConfig;
import com.sforce.ws.SoapFaultException;
import com.sun.net.httpserver.HttpServer;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import stubs.IncidentService;

public class SoapConnectionTest {
    private static HttpServer service;
    private SoapConnection connection;

    @BeforeClass
    public static void startService() throws Exception {
        // Port 0 lets the system choose a free port, and connect reads the chosen port back from
        // the server address.
        service = IncidentService.start(0);
    }

    @AfterClass
    public static void stopService() {
        // A delay of 0 closes the server without waiting for exchanges still in progress.
        service.stop(0);
    }

    @Before
    public void connect() throws Exception {
        ConnectorConfig config = new ConnectorConfig();
        config.setServiceEndpoint("http://localhost:" + service.getAddress().getPort() + IncidentService.PATH);
        // Without a session id every call fails with INVALID_SESSION_ID, as the last test shows
        // after it clears the header.
        config.setSessionId("test-session");
        connection = new SoapConnection(config);
    }

    /**
     * Linear search by id that returns null when the id is absent;
     * resolvedIncidentMovesToClosedList relies on that null for the open list.
     */
    private static ListIncidentResponse find(ListIncidentResponse[] tickets, String incidentId) {
        for (ListIncidentResponse ticket : tickets) {
            if (ticket.getIncidentId().equals(incidentId)) {
                return ticket;
            }
        }
        return null;
    }

    @Test
    public void createdIncidentIsOpen() throws Exception {
        String id = connection.CreateIncident("Disk full on db01", "High", "Monitoring", "db01").getIncidentId();
        ListIncidentResponse ticket = find(connection.getEGOpenTickets(), id);
        assertEquals("High", ticket.getSeverity());
        assertEquals("Disk full on db01", ticket.getDescription());
    }

    @Test
    public void updateChangesOpenIncident() throws Exception {
        String id = connection.CreateIncident("CPU high on web02", "Low", "Monitoring", "web02").getIncidentId();
        connection.UpdateIncident(id, "Critical", "CPU at 100% on web02");
        ListIncidentResponse ticket = find(connection.getEGOpenTickets(), id);
        assertEquals("Critical", ticket.getSeverity());
        assertEquals("CPU at 100% on web02", ticket.getDescription());
    }

    @Test
    public void resolvedIncidentMovesToClosedList() throws Exception {
        String id = connection.CreateIncident("Service down on app03", "High", "Monitoring", "app03").getIncidentId();
        connection.ResolveIncident(id, "Service restarted", "Software", "Monitoring");
        // Resolving both takes the incident off the open list and gives it status Closed on the
        // closed list.
        assertNull(find(connection.getEGOpenTickets(), id));
        assertEquals("Closed", find(connection.getEGCloseTickets(), id).getStatus());
    }

    @Test
    public void debuggingHeaderBringsDebugLog() throws Exception {
        connection.setDebuggingHeader(new LogInfo[0], LogType.Debugonly);
        String id = connection.CreateIncident("Queue backlog on mq01", "Medium", "Monitoring", "mq01").getIncidentId();
        String log = connection.getDebuggingInfo().getDebugLog();
        // The log is the assertion message, so a failure shows what actually came back.
        assertTrue(log, log.contains("CreateIncident") && log.contains(id));
    }

    @Test
    public void faultsReachCallerAsConnectionException() throws Exception {
        try {
            // An unknown id makes the service reply with a fault whose message names the id, and
            // that is what the catch checks.
            connection.UpdateIncident("no-such-incident", "Low", "none");
            fail("unknown IncidentId accepted");
        } catch (ConnectionException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("no-such-incident"));
        }
        // With the SessionHeader removed, the session check fails before any operation runs.
        connection.clearSessionHeader();
        try {
            connection.getEGOpenTickets();
            fail("call without session accepted");
        } catch (ConnectionException expected) {
            // The fault code arrives as sf:INVALID_SESSION_ID, so only its local part is compared;
            // the cast assumes that server faults come as SoapFaultException.
            assertEquals("INVALID_SESSION_ID", ((SoapFaultException) expected).getFaultCode().getLocalPart());
        }
    }
}

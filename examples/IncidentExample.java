/*
 * Drives one SoapConnection through the whole incident cycle against the endpoint given as the
 * first argument. It opens two incidents, raises the first one's severity, resolves the second,
 * prints the debug log and then prints the open and closed lists. The ids returned by the create
 * calls are what tie the later calls to those incidents.
 */
import com.sforce.soap.BMCRF_EG_WebService.CreateIncidentResponse;
import com.sforce.soap.BMCRF_EG_WebService.ListIncidentResponse;
import com.sforce.soap.BMCRF_EG_WebService.LogInfo;
import com.sforce.soap.BMCRF_EG_WebService.LogType;
import com.sforce.soap.BMCRF_EG_WebService.SoapConnection;
import com.sforce.ws.ConnectorConfig;

/** Opens two incidents, updates one, resolves the other and lists them. Argument: the service endpoint. */
public class IncidentExample {
    public static void main(String[] args) throws Exception {
        ConnectorConfig config = new ConnectorConfig();
        config.setServiceEndpoint(args[0]);
        // A session id is always sent because a call whose SessionHeader has none is answered with
        // an INVALID_SESSION_ID fault.
        config.setSessionId(args.length > 1 ? args[1] : "example-session");
        SoapConnection connection = new SoapConnection(config);
        // Asking for a debug level other than None is what makes the service add a DebuggingInfo
        // header to its replies.
        connection.setDebuggingHeader(new LogInfo[0], LogType.Debugonly);

        CreateIncidentResponse disk = connection.CreateIncident("Disk full on db01", "High", "Monitoring", "db01");
        CreateIncidentResponse cpu = connection.CreateIncident("CPU at 100% on web02", "Medium", "Monitoring", "web02");
        connection.UpdateIncident(disk.getIncidentId(), "Critical", "Disk full on db01, writes failing");
        connection.ResolveIncident(cpu.getIncidentId(), "Runaway job stopped", "Performance", "Monitoring");
        System.out.println("debug log: " + connection.getDebuggingInfo().getDebugLog());

        print("open", connection.getEGOpenTickets());
        print("closed", connection.getEGCloseTickets());
    }

    /**
     * Prints a heading, then one indented line per ticket with id, status, severity and
     * description; an empty array prints only the heading.
     */
    private static void print(String list, ListIncidentResponse[] tickets) {
        System.out.println(list + " tickets:");
        for (ListIncidentResponse t : tickets) {
            System.out.println("  " + t.getIncidentId() + " [" + t.getStatus() + "] " + t.getSeverity() + ": " + t.getDescription());
        }
    }
}

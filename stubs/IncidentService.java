/*
 * Stand-in for the BMCRF_EG_WebService Apex web service of a Salesforce org running BMC Remedyforce,
 * which can't be had here. It serves the SOAP 1.1 document/literal calls of
 * src/main/wsdl/BMCRF_EG_WebService.wsdl and keeps the incidents in memory.
 * Any non-empty session id is taken: sign-in itself is not rebuilt.
 *
 * Start: java stubs/IncidentService.java [port]   (8080 when none is given)
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class IncidentService {
    public static final String PATH = "/services/Soap/class/BMCRF_EG_WebService";
    private static final String NS = "http://soap.sforce.com/schemas/class/BMCRF_EG_WebService";
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    private final Map<String, Map<String, String>> incidents = new LinkedHashMap<>();
    private int lastId;

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("BMCRF_EG_WebService stand-in at http://localhost:" + server.getAddress().getPort() + PATH);
    }

    /** Starts a new service with no incidents on the given port (0 for any free one). */
    public static HttpServer start(int port) throws IOException {
        IncidentService service = new IncidentService();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext(PATH, service::handle);
        server.start();
        return server;
    }

    private static class Fault extends Exception {
        final String code;

        Fault(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new Fault("soapenv:Client", "Only POST is served");
            }
            InputStream in = exchange.getRequestBody();
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope;
            try {
                envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
            } catch (Exception e) {
                throw new Fault("soapenv:Client", "Malformed request: " + e.getMessage());
            }
            reply = answer(child(envelope, ENV, "Header"), firstChild(child(envelope, ENV, "Body")));
        } catch (Fault f) {
            status = 500;
            reply = envelope("", "<soapenv:Fault><faultcode>" + f.code + "</faultcode><faultstring>"
                    + escape(f.getMessage()) + "</faultstring></soapenv:Fault>");
        }
        // Replies are always sent uncompressed, even when the client asks for gzip with
        // Accept-Encoding. This differs from the Salesforce API, which compresses its response in
        // that case.
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(Element header, Element call) throws Fault {
        if (text(child(header, NS, "SessionHeader"), "sessionId").isEmpty()) {
            throw new Fault("sf:INVALID_SESSION_ID", "Invalid Session ID found in SessionHeader: Illegal Session");
        }
        if (call == null || !NS.equals(call.getNamespaceURI())) {
            throw new Fault("soapenv:Client", "No call of BMCRF_EG_WebService in the body");
        }
        String op = call.getLocalName();
        String results;
        String log;
        Map<String, String> incident;
        switch (op) {
            case "CreateIncident":
                String id = String.valueOf(++lastId);
                incident = new LinkedHashMap<>();
                incident.put("IncidentId", id);
                incident.put("Severity", text(call, "severity"));
                incident.put("Description", text(call, "description"));
                incident.put("Status", "Open");
                incident.put("Source", text(call, "source"));
                incident.put("Attribute", text(call, "attribute"));
                incidents.put(id, incident);
                results = result(incident, "IncidentId", "Status");
                log = "CreateIncident opened incident " + id + " with severity " + incident.get("Severity");
                break;
            case "UpdateIncident":
                incident = find(call);
                incident.put("Severity", text(call, "Severity"));
                incident.put("Description", text(call, "Description"));
                results = result(incident, "IncidentId", "Status");
                log = "UpdateIncident set incident " + incident.get("IncidentId") + " to severity " + incident.get("Severity");
                break;
            case "ResolveIncident":
                incident = find(call);
                incident.put("ResolutionDetails", text(call, "ResolutionDetails"));
                incident.put("ResolutionCategory", text(call, "ResolutionCategory"));
                incident.put("ResolvedBy", text(call, "Source"));
                incident.put("Status", "Closed");
                results = result(incident, "IncidentId", "Status");
                log = "ResolveIncident closed incident " + incident.get("IncidentId") + " as " + incident.get("ResolutionCategory");
                break;
            case "getEGOpenTickets":
            case "getEGCloseTickets":
                String wanted = op.equals("getEGOpenTickets") ? "Open" : "Closed";
                StringBuilder list = new StringBuilder();
                int count = 0;
                for (Map<String, String> each : incidents.values()) {
                    if (wanted.equals(each.get("Status"))) {
                        list.append(result(each, "IncidentId", "Severity", "Description", "Status"));
                        count++;
                    }
                }
                results = list.toString();
                log = op + " listed " + count + " " + wanted.toLowerCase() + " incidents";
                break;
            default:
                throw new Fault("soapenv:Client", "No operation " + op + " in BMCRF_EG_WebService");
        }
        // Only debugLevel is read here, and the categories sent in the same DebuggingHeader are
        // ignored. The debugLog holds one summary sentence, whereas Salesforce returns the Apex
        // execution log filtered by those categories.
        String level = text(child(header, NS, "DebuggingHeader"), "debugLevel");
        String debugInfo = level.isEmpty() || level.equals("None") ? ""
                : "<soapenv:Header><DebuggingInfo xmlns=\"" + NS + "\"><debugLog>" + escape(log)
                        + "</debugLog></DebuggingInfo></soapenv:Header>";
        return envelope(debugInfo, "<" + op + "Response xmlns=\"" + NS + "\">" + results + "</" + op + "Response>");
    }

    private Map<String, String> find(Element call) throws Fault {
        String id = text(call, "IncidentId");
        Map<String, String> incident = incidents.get(id);
        if (incident == null) {
            throw new Fault("soapenv:Server", "No incident with IncidentId '" + id + "'");
        }
        return incident;
    }

    private static String result(Map<String, String> incident, String... fields) {
        StringBuilder xml = new StringBuilder("<result>");
        for (String field : fields) {
            xml.append('<').append(field).append('>').append(escape(incident.get(field))).append("</").append(field).append('>');
        }
        return xml.append("</result>").toString();
    }

    private static String envelope(String header, String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + ENV
                + "\" xmlns:sf=\"urn:fault.soap.sforce.com\">" + header + "<soapenv:Body>" + body
                + "</soapenv:Body></soapenv:Envelope>";
    }

    private static Element child(Element parent, String ns, String name) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getLocalName()) && ns.equals(n.getNamespaceURI())) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element firstChild(Element parent) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    /** The text of a field of this service's namespace, "" when it is absent or nil. */
    private static String text(Element parent, String name) {
        Element field = child(parent, NS, name);
        return field == null ? "" : field.getTextContent().trim();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

// Stand-in for the cloud telephony REST service, for local runs and tests only. It places no
// calls and keeps no numbers, bindings or records: it checks what the client library is
// responsible for (path, account, Authorization header, signature, JSON or XML body under "req")
// and echoes func, funcdes and the received req under "resp" with respCode 000000, or answers a
// 4xx status with a non-zero respCode and a message that says what was wrong.
// Run from the project root with gson on the class path (README):
// java -cp <gson jar> stubs/CloudServer.java [httpsPort [httpPort]]  (8443 and 8080)
// HTTPS uses the self-signed localhost certificate in stubs/localhost.p12 (password changeit);
// the accounts come from stubs/accounts.properties.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.Strictness;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import static java.nio.charset.StandardCharsets.UTF_8;

public class CloudServer {

    static final Properties ACCOUNTS = new Properties();
    // strict JSON; numbers are read as BigDecimal so they are echoed as received
    static final Gson GSON = new GsonBuilder().setStrictness(Strictness.STRICT).serializeNulls()
            .disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.BIG_DECIMAL).create();

    public static void main(String[] args) throws Exception {
        int httpsPort = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        try (InputStream in = new FileInputStream("stubs/accounts.properties")) {
            ACCOUNTS.load(in);
        }
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/localhost.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        for (HttpServer server : new HttpServer[] {https, http}) {
            server.createContext("/", CloudServer::handle);
            server.start();
        }
        System.out.println("CloudServer listening on " + loopback.getHostAddress()
                + ": https " + httpsPort + ", http " + httpPort);
    }

    /** A refused request: HTTP status, respCode and message. */
    static final class Refusal extends Exception {
        final int status;
        final String code;

        Refusal(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        String accept = String.valueOf(exchange.getRequestHeaders().getFirst("Accept"));
        boolean xml = accept.contains("xml");
        Map<String, Object> resp = new LinkedHashMap<>();
        int status = 200;
        try {
            resp = answer(exchange);
        } catch (Refusal r) {
            status = r.status;
            resp.put("respCode", r.code);
            resp.put("msg", r.getMessage());
        }
        String text = xml ? "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + toXml("resp", resp)
                : "{\"resp\":" + GSON.toJson(resp) + "}";
        byte[] bytes = text.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (xml ? "application/xml" : "application/json") + ";charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** Checks one request: POST /{version}/Accounts/{accountSid}/{func}/{funcdes}?sig=... */
    static Map<String, Object> answer(HttpExchange exchange) throws Refusal, IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            throw new Refusal(405, "100001", "only POST is served");
        }
        String[] path = exchange.getRequestURI().getPath().split("/");
        if (path.length != 6 || !path[0].isEmpty() || !"Accounts".equals(path[2])) {
            throw new Refusal(404, "100002", "path is not /{version}/Accounts/{accountSid}/{func}/{funcdes}");
        }
        String auth;
        try {
            auth = new String(Base64.getDecoder().decode(
                    String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"))), UTF_8);
        } catch (IllegalArgumentException e) {
            auth = "";
        }
        int colon = auth.indexOf(':');
        if (colon < 0) {
            throw new Refusal(401, "100003", "Authorization is not Base64 of accountSid:timestamp");
        }
        String accountSid = auth.substring(0, colon);
        String timestamp = auth.substring(colon + 1);
        if (!accountSid.equals(path[3])) {
            throw new Refusal(401, "100004", "accountSid of Authorization differs from the path's");
        }
        String authToken = ACCOUNTS.getProperty(accountSid);
        if (authToken == null) {
            throw new Refusal(401, "100005", "unknown account " + accountSid);
        }
        String sig = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("sig=")) {
                sig = pair.substring(4);
            }
        }
        if (!md5(accountSid + authToken + timestamp).equals(sig)) {
            throw new Refusal(401, "100006", "bad signature: sig is not MD5 of accountSid, authToken and the Authorization timestamp");
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        Object req;
        if (type.startsWith("application/json")) {
            req = readJsonReq(new String(body, UTF_8));
        } else if (type.startsWith("application/xml")) {
            req = readXmlReq(body);
        } else {
            throw new Refusal(415, "100007", "Content-Type is neither application/json nor application/xml: " + type);
        }
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("respCode", "000000");
        resp.put("func", path[4]);
        resp.put("funcdes", path[5]);
        resp.put("req", req);
        return resp;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Object readJsonReq(String body) throws Refusal {
        Object root;
        try {
            root = GSON.fromJson(body, Object.class);
        } catch (RuntimeException e) {
            throw new Refusal(400, "100008", "bad body: not JSON (" + e.getMessage() + ")");
        }
        if (!(root instanceof Map) || !(((Map<?, ?>) root).get("req") instanceof Map)) {
            throw new Refusal(400, "100008", "bad body: not a JSON object with an object under \"req\"");
        }
        return ((Map<?, ?>) root).get("req");
    }

    static Object readXmlReq(byte[] body) throws Refusal {
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(body)).getDocumentElement();
        } catch (Exception e) {
            throw new Refusal(400, "100008", "bad body: not XML (" + e.getMessage() + ")");
        }
        if (!"req".equals(root.getTagName())) {
            throw new Refusal(400, "100008", "bad body: the XML root is <" + root.getTagName() + ">, not <req>");
        }
        return fromXml(root);
    }

    /** An element with child elements becomes a map of them; any other its text. */
    static Object fromXml(Element element) {
        Map<String, Object> children = new LinkedHashMap<>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                children.put(n.getNodeName(), fromXml((Element) n));
            }
        }
        return children.isEmpty() && element.getParentNode() != element.getOwnerDocument()
                ? element.getTextContent() : children;
    }

    static String toXml(String name, Object value) {
        StringBuilder out = new StringBuilder();
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                out.append(toXml(name, item));
            }
            return out.toString();
        }
        out.append('<').append(name).append('>');
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.append(toXml(String.valueOf(e.getKey()), e.getValue()));
            }
        } else if (value != null) {
            out.append(String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        }
        return out.append("</").append(name).append('>').toString();
    }
}

// Stand-in for the ride service the app talks to (the real one can't be had): its HTTP API
// (Constant.BASE_URL + Constant.PATH, each answered in the form its caller parses) and its chat and
// ride WebSocket (WebSocketIo's URI). Loopback only; the state lives in memory, seeded from
// stubs/server/seed.json (read relative to the working directory, the project root).
// One port serves both: a request for /wss/jcy/websocket/... goes to the WebSocket side.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Runs an in-memory ride service on loopback. start loads the seed, starts an HttpServer and a
 * RideSocket on free ports, then listens on the front port, where route reads each connection's
 * first line and pipes the connection to one of the two. HTTP calls reach answer, keyed by the
 * last path segment, and WebSocket texts reach onSocket. Both, and the public passenger methods,
 * lock this object and share the order, room, peer and received maps.
 */
public class StandIn {
    static final InetAddress LOOP = InetAddress.getLoopbackAddress();
    static StandIn shared;

    final Gson gson = new Gson();
    final JsonObject seed;
    final Map<String, JsonObject> accounts = new HashMap<>(); // account name -> {password, user}
    final Map<String, JsonObject> users = new HashMap<>(); // openid -> profile
    final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, Set<String>> rooms = new HashMap<>(); // group id -> member openids
    final Map<String, byte[]> files = new HashMap<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    final Map<String, WebSocket> peers = new HashMap<>(); // peopleId (JOIN) -> socket
    final Map<String, List<String>> received = new HashMap<>(); // peopleId -> messages sent to it
    int nextId = 1;
    HttpServer http;
    RideSocket socket;
    ServerSocket front;
    /** e.g. http://127.0.0.1:8080; the app's setting is -Dride.server=<this>. */
    public String url;

    StandIn(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            accounts.put(str(a, "account"), a);
            users.put(str(a.getAsJsonObject("user"), "openid"), a.getAsJsonObject("user"));
        }
    }

    /** Starts on the given port (0: a free one). Needs the project root as working directory. */
    public static StandIn start(int port) throws Exception {
        StandIn s = new StandIn(new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), UTF_8), JsonObject.class));
        s.http = HttpServer.create(new InetSocketAddress(LOOP, 0), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        s.socket = new RideSocket(s);
        s.socket.start();
        // Waits for onStart, so the WebSocket port is bound before route can connect to it.
        s.socket.started.await();
        s.front = new ServerSocket(port, 50, LOOP);
        s.url = "http://" + LOOP.getHostAddress() + ":" + s.front.getLocalPort();
        daemon(s::accept);
        return s;
    }

    /** One stand-in for the whole test run, on a free port, with the app's setting pointed at it. */
    public static synchronized StandIn shared() throws Exception {
        if (shared == null) {
            shared = start(0);
            System.setProperty("ride.server", shared.url);
        }
        return shared;
    }

    public static void main(String[] args) throws Exception {
        StandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ride service stand-in at " + s.url + " (app setting: -Dride.server=" + s.url + ")");
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = read(ex.getRequestBody()), out;
        synchronized (this) {
            if (path.startsWith("/files/")) {
                out = files.get(path.substring(7));
            } else if (path.endsWith("/uploadPhotos")) {
                out = upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
            } else {
                String a = answer(path.substring(path.lastIndexOf('/') + 1), form(new String(body, UTF_8)));
                out = a == null ? null : a.getBytes(UTF_8);
            }
        }
        // Length -1 means no body, so a known call answering an empty string gets 200 and nothing
        // else, while an unknown call or a missing file gets 404.
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null || out.length == 0 ? -1 : out.length);
        if (out != null) {
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    String answer(String call, Map<String, String> p) {
        String openid = p.get("openid");
        JsonObject user = openid == null ? null : users.get(openid);
        switch (call) {
            case "laos_car_query_account_password": {
                JsonObject a = accounts.get(p.get("account"));
                String id = a == null ? null : str(a.getAsJsonObject("user"), "openid");
                boolean ok = a != null && str(a, "password").equals(p.get("password")) && users.containsKey(id);
                return gson.toJson(ok ? id : "");
            }
            case "laos_getme4Wx_new":
                return array(user).toString();
            case "saveme4wx_laos4driver": {
                if (openid == null) {
                    return "0";
                }
                String created = user == null ? "2" : "1";
                if (user == null) {
                    users.put(openid, user = new JsonObject());
                }
                copy(user, p, "wx");
                return created;
            }
            case "laos_unregist":
                return users.remove(openid) != null ? "1" : "0";
            case "laos_feedback":
                feedback.add(p);
                return "1";
            case "laos_update_car_position":
                if (user == null) {
                    return "0";
                }
                copy(user, p, "openid");
                return "1";
            case "laos_travel_list4driver": {
                JsonArray a = new JsonArray();
                for (JsonObject o : orders.values()) {
                    a.add(o);
                }
                return a.toString();
            }
            case "laos_fabulinghuo": {
                JsonObject o = new JsonObject(), r = new JsonObject();
                copy(o, p, "id");
                o.addProperty("id", nextId);
                orders.put(nextId, o);
                r.addProperty("id", String.valueOf(nextId++));
                return r.toString();
            }
            case "laos_update_order_status": {
                JsonObject o = order(p.get("id"));
                if (o == null) {
                    return gson.toJson("");
                }
                copy(o, p, "id", "operate");
                if (str(o, "out_trade_no") == null) {
                    o.addProperty("out_trade_no", str(o, "id"));
                }
                return gson.toJson(str(o, "out_trade_no"));
            }
            case "laos_travel_fache":
            case "laos_travel_cancel": {
                JsonObject o = order(p.get("id"));
                if (o == null) {
                    return "0";
                }
                o.addProperty("status", call.equals("laos_travel_fache") ? "2" : "-1");
                return "1";
            }
            case "laoCashNotify": {
                // OrderManagerImpl.payOrder puts the order's id (detectionId) in total_fee
                JsonObject o = order(p.get("total_fee"));
                if (o == null) {
                    return "";
                }
                // Only the first payment note on an order answers 1; a repeat, or a note after pay
                // marked the order paid online, answers 0.
                String first = o.has("paid") ? "0" : "1";
                o.addProperty("paid", "cash");
                return first;
            }
            case "join_group":
                return rooms.computeIfAbsent(p.get("group_id"), k -> new HashSet<>()).add(openid) ? "1" : "-1";
            case "laos_request_user_auth":
                return gson.toJson(str(seed, "agreement"));
            case "get_laos_price_init":
                return array(seed.get("tariff")).toString();
            default:
                return null;
        }
    }

    /** FileUtil's multipart upload: keeps the file, answers {"imgurl": its url here}. */
    byte[] upload(String type, byte[] body) {
        // ISO-8859-1 maps each byte to one char, so the file's bytes survive the round trip; the
        // file runs from the first blank line to the last boundary.
        String s = new String(body, ISO_8859_1), boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + 9);
        int name = s.indexOf("filename=\"") + 10;
        // The count prefix keeps same-named uploads apart, e.g. 1-a.jpg then 2-a.jpg.
        String file = (files.size() + 1) + "-" + s.substring(name, s.indexOf('"', name));
        files.put(file, s.substring(s.indexOf("\r\n\r\n") + 4, s.lastIndexOf(boundary)).getBytes(ISO_8859_1));
        JsonObject r = new JsonObject();
        r.addProperty("imgurl", url + "/files/" + file);
        return r.toString().getBytes(UTF_8);
    }

    // ---- WebSocket ----

    synchronized void onSocket(WebSocket conn, String text) {
        JsonObject m = gson.fromJson(text, JsonObject.class);
        String cmd = str(m, "cmd"), from = str(m, "peopleId");
        JsonObject o = m.has("detectionId") ? orders.get(m.get("detectionId").getAsInt()) : null;
        switch (cmd == null ? "" : cmd) {
            case "JOIN":
                peers.put(from, conn);
                break;
            case "MESSAGE": {
                JsonElement r = m.get("receiverJSON");
                // receiverJSON may be an array or a string holding one; chat sends the string
                // form.
                for (JsonElement e : r.isJsonArray() ? r.getAsJsonArray() : gson.fromJson(r.getAsString(), JsonArray.class)) {
                    String to = str(e.getAsJsonObject(), "peopleId");
                    if (!to.equals(from)) {
                        deliver(to, text);
                    }
                }
                break;
            }
            case "GROUP_MESSAGE":
                for (String to : rooms.getOrDefault(str(m, "roomId"), Collections.<String>emptySet())) {
                    if (!to.equals(from)) {
                        deliver(to, text);
                    }
                }
                break;
            case "LAOS_JIEDAN": {
                boolean open = o != null && "0".equals(str(o, "status"));
                if (open) {
                    o.addProperty("status", "1");
                    o.addProperty("driver_openid", from);
                }
                JsonObject res = command("LAOS_JIEDAN_RES", m.get("detectionId").getAsInt());
                res.addProperty("status", open ? "1" : "0");
                received.computeIfAbsent(from, k -> new ArrayList<>()).add(res.toString());
                conn.send(res.toString());
                break;
            }
            case "LAOS_KAISHI":
            case "LAOS_JIESHU":
            case "LAOS_POSITION":
                if (o == null) {
                    break;
                }
                if (cmd.equals("LAOS_KAISHI")) {
                    o.addProperty("status", "2");
                } else if (cmd.equals("LAOS_JIESHU")) {
                    o.addProperty("status", "3");
                    o.addProperty("price", str(m, "price"));
                }
                if (str(o, "from") != null && !str(o, "from").equals(from)) {
                    deliver(str(o, "from"), text);
                }
                break;
            default:
        }
    }

    synchronized void left(WebSocket conn) {
        peers.values().removeIf(c -> c == conn);
    }

    void deliver(String to, String text) {
        received.computeIfAbsent(to, k -> new ArrayList<>()).add(text);
        WebSocket c = peers.get(to);
        if (c != null && c.isOpen()) {
            c.send(text);
        }
    }

    /** To the order's driver, or to every joined driver while it has none. */
    void toDrivers(JsonObject order, JsonObject command) {
        String driver = str(order, "driver_openid");
        for (String p : new ArrayList<>(peers.keySet())) {
            // While driver_openid is unset, every joined peer that is a known user gets the
            // command; after that, only that driver gets it.
            if (driver == null ? users.containsKey(p) : driver.equals(p)) {
                deliver(p, command.toString());
            }
        }
    }

    // ---- acting as the passenger (and other peers) ----

    /** Offers a ride to the joined drivers (CMD/LAOS_CALLCAR, one detection); returns its id. */
    public synchronized int offerRide(String passenger, String name, String phone, int peoples, double lat, double lon, String address, String endAddress) {
        JsonObject o = new JsonObject();
        int id = nextId++;
        o.addProperty("id", id);
        o.addProperty("from", passenger);
        o.addProperty("ownername", name);
        o.addProperty("ownerphone", phone);
        o.addProperty("owner_laos_phone", phone);
        o.addProperty("peoples", peoples);
        o.addProperty("now_peoples", peoples);
        o.addProperty("lat", lat);
        o.addProperty("lon", lon);
        o.addProperty("address", address);
        o.addProperty("end_address", endAddress);
        o.addProperty("status", "0");
        orders.put(id, o);
        JsonObject c = command("LAOS_CALLCAR", id);
        c.addProperty("peopleId", passenger);
        c.add("detections", array(o));
        toDrivers(o, c);
        return id;
    }

    /** The passenger withdraws the ride (CMD/CHEHUI). */
    public synchronized void cancel(int id) {
        orders.get(id).addProperty("status", "-1");
        toDrivers(orders.get(id), command("CHEHUI", id));
    }

    /** The passenger paid online (CMD/LAOS_PAYED). */
    public synchronized void pay(int id) {
        orders.get(id).addProperty("paid", "online");
        toDrivers(orders.get(id), command("LAOS_PAYED", id));
    }

    /** The passenger's position (CMD/LAOS_CLIENT_POSITION). */
    public synchronized void position(int id, double lat, double lon) {
        JsonObject c = command("LAOS_CLIENT_POSITION", id), point = new JsonObject();
        point.addProperty("latitude", lat);
        point.addProperty("longitude", lon);
        point.addProperty("openid", str(orders.get(id), "from"));
        c.add("laos_point", point);
        toDrivers(orders.get(id), c);
    }

    /** A chat message from the passenger to the driver; type "text" carries text, "image"/"voice" a url. */
    public synchronized void chat(String passenger, String driver, String type, String text) {
        JsonObject m = message("MESSAGE", passenger, passenger + driver, type, text);
        m.addProperty("receiverJSON", "[{\"peopleId\":\"" + driver + "\"},{\"peopleId\":\"" + passenger + "\"}]");
        deliver(driver, m.toString());
    }

    /** A group message from peopleId (who joins the room) to the room's other members. */
    public synchronized void groupChat(String peopleId, String roomId, String type, String text) {
        rooms.computeIfAbsent(roomId, k -> new HashSet<>()).add(peopleId);
        for (String to : rooms.get(roomId)) {
            if (!to.equals(peopleId)) {
                deliver(to, message("GROUP_MESSAGE", peopleId, roomId, type, text).toString());
            }
        }
    }

    /** Every message the stand-in sent (or would have sent) to peopleId, oldest first. */
    public synchronized List<String> received(String peopleId) {
        return new ArrayList<>(received.getOrDefault(peopleId, Collections.<String>emptyList()));
    }

    public synchronized JsonObject order(int id) {
        return orders.get(id).deepCopy();
    }

    // ---- helpers ----

    JsonObject order(String id) {
        return id == null ? null : orders.get(Integer.valueOf(id));
    }

    static JsonObject command(String subCmd, int id) {
        JsonObject c = new JsonObject();
        c.addProperty("cmd", "CMD");
        c.addProperty("subCmd", subCmd);
        c.addProperty("detectionId", id);
        return c;
    }

    static JsonObject message(String cmd, String from, String roomId, String type, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("cmd", cmd);
        m.addProperty("peopleId", from);
        m.addProperty("name", from);
        m.addProperty("roomId", roomId);
        m.addProperty("type", type);
        m.addProperty("text".equals(type) ? "content" : "url", text);
        return m;
    }

    static JsonArray array(JsonElement e) {
        JsonArray a = new JsonArray();
        if (e != null) {
            a.add(e);
        }
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Form values into o, leaving out the skipped keys and the app's "null" texts. */
    static void copy(JsonObject o, Map<String, String> p, String... skip) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!"null".equals(e.getValue()) && !Arrays.asList(skip).contains(e.getKey())) {
                o.addProperty(e.getKey(), e.getValue());
            }
        }
    }

    static Map<String, String> form(String body) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return p;
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }

    // ---- the one port: route each connection by its request line ----

    void accept() {
        try {
            while (true) {
                Socket c = front.accept();
                daemon(() -> route(c));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void route(Socket c) {
        try {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            // Reading byte by byte consumes nothing past the request line, which is replayed to
            // the chosen back end before the rest is piped.
            for (int b; (b = in.read()) >= 0 && b != '\n'; ) {
                line.write(b);
            }
            line.write('\n');
            boolean ws = line.toString("ISO-8859-1").startsWith("GET /wss/jcy/websocket/");
            Socket back = new Socket(LOOP, ws ? socket.getPort() : http.getAddress().getPort());
            back.getOutputStream().write(line.toByteArray());
            pipe(in, back.getOutputStream(), c, back);
            pipe(back.getInputStream(), c.getOutputStream(), c, back);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static void pipe(InputStream in, OutputStream out, Socket a, Socket b) {
        daemon(() -> {
            byte[] buf = new byte[8192];
            try {
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    out.flush();
                }
            } catch (IOException ignored) {
                // the other side closed
            }
            // Closing both sockets also ends the other pipe thread's blocking read.
            try {
                a.close();
                b.close();
            } catch (IOException ignored) {
                // already closed
            }
        });
    }

    static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    static class RideSocket extends WebSocketServer {
        final StandIn s;
        final CountDownLatch started = new CountDownLatch(1);

        RideSocket(StandIn s) {
            super(new InetSocketAddress(LOOP, 0));
            this.s = s;
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            s.left(conn);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            s.onSocket(conn, message);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            ex.printStackTrace();
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}

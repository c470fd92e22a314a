/*
 * A stand-in for the live room's chat server (the long connection app.util.ChatClient opens), for
 * tests and the local start command. Plain TCP on localhost. Each frame is a 2-byte big-endian
 * length that counts the whole frame, then UTF-8 JSON text ending in "\r\n":
 * {"msghead":{"msgid","rid","uid","transmode"},"msgbody":{...}}.
 * msgid 1 logs in with the room token the enter-room answer gave out; the server then tells the
 * room that the user came in (msgid 1001, with whether the user manages the room) and the new head count (msgid 2, and
 * 406: the contributor list, which carries the count, changed). msgid 7 keeps the
 * connection alive. Any other message of a logged-in client (chat 3, gifts, ...) goes to every
 * client of its room unchanged, the sender included (the viewer's chat list shows its own line
 * when the server relays it).
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RoomServer {

    /** One connected client; rid 0 until it has logged in. */
    public static final class Client {
        public volatile long rid;
        public volatile long uid;
        public volatile String nickname;
        private final Socket socket;
        private final DataOutputStream out;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        synchronized void send(String json) {
            try {
                byte[] body = (json + "\r\n").getBytes(StandardCharsets.UTF_8);
                out.writeShort(body.length + 2);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private final Data data;
    /** Room tokens given out by the enter-room answer: token -> rid. */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private ServerSocket server;
    /** Whether a user (uid) manages a room (rid); the enter message carries it as managerLevel. */
    volatile java.util.function.BiPredicate<Long, Long> manages = (rid, uid) -> false;

    public RoomServer(Data data) {
        this.data = data;
    }

    public synchronized RoomServer start() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Client c = new Client(s);
                    clients.add(c);
                    Thread t = new Thread(() -> read(c), "room-server-client");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "room-server");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public synchronized void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Client c : clients) c.close();
        clients.clear();
    }

    public String host() {
        return server.getInetAddress().getHostAddress();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** A new token that lets one client into the room. */
    public String issueToken(long rid) {
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + Long.toHexString(System.nanoTime());
        tokens.put(token, rid);
        return token;
    }

    /** The logged-in clients of a room, first come first. */
    public List<Client> clientsOf(long rid) {
        List<Client> in = new ArrayList<>();
        for (Client c : clients) {
            if (c.rid == rid) in.add(c);
        }
        return in;
    }

    /** Sends a message from the server itself to every client of the room. */
    public void broadcast(long rid, int msgid, long uid, JsonObject body) {
        String packet = packet(msgid, rid, uid, body);
        for (Client c : clientsOf(rid)) c.send(packet);
    }

    /** Sends a message from the server itself to one client. */
    public void send(Client c, int msgid, long uid, JsonObject body) {
        c.send(packet(msgid, c.rid, uid, body));
    }

    private static String packet(int msgid, long rid, long uid, JsonObject body) {
        JsonObject head = new JsonObject();
        head.addProperty("msgid", msgid);
        head.addProperty("rid", rid);
        head.addProperty("uid", uid);
        head.addProperty("transmode", 0);
        JsonObject p = new JsonObject();
        p.add("msghead", head);
        p.add("msgbody", body);
        return p.toString();
    }

    private void read(Client c) {
        try (DataInputStream in = new DataInputStream(c.socket.getInputStream())) {
            while (true) {
                int len = in.readUnsignedShort();
                byte[] buf = new byte[Math.max(0, len - 2)];
                in.readFully(buf);
                String text = new String(buf, StandardCharsets.UTF_8).trim();
                if (!text.isEmpty()) handle(c, text);
            }
        } catch (IOException | RuntimeException e) {
            // the client went away or sent something unreadable
        } finally {
            clients.remove(c);
            c.close();
            if (c.rid != 0) roomCount(c.rid);
        }
    }

    private void handle(Client c, String text) {
        JsonObject packet = JsonParser.parseString(text).getAsJsonObject();
        JsonObject head = packet.getAsJsonObject("msghead");
        JsonObject body = packet.has("msgbody") && packet.get("msgbody").isJsonObject()
                ? packet.getAsJsonObject("msgbody") : new JsonObject();
        int msgid = head.get("msgid").getAsInt();
        if (msgid == 1) {
            String token = body.has("token") ? body.get("token").getAsString() : "";
            Long rid = tokens.get(token);
            if (rid == null || rid != head.get("rid").getAsLong()) {
                c.close();
                return;
            }
            c.uid = body.get("uid").getAsLong();
            c.nickname = body.has("nickname") ? body.get("nickname").getAsString() : "";
            c.rid = rid;
            JsonObject enter = new JsonObject();
            enter.addProperty("uid", c.uid);
            enter.addProperty("nickname", c.nickname);
            Data.User u;
            synchronized (data) {
                u = data.users.get(c.uid);
            }
            enter.addProperty("headimage", u == null ? "" : u.headimage120);
            enter.addProperty("wealthlevel", u == null ? 0 : u.wealthlevel);
            enter.addProperty("managerLevel", manages.test(rid, c.uid) ? 1 : 0);
            broadcast(rid, 1001, c.uid, enter);
            roomCount(rid);
        } else if (msgid != 7 && c.rid != 0) {
            for (Client member : clientsOf(c.rid)) member.send(text);
        }
    }

    private void roomCount(long rid) {
        int count = clientsOf(rid).size();
        synchronized (data) {
            Data.Room room = data.rooms.get(rid);
            if (room != null) count += room.usercount;
        }
        JsonObject body = new JsonObject();
        body.addProperty("roomcount", count);
        broadcast(rid, 2, 0, body);
        // the head's contributor list carries the count too: it changed (406), the room fetches it again
        broadcast(rid, 406, 0, JsonParser.parseString("{\"contributionTopUserList\":{\"type\":0}}").getAsJsonObject());
    }
}

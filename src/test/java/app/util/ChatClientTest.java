/*
 * Runs ChatClient against FrameServer, a loopback socket listener that decodes each frame into
 * JSON, and a BackendServer for the HTTP side. setUp registers an account and installs a
 * main-looper Handler. The handler records every message the client posts and, when asked, calls
 * joinRoom on message 80001. The first test drives init, connect, login and sendChat directly and
 * reads each frame the listener queued. The second test drops the connection and keeps sending
 * until the recorded messages include the arrival packet for this user. It then checks that the
 * room's token and port were replaced.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import app.AppGlobals;
import app.net.ServerOverride;
import backend.BackendServer;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.login.LoginRequest;

/**
 * The room connection (ChatClient): what its login and chat frames carry (guest and stealth names, the
 * accountid limit, the local echo), and a failed send, which fetches a new room token and reconnects.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatClientTest {

    /** A chat server of the test's own on localhost: keeps the frames it reads (2-byte length of the whole frame, then JSON). */
    static final class FrameServer {
        /**
         * Bound to port 0 on the loopback address with a backlog of 5; room() reads its local port
         * into G_port.
         */
        final ServerSocket socket;
        /**
         * Filled by the reader thread and drained by the test thread; the blocking queue lets next
         * wait for a frame to arrive.
         */
        final BlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();
        /**
         * The latest accepted connection. It is volatile so the test thread sees it, and the
         * reconnect test closes it to drop the client.
         */
        volatile Socket client;

        FrameServer() throws IOException {
            socket = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
            // Serves one connection at a time, reading frames until that connection fails, then
            // goes back to accept.
            Thread t = new Thread(() -> {
                try {
                    while (true) {
                        Socket s = socket.accept();
                        client = s;
                        try {
                            DataInputStream in = new DataInputStream(s.getInputStream());
                            while (true) {
                                // The length prefix counts its own 2 bytes, so a prefix of 50
                                // leaves 48 body bytes to read.
                                byte[] body = new byte[in.readUnsignedShort() - 2];
                                in.readFully(body);
                                // trim removes whitespace around the JSON text before parsing.
                                frames.add(new JSONObject(new String(body, StandardCharsets.UTF_8).trim()));
                            }
                        } catch (Exception closed) {
                            // the client went; wait for the next
                        }
                    }
                } catch (IOException stopped) {
                    // server closed
                }
            });
            // A daemon thread, so an accept still blocked after the tests cannot keep the JVM
            // running.
            t.setDaemon(true);
            t.start();
        }

        JSONObject next() throws InterruptedException {
            // Waits up to 10 s; the assertion turns a missing frame into a failure instead of a
            // null.
            JSONObject f = frames.poll(10, java.util.concurrent.TimeUnit.SECONDS);
            assertNotNull("no frame came", f);
            return f;
        }
    }

    private BackendServer server;
    private FrameServer chat;
    private UserBase me;
    /**
     * Copies of every message the handler receives, in order; the main thread appends while the
     * test thread reads.
     */
    private final List<Message> ui = new CopyOnWriteArrayList<>();
    /**
     * Set by the test thread and read by the handler on the main thread, hence volatile.
     */
    private volatile boolean joinWhenOpen;
    private Handler screen;

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
        chat = new FrameServer();
        final Object[] result = new Object[1];
        LoginRequest.registerWithAccount(RuntimeEnvironment.getApplication(), "chatter01", "secret01", null,
                new LoginRequest.ResultCallback() {
                    @Override public void error(int code) { result[0] = code; }
                    @Override public void neterror(int code, String msg) { result[0] = code; }
                    @Override public void success(Object user) { result[0] = user; }
                });
        await(() -> result[0] != null);
        me = AppGlobals.currentUser;
        assertNotNull(me);
        // the room screen's handler: logs in when the channel is open (80001), as the live room does
        screen = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message m) {
                // Message.obtain(m) makes a copy, because the looper recycles the original after
                // handleMessage returns.
                ui.add(Message.obtain(m));
                if (m.what == 80001 && joinWhenOpen) ChatClient.getInstance().joinRoom();
            }
        };
    }

    @After
    public void tearDown() throws Exception {
        // ChatClient is a single shared instance, so it is shut down before the next test reuses
        // it.
        ChatClient.getInstance().shutdown();
        chat.socket.close();
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
        // Clears the saved session, so the next test's registration starts clean.
        app.util.AccountManager.getInstance().clearSession();
    }

    private RoomInfo room(long rid, String token) {
        RoomInfo room = new RoomInfo();
        // setRid takes an int, so the cast keeps only the low 32 bits of rid.
        room.setRid((int) rid);
        room.setUid(10001);
        room.setG_ip("127.0.0.1");
        room.setG_port(String.valueOf(chat.socket.getLocalPort()));
        room.setRoomtoken(token);
        return room;
    }

    @Test
    public void loginAndChatFramesCarryTheNamesTheRoomRulesGive() throws Exception {
        ChatClient client = ChatClient.getInstance();
        // With a null user the login is a guest login, carrying the room's uid 10001 and a guest
        // nickname built from it.
        client.init(null, screen, room(210001, "t1"));
        client.connect();
        client.login();
        JSONObject guest = chat.next();
        // A login frame carries msgid 1 with transmode 0; the chat frame below uses transmode 1.
        assertEquals(1, guest.getJSONObject("msghead").getInt("msgid"));
        assertEquals(0, guest.getJSONObject("msghead").getInt("transmode"));
        assertEquals(10001, guest.getJSONObject("msghead").getLong("uid"));
        assertEquals("游客10001", guest.getJSONObject("msgbody").getString("nickname"));
        assertEquals("t1", guest.getJSONObject("msgbody").getString("token"));

        // With stealth state 1, the nickname sent is the stealth name instead of the user's own.
        me.setStealthState(1);
        me.setAccountid("12345678");
        // init again, now with the real user. No second connect is made, so login alone sends the
        // new frame on the open connection.
        client.init(me, screen, room(210001, "t1"));
        client.login();
        JSONObject stealth = chat.next();
        assertEquals(me.getUid(), stealth.getJSONObject("msghead").getLong("uid"));
        assertEquals("神秘人", stealth.getJSONObject("msgbody").getString("nickname"));

        // The target is a fresh UserBase, so dst is 0. dstos -1 and an 8-character accountid are
        // both left out of the body.
        client.sendChat(3, me, new UserBase(), -1, "大家好");
        JSONObject line = chat.next();
        JSONObject body = line.getJSONObject("msgbody");
        assertEquals(1, line.getJSONObject("msghead").getInt("transmode"));
        assertEquals("大家好", body.getString("content"));
        assertEquals("神秘人", body.getString("srcnickname"));
        assertEquals(0, body.getInt("dst"));
        assertFalse("an 8-character accountid stays out", body.has("accountid"));
        assertFalse("dstos -1 stays out", body.has("dstos"));
        // The local echo reaches the handler as 80000 with msgid -33, not as a frame from the
        // server.
        await(() -> ui.stream().anyMatch(m -> m.what == 80000));
        Message echo = ui.stream().filter(m -> m.what == 80000).findFirst().get();
        assertEquals(-33, new JSONObject((String) echo.obj).getJSONObject("msghead").getInt("msgid"));

        // A 7-character accountid and dstos 1 are both included, which shows where the limits
        // fall.
        me.setAccountid("1234567");
        client.sendChat(3, me, new UserBase(), 1, "再见");
        body = chat.next().getJSONObject("msgbody");
        assertEquals("1234567", body.getString("accountid"));
        assertEquals(1, body.getInt("dstos"));
    }

    @Test
    public void aFailedSendFetchesANewRoomTokenAndReconnectsToTheRoomServer() throws Exception {
        // A room the backend knows, so its room-token request can succeed during the reconnect.
        long rid = server.data().liveRooms().get(0).rid;
        RoomInfo room = room(rid, "old");
        // From here on, each 80001 (channel open) makes the handler call joinRoom, which sends the
        // login frame.
        joinWhenOpen = true;
        ChatClient client = ChatClient.getInstance();
        client.init(me, screen, room);
        client.connect();
        JSONObject login = null;
        long end = System.currentTimeMillis() + 10_000;
        // Polls frames with a short timeout so the main looper can be pumped between polls; next()
        // would block the thread that must deliver 80001.
        while (login == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            login = chat.frames.poll(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertNotNull(login);
        assertEquals("old", login.getJSONObject("msgbody").getString("token"));

        chat.client.close(); // the chat server drops the connection
        // Saved to show the reconnect went to another port, the one the backend's room answer
        // carries.
        String oldPort = room.getG_port();
        end = System.currentTimeMillis() + 15_000;
        // Each round sends one command, then pumps the looper up to six times 50 ms before sending
        // again, for at most 15 s.
        while (!arrivedAtStandIn() && System.currentTimeMillis() < end) {
            client.sendCommand(7); // refused once the dropped channel is seen closed
            for (int i = 0; i < 6 && !arrivedAtStandIn(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }
        assertTrue("the room server announced the arrival", arrivedAtStandIn());
        // The same RoomInfo object now holds the new token and port, so the client wrote the
        // fetched room data into it.
        assertNotEquals("old", room.getRoomtoken());
        assertNotEquals(oldPort, room.getG_port());
    }

    /** The stand-in's room server announced this user's arrival (msgid 1001) to the screen. */
    private boolean arrivedAtStandIn() {
        // Only 80000 messages carry packets; an obj that is not a JSON packet is skipped by the
        // catch.
        for (Message m : ui) {
            if (m.what != 80000) continue;
            try {
                JSONObject packet = new JSONObject((String) m.obj);
                // Only msgid 1001 with this user's uid counts; the arrival of any other user is
                // ignored.
                if (packet.getJSONObject("msghead").getInt("msgid") == 1001
                        && packet.getJSONObject("msgbody").getLong("uid") == me.getUid()) return true;
            } catch (Exception ignored) {
                // not a packet
            }
        }
        return false;
    }
}

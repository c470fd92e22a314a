package velnelio.m55lp.xizjl.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.AppGlobals;
import app.core.AppConfig;
import app.init.AppLaunchHelper;
import app.net.ServerOverride;
import app.util.HomeHotHelper;
import app.util.RoomNavigator;
import backend.BackendServer;
import backend.Data;
import backend.LiveRoomRoutes;
import velnelio.m55lp.xizjl.HallBackend;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.fragment.LiveHallFragment;
import velnelio.m55lp.xizjl.fragment.LiveTabChildFragment;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import velnelio.m55lp.xizjl.login.LoginRequest;
import velnelio.m55lp.xizjl.view.dialog.PersonalInforDialog;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/** Shared steps of the live room tests: a registered viewer, a room opened as the app opens it, a second client. */
public final class LiveRoomTestSupport {

    /** The first anchor's room on the stand-in. */
    public static final long RID = 210001;

    /** The main screen a room was entered from and that room, newest first; stop() closes them. */
    private static final List<ActivityController<?>> opened = new java.util.ArrayList<>();

    private LiveRoomTestSupport() {
    }

    /** Starts the stand-in, points the app at it and registers a viewer through the app's login code. */
    public static BackendServer startWithViewer(String account) throws Exception {
        BackendServer server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
        AppGlobals.currentUser = null;
        // A user who agreed to the privacy terms: the app starts its modules as the splash does.
        AppConfig.getInstance().setPrivacyProtocolAgree(true);
        AppLaunchHelper.initApp();
        LoginRequest.registerWithAccount(RuntimeEnvironment.getApplication(), account, "secret01", null,
                new LoginRequest.ResultCallback() {
                    @Override public void error(int code) { }
                    @Override public void neterror(int code, String msg) { }
                    @Override public void success(Object result) { }
                });
        waitFor(() -> AppGlobals.currentUser != null);
        return server;
    }

    public static void stop(BackendServer server) {
        closeScreens();
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    /** Closes the main screen and the room entered from it (the user leaves the app). */
    public static void closeScreens() {
        try {
            for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
            if (!opened.isEmpty()) HallBackend.idle(100);
        } finally {
            // a close that throws must not leave its screens for the next test to close
            opened.clear();
        }
    }

    /** Idles the main looper until done holds, up to 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // the app's own delays (e.g. the room joins its chat 400 ms after entering) run on the looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the room through RoomNavigator's intent and waits until it has entered and joined the room server. */
    public static MBLiveFragment openRoom(BackendServer server) throws InterruptedException {
        AnchorInfo anchor = new AnchorInfo();
        anchor.setRid(String.valueOf(RID));
        // as the hall lists the room
        anchor.setRoomType(server.data().rooms.get(RID).roomType);
        Intent intent = RoomNavigator.buildRoomIntent(RuntimeEnvironment.getApplication(), anchor);
        return entered(server, Robolectric.buildActivity(MBLiveRoomActivity.class, intent).setup().get());
    }

    /** The main screen's hall lists the live rooms; a tap on the first (room RID, the most watched) opens it. */
    public static MBLiveRoomActivity tapTheRoomInTheHall() throws InterruptedException {
        // the hall's tabs, as the splash fetches them before the main screen
        boolean[] tags = new boolean[1];
        HomeHotHelper.requestHomeTags(data -> {
            tags[0] = true;
            return kotlin.Unit.INSTANCE;
        }, null);
        HallBackend.await(() -> tags[0]);
        ActivityController<MainTabActivity> hallScreen = Robolectric.buildActivity(MainTabActivity.class).setup();
        opened.add(0, hallScreen);
        MainTabActivity main = hallScreen.get();
        LiveHallFragment hall = (LiveHallFragment) ((BottomTabLayout) main.findViewById(R.id.main_tab_bottom_layout)).getFragment(0);
        HallBackend.await(() -> hall.getCurrentFragment() instanceof LiveTabChildFragment);
        RecyclerView list = hall.getCurrentFragment().requireView().findViewById(R.id.rv_live_child);
        HallBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        HallBackend.clickGuardOpen();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ActivityController<MBLiveRoomActivity> room = Robolectric.buildActivity(MBLiveRoomActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        opened.add(0, room);
        return room.get();
    }

    /** Enters room RID from the hall as a viewer does and waits until it has entered and joined the room server. */
    public static MBLiveFragment openRoomFromHall(BackendServer server) throws InterruptedException {
        return entered(server, tapTheRoomInTheHall());
    }

    private static MBLiveFragment entered(BackendServer server, MBLiveRoomActivity activity) throws InterruptedException {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_room_container) instanceof MBLiveFragment);
        MBLiveFragment room = (MBLiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_room_container);
        if (room == null) {
            dumpCrashLogs();
            return null;
        }
        waitFor(() -> room.getRoomInfo() != null && !LiveRoomRoutes.roomServer(server).clientsOf(RID).isEmpty());
        if (LiveRoomRoutes.roomServer(server).clientsOf(RID).isEmpty()) dumpCrashLogs();
        return room;
    }

    /** Taps a view of the room as a user does (past the app's 500 ms click guard) and lets the room answer. */
    public static void tap(android.view.View view) throws InterruptedException {
        app.util.ClickGuard.isFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        if (!view.performClick()) throw new AssertionError("nothing answers a tap on " + view);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    /** The user card showing over the room (the main screen behind it shows dialogs of its own), or null. */
    public static android.app.Dialog shownCard() {
        android.app.Dialog card = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof PersonalInforDialog && d.isShowing()) card = d;
        return card;
    }

    /** Waits for the user card named so (named at once from the room) to have its info (its placeholder background then goes), and returns it. */
    public static android.app.Dialog waitForCard(CharSequence nickname) throws InterruptedException {
        waitFor(() -> shownCard() != null && nickname.toString().contentEquals(((android.widget.TextView) shownCard().findViewById(R.id.tv_name)).getText())
                && shownCard().findViewById(R.id.iv_card_bg).getVisibility() == android.view.View.GONE);
        return shownCard();
    }

    /** Prints the crash logs the app saved (BaseActivity and others catch and save what they throw). */
    public static void dumpCrashLogs() {
        java.io.File[] files = RuntimeEnvironment.getApplication().getFilesDir().listFiles();
        if (files == null) return;
        for (java.io.File f : files) {
            if (!f.getName().endsWith(".log")) continue;
            try {
                System.out.println("==== " + f.getName() + "\n" + new String(java.nio.file.Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                System.out.println("==== " + f.getName() + ": " + e);
            }
        }
    }

    /** Another viewer on the room server (a plain socket), keeping what the server sends it. */
    public static final class OtherViewer implements AutoCloseable {
        public final List<JsonObject> received = new CopyOnWriteArrayList<>();
        public final Data.User user;
        /** The viewer's login token, for the stand-in's other routes. */
        public final String token;
        private final long rid;
        private final Socket socket;
        private final DataOutputStream out;

        public OtherViewer(BackendServer server, String nickname) throws IOException {
            this(server, nickname, RID);
        }

        /** A viewer who enters the room rid (as its phone does: enterRoomV2, then the room server). */
        public OtherViewer(BackendServer server, String nickname, long rid) throws IOException {
            this.rid = rid;
            user = server.data().newUser(null, nickname);
            token = server.data().issueToken(user);
            String body = new String(new URL(server.url() + "/v2/room_live/enterRoomV2?rid=" + rid + "&token=" + token)
                    .openStream().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject room = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
            socket = new Socket(room.get("g_ip").getAsString(), Integer.parseInt(room.get("g_port").getAsString()));
            out = new DataOutputStream(socket.getOutputStream());
            Thread reader = new Thread(() -> {
                try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                    while (true) {
                        byte[] b = new byte[in.readUnsignedShort() - 2];
                        in.readFully(b);
                        received.add(JsonParser.parseString(new String(b, StandardCharsets.UTF_8).trim()).getAsJsonObject());
                    }
                } catch (IOException | RuntimeException e) {
                    // closed
                }
            });
            reader.setDaemon(true);
            reader.start();
            send(1, "{\"token\":\"" + room.get("roomtoken").getAsString() + "\",\"uid\":" + user.uid
                    + ",\"msgid\":1,\"nickname\":\"" + nickname + "\",\"os\":1}");
        }

        public void send(int msgid, String body) throws IOException {
            byte[] b = ("{\"msghead\":{\"msgid\":" + msgid + ",\"rid\":" + rid + ",\"uid\":" + user.uid
                    + ",\"transmode\":1},\"msgbody\":" + body + "}\r\n").getBytes(StandardCharsets.UTF_8);
            synchronized (out) {
                out.writeShort(b.length + 2);
                out.write(b);
                out.flush();
            }
        }

        /** The body of the first received message with this msgid whose field has this value, or null. */
        public JsonObject find(int msgid, String field, String value) {
            for (JsonObject p : received) {
                JsonObject body = p.getAsJsonObject("msgbody");
                if (p.getAsJsonObject("msghead").get("msgid").getAsInt() == msgid
                        && body.has(field) && value.equals(body.get(field).getAsString())) {
                    return body;
                }
            }
            return null;
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}

/*
 * Keeps one chat socket connection to a live room and turns the app's user and room data into JSON
 * packets for it. Callers fill the room, user and UI handler through init, then call connect,
 * which takes host and port from the room's decrypted config, the room's own fields, or a default,
 * and hands a ConnectTask the shared Netty bootstrap. login sends a msgid 1 packet and starts a
 * 30-second heartbeat of msgid 7 commands. The send methods build a msghead and msgbody object and
 * write it as one line ending in CRLF. A failed write posts to ClientHandler, which fetches a
 * fresh room token and calls connect again, and shutdown stops the heartbeat, closes the
 * connection and drops both handlers.
 */
package app.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.AppGlobals;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import app.core.TagStyleConfig;
import app.tracking.StatisticsUtil;
import com.live.app.crypto.CryptoUtils;
import com.live.app.net.socket.ConnectTask;
import com.live.app.net.socket.MessageDecoder;
import com.live.app.net.socket.MessageEncoder;
import com.live.app.net.socket.MessageRelay;
import com.live.app.net.socket.SocketConnection;

import velnelio.m55lp.xizjl.bean.BadgeNewBean;
import velnelio.m55lp.xizjl.bean.ChatServerConfig;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.SendInfoBean;
import velnelio.m55lp.xizjl.bean.ServerConfig;
import velnelio.m55lp.xizjl.bean.TaskBadge;
import velnelio.m55lp.xizjl.bean.UserBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

/**
 * 直播间聊天管理类
 */
public class ChatClient implements ZalvoTiaApplication.RoomConnection, ZalvoTiaApplication.RoomClient {
    /**
     * Receives packets as what 80000 and the 80002 signal from connect. Each new MessageRelay is
     * bound to it, and shutdown clears it.
     */
    private Handler uiHandler;
    /**
     * A null user means a guest: buildMsgHead and login then take the uid from the room instead.
     */
    private UserBase user;
    private RoomInfo room;
    private SocketConnection connection;
    private Bootstrap bootstrap;
    private EventLoopGroup workerGroup;
    /**
     * Starts true and is set back to true by shutdown. In this class it is read and written only
     * through isReady and setReady.
     */
    private boolean ready = true;
    private ClientHandler clientHandler;
    private MessageRelay relay;
    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static ChatClient instance;
    /**
     * Heartbeat subscription; each startKeepAlive disposes the old one before storing a new one.
     */
    private Disposable keepAliveTask;
    /**
     * Used by connect only when neither the decrypted config nor the room supplies a port.
     */
    private final int defaultPort = 8081;
    /**
     * The first heartbeat fires 30,000 ms after startKeepAlive, and later ones every 30,000 ms
     * after that.
     */
    private final int keepAliveDelay = 30 * 1000;
    private final int keepAlivePeriod = 30 * 1000;
    private Handler listenerHandler;

    private ChatClient() {
        LogUtil.debug("init ClientManager ------- ");
        // The event loop group and bootstrap are built once per instance, and every connect reuses
        // them.
        workerGroup = new NioEventLoopGroup();
        bootstrap = new Bootstrap();
        // Client socket options: 8 KiB send and receive buffers, Nagle off, linger 0, and a
        // connect timeout of 15,000 ms.
        bootstrap.channel(NioSocketChannel.class)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.SO_BACKLOG, 10000)
                .option(ChannelOption.SO_REUSEADDR, true)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.SO_LINGER, 0)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.SO_RCVBUF, 8 * 1024)
                .option(ChannelOption.SO_SNDBUF, 8 * 1024)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 15 * 1000)
                .option(ChannelOption.SO_TIMEOUT, 8 * 1000);
        bootstrap.group(workerGroup);

        // Runs once for every new channel the bootstrap opens, so each connection gets a fresh
        // pipeline.
        bootstrap.handler(new ChannelInitializer<SocketChannel>() {

            @Override
            public void initChannel(SocketChannel sc) throws Exception {
                ChannelPipeline pipeline = sc.pipeline();

                // 下面这串代码是处理Socket粘包和断包的情况 解决办法是在报文头添加报文长度
                pipeline.addLast(new LengthFieldBasedFrameDecoder(Integer.MAX_VALUE, 0, 2, -2, 2));//两位 长度到结尾
                pipeline.addLast(new MessageEncoder());
                pipeline.addLast(new MessageDecoder());
                // Each channel gets a new relay bound to the current uiHandler. setUiHandler
                // redirects this latest relay later on.
                setRelay(new MessageRelay(uiHandler));
                pipeline.addLast(getRelay());
            }

        });
        // Uses the default Handler constructor, so it is bound to the looper of the thread that
        // first calls getInstance. It only holds this client softly.
        clientHandler = new ClientHandler(this);
    }

    /** Logs in to the room once the channel is open (80001). */
    @Override
    public void joinRoom() {
        login();
    }

    @Override
    public void exit() {
        // Leaving a room goes through shutdown, so the heartbeat and both handlers are dropped as
        // well.
        shutdown();
    }

    /**
     * 分发UI事件
     */
    private void notifyUi(JSONObject json) {
        // Posts the packet text as what 80000, the same code the relay path uses. Without a
        // handler the packet is simply dropped.
        if (uiHandler != null) {
            Message message = this.uiHandler.obtainMessage();
            message.what = 80000;
            message.obj = json.toString();
            this.uiHandler.sendMessage(message);
        }
    }

    private MessageRelay getRelay() {
        return relay;
    }

    private void setRelay(MessageRelay relay) {
        this.relay = relay;
    }

    private RoomInfo getRoom() {
        return room;
    }

    /**
     * 创建sendMessage的srcjson
     */
    private JSONObject buildSelfJson() {
        // Always reads AppGlobals.currentUser, never a passed user, so a current user must be set.
        // The result has the shape {"user": {...SendInfoBean fields, badgeNew, badge}}.
        JSONObject json = new JSONObject();
        Gson gson = new GsonBuilder().create();
        SendInfoBean send = new SendInfoBean();
        send.setWealth(AppGlobals.currentUser.getWealth());
        send.setIdentity(AppGlobals.currentUser.getIdentity());
        send.setManagerLevel(AppGlobals.currentUser.getManagerLevel());
        send.setAccountid(AppGlobals.currentUser.getAccountid());
        send.setCredit(AppGlobals.currentUser.getCredit());
        send.setLoveBadge(AppGlobals.currentUser.getSrcLoveBadge());
        send.setLoveTitle(AppGlobals.currentUser.getSrcLoveTitle());
        send.setStar(AppGlobals.currentUser.getStar());
        send.setStealthCard(AppGlobals.currentUser.getStealthState());
        send.setIdentity(AppGlobals.currentUser.getIdentity());
        send.setCreditlevel(String.valueOf(TalkUtil.getCreditLevel(AppGlobals.currentUser)));
        send.setHeadimage(AppGlobals.currentUser.getAvatarUrl120());

        String userJson1 = new Gson().toJson(AppGlobals.currentUser.getBadge());
        List<TaskBadge> mTmpListUser = new ArrayList<>();
        // Only new-style badges with status 2 are kept. A null badge list leaves the list empty,
        // which serializes to "[]".
        if (AppGlobals.currentUser.getBadgeNew() != null) {
            for (int i = 0; i < AppGlobals.currentUser.getBadgeNew().size(); i++) {
                if (AppGlobals.currentUser.getBadgeNew().get(i).getStatus() == 2) {
                    mTmpListUser.add(AppGlobals.currentUser.getBadgeNew().get(i));
                }
            }
        }
        String userJson2 = new Gson().toJson(mTmpListUser);
        String user = gson.toJson(send);
        try {
            JSONObject userObj;
            // Gson writes the text "null" for a null object, so that output is not parsed as JSON.
            if (!TextUtils.isEmpty(user) && !user.equals("null")) {
                userObj = new JSONObject(user);
            } else {
                userObj = new JSONObject("[]");
            }
            if (!TextUtils.isEmpty(userJson2) && !userJson2.equals("null")) {
                userObj.put("badgeNew", new JSONArray(userJson2));
                // userObj is put into json before "badge" is added. Because it is the same object,
                // the later badge put still shows up in the result.
                json.put("user", userObj);
            } else {
                userObj.put("badgeNew", new JSONObject("[]"));
                json.put("user", userObj);
            }
            // "badge" is added only when the user's badge serializes to something other than
            // Gson's "null".
            if (!TextUtils.isEmpty(userJson1) && !userJson1.equals("null")) {
                userObj.put("badge", new JSONArray(userJson1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 创建sendMessage的dstjson
     */
    private JSONObject buildUserJson(UserBase base) {
        // Same shape as buildSelfJson, but built from base and filtered from its task badges
        // rather than its new badges. It returns null for a null base, and callers then send 0
        // instead.
        JSONObject json = new JSONObject();
        Gson gson = new GsonBuilder().create();
        if (base != null) {
            SendInfoBean send = new SendInfoBean();
            send.setWealth(base.getWealth());
            send.setManagerLevel(base.getManagerLevel());
            send.setAccountid(base.getAccountid());
            send.setCredit(base.getCredit());
            send.setLoveBadge(base.getSrcLoveBadge());
            send.setLoveTitle(base.getSrcLoveTitle());
            send.setStar(base.getStar());
            send.setStealthCard(base.getStealthState());
            send.setIdentity(base.getIdentity());
            List<TaskBadge> mTmpList = new ArrayList<>();
            if (base.getTaskBadge() != null) {
                for (int i = 0; i < base.getTaskBadge().size(); i++) {
                    if (base.getTaskBadge().get(i).getStatus() == 2) {
                        mTmpList.add(base.getTaskBadge().get(i));
                    }
                }
            }
            String userJson1 = new Gson().toJson(base.getBadge());
            String userJson2 = new Gson().toJson(mTmpList);
            String user = gson.toJson(send);
            try {
                JSONObject userObj;
                if (!TextUtils.isEmpty(user) && !user.equals("null")) {
                    userObj = new JSONObject(user);
                } else {
                    userObj = new JSONObject("[]");
                }
                if (!TextUtils.isEmpty(userJson2) && !userJson2.equals("null")) {
                    userObj.put("badgeNew", new JSONArray(userJson2));
                    json.put("user", userObj);
                } else {
                    userObj.put("badgeNew", new JSONObject("[]"));
                    json.put("user", userObj);
                }
                if (!TextUtils.isEmpty(userJson1) && !userJson1.equals("null")) {
                    userObj.put("badge", new JSONArray(userJson1));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }
        return null;
    }

    /**
     * 创建sendMessage的msghead
     */
    private JSONObject buildMsgHead(int msgId) throws JSONException {
        // Requires room to be set. The uid comes from the user, or from the room for guests, and
        // transmode is 1 only for msgid 3, 0 otherwise.
        long user = (this.user == null) ? room.getUid() : this.user.getUid();
        JSONObject msgHead = new JSONObject();
        msgHead.put("msgid", msgId);
        msgHead.put("rid", room.getRid());
        msgHead.put("uid", user);
        if (msgId == 3) {
            msgHead.put("transmode", 1);
        } else {
            msgHead.put("transmode", 0);
        }
        return msgHead;
    }

    /**
     * 从房间的加密配置中解析聊天服务器配置
     */
    private ServerConfig fetchServerConfig() {
        // Decrypts user_crypt, reads its "chat_config" object and maps it to ServerConfig. It
        // returns null when there is no crypt text, the decrypted text is empty, the object is
        // missing, or the JSON fails to parse.
        if (room != null && !TextUtils.isEmpty(room.getUser_crypt())) {
            String decrypt = CryptoUtils.decrypt(room.getUser_crypt());
            LogUtil.error("decrypt-->");
            if (!TextUtils.isEmpty(decrypt)) {
                // chat_config is an object inside the decrypted JSON.
                try {
                    JSONObject chatConfig = new JSONObject(decrypt).optJSONObject("chat_config");
                    if (chatConfig != null) {
                        return GsonUtil.fromJson(chatConfig.toString(), ServerConfig.class);
                    }
                } catch (JSONException e) {
                    return null;
                }
            }
        }
        return null;
    }

    // Singleton
    public static ChatClient getInstance() {
        // The instance is created once, but every call registers it again with the application's
        // room holders.
        if (instance == null) {
            instance = new ChatClient();
        }
        // The room screens reach the connection through the application's holders: joinRoom
        // when the channel is open, exit when the room is left.
        if (ZalvoTiaApplication.instance != null) {
            ZalvoTiaApplication.instance.roomConnection = instance;
            ZalvoTiaApplication.instance.roomClient = instance;
        }
        return instance;
    }

    /**
     * The tick value is ignored; every tick sends a msgid 7 command with an empty body.
     */
    private void onKeepAlive(Long tick) throws Exception {
        LogUtil.info("startKeepAlive timer");
        try {
            sendCommand(7);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null connection or a false send counts as a failure. Message 1 to clientHandler then
     * starts a token refresh and reconnect, and a statistics event is logged.
     */
    private void sendRaw(JSONObject obj) {
        try {
            if (connection == null || !connection.send(obj.toString() + "\r\n")) {
                clientHandler.sendEmptyMessage(1);
                LogUtil.error("sendMsgToServer()");
                StatisticsUtil.onEventDefault("80001");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The current relay is updated too, so packets arriving on the open channel reach the new
     * handler.
     */
    public void setUiHandler(Handler handler) {
        this.uiHandler = handler;
        if (relay != null) {
            relay.setHandler(handler);
        }
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * 开启PING
     */
    public void startKeepAlive() {
        // Stopping first means repeated calls, one per login, never leave two heartbeats running.
        stopKeepAlive();
        // The interval ticks on the io scheduler but is observed on the main thread, so
        // sendCommand runs there. An error is printed and ends the stream.
        keepAliveTask = Observable.interval(keepAliveDelay, keepAlivePeriod, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    onKeepAlive(tick);
                }, Throwable::printStackTrace);
    }

    /**
     * 停止PING
     */
    public void stopKeepAlive() {
        if (keepAliveTask != null && !keepAliveTask.isDisposed()) {
            keepAliveTask.dispose();
        }
    }

    public void setListenerHandler(Handler handler) {
        this.listenerHandler = handler;
    }

    /**
     * 连接聊天服务器,如果连接中需将其切断
     */
    public void connect() {
        // Closes an open connection before building a new one. If room is null, nothing else
        // happens.
        if (connection != null && connection.isConnected()) {
            connection.close();
            connection = null;
        }
        try {
            if (room != null) {
                String ip = room.getG_ip();
                int port = -1;
                // The decrypted config wins when present: for example, a config of ip A and port
                // 9001 overrides g_ip and g_port.
                if (!TextUtils.isEmpty(room.getUser_crypt())) {
                    ServerConfig config = fetchServerConfig();
                    if (config != null) {
                        ip = config.getIp();
                        port = config.getPort();
                    }
                }
                // Without a config, g_port is parsed. Text that is not a number throws, and the
                // catch below ends the attempt without connecting.
                if (port == -1 && room.getG_port() != null && !TextUtils.isEmpty(room.getG_port())) {
                    port = Integer.parseInt(room.getG_port());
                }

                // There is no host to connect to, so no connection object is created.
                if (TextUtils.isEmpty(ip)) {
                    return;
                }

                connection = new SocketConnection();
                // A missing port falls back to 8081, and then 80002 is not sent. A port from
                // config or room sends 80002 to the UI first.
                if (port == -1) {
                    port = defaultPort;
                } else {
                    if (uiHandler != null) {
                        uiHandler.sendEmptyMessage(80002);
                    }
                }
                // The task gets the new connection object and the shared bootstrap with its
                // pipeline setup.
                ConnectTask task = new ConnectTask(connection, bootstrap, ip, port);
                TaskExecutor.getInstance().execute(task);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭聊天服务器的连接
     */
    public void shutdown() {
        // Keeps room and user, so a later connect and login can reuse them. The connection object
        // is closed but not cleared.
        LogUtil.debug("exit----");
        stopKeepAlive();
        if (connection != null) {
            connection.close();
        }
        if (uiHandler != null) {
            // Passing null removes every pending callback and message before the handler is
            // dropped.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        if (listenerHandler != null) {
            listenerHandler.removeCallbacksAndMessages(null);
            listenerHandler = null;
        }
        this.ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    /** Whether the room connection is open (a chat line written now goes out). */
    public boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    /**
     * 初始化参数
     */
    public void init(UserBase user, Handler ui, RoomInfo room) {
        // Only stores the values; connect, login and the send methods read room afterwards, so
        // this must come first.
        LogUtil.debug("init == " + toString());
        this.user = user;
        this.uiHandler = ui;
        this.room = room;
    }

    /**
     * A guest's nickname is the fixed prefix plus the room uid. A user with stealth state 1 is
     * sent under a fixed alias instead of a nickname.
     */
    public void login() {
        try {
            long uid;
            String userName;
            if (user == null) {
                uid = room.getUid();
                userName = "游客" + uid;
            } else {
                uid = user.getUid();
                userName = user.getStealthState() == 1 ? "神秘人" : user.getNickname();
            }

            JSONObject msgPack = new JSONObject();
            msgPack.put("msghead", buildMsgHead(1));
            JSONObject msgBody = new JSONObject();
            ServerConfig config = fetchServerConfig();
            // The chat_token from the decrypted config is used first; otherwise the room token is
            // sent.
            if (config != null && !TextUtils.isEmpty(config.getChat_token())) {
                msgBody.put("token", config.getChat_token());
            } else if (room != null) {
                msgBody.put("token", room.getRoomtoken());
            }
            msgBody.put("uid", uid);
            msgBody.put("msgid", 1);
            msgBody.put("nickname", userName);
            msgBody.put("os", 1);
            msgPack.put("msgbody", msgBody);
            sendRaw(msgPack); //开始发请求
            // The heartbeat starts even when the login write failed, because sendRaw only reports
            // failure through clientHandler.
            startKeepAlive();
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.error(e.toString());
        }
    }

    /**
     * No emoji and isFly 0.
     */
    public void sendChat(int msgId, UserBase user, UserBase udst, int dstos, String msg) throws JSONException {
        sendChatWithEmoji(msgId, user, udst, dstos, msg, null, null, null, 0);
    }

    /**
     * Like sendChat, with the given isFly value.
     */
    public void sendChatWithFlag(int msgId, UserBase user, UserBase udst, int dstos, String msg, int _isFly) throws JSONException {
        sendChatWithEmoji(msgId, user, udst, dstos, msg, null, null, null, _isFly);
    }

    /**
     * Adds emoji fields without an emotion.
     */
    public void sendChatWithEmoji(int msgId, UserBase user, UserBase udst, int dstos, String msg, String emojiId, String emojih, String emojiw, int _isFly) throws JSONException {
        sendChatDetailed(msgId, user, udst, dstos, msg, emojiId, emojih, emojiw, null, _isFly);
    }

    /**
     * 发送聊天
     */
    public void sendChatDetailed(int msgId, UserBase user, UserBase udst, int dstos, String msg, String emojiId, String emojih, String emojiw, GiftSendParams emotion, int _isFly) throws JSONException {
        // Both the sender and the global current user must be set. Otherwise a toast is shown and
        // nothing is sent. room and udst are used without null checks, so they must be set too.
        if (user == null || AppGlobals.currentUser == null) {
            ToastUtil2.show(AppGlobals.appContext, "聊天发送对象为空，请重新登录");
            return;
        }
        JSONObject msgPack = new JSONObject();
        msgPack.put("msghead", buildMsgHead(msgId));
        JSONObject msgBody = new JSONObject();
        msgBody.put("srcuid", user.getUid());
        // The chat path list is attached only for users who are not in stealth state.
        if (AppGlobals.currentUser != null && AppGlobals.currentUser.getStealthState() != 1 && LiveRoomResources.INSTANCE.getCurrentList() != null) {
            String userJson1 = new Gson().toJson(LiveRoomResources.INSTANCE.getCurrentList());
            msgBody.put("chat_path", new JSONArray(userJson1));
        }
        msgBody.put("loveTagStyle", TagStyleConfig.INSTANCE.getTagStyle());
        if (AppGlobals.currentUser != null) {
            msgBody.put("noble_badge", AppGlobals.currentUser.getNoble_badge());
        }

        String srcname = user.getNickname();
        if (user.getStealthState() == 1) {
            srcname = "神秘人";
        }
        // The "src" block always describes the global current user, even if user is another
        // object.
        JSONObject jSrc = buildSelfJson();
        if (jSrc != null) {
            msgBody.put("src", jSrc);
        } else {
            msgBody.put("src", 0);
        }
        msgBody.put("srcnickname", srcname);
        // The level comes from the current user and room; guard and love values are read from the
        // room.
        msgBody.put("srclevel", TalkUtil.getUserLevel(AppGlobals.currentUser, room));
        msgBody.put("srcVipId", user.getVipId());
        msgBody.put("srcGuardId", room.getGuardId());
        msgBody.put("srcGuardLevel", room.getGuardLevel());
        msgBody.put("srcLoveLevel", room.getLoveLevel());
        msgBody.put("srcDan", user.getDan());
        msgBody.put("srcGrade", user.getGrade());
        msgBody.put("srcGradeStar", user.getSrcGradeStar());

        // This srcLoveLevel replaces the room value put a few lines above, because a later put on
        // the same key wins.
        if (AppGlobals.currentUser != null) {
            msgBody.put("srcLoveTitle", AppGlobals.currentUser.getSrcLoveTitle());
            msgBody.put("srcLoveBadge", AppGlobals.currentUser.getSrcLoveBadge());
            msgBody.put("srcLoveLevel", AppGlobals.currentUser.getSrcLoveLevel());
            String accountid = AppGlobals.currentUser.getAccountid();
            // Only ids of 1 to 7 characters are sent: "1234567" goes out, while "12345678" is left
            // out.
            if (!TextUtils.isEmpty(accountid)
                    && accountid.length() >= 1
                    && accountid.length() <= 7) {
                msgBody.put("accountid", accountid);
            }
        }
        msgBody.put("isFly", _isFly);
        msgBody.put("srcos", 1);
        msgBody.put("dstuid", udst.getUid());
        // A dstuid of 0 means there is no target user, so only the placeholder "dst": 0 is sent.
        if (udst.getUid() != 0) {
            String dstname = udst.getNickname();
            if (udst.getStealthState() == 1) {
                dstname = "神秘人";
            }
            JSONObject jDst = buildUserJson(udst);
            if (jDst != null) {
                msgBody.put("dst", jDst);
            } else {
                msgBody.put("dst", 0);
            }
            msgBody.put("dstnickname", dstname);
            msgBody.put("dstlevel", udst.getWealthlevel());
            msgBody.put("dstVipId", udst.getVipId());
            msgBody.put("dstGuardId", udst.getGuardId());
            msgBody.put("dstGuardLevel", udst.getGuardLevel());
            msgBody.put("dstLoveLevel", udst.getLoveLevel());
            msgBody.put("dstDan", udst.getDan());
            msgBody.put("dstGrade", udst.getGrade());
            msgBody.put("dstGradeStar", udst.getDstGradeStar());
        } else {
            msgBody.put("dst", 0);
        }
        // -1 means the target platform field is left out.
        if (dstos != -1) {
            msgBody.put("dstos", dstos);
        }
        msgBody.put("content", msg);
        if (!TextUtils.isEmpty(emojiId)) {
            msgBody.put("emojiId", emojiId);
        }
        msgBody.put("srcPictureCard", user.getPictureState());
        // The emoji size is sent only when both height and width are given.
        if (!TextUtils.isEmpty(emojih) && !TextUtils.isEmpty(emojiw)) {
            msgBody.put("emojih", emojih);
            msgBody.put("emojiw", emojiw);
        }
        // Emotion id, type and sub-type are copied from the send params under the emotion keys.
        if (emotion != null) {
            msgBody.put("emotionId", emotion.getId());
            msgBody.put("emotionType", emotion.getType());
            msgBody.put("emotionResult", emotion.getSubType());
        }
        if (msgId == 3) {
            msgBody.put("isVipSeat", user.getIsVipSeat());
        }
        msgPack.put("msgbody", msgBody);
        sendRaw(msgPack);
        // For a msgid 3 chat by the current user, the same packet is echoed to the local UI with
        // msgid -33 in the head. This happens after sendRaw has already written the text, so the
        // echo runs even if the write failed.
        if (msgId == 3 && user.getUid() == AppGlobals.currentUser.getUid()) {
            msgPack.put("msghead", buildMsgHead(-33));
            notifyUi(msgPack);
        }
        // Logs the packet after the head swap, so an echoed chat shows msgid -33 here.
        DebugLog.log("sendMessage ----- " + msgPack);
    }

    /**
     * 发送聊天（带extras）
     */
    public void sendChatWithExtras(int msgId, UserBase user, UserBase udst, int dstos, String msg, HashMap<String, Object> extras) throws JSONException {
        // Same fields as sendChatDetailed, minus isFly, emoji and emotion, plus the extras
        // handling below. The same precondition holds: user, currentUser, room and udst must be
        // set.
        if (user == null || AppGlobals.currentUser == null) {
            ToastUtil2.show(AppGlobals.appContext, "聊天发送对象为空，请重新登录");
            return;
        }
        JSONObject msgPack = new JSONObject();
        msgPack.put("msghead", buildMsgHead(msgId));
        JSONObject msgBody = new JSONObject();
        msgBody.put("srcuid", user.getUid());
        if (AppGlobals.currentUser != null && AppGlobals.currentUser.getStealthState() != 1 && LiveRoomResources.INSTANCE.getCurrentList() != null) {
            String userJson1 = new Gson().toJson(LiveRoomResources.INSTANCE.getCurrentList());
            msgBody.put("chat_path", new JSONArray(userJson1));
        }
        msgBody.put("loveTagStyle", TagStyleConfig.INSTANCE.getTagStyle());
        if (AppGlobals.currentUser != null) {
            msgBody.put("noble_badge", AppGlobals.currentUser.getNoble_badge());
        }
        String srcname = user.getNickname();
        if (user.getStealthState() == 1) {
            srcname = "神秘人";
        }
        JSONObject jSrc = buildSelfJson();
        if (jSrc != null) {
            msgBody.put("src", jSrc);
        } else {
            msgBody.put("src", 0);
        }
        msgBody.put("srcnickname", srcname);
        msgBody.put("srclevel", TalkUtil.getUserLevel(AppGlobals.currentUser, room));
        msgBody.put("srcVipId", user.getVipId());
        msgBody.put("srcGuardId", room.getGuardId());
        msgBody.put("srcGuardLevel", room.getGuardLevel());
        msgBody.put("srcLoveLevel", room.getLoveLevel());
        msgBody.put("srcDan", user.getDan());
        msgBody.put("srcGrade", user.getGrade());
        msgBody.put("srcGradeStar", user.getSrcGradeStar());
        if (AppGlobals.currentUser != null) {
            msgBody.put("srcLoveTitle", AppGlobals.currentUser.getSrcLoveTitle());
            msgBody.put("srcLoveBadge", AppGlobals.currentUser.getSrcLoveBadge());
            msgBody.put("srcLoveLevel", AppGlobals.currentUser.getSrcLoveLevel());
            String accountid = AppGlobals.currentUser.getAccountid();
            if (!TextUtils.isEmpty(accountid)
                    && accountid.length() >= 1
                    && accountid.length() <= 7) {
                msgBody.put("accountid", accountid);
            }
        }
        msgBody.put("srcos", 1);
        msgBody.put("dstuid", udst.getUid());
        if (udst.getUid() != 0) {
            String dstname = udst.getNickname();
            if (udst.getStealthState() == 1) {
                dstname = "神秘人";
            }
            JSONObject jDst = buildUserJson(udst);
            if (jDst != null) {
                msgBody.put("dst", jDst);
            } else {
                msgBody.put("dst", 0);
            }
            msgBody.put("dstnickname", dstname);
            msgBody.put("dstlevel", udst.getWealthlevel());
            msgBody.put("dstVipId", udst.getVipId());
            msgBody.put("dstGuardId", udst.getGuardId());
            msgBody.put("dstGuardLevel", udst.getGuardLevel());
            msgBody.put("dstLoveLevel", udst.getLoveLevel());
            msgBody.put("dstDan", udst.getDan());
            msgBody.put("dstGrade", udst.getGrade());
            msgBody.put("dstGradeStar", udst.getDstGradeStar());
        } else {
            msgBody.put("dst", 0);
        }
        if (dstos != -1) {
            msgBody.put("dstos", dstos);
        }
        msgBody.put("content", msg);
        msgBody.put("srcPictureCard", user.getPictureState());

        if (msgId == 3) {
            msgBody.put("isVipSeat", user.getIsVipSeat());
        }

        if (extras != null && extras.size() > 0) {
            Object extras0 = extras.get("extras");
            // The extras object is built only for a msgid 3 chat whose "extras" entry is the
            // Integer 1. Keys missing from the map put null, which org.json drops.
            if (msgId == 3 && extras0 instanceof Integer && (int) extras0 == 1) {
                JSONObject ext = new JSONObject();
                ext.put("thumb", extras.get("thumb"));
                ext.put("src", extras.get("src"));
                ext.put("h", extras.get("h"));
                ext.put("w", extras.get("w"));
                ext.put("gif", extras.get("gif"));
                ext.put("identifier", extras.get("identifier"));
                ext.put("id", extras.get("id"));
                ext.put("collect", extras.get("collect"));
                msgBody.put("extras", ext);
            } else {
                // Otherwise each non-null entry is copied to the top level of msgbody. A key such
                // as "content" there replaces the value set above.
                Iterator iterator = extras.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator.next();
                    if (entry.getKey() != null && entry.getValue() != null) {
                        msgBody.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        msgPack.put("msgbody", msgBody);
        sendRaw(msgPack);
        // Echoes the sender's own msgid 3 chat locally as msgid -33, as sendChatDetailed does.
        if (msgId == 3 && user.getUid() == AppGlobals.currentUser.getUid()) {
            msgPack.put("msghead", buildMsgHead(-33));
            notifyUi(msgPack);
        }
        DebugLog.log("sendMessage ----- " + msgPack);
    }

    /**
     * 发送心跳
     */
    public void sendCommand(int msgId) throws JSONException {
        // A bare packet with only a head and an empty body; the heartbeat uses this with msgid 7.
        JSONObject msgPack = new JSONObject();
        msgPack.put("msghead", buildMsgHead(msgId));
        msgPack.put("msgbody", new JSONObject());
        sendRaw(msgPack);
    }

    /**
     * 将一条示例礼物消息下发给自己
     */
    public void dispatchDemoGift() {
        // Posts a fixed sample gift packet (msgid 8) to the UI as if it had come from the server;
        // nothing is written to the socket.
        if (uiHandler != null) {
            Message message = this.uiHandler.obtainMessage();
            message.what = 80000;
            String giftExample = "{\"msghead\":{\"msgid\":8,\"uid\":\"12007352\",\"rid\":70006479,\"transmode\":1},\"msgbody\":{\"srcnickname\":\"\\u795e\\u79d8\\u4eba\",\"srcheadimage\":\"https:\\/\\/img0.cdn.example\\/public\\/img\\/avatar\\/user_pho1.jpg\",\"srcuid\":\"12007352\",\"srcidentity\":\"2\",\"dstuid\":12006153,\"dstnickname\":\"\\u6d4b\\u8bd5\\u7528\\u6237\",\"dstidentity\":\"2\",\"giftname\":\"\\u7206\\u706f\",\"giftcount\":1,\"giftprice\":\"10000\",\"issvg\":1,\"gid\":\"2000607\",\"restype\":\"2\",\"srcwealth\":\"13377500\",\"srccredit\":\"215882000\",\"dstcredit\":\"2289045687\",\"dstwealth\":\"8282154394\",\"group\":0,\"isGroup\":0,\"streamerId\":0,\"streamerNum\":1,\"hotprice\":\"10000\",\"isrunway\":true,\"userdrawid\":0,\"msg\":\"\",\"srcdan\":0,\"srcgrade\":0,\"srcGradeStar\":0,\"dstdan\":3,\"dstgrade\":2,\"dstGradeStar\":3,\"srcPictureCard\":0,\"dstPictureCard\":0,\"srcVipId\":0,\"srcGuardId\":0,\"srcGuardLevel\":0,\"srcLoveBadge\":0,\"srcLoveLevel\":0,\"srcLoveTitle\":\"\",\"dstVipId\":\"800003\",\"dstGuardId\":0,\"dstGuardLevel\":0,\"dstLoveLevel\":0,\"src\":{\"user\":{\"managerlevel\":0,\"star\":0,\"accountid\":\"40051215\",\"badge\":[],\"badgeNew\":[{\"id\":\"20200618002\"}],\"stealthCard\":1}},\"dst\":{\"user\":{\"managerlevel\":2,\"star\":0,\"accountid\":\"521\",\"badge\":[],\"badgeNew\":[],\"stealthCard\":0}}}}";
            message.obj = giftExample;
            this.uiHandler.sendMessage(message);
        }
    }

    public Handler getListenerHandler() {
        return listenerHandler;
    }

    /**
     * 持有ChatClient的软引用，发送失败（what为1）时重新获取房间token并重连
     */
    public static class ClientHandler extends Handler {
        /**
         * A soft reference, so this handler does not keep the client alive; each message checks
         * whether it is gone.
         */
        private final SoftReference<ChatClient> clientRef;

        public ClientHandler(ChatClient client) {
            clientRef = new SoftReference<>(client);
        }

        @Override
        public void handleMessage(@org.jetbrains.annotations.NotNull @NonNull Message message) {
            super.handleMessage(message);
            if (clientRef == null) {
                return;
            }
            final ChatClient client = clientRef.get();
            if (client == null) {
                return;
            }
            // Only what 1, a failed write, is handled. The fresh ip, port, token and crypt are
            // copied into the existing RoomInfo before connect, so fetchServerConfig and login
            // read the new values. On failure no reconnect is tried.
            if (message.what == 1) {
                LiveUtil.fetchRoomToken(client.getRoom(), new LiveUtil.RoomTokenCallback() {
                    @Override
                    public void onSuccess(RoomInfo info) {
                        if (info != null) {
                            client.getRoom().setG_ip(info.getG_ip());
                            client.getRoom().setG_port(info.getG_port());
                            client.getRoom().setRoomtoken(info.getRoomtoken());
                            client.getRoom().setUser_crypt(info.getUser_crypt());
                            client.connect();
                            LogUtil.error("getRoomToken 成功");
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        }
    }
}

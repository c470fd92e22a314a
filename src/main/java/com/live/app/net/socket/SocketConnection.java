package com.live.app.net.socket;

import java.util.ArrayList;
import java.util.List;

import io.netty.channel.Channel;

/**
 * The room chat connection: the Netty channel once it is open. Messages sent while the channel
 * is still being opened wait and go out as soon as it is open; a closed or failed connection
 * refuses them (send answers false).
 */
public class SocketConnection {

    private Channel channel;
    private boolean connecting = true;
    private boolean closed;
    private final List<String> pending = new ArrayList<>();

    /** Called by {@link ConnectTask} when the channel is open; flushes the waiting messages. */
    public synchronized void onConnected(Channel channel) {
        if (closed) {
            channel.close();
            return;
        }
        this.channel = channel;
        connecting = false;
        for (String msg : pending) channel.writeAndFlush(msg);
        pending.clear();
    }

    /** Called by {@link ConnectTask} when the channel could not be opened. */
    public synchronized void onConnectFailed() {
        connecting = false;
        pending.clear();
    }

    public synchronized boolean isConnected() {
        return channel != null && channel.isActive();
    }

    /** Writes the message (or keeps it until the channel opens); false when it cannot be sent. */
    public synchronized boolean send(String message) {
        if (closed || message == null) return false;
        if (channel != null) {
            if (!channel.isActive()) return false;
            channel.writeAndFlush(message);
            return true;
        }
        if (connecting) {
            pending.add(message);
            return true;
        }
        return false;
    }

    public synchronized void close() {
        closed = true;
        pending.clear();
        if (channel != null) {
            channel.close();
            channel = null;
        }
    }
}

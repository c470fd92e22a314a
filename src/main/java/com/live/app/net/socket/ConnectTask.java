/*
 * Makes a blocking Netty connect to ip:port and reports the result to its SocketConnection.
 * Because sync blocks until the attempt ends, run belongs on a worker thread.
 */
package com.live.app.net.socket;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;

/** Opens the chat channel to ip:port on a worker thread and hands it to the connection. */
public class ConnectTask implements Runnable {

    private final SocketConnection connection;
    private final Bootstrap bootstrap;
    private final String ip;
    private final int port;

    public ConnectTask(SocketConnection connection, Bootstrap bootstrap, String ip, int port) {
        this.connection = connection;
        this.bootstrap = bootstrap;
        this.ip = ip;
        this.port = port;
    }

    @Override
    public void run() {
        try {
            // sync waits for the attempt to finish and rethrows its cause when the connect fails,
            // so that path lands in the catch.
            ChannelFuture future = bootstrap.connect(ip, port).sync();
            if (future.isSuccess()) {
                connection.onConnected(future.channel());
            } else {
                connection.onConnectFailed();
            }
        } catch (Exception e) {
            // Any exception, including an interrupt while waiting, is reported as a failed
            // connect.
            connection.onConnectFailed();
        }
    }
}

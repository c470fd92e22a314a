package com.live.app.net.socket;

import android.os.Handler;
import android.os.Message;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

/**
 * Hands the room connection's events to the room screen's handler: 80001 when the channel is
 * open (the screen then logs in), 80000 with each received message (JSON text) as obj.
 */
public class MessageRelay extends SimpleChannelInboundHandler<String> {

    public static final int MSG_RECEIVED = 80000;
    public static final int MSG_CONNECTED = 80001;

    private volatile Handler handler;

    public MessageRelay(Handler handler) {
        this.handler = handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        Handler h = handler;
        if (h != null) h.sendEmptyMessage(MSG_CONNECTED);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String msg) {
        Handler h = handler;
        if (h == null || msg == null || msg.isEmpty()) return;
        Message message = h.obtainMessage(MSG_RECEIVED);
        message.obj = msg;
        h.sendMessage(message);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        ctx.close();
    }
}

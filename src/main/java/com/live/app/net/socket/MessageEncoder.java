package com.live.app.net.socket;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * Frames an outgoing message: a 2-byte big-endian length that counts the whole frame (the two
 * length bytes included), then the message as UTF-8. The reading side undoes this with
 * LengthFieldBasedFrameDecoder(max, 0, 2, -2, 2).
 */
public class MessageEncoder extends MessageToByteEncoder<String> {

    @Override
    protected void encode(ChannelHandlerContext ctx, String msg, ByteBuf out) {
        byte[] body = msg.getBytes(StandardCharsets.UTF_8);
        if (body.length + 2 > 0xFFFF) {
            throw new IllegalArgumentException("message too long for one frame: " + body.length);
        }
        out.writeShort(body.length + 2);
        out.writeBytes(body);
    }
}

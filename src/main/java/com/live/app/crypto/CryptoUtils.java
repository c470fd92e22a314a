package com.live.app.crypto;

import app.crypto.ConfigCodec;

/** Decrypts the room's encrypted chat config (see {@link ConfigCodec}). */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static String decrypt(String data) {
        return ConfigCodec.decrypt(data);
    }

    public static String encrypt(String text) {
        return ConfigCodec.encrypt(text);
    }
}

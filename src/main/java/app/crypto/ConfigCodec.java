package app.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The transport encryption shared with the backend: passwords are sent encrypted, and the
 * server's app and chat configs arrive encrypted. AES-128/CBC/PKCS5 with the key and IV below,
 * carried as Base64 (no line breaks). The backend stand-in (stubs/backend) never decrypts: it keeps and
 * compares the encrypted password as it arrives, encrypts the one password sent plain (the account name
 * change, /auth/updateUserAccountInfo) as a login sends it, and sends no encrypted config.
 */
public final class ConfigCodec {

    public static final String KEY = "zalvotia-cfg-key";
    public static final String IV = "zalvotia-cfg-iv0";

    private ConfigCodec() {
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    /** The text encrypted (Base64); "" for empty input or a failure. */
    public static String encrypt(String text) {
        if (text == null || text.isEmpty()) return "";
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String encode(String text) {
        return encrypt(text);
    }

    /** The text of an encrypted (Base64) value; "" when it does not decrypt. */
    public static String decrypt(String data) {
        if (data == null || data.isEmpty()) return "";
        try {
            byte[] in = Base64.decode(data, Base64.NO_WRAP);
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}

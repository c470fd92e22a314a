// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.utils.MD5Utils: MD5 of a file, and a cache file name for a URL.
package com.tencent.qcloud.tim.uikit.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5Utils {
    private static String hex(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    public static String getFileMD5String(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) md.update(buffer, 0, n);
            return hex(md.digest());
        } catch (Exception e) {
            return null;
        }
    }

    /** The MD5 of the URL, keeping the URL's file extension. */
    public static String parseUrlToFileName(String url) {
        if (url == null) return null;
        try {
            String name = hex(MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8)));
            String path = url;
            int query = path.indexOf('?');
            if (query >= 0) path = path.substring(0, query);
            int slash = path.lastIndexOf('/');
            int dot = path.lastIndexOf('.');
            return dot > slash && dot < path.length() - 1 ? name + path.substring(dot) : name;
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }
}

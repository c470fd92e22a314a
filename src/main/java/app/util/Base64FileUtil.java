/*
 * Converts between Base64 text and files using Android's Base64 codec with the NO_WRAP flag.
 * Decoding goes string to bytes to file through decodeBase64 and writeBytesToFile. Encoding goes
 * file to bytes to string through readFileBytes and encodeBase64. Both copy loops move data in
 * BUFFER_SIZE chunks, and each method opens and closes its own streams.
 */
package app.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * base64与文件互转工具
 */
public class Base64FileUtil {
    /**
     * Chunk size for both copy loops: a 2500-byte payload is copied as 1024, 1024 and 452 bytes.
     */
    private static final int BUFFER_SIZE = 1024;


    /**
     * byte 数组保存为文件
     *
     * @param bytes    base64转换后的byte数组
     * @param filePath filePath为输入目标文件的路径
     */
    public static void writeBytesToFile(byte[] bytes, String filePath) throws Exception {
        InputStream in = new ByteArrayInputStream(bytes);
        File file = new File(filePath);
        // filePath must name a parent directory: for a bare name such as "a.bin", getParentFile()
        // returns null and this check throws.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // If the file already exists, createNewFile just returns false, and the FileOutputStream
        // below truncates the old content.
        file.createNewFile();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[BUFFER_SIZE];
            int length = 0;
            // read returns -1 once the byte array is used up, which ends the copy. An empty array
            // writes an empty file.
            while ((length = in.read(buf)) != -1) {
                out.write(buf, 0, length);
                out.flush();
            }
        } finally {
            out.close();
            in.close();
        }
    }

    /**
     * base64转换成byte 数组
     */
    public static byte[] decodeBase64(String base64String) throws Exception {
        // Input that is not valid Base64, such as input with bad padding, makes Android's decoder
        // throw IllegalArgumentException.
        return Base64.decode(base64String, Base64.NO_WRAP);
    }

    /**
     * base64转换byte数组 保存到文件
     *
     * @param path         最终生成的文件路径
     * @param base64String 源base64字符串
     */
    public static void decodeBase64ToFile(String path, String base64String) throws Exception {
        byte[] bytes = decodeBase64(base64String);
        writeBytesToFile(bytes, path);
    }

    /**
     * byte数组编码为base64字符串
     */
    public static String encodeBase64(byte[] bytes) throws Exception {
        // NO_WRAP keeps the whole output on one line with no trailing newline, so the result is
        // safe to embed in a single field.
        return new String(Base64.encode(bytes, Base64.NO_WRAP));
    }

    /**
     * 将文件编码为base64字符串
     *
     * @param filePath 文件绝对路径
     */
    public static String encodeFileToBase64(String filePath) throws Exception {
        byte[] bytes = readFileBytes(filePath);
        return encodeBase64(bytes);
    }

    /**
     * 读取文件字节，文件不存在时返回空数组
     */
    public static byte[] readFileBytes(String filePath) throws Exception {
        // Stays zero-length when the file is missing, so encodeFileToBase64 then returns an empty
        // string instead of failing.
        byte[] buffer = new byte[0];
        File file = new File(filePath);
        if (file.exists()) {
            FileInputStream in = new FileInputStream(file);

            ByteArrayOutputStream bos = new ByteArrayOutputStream(1024 * 2);
            try {
                byte[] b = new byte[BUFFER_SIZE];
                int n;
                while ((n = in.read(b)) != -1) {
                    bos.write(b, 0, n);
                    bos.flush();
                }
            } finally {
                bos.close();
                in.close();
            }
            // Calling toByteArray after close still works, because closing a ByteArrayOutputStream
            // does not discard its contents.
            buffer = bos.toByteArray();
        }
        return buffer;
    }
}

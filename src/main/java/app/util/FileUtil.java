package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.AppGlobals;

/**
 * App files: the update package being downloaded, unzipping of downloaded resources, and the
 * live and voice log folders.
 */
public class FileUtil {

    /** True while an update package is downloading (a second download is not started). */
    public static volatile boolean isDownloading = false;

    /** The update package of the current download (set by prepareApkFile / prepareFile). */
    public static File apkFile;
    public static File updateFile;

    private static File dir(String name) {
        Context ctx = AppGlobals.appContext;
        File dir = new File(ctx.getExternalFilesDir(null) != null ? ctx.getExternalFilesDir(null) : ctx.getFilesDir(), name);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Where the update package of this name is stored ("name.apk" in the download folder). */
    public static String getApkFilePath(String name) {
        String file = name != null && name.endsWith(".apk") ? name : name + ".apk";
        return new File(dir("download"), file).getAbsolutePath();
    }

    public static String getFilePath(String name) {
        return getApkFilePath(name);
    }

    /** Makes the target file of a new update download (removing an old one) and remembers it. */
    public static File prepareApkFile(String name) {
        File file = new File(getApkFilePath(name));
        if (file.exists()) file.delete();
        apkFile = file;
        updateFile = file;
        return file;
    }

    public static File prepareFile(String name) {
        return prepareApkFile(name);
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExists(String path) {
        return exists(path);
    }

    /** Creates the file (and its folders) when it is missing. */
    public static File createFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        if (!file.exists()) file.createNewFile();
        return file;
    }

    /** Deletes the file or folder at path (nothing for a null or empty path). */
    public static boolean deleteFile(String path) {
        return path != null && !path.isEmpty() && deleteFile(new File(path));
    }

    /** Deletes a file or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteFile(child);
        return file.delete();
    }

    /** Unzips parent/name into parent; true when every entry was written. */
    public static boolean unzip(String parent, String name) {
        File zip = new File(parent, name);
        if (!zip.exists()) return false;
        File root = new File(parent);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(root, entry.getName());
                if (!out.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File p = out.getParentFile();
                if (p != null && !p.exists()) p.mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static File getLiveLogDir() {
        return dir("log/live");
    }

    public static File getVoiceLogDir() {
        return dir("log/voice");
    }

    /** Keeps a recorded speech file with the voice logs (moved there). */
    public static void processFile(String path) {
        if (TextUtils.isEmpty(path)) return;
        File src = new File(path);
        if (!src.exists()) return;
        File dst = new File(getVoiceLogDir(), src.getName());
        if (!src.renameTo(dst)) {
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                src.delete();
            } catch (IOException ignored) {
            }
        }
    }
}

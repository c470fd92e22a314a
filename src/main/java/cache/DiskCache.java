/*
 * Stores cache entries as raw byte files in an "entries" folder under the app's cache directory,
 * with one file per key. put and get are synchronized on the instance, so a write and a read in
 * one cache never overlap. Only the data bytes are written, and get rebuilds an entry from those
 * bytes alone.
 */
package cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cachelib.CacheEntry;

/** Keeps each entry as one file (named by the key's hash) under the app's cache directory. */
public class DiskCache implements Cache {
    private final File dir;

    public DiskCache(Context context) {
        dir = new File(context.getCacheDir(), "entries");
    }

    private File fileFor(String key) {
        // The file name is the key's String.hashCode in hex; for example, key "a" hashes to 97 and
        // maps to file "61".
        return new File(dir, Integer.toHexString(key.hashCode()));
    }

    @Override
    public synchronized void put(String key, CacheEntry entry) {
        if (key == null || entry == null || entry.data == null) {
            return;
        }
        // The constructor does not create the folder, and the cache directory's contents can be
        // cleared, so each write creates it again if needed.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(fileFor(key))) {
            out.write(entry.data);
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized CacheEntry get(String key) {
        if (key == null) {
            return null;
        }
        File f = fileFor(key);
        if (!f.isFile()) {
            return null;
        }
        // The buffer is sized from the file's length. The loop is needed because one read may
        // return fewer bytes than asked for, and it stops early at end of stream.
        byte[] data = new byte[(int) f.length()];
        try (InputStream in = new FileInputStream(f)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) break;
                off += n;
            }
            return new CacheEntry(data);
        } catch (IOException e) {
            // A read error gives null, the same answer as a missing entry.
            return null;
        }
    }

    @Override
    public void release() {
    }
}

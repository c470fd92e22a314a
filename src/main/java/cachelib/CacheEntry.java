package cachelib;

import java.io.Serializable;

/** One cached value: the stored bytes. */
public class CacheEntry implements Serializable {
    public byte[] data;

    public CacheEntry(byte[] data) {
        this.data = data;
    }
}

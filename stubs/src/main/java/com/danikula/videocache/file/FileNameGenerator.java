// Stand-in for AndroidVideoCache's com.danikula.videocache.file.FileNameGenerator (not served by any registry): names
// the cache file of a URL.
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}

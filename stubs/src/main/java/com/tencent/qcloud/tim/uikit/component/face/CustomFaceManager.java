// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.component.face.CustomFaceManager: the user's collected faces
// (image URL -> the id the server gave it), kept in memory.
package com.tencent.qcloud.tim.uikit.component.face;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomFaceManager {
    private static final Map<String, String> IMAGE_CACHE = new LinkedHashMap<>();

    public static synchronized void addImageCacheData(String imageUrl, String data) {
        IMAGE_CACHE.put(imageUrl, data);
    }

    public static synchronized Map<String, String> getImageCacheData() {
        return new LinkedHashMap<>(IMAGE_CACHE);
    }
}

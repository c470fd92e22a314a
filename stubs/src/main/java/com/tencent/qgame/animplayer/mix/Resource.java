// Stand-in for VAP's com.tencent.qgame.animplayer.mix.Resource: one fusion placeholder of a VAP video (an image
// or a text the app supplies by its tag).
package com.tencent.qgame.animplayer.mix;

import android.graphics.Bitmap;

public class Resource {
    private final String id;
    private final String type;
    private final String tag;
    private Bitmap bitmap;

    public Resource(String id, String type, String tag) {
        this.id = id;
        this.type = type;
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    /** "img" or "txt". */
    public String getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

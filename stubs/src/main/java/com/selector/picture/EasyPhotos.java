// Stand-in for the photo picker's entry class com.selector.picture.EasyPhotos (an EasyPhotos fork, not served by
// any registry): makes the builders for the camera and the album.
package com.selector.picture;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.selector.picture.builder.AlbumBuilder;
import com.selector.picture.engine.ImageEngine;

public class EasyPhotos {
    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, null, true, true, null);
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, null, false, isShowCamera, imageEngine);
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(fragment.getActivity(), fragment, false, isShowCamera, imageEngine);
    }
}

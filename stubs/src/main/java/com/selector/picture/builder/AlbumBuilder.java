// Stand-in for the photo picker's com.selector.picture.builder.AlbumBuilder (an EasyPhotos fork, not served by any
// registry). The picker's own screens are not here: start() opens the system's camera or gallery for the request
// code instead, and the caller's onActivityResult gets that screen's answer.
package com.selector.picture.builder;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.selector.picture.engine.ImageEngine;

public class AlbumBuilder {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private final Activity activity;
    private final Fragment fragment;
    private final boolean camera;
    private final boolean showCamera;
    private final ImageEngine imageEngine;
    private String fileProviderAuthority;
    private int count = 1;
    private boolean crop;
    private int cameraLocation;
    private boolean onlyVideo;

    public AlbumBuilder(Activity activity, Fragment fragment, boolean camera, boolean showCamera, ImageEngine imageEngine) {
        this.activity = activity;
        this.fragment = fragment;
        this.camera = camera;
        this.showCamera = showCamera;
        this.imageEngine = imageEngine;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        this.count = selectorMaxCount;
        return this;
    }

    public AlbumBuilder isCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public AlbumBuilder setCameraLocation(int cameraLocation) {
        this.cameraLocation = cameraLocation;
        return this;
    }

    public AlbumBuilder onlyVideo() {
        this.onlyVideo = true;
        return this;
    }

    /**
     * start reads only camera, onlyVideo, count, fragment and activity. The file provider
     * authority, crop flag, camera location, showCamera and image engine are stored but ignored
     * here, while EasyPhotos passes them on to its own camera and album screens.
     */
    public void start(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(onlyVideo ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(onlyVideo ? "video/*" : "image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

package lib.photo.picker;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.selector.picture.EasyPhotos;
import com.selector.picture.builder.AlbumBuilder;
import com.selector.picture.engine.ImageEngine;

/**
 * The app's way into the photo picker (EasyPhotos): create(...) names the page the result goes
 * back to, the setters shape the album, start/forResult opens it; the picked photos come back in
 * the page's onActivityResult under AlbumBuilder.RESULT_PHOTOS.
 */
public class PhotoPicker {
    private final AlbumBuilder builder;

    private PhotoPicker(AlbumBuilder builder) {
        this.builder = builder;
    }

    public static PhotoPicker create(Activity activity, boolean showCamera, ImageEngine engine) {
        return new PhotoPicker(EasyPhotos.createAlbum(activity, showCamera, engine));
    }

    public static PhotoPicker create(Fragment fragment, boolean showCamera, ImageEngine engine) {
        return new PhotoPicker(EasyPhotos.createAlbum(fragment, showCamera, engine));
    }

    /** The album a page embeds (EasyPhotosFragment): same settings, opened by that fragment. */
    public static PhotoPicker with(Activity activity, boolean showCamera, ImageEngine engine) {
        return create(activity, showCamera, engine);
    }

    public PhotoPicker setAuthority(String authority) {
        builder.setFileProviderAuthority(authority);
        return this;
    }

    public PhotoPicker authority(String authority) {
        return setAuthority(authority);
    }

    public PhotoPicker setMaxCount(int count) {
        builder.setCount(count);
        return this;
    }

    public PhotoPicker maxCount(int count) {
        return setMaxCount(count);
    }

    public PhotoPicker maxSelectable(int count) {
        return setMaxCount(count);
    }

    /** A duration limit is for videos: the album then offers videos only. */
    public PhotoPicker setMaxDurationSeconds(int seconds) {
        builder.onlyVideo();
        return this;
    }

    public PhotoPicker setMinCount(int count) {
        return this;
    }

    public PhotoPicker setCompressEnabled() {
        return this;
    }

    public PhotoPicker setShowCamera(boolean show) {
        return this;
    }

    public PhotoPicker setPreviewEnabled(boolean enabled) {
        return this;
    }

    public PhotoPicker setRequestMode(int mode) {
        return this;
    }

    public void start(int requestCode) {
        builder.start(requestCode);
    }

    public void forResult(int requestCode) {
        start(requestCode);
    }
}

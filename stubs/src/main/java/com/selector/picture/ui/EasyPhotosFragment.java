// Stand-in for the photo picker's com.selector.picture.ui.EasyPhotosFragment (an EasyPhotos fork, not served by any
// registry): the album embedded in a page. The picker's album grid is not here; the selection is
// SelectedPhotos.photos (refreshDatas drops the photo the page hands back), a picture taken with the system camera
// (launchCamera) joins it, and the page hears through OnClickSelectCallBack when the selection changed.
package com.selector.picture.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.selector.picture.entity.Photo;

import lib.photo.picker.result.SelectedPhotos;

public class EasyPhotosFragment extends Fragment {
    public static final int REQUEST_CAMERA = 11;

    public interface OnClickSelectCallBack {
        void onClick();
    }

    private OnClickSelectCallBack onClickSelectCallBack;

    public static EasyPhotosFragment newInstance() {
        return new EasyPhotosFragment();
    }

    public void setOnClickSelectCallBack(OnClickSelectCallBack callBack) {
        this.onClickSelectCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** The page removed this photo: it is no longer selected. */
    public void refreshDatas(Object photo) {
        if (SelectedPhotos.photos.remove(photo) && onClickSelectCallBack != null) onClickSelectCallBack.onClick();
    }

    public void launchCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == android.app.Activity.RESULT_OK && data != null
                && data.getData() != null) {
            android.net.Uri uri = data.getData();
            SelectedPhotos.photos.add(new Photo(uri.getLastPathSegment(), uri, uri.getPath(), System.currentTimeMillis(),
                    0, 0, 0, 0, "image/jpeg"));
            if (onClickSelectCallBack != null) onClickSelectCallBack.onClick();
        }
    }
}

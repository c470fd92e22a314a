package velnelio.m55lp.xizjl.view.ucrop.callback;

import android.net.Uri;

/** The result of cropping: the saved file and the cropped area (offset and size in the source), or the failure. */
public interface CropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}

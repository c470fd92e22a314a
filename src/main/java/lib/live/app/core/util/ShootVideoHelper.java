package lib.live.app.core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Starts shooting a short video: the app has no recorder of its own in this build, so it hands
 * over to the device's camera in video mode. A device without a camera app does nothing.
 */
public class ShootVideoHelper {

    public static void openShootVideo(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no camera app to shoot with
        }
    }
}

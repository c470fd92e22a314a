// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.utils.PermissionManager: runs an action once the storage or
// microphone permission is granted; if it is not, asks the user for it (the action then waits for the next try).
package com.tencent.qcloud.tim.uikit.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public class PermissionManager {
    public static final int REQUEST_CODE = 0x7531;

    public interface AllGrantedCallBack {
        void allGranted();
    }

    public static PermissionManager create() {
        return new PermissionManager();
    }

    public void showSd(FragmentActivity activity, AllGrantedCallBack callBack) {
        request(activity, callBack, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void showAudio(FragmentActivity activity, AllGrantedCallBack callBack) {
        request(activity, callBack, Manifest.permission.RECORD_AUDIO);
    }

    private void request(FragmentActivity activity, AllGrantedCallBack callBack, String... permissions) {
        if (activity == null) return;
        boolean all = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) all = false;
        }
        if (all) {
            if (callBack != null) callBack.allGranted();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
    }
}

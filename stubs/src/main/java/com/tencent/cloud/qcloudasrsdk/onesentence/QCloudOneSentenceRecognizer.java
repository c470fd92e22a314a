// Stand-in for Tencent Cloud ASR's com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizer (one-
// sentence speech recognition, not served by any registry). Nothing is recorded, and the cloud service has no
// account for these keys: a recording starts and stops as asked, and the recognition then fails as the service
// answers unknown keys (AuthFailure.SecretIdNotFound), on the main thread.
package com.tencent.cloud.qcloudasrsdk.onesentence;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QCloudOneSentenceRecognizer {

    /** The recognition request's settings. */
    public static class Params {
        public int filterDirty;
        public int filterModal;
        public int filterPunc;
        public int convertNumMode;
        public String hotwordId;
        public String customizationId;
        public int reinforceHotword;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String appId;
    private final String secretId;
    private final String secretKey;
    private final Params defaultParams = new Params();
    private QCloudOneSentenceRecognizerListener callback;
    /**
     * The audio path listener is kept but never called, and didUpdateVolume is never sent, since
     * nothing is recorded; the real recognizer reports the saved file and the input volume.
     */
    private QCloudOneSentenceRecognizerAudioPathListener audioPathListener;
    private boolean recording;

    public QCloudOneSentenceRecognizer(Context context, String appId, String secretId, String secretKey) {
        this.context = context;
        this.appId = appId;
        this.secretId = secretId;
        this.secretKey = secretKey;
    }

    public void setCallback(QCloudOneSentenceRecognizerListener callback) {
        this.callback = callback;
    }

    public void setQCloudOneSentenceRecognizerAudioPathListener(QCloudOneSentenceRecognizerAudioPathListener listener) {
        this.audioPathListener = listener;
    }

    /**
     * The settings, app id and keys are stored, but no request is ever sent with them.
     */
    public void setDefaultParams(int filterDirty, int filterModal, int filterPunc, int convertNumMode,
                                 String hotwordId, String customizationId) {
        defaultParams.filterDirty = filterDirty;
        defaultParams.filterModal = filterModal;
        defaultParams.filterPunc = filterPunc;
        defaultParams.convertNumMode = convertNumMode;
        defaultParams.hotwordId = hotwordId;
        defaultParams.customizationId = customizationId;
    }

    public Params getDefaultParams() {
        return defaultParams;
    }

    public void recognizeWithRecorder() {
        if (recording) return;
        recording = true;
        if (callback != null) main.post(callback::didStartRecord);
    }

    public void stopRecognizeWithRecorder() {
        if (!recording) return;
        recording = false;
        QCloudOneSentenceRecognizerListener listener = callback;
        if (listener == null) return;
        main.post(() -> {
            listener.didStopRecord();
            listener.recognizeResult(this, null,
                    new Exception("AuthFailure.SecretIdNotFound: the SecretId is not found"));
        });
    }

    public void unBindAudioAudioService() {
        recording = false;
    }
}

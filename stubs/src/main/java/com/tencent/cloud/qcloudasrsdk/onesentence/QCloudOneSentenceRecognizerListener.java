// Stand-in for Tencent Cloud ASR's com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizerListener
// (not served by any registry): recording and recognition events.
package com.tencent.cloud.qcloudasrsdk.onesentence;

public interface QCloudOneSentenceRecognizerListener {
    void recognizeResult(QCloudOneSentenceRecognizer recognizer, String result, Exception exception);

    void didStartRecord();

    void didStopRecord();

    void didUpdateVolume(int volume);
}

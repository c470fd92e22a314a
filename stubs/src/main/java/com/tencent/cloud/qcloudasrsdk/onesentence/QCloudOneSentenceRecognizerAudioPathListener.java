// Stand-in for Tencent Cloud ASR's QCloudOneSentenceRecognizerAudioPathListener: where the recorded audio was saved.
package com.tencent.cloud.qcloudasrsdk.onesentence;

public interface QCloudOneSentenceRecognizerAudioPathListener {
    void callBackAudioPath(String audioPath);
}

// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMSendCallback: a send's progress and result.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}

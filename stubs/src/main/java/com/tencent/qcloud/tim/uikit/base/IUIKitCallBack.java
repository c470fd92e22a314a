// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.base.IUIKitCallBack (Tencent's IM UI kit; the part this
// project did not ship): an operation's result.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}

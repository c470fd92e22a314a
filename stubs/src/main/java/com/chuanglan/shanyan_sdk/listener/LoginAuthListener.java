// Stand-in for Shanyan one-key login's com.chuanglan.shanyan_sdk.listener.LoginAuthListener.
package com.chuanglan.shanyan_sdk.listener;

public interface LoginAuthListener {
    void getLoginTokenStatus(int code, String result);
}

// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.ErrorCode: the kinds of playback error.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN,
    ERROR_LOADING_TIMEOUT,
    ERROR_NETWORK_UNKNOWN,
    ERROR_DATASOURCE_EMPTY
}

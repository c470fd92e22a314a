// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.InfoCode: the kinds of event a player reports to
// OnInfoListener.
package com.aliyun.player.bean;

public enum InfoCode {
    Unknown,
    LoopingStart,
    BufferedPosition,
    CurrentPosition,
    AutoPlayStart,
    SwitchToSoftwareVideoDecoder,
    CacheSuccess,
    CacheError
}

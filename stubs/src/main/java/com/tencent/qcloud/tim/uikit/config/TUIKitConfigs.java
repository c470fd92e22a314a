// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.config.TUIKitConfigs: the kit's settings at init (none are
// used by the stand-in).
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
}

package app.util.identity;

import android.content.Context;

import velnelio.m55lp.xizjl.common.security.DeviceIdentityProvider;

/**
 * Device token sent with the device info: the install id this app keeps for the device (made on
 * first use, then the same on every start). Not the float-window app.evronex.ConfigItem.
 */
public class ConfigItem {

    public String getDeviceToken(Context context) {
        return new DeviceIdentityProvider().getDeviceId(context);
    }
}

/*
 * Reports a room-entry attempt as either a result object or an error code and message.
 */
package app.util;

import velnelio.m55lp.xizjl.bean.EnterRoomResultInfo;

public interface EnterRoomCallback {
    void onEnterRoomResult(EnterRoomResultInfo enterRoomResultInfo);
    void onRoomError(String code, String message);
}

package lib.core.base.module.util;

import app.util.RoomNavigator;

/**
 * RoomNavigator's static helpers (html user info, loading and confirm dialogs, toasts) under the
 * name the web game pages and the live room use; CommonUtils.X resolves to RoomNavigator.X.
 */
public class CommonUtils extends RoomNavigator {
}

// Stand-in: the status-bar utility (app.statusbar.core.StatusBarUtil, a stand-in for the
// unserved status-bar library) under the name some screens use.
package lib.statusbar.util;

import app.statusbar.core.StatusBarUtil;

public class StatusBarHelper extends StatusBarUtil {
}

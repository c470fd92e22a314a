/*
 * Adds nothing to Handler; the activity uses it only to post runnables.
 */
package velnelio.m55lp.xizjl.activity

import android.os.Handler

class ActivityCenterHandler   : Handler() {
}

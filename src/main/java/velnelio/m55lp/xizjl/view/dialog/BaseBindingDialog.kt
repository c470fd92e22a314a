/*
 * Abstract Dialog base that adds nothing beyond the platform Dialog constructor.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Dialog
import android.content.Context

abstract class BaseBindingDialog(context: Context): Dialog(context)

package app.live.overlay

import android.app.Dialog

/**
 * @property dialog 弹窗
 * @property identity 弹窗类型
 */
data class DialogSingle(
    var dialog: Dialog? = null,
    val identity: String
)

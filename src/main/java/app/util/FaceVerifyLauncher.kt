package app.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import velnelio.m55lp.xizjl.bean.FaceVerifyData

/**
 * Starts the screens that live in separately installed plugins: the face verification SDK and the
 * short-video recorder/editor. This build carries no plugin host, so the video plugin is never in
 * use, face verification is refused with a toast and a plugin screen opens only when its activity
 * class is part of the app.
 */
object FaceVerifyLauncher {

    private const val UNAVAILABLE = "该功能暂不可用"

    /** Whether short videos are picked and edited through the video plugin. */
    @JvmStatic
    fun isUseVideoPlugin(): Boolean = false

    /** Face verification of the order in faceVerifyData: no verification SDK, so it is refused. */
    @JvmStatic
    fun launch(activity: Activity?, faceVerifyData: FaceVerifyData?) {
        if (activity == null || activity.isFinishing) return
        ToastUtil2.showToast(activity, UNAVAILABLE)
    }

    /** The short-video recorder, answering requestCode: it is a plugin screen, not available here. */
    @JvmStatic
    fun launch(activity: Activity?, requestCode: Int) {
        if (activity == null || activity.isFinishing) return
        ToastUtil2.showToast(activity, UNAVAILABLE)
    }

    @JvmStatic
    fun start(activity: Activity?, requestCode: Int) = launch(activity, requestCode)

    /** Opens activityClass of the plugin with the extras, for requestCode when forResult is set. */
    @JvmStatic
    fun launchPlugin(
        activity: Activity?, extras: Bundle?, pluginPath: String?, pluginName: String?,
        activityClass: String, forResult: Boolean, requestCode: Int
    ) {
        if (activity == null || activity.isFinishing) return
        val intent = Intent().setClassName(activity, activityClass)
        if (extras != null) intent.putExtras(extras)
        if (intent.resolveActivity(activity.packageManager) == null) {
            ToastUtil2.showToast(activity, UNAVAILABLE)
            return
        }
        if (forResult) activity.startActivityForResult(intent, requestCode) else activity.startActivity(intent)
    }
}

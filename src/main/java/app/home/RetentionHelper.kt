/*
 * Requests the current user's recharge-package display status. Depending on the reply, it either
 * plays a blind-box SVGA animation over the given root view, hands the package URL straight to the
 * caller, or reports failure. PackageStatusCallback receives the HTTP reply and routes it to
 * showBlindBoxAnimation or to the caller's lambdas. On the animation path, the caller's onSuccess
 * is handed to RetentionSvgView instead of being called here. animateToView is a separate helper
 * that moves a view toward another view's center while shrinking it to nothing.
 */
package app.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout

import app.AppGlobals
import app.RetentionBaseBean

import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient

import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.manager.RetentionSvgView

object RetentionHelper {
    var currentStatus = ""

    /**
     * 查询留存礼包状态并根据结果执行操作
     * @param context 上下文
     * @param rootView 根布局视图
     * @param onSuccess 成功回调，显示留存礼包
     * @param onError 失败回调
     */
    fun checkRechargePackage(
        context: Context,
        rootView: ViewGroup?,
        onSuccess: (String) -> Unit,
        onError: () -> Unit
    ) {
        val params = NSRequestParams().apply {
            // The token is sent under the uid key; when currentUser is null, a null value is
            // passed.
            put("uid", AppGlobals.currentUser?.token)
        }
        HttpClient.getInstance().request("https://www.live.example/room/userRechargePackage/getUserPackageShowStatus", params, PackageStatusCallback(context, rootView, onSuccess, onError))
    }

    /**
     * 显示盲盒动画
     */
    fun showBlindBoxAnimation(
        context: Context,
        rootView: ViewGroup?,
        onSuccess: (String) -> Unit,
        packageUrl: String?
    ) {
        val anim = RetentionSvgView(context).apply {
            this.onSuccess = onSuccess
            url = packageUrl
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }
        // With a null rootView, the view is never attached, but playAnimation is still called on
        // it.
        rootView?.addView(anim)
        // 播放盲盒动画
        anim.playAnimation("user_retained_blind_box1.svga", 0)
    }

    // 移动到目标视图中心并缩小的动画
    fun animateToView(
        imageView: View,
        toView: View,
        duration: Long
    ) {
        val location = IntArray(2)
        toView.getLocationOnScreen(location)
        // The target is toView's center in screen coordinates. Measured sizes are 0 if toView
        // hasn't been measured yet, which moves the target to its top-left corner.
        val targetX = location[0] + toView.measuredWidth / 2f
        val targetY = location[1] + toView.measuredHeight / 2f

        val startLocation = IntArray(2)
        imageView.getLocationOnScreen(startLocation)
        // Subtracting the current translation recovers imageView's untranslated position on
        // screen; for example, a screen x of 300 with translationX 50 gives 250.
        val startX = startLocation[0] - imageView.translationX
        val startY = startLocation[1] - imageView.translationY

        val animatorSet = AnimatorSet()
        // Translation is an offset from imageView's laid-out position, so the distance from that
        // position to the target is used. The top-left pivot keeps that corner on the target
        // while the view shrinks.
        val translationX = ObjectAnimator.ofFloat(imageView, "translationX", 0f, targetX - startX)
        val translationY = ObjectAnimator.ofFloat(imageView, "translationY", 0f, targetY - startY)
        val scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0f)
        val scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0f)

        // 设置缩放pivot为左上角
        imageView.pivotX = 0f
        imageView.pivotY = 0f

        animatorSet.playTogether(translationX, translationY, scaleX, scaleY)
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.duration = duration
        animatorSet.start()
    }

    private class PackageStatusCallback(
        private val context: Context,
        private val rootView: ViewGroup?,
        private val onSuccess: (String) -> Unit,
        private val onError: () -> Unit
    ) : HttpCallback<RetentionBaseBean>() {
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            bean: RetentionBaseBean?
        ) {
            // Only status 200 reaches the payload. cartoonShow is checked before packageShow, so
            // when both are true only the animation path runs and onSuccess is not called directly
            // here.
            if (statusCode == 200) {
                // On status 200 with a null bean or payload, onError is called.
                bean?.data?.let { payload ->
                    if (payload.cartoonShow) {
                        showBlindBoxAnimation(context, rootView, onSuccess, payload.packageUrl)
                    } else if (payload.packageShow) {
                        onSuccess(payload.packageUrl ?: "")
                    } else {
                        onError()
                    }
                } ?: onError()
            } else {
                onError()
            }
        }

        /**
         * A transport failure is handled the same as a negative status: onError is called with no
         * details.
         */
        override fun onFailure(statusCode: Int, errorMsg: String?) {
            onError()
        }
    }

}

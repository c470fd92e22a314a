/*
 * Starts the startup loads for home tags, push token, gift list, large resources, startup data and
 * emojis, in that order.
 */
package app.init

import android.app.Application
import app.util.HomeHotHelper
import app.module.util.sdk.AppDataApi
import app.oppo.ThirdPushTokenManager
import velnelio.m55lp.xizjl.common.util.AppInitHelper
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage
import velnelio.m55lp.xizjl.tools.AppInitEmojiListHelper

/**
 * 应用启动后的初始化任务
 */
class AppStartInitTask : AbstractInitTask() {

    /**
     * All calls share one try block in the executor, so an exception from one skips every call
     * after it.
     */
    override fun init(application: Application) {
        HomeHotHelper.requestHomeTags(null, null)

        ThirdPushTokenManager.getInstance().requestToken()

        AppInitHelper.getInstance().loadGiftList()

        BigResourcesDownManage.get().downloadBigResources()

        AppDataApi.getInstance().loadStartupData()

        AppInitEmojiListHelper.instance.loadAppInitEmojis()
        AppInitEmojiListHelper.instance.downloadEmojiZipAsync()
    }

    override fun shouldInit(): Boolean = true

    override fun level(): Int = 0
}

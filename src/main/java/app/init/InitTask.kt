package app.init

import android.app.Application

/**
 * 启动初始化任务接口
 */
interface InitTask {

    /**
     * 在 Application 中执行
     */
    fun init(application: Application)

    /**
     * 任务名称
     */
    fun getTaskName(): String

    /**
     * 是否需要在主进程中执行
     */
    fun shouldInit(): Boolean

    /**
     * 优先级 数字越小越高
     */
    fun level(): Int

    /**
     * 是否需要同步执行（为true时，优先执行）
     */
    fun sync(): Boolean
}

/*
 * Collects tasks, then start() filters them by process. It runs sync tasks in level order on the
 * calling thread and sends the rest, grouped by getTaskName(), to one InitTaskExecutor per group.
 * Since AsyncTask.execute uses a serial executor by default, the groups run one after another in
 * HashMap order, which is unspecified.
 */
package app.init

import android.app.Application
import android.os.Process
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

/**
 * 初始化任务管理器
 *
 * 接收多个 InitTask，按优先级排序后分同步/异步执行。
 * 名称相同的任务会在同一个 InitTaskExecutor 中依次执行。
 */
class InitTaskManager(private val application: Application) {

    private val tasks = ArrayList<InitTask>()

    fun addTask(task: InitTask): InitTaskManager {
        tasks.add(task)
        return this
    }

    fun start() {
        val isMainProcess = isMainProcess()
        val syncTasks = ArrayList<InitTask>()
        val asyncTasks = ArrayList<InitTask>()

        for (task in tasks) {
            // Outside the main process only tasks whose shouldInit() is false are kept; in the
            // main process every task runs.
            if (!isMainProcess && task.shouldInit()) continue

            if (task.sync()) {
                syncTasks.add(task)
            } else {
                asyncTasks.add(task)
            }
        }

        runSyncTasks(syncTasks)
        runAsyncGroups(asyncTasks)
    }

    /**
     * 同步任务按优先级排序后依次执行
     */
    private fun runSyncTasks(tasks: ArrayList<InitTask>) {
        if (tasks.size > 1) {
            tasks.sortWith(LevelComparator())
        }
        for (task in tasks) {
            try {
                task.init(application)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 异步任务按名称分组，每组交给一个 AsyncTask 执行
     */
    private fun runAsyncGroups(tasks: ArrayList<InitTask>) {
        val groups = HashMap<String, ArrayList<InitTask>>()

        for (task in tasks) {
            // AbstractInitTask names a task by toString(), so without an override each instance
            // usually forms its own group.
            val name = task.getTaskName()
            var list: ArrayList<InitTask>? = groups[name]
            if (list == null) {
                list = ArrayList()
                groups[name] = list
            }
            list.add(task)
        }

        for (entry in groups.entries) {
            val group = entry.value
            InitTaskExecutor(application, group).execute()
        }
    }

    private class LevelComparator : Comparator<InitTask> {
        override fun compare(lhs: InitTask, rhs: InitTask): Int {
            return lhs.level().compareTo(rhs.level())
        }
    }

    /**
     * A failed read returns null, which never equals the package name, so the process then counts
     * as non-main.
     */
    private fun isMainProcess(): Boolean = application.packageName == readProcessName()

    private fun readProcessName(): String? {
        try {
            val file = File("/proc/${Process.myPid()}/cmdline")
            val mBufferedReader = BufferedReader(FileReader(file))
            // cmdline ends in NUL bytes; trimming every char up to ' ' strips them so the name can
            // match packageName.
            val processName = mBufferedReader.readLine().trim { it <= ' ' }
            mBufferedReader.close()
            return processName
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}

/*
 * Background runner for one task group, started by InitTaskManager.
 */
package app.init

import android.app.Application
import android.os.AsyncTask

/**
 * 后台初始化执行器
 *
 * 将多个 InitTask 按优先级排序后在后台线程中依次执行
 */
class InitTaskExecutor(
    private val application: Application,
    private val tasks: ArrayList<InitTask>
) : AsyncTask<Void, Void, Void>() {

    override fun doInBackground(vararg params: Void?): Void? {
        runTasks()
        return null
    }

    /**
     * Sorts the passed list in place; the sort is stable, so equal levels keep their insertion
     * order. A task that throws is logged and the rest still run.
     */
    private fun runTasks() {
        if (tasks.size > 1) {
            tasks.sortWith(AsyncLevelComparator())
        }
        for (task in tasks) {
            try {
                task.init(application)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private class AsyncLevelComparator : Comparator<InitTask> {
        override fun compare(lhs: InitTask, rhs: InitTask): Int {
            return lhs.level().compareTo(rhs.level())
        }
    }
}

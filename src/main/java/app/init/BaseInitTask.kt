package app.init

/**
 * Base of the startup tasks AppStartup registers: the task name is the class name, so each task
 * runs in its own group; the other defaults come from AbstractInitTask.
 */
abstract class BaseInitTask : AbstractInitTask() {
    override fun getTaskName(): String = javaClass.simpleName
}

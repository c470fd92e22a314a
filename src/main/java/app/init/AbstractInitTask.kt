/*
 * Supplies defaults so a subclass need only write init(): main-process only, level 0, run in the
 * background, grouped by toString().
 */
package app.init

abstract class AbstractInitTask : InitTask {
    override fun getTaskName(): String {
        return toString()
    }

    override fun shouldInit(): Boolean {
        return true
    }

    override fun level(): Int {
        return 0
    }

    override fun sync(): Boolean {
        return false
    }
}

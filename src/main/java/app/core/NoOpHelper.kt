package app.core

/**
 * Empty function for places that need a callback but no work.
 */
object NoOpHelper {
    /**
     * 无操作（no operation）
     */
    fun noOp() {}
}

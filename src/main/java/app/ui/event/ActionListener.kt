package app.ui.event

/**
 * Single callback carrying an integer action type to the listener.
 */
interface ActionListener {
    fun onAction(actType: Int)
}

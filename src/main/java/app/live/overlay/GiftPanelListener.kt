/*
 * Callbacks for a gift selection with its count, and for the panel being shown or hidden.
 */
package app.live.overlay

interface GiftPanelListener {
    fun onGiftSelected(selectNum: Int, isShowGift: Boolean)

    fun onGiftPanelShown()

    fun onGiftPanelHidden()
}

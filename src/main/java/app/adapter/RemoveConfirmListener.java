/*
 * Callback for confirming removal of a blacklist entry. On confirm, it reads the adapter's current
 * list and handler and calls removeFromBlacklist for the saved position; cancel does nothing.
 */
package app.adapter;

import app.util.RoomNavigator;

public class RemoveConfirmListener implements RoomNavigator.ConfirmListener {
    public final BlackItemClickListener clickListener;

    public RemoveConfirmListener(BlackItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void confirm(String s) {
        BlackListAdapter.removeFromBlacklist(clickListener.position, BlackListAdapter.getBlackItems(clickListener.adapter), BlackListAdapter.getHandler(clickListener.adapter));
    }

    @Override
    public void cancle() {

    }
}

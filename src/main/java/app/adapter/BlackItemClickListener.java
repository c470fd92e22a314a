/*
 * Handles a tap on a blacklist row's button by opening a confirmation dialog. The dialog gets a
 * RemoveConfirmListener that wraps this listener, so the adapter and row position reach the
 * removal request only after the user confirms.
 */
package app.adapter;

import android.view.View;

import app.util.RoomNavigator;

public class BlackItemClickListener implements View.OnClickListener {
    public final BlackListAdapter adapter;
    public final int position;

    public BlackItemClickListener(BlackListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String title = "";
        String content = "";
        String leftTitle = "确定移出黑名单？";
        int tag = 1;
        final RoomNavigator.ConfirmListener confirmListener = new RemoveConfirmListener(this);
        RoomNavigator.showConfirmDialog(BlackListAdapter.getContext(adapter), title, content, leftTitle, tag, confirmListener);
    }

}

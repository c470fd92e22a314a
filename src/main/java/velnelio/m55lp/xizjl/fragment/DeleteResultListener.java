/*
 * Removes the deleted row from the fragment's adapter list once the delete call reports back. It
 * then shows a toast and posts vd_delete_ok, which makes the fragment reload page 0 and refresh
 * its parent's title count.
 */
package velnelio.m55lp.xizjl.fragment;

import app.event.EventBus;
import app.util.ToastUtil3;
import api.callback.ApiCallbacks;

public class DeleteResultListener implements ApiCallbacks.IndexDataCallback {

    public final DeleteConfirmListener confirmListener;

    public DeleteResultListener(DeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void getData(int data) {
        // The stored position is used as the list index only if it is still in range; the int
        // passed in is never read.
        if (confirmListener.fragment.mAdapter.getDynamicList().size() > confirmListener.position && confirmListener.position >= 0) {
            confirmListener.fragment.mAdapter.getDynamicList().remove(confirmListener.position);
            confirmListener.fragment.mAdapter.notifyItemRemoved(confirmListener.position);
            ToastUtil3.showShort("删除成功");
            EventBus.getInstance().postWithExtras("vd_delete_ok", null);
        }
    }
}

/*
 * Handles the choice made in the delete dialog: option 1 sends a delete request for the stored
 * item, and DeleteResultListener later uses the stored fragment and position to update the list.
 * Any other option does nothing.
 */
package velnelio.m55lp.xizjl.fragment;

import app.live.base.core.util.api.ApiManager;

import velnelio.m55lp.xizjl.bean.Dynamic;
import velnelio.m55lp.xizjl.view.dialog.BaseDialog;

public class DeleteConfirmListener implements BaseDialog.OnClickCallback {

    public final PersonalDynamicFragment fragment;
    public final Dynamic dynamic;
    public final int position;

    public DeleteConfirmListener(PersonalDynamicFragment fragment, Dynamic dynamic, int position) {
        this.fragment = fragment;
        this.dynamic = dynamic;
        this.position = position;
    }

    @Override
    public void onClickType(int type) {
        if (type == 1) {
            ApiManager.getInstance().deleteDynamic(dynamic.getDynamicid(), new DeleteResultListener(this));
        }
    }
}

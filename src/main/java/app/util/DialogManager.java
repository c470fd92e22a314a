package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import velnelio.m55lp.xizjl.bean.WebPaySelecetBean;
import velnelio.m55lp.xizjl.view.dialog.PaySelectDialog;

/**
 * Opens the room's offer dialogs: the one-yuan offer ("oneAr", paid through PaySelectDialog) and
 * the "give up the offer?" confirmation. It keeps the dialog it showed last so release() can close it.
 */
public class DialogManager {
    /** The one-yuan offer costs 1. */
    private static final String ONE_AR_COUNT = "1";

    /** Answer of the close confirmation: onResult on "buy", onCancel on "give up". */
    public interface Callback {
        void onResult(Object rid);

        void onCancel();
    }

    private Dialog current;

    /** Opens the pay selection for the offer subType (e.g. "oneAr") in the given room. */
    public void open(Context context, int rid, String subType) {
        open(context, String.valueOf(rid), subType, null);
    }

    private void open(Context context, String roomId, String subType, DialogInterface.OnDismissListener onDismiss) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) return;
        WebPaySelecetBean bean = new WebPaySelecetBean();
        bean.setSubType(subType);
        bean.setPayCount(ONE_AR_COUNT);
        bean.setRoomId(parseRid(roomId));
        PaySelectDialog dialog = new PaySelectDialog(context, bean);
        if (onDismiss != null) dialog.setOnDismissListener(onDismiss);
        current = dialog;
        dialog.show();
    }

    /** The one-yuan offer; onDismiss runs when it closes (bought or not). */
    public void showOneRechargeDialog(Activity activity, String roomId, boolean cancelable, DialogInterface.OnDismissListener onDismiss) {
        open(activity, roomId, "oneAr", onDismiss);
        if (current != null) current.setCancelable(cancelable);
    }

    /** Asks whether to give up the offer shown in the gift video. */
    public void showCloseDialog(Activity activity, int rid, Callback callback) {
        if (activity == null || activity.isFinishing()) return;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("确定放弃这次优惠吗？")
                .setPositiveButton("去购买", (d, which) -> {
                    if (callback != null) callback.onResult(rid);
                })
                .setNegativeButton("放弃", (d, which) -> {
                    if (callback != null) callback.onCancel();
                })
                .create();
        current = dialog;
        dialog.show();
    }

    private static Integer parseRid(String roomId) {
        try {
            return Integer.valueOf(roomId);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void release() {
        if (current != null && current.isShowing()) current.dismiss();
        current = null;
    }
}

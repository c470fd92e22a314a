/*
 * Holds the views, adapter and load listener of a record dialog and, on each click, hands them
 * with the clicked view to MBlivePKCompeDialog.handleRecordClick, which decides what the click
 * does.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velnelio.m55lp.xizjl.adapter.MBlivePKCompeRecordAdapter;
import velnelio.m55lp.xizjl.common.util.MBlivePKCompeDialog;



/**
 * 切磋记录弹窗内的点击监听，交给 MBlivePKCompeDialog 处理
 */
public final class PkCompeClickListener implements View.OnClickListener {

    public final TextView titleView;

    public final TextView subtitleView;

    public final Context context;

    public final TextView countView;

    public final RecyclerView leftList;

    public final RecyclerView rightList;

    public final PkCompetitionManager.PkListLoadListener callback;

    public final MBlivePKCompeRecordAdapter recordAdapter;

    /**
     * Each reference is stored as given, with no null checks, so the listener keeps these views
     * and the context reachable while it is attached.
     */
    public PkCompeClickListener(
            TextView titleView,
            TextView subtitleView,
            Context context,
            TextView countView,
            RecyclerView leftList,
            RecyclerView rightList,
            PkCompetitionManager.PkListLoadListener callback,
            MBlivePKCompeRecordAdapter recordAdapter) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.context = context;
        this.countView = countView;
        this.leftList = leftList;
        this.rightList = rightList;
        this.callback = callback;
        this.recordAdapter = recordAdapter;
    }

    @Override
    public final void onClick(View v) {
        // 委托 MBlivePKCompeDialog 处理
        MBlivePKCompeDialog.handleRecordClick(titleView, subtitleView, context, countView, leftList, rightList, callback, recordAdapter, v);
    }
}

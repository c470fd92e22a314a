/*
 * Base RecyclerView holder whose click helper returns the holder itself, so several listener
 * assignments can be chained in one expression.
 */
package velnelio.m55lp.xizjl.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 封装几个通用的动作
 */

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }

    public BaseRecyclerHolder setOnClickListener(View view, View.OnClickListener onClickListener) {
        view.setOnClickListener(onClickListener);
        return this;
    }
}

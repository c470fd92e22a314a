/*
 * Shows a centered dialog that lists the gift entries of a StarWishBannerBean.DataBean in a
 * horizontal RecyclerView, with a single icon that closes it. The list's width depends on how many
 * gifts there are. On dismissal the base onDismiss runs first, then the OnBoxDismissListener
 * passed at construction.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.net.MalformedURLException;

import ripple.DensityUtil2;

import org.jetbrains.annotations.NotNull;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.ThroughBindBoxAdapter;
import velnelio.m55lp.xizjl.bean.StarWishBannerBean;

public class ThroughBindBoxDialog extends BaseDialog implements View.OnClickListener {
    private Context mContext;
    private StarWishBannerBean.DataBean dataBean;
    private OnBoxDismissListener boxDismissListener;
    private RecyclerView bind_box_rv;
    private ImageView bind_box_dismiss_iv;

    public ThroughBindBoxDialog(@NotNull Context context,StarWishBannerBean.DataBean dataBean,OnBoxDismissListener dismissListener) {
        super(context);
        this.mContext = context;
        this.dataBean = dataBean;
        this.boxDismissListener=dismissListener;
    }

    /**
     * This factory only constructs the dialog, so the caller must still call show.
     */
    public static ThroughBindBoxDialog create(Context context,StarWishBannerBean.DataBean dataBean,OnBoxDismissListener dismissListener){
       return new ThroughBindBoxDialog(context,dataBean,dismissListener);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_through_blind_box;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        bind_box_dismiss_iv.setOnClickListener(this);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        bind_box_dismiss_iv = findViewById(R.id.bind_box_dismiss_iv);
        bind_box_rv = findViewById(R.id.bind_box_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bind_box_rv.setLayoutManager(linearLayoutManager);
        // The cast assumes bind_box_rv sits inside a ConstraintLayout; params from any other
        // parent would throw ClassCastException here. dataBean must be non-null, because
        // getShow_gift is read without a check.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams)bind_box_rv.getLayoutParams();
        if(layoutParams!=null&&dataBean.getShow_gift()!=null) {
            // With more than two gifts, for example 3, the width becomes 0 px, which a
            // ConstraintLayout treats as match-constraints, so the row spans its constraints. With
            // two or fewer, for example 2, the row wraps its items.
            if (dataBean.getShow_gift().size()>2)
                layoutParams.width = DensityUtil2.dp2px(mContext, 0.0f);
            else
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            bind_box_rv.setLayoutParams(layoutParams);
        }
        // This runs even when getShow_gift is null, so the adapter may receive a null list.
        ThroughBindBoxAdapter bindBoxAdapter = new ThroughBindBoxAdapter(mContext, dataBean.getShow_gift());
        bind_box_rv.setAdapter(bindBoxAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bind_box_dismiss_iv:
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The external listener is called after the base handling, and only when one was passed
        // in.
        if(boxDismissListener!=null)
            boxDismissListener.onDismiss();
    }

    @Override
    public boolean isCenter() {
        return true;
    }

    public interface OnBoxDismissListener{
        void onDismiss();
    }
}

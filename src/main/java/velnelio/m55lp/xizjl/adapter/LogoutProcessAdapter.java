/*
 * Renders the steps of a logout process as NSCommonAdapter rows that all share one layout. Each
 * row sets a title, a content text in which an optional start..end range is drawn in a fixed
 * color, and a ProcessView. The ProcessView's connecting line is hidden only on the last row.
 */
package velnelio.m55lp.xizjl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.List;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.LogoutProcessBean;
import velnelio.m55lp.xizjl.common.recycler.NSCommonAdapter;
import velnelio.m55lp.xizjl.common.recycler.NSViewHolder;
import velnelio.m55lp.xizjl.view.ProcessView;

public class LogoutProcessAdapter extends NSCommonAdapter<LogoutProcessBean>{

    /**
     * One color value shared by the highlighted range in every row.
     */
    private int color = Color.parseColor("#1A1A1A");

    public LogoutProcessAdapter(List<LogoutProcessBean> datas, Context mContext) {
        super(datas, mContext);
    }

    @Override
    public void showItemContent(NSViewHolder holder, int position, LogoutProcessBean logoutProcessBean) {
        TextView tvTitle = (TextView) holder.findViewById(R.id.tv_title);
        ProcessView processView = (ProcessView) holder.findViewById(R.id.pv);
        TextView tvContent = (TextView) holder.findViewById(R.id.tv_content);

        tvTitle.setText(logoutProcessBean.getTitle());

        SpannableStringBuilder builder = new SpannableStringBuilder(logoutProcessBean.getContent());
        // The highlight is applied only when end is greater than zero. The range treats end as
        // exclusive: start 2 and end 6 colors the characters at index 2 to 5. Both indices must
        // lie within the content length, or setSpan throws.
        if(logoutProcessBean.getEnd() > 0){
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            builder.setSpan(span,logoutProcessBean.getStart(),logoutProcessBean.getEnd(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tvContent.setText(builder);

        // Both branches set the flag because ProcessView instances are recycled. For example, with
        // 3 steps only index 2 hides its line.
        if(position == getDatas().size()-1){
            processView.setHideLine(true);
        }else{
            processView.setHideLine(false);
        }
    }

    @Override
    public int getLayoutId(int position) {
        // Every position uses the same layout.
        return R.layout.item_logout_process;
    }
}

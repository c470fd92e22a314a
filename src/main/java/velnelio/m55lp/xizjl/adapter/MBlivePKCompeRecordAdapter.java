/*
 * Shows PK records as grid cells through BaseQuickAdapter, using its own RecordHolder, which looks
 * up its views once. Each cell shows only the first participant in the item's pkuid list: avatar,
 * nickname, and a result icon that setCompetitionIco picks from the parsed pkresult. The cell
 * margins switch by layout position parity, so the wider side gap alternates between neighboring
 * cells.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.util.ScreenUtil3;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.PKRecord;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public class MBlivePKCompeRecordAdapter extends BaseQuickAdapter<PKRecord.PkRecordInfo, MBlivePKCompeRecordAdapter.RecordHolder> {

    public MBlivePKCompeRecordAdapter() {
        super(R.layout.mb_play_pk_record_item);

    }

    /**
     * Caches the cell's root and its left-side views so convert doesn't repeat the lookups on
     * every bind.
     */
    public static class RecordHolder extends BaseViewHolder {
        public View rootLayout;
        public ImageView iv_left_ico;// PK记录左边比赛结果
        public TextView tv_left_name;// PK记录左边比赛人名字
        public CircleImageFrameView left_title_ico;
        public RecordHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.root_layout);
            iv_left_ico = view.findViewById(R.id.iv_left_ico);
            tv_left_name = view.findViewById(R.id.tv_left_name);
            left_title_ico = view.findViewById(R.id.left_title_ico);
        }
    }

    @Override
    public void convert(RecordHolder helper, PKRecord.PkRecordInfo item) {
        // The cast requires the RecyclerView to use a GridLayoutManager, whose children carry
        // GridLayoutManager.LayoutParams.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) helper.rootLayout.getLayoutParams();
        // Odd positions get 12 dp on the left and 6 dp on the right, and even positions get the
        // reverse. Both get a 6 dp bottom margin. For example, position 3 takes the first branch
        // and position 4 takes the second.
        if (helper.getLayoutPosition() % 2 == 1) {
            lp.setMargins(ScreenUtil3.dpToPx(mContext, 12f), 0, ScreenUtil3.dpToPx(mContext, 6f), ScreenUtil3.dpToPx(mContext, 6f));
        } else {
            lp.setMargins(ScreenUtil3.dpToPx(mContext, 6f), 0, ScreenUtil3.dpToPx(mContext, 12f), ScreenUtil3.dpToPx(mContext, 6f));
        }
            // pkuid must contain at least one entry. pkresult must be an integer string, or
            // parseInt throws NumberFormatException.
            ZalvoTiaApplication.loadImage(mContext, helper.left_title_ico, item.getPkuid().get(0).getHeadimage());
            helper.tv_left_name.setText(item.getPkuid().get(0).getNickname());
            setCompetitionIco(helper.iv_left_ico, Integer.parseInt(item.getPkuid().get(0).getPkresult()));
    }

    private void setCompetitionIco(ImageView iv_ico, int pkResult) {
        // Values 0, 1 and 2 each have their own drawable. Any other value, such as -1 or 3, shows
        // ic_un_meet.
        switch (pkResult) {
            case 0:
                iv_ico.setImageResource(R.drawable.pk_end_dogfall);
                break;
            case 1:
                iv_ico.setImageResource(R.drawable.pk_end_fail);
                break;
            case 2:
                iv_ico.setImageResource(R.drawable.pk_win_01);
                break;
            default:
                iv_ico.setImageResource(R.drawable.ic_un_meet);
                break;
        }
    }
}

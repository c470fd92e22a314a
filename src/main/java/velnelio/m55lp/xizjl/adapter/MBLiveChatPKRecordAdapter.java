/*
 * Fills each PK record row of a BaseQuickAdapter list. The pk time is split onto two lines, and
 * the anchorList container is rebuilt in code with one avatar-and-nickname column for each
 * participant other than the current user. The container is cleared before the columns are added,
 * so its children reflect only the item just bound, never a recycled row's previous item.
 */
package velnelio.m55lp.xizjl.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.AppGlobals;
import app.util.ImageLoader;
import app.util.ScreenUtil3;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.PKRecord;

public class MBLiveChatPKRecordAdapter extends BaseQuickAdapter<PKRecord.PkRecordInfo, BaseViewHolder> {

    public MBLiveChatPKRecordAdapter() {
        super(R.layout.mb_play_pk_record_chat_item);


    }

    @Override
    public void convert(BaseViewHolder helper, PKRecord.PkRecordInfo item) {




        // The time is split on single spaces. With two or more parts, the first two are shown on
        // separate lines, so "A B" becomes "A\nB". A value with no space is shown unchanged.
        if (!TextUtils.isEmpty(item.getPktime())){
         String [] text =    item.getPktime().split(" ");
         if (text.length>1){
             helper.setText(R.id.pkTime,text[0]+"\n"+text[1]);
         }else {
             helper.setText(R.id.pkTime,item.getPktime());
         }

        }
        LinearLayout anchorList = helper.getView(R.id.anchorList);

        // A recycled row still holds the columns built for its previous item.
        if (anchorList.getChildCount()>0){
            anchorList.removeAllViews();
        }
        // show every opponent except the current user
        for (int i = item.getPkuid().size()-1; i>=0; i --){

            PKRecord.PkRecordInfo.PkuidBean pkuidBean =    item.getPkuid().get(i);
            // Null entries are skipped. When no user is signed in, no column is added at all. The
            // participant uid string is compared with the current user's uid in string form.
            if (null!=pkuidBean&&null!=AppGlobals.currentUser&&!pkuidBean.getUid().equals("" + AppGlobals.currentUser.getUid())) {
                LinearLayout floatLayout = new LinearLayout(mContext);
                floatLayout.setOrientation(LinearLayout.VERTICAL);
                floatLayout.setGravity(Gravity.CENTER);
                ImageView imageView = new ImageView(mContext);
                ImageLoader.loadWithPlaceholderBitmap(mContext, pkuidBean.getHeadimage(),  imageView);
                // The avatar is a fixed 40 dp by 40 dp square.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil3.dpToPx(mContext, 40f), ScreenUtil3.dpToPx(mContext, 40f)));
                floatLayout.addView(imageView);
                TextView tv = new TextView(mContext);
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tv.setTextSize(10);
                // Together with single-line mode and end ellipsis, this caps the nickname width at
                // about four ems and truncates longer names with an ellipsis.
                tv.setEms(4);
                tv.setGravity(Gravity.CENTER);
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setText(pkuidBean.getNickname());
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParam.setMargins(0,ScreenUtil3.dpToPx(mContext, 10f),0,0);
                tv.setLayoutParams(layoutParam);
                floatLayout.addView(tv);
                // A zero width with weight 1 makes every column share anchorList's width equally.
                // For example, two opponents each get half.
                anchorList.addView(floatLayout,new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));


            }
        }





    }








}

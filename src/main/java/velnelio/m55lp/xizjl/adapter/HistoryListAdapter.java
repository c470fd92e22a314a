/*
 * Shows the history of anchors the user has visited. Each row has live status, a visit time shown
 * as today or yesterday where it applies, an avatar, a name, a credit level icon, a notice and a
 * follow button, plus a delete button revealed by swiping. Click handlers are reattached on every
 * bind and capture that row's item. Following and unfollowing post to the server, and on success
 * flip the item's flag, notify the SubscribeChangeListener and rebind all rows. Deletion is handed
 * to the DeleteHistoryListener. Opening a live row first loads RoomConst with every live entry and
 * the tapped entry's index, then opens the room through RoomNavigator.
 */
package velnelio.m55lp.xizjl.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.AppGlobals;
import app.constants.EnterFromSource;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ActivityStackManager;
import app.util.ClickGuard;
import app.util.ImageLoader;
import app.util.RoomConst;
import app.util.RoomNavigator;
import app.util.ToastUtil2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.ReadAnchorInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.fragment.HistoryFragment;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

import okhttp3.Call;

public class HistoryListAdapter extends BaseQuickAdapter<ReadAnchorInfo, HistoryListAdapter.HistoryViewHolder> {

    /**
     * Both listeners are optional, and a null listener is simply skipped.
     */
    private SubscribeChangeListener subscribeChangeListener;
    private DeleteHistoryListener deleteHistoryListener;

    public void setDeleteHistoryListener(DeleteHistoryListener deleteHistoryListener) {
        this.deleteHistoryListener = deleteHistoryListener;
    }

    public void setSubscribeChangeListener(SubscribeChangeListener subscribeChangeListener) {
        this.subscribeChangeListener = subscribeChangeListener;
    }

    public HistoryListAdapter(List<ReadAnchorInfo> data) {
        super(R.layout.ns_attentandrecomment_item, data);
    }

    @Override
    public void convert(HistoryViewHolder helper, ReadAnchorInfo item) {
        // -----------------设置是否在线 begin-------------------------
        if (!item.getOpentime().equals("")) {
            // A non-empty opentime marks the anchor as live. The offline icon is made invisible
            // rather than gone, so it keeps its space in the row.
            helper.tv_isdbsing.setText("直播中");
            helper.iv_beging.setVisibility(View.VISIBLE);
            ImageLoader.loadResourceId(mContext, R.drawable.attentandrecomment_item_being, helper.iv_beging);
            helper.iv_nobeging.setVisibility(View.INVISIBLE);
            helper.tv_isdbsing.setTextColor(Color.parseColor("#ff638a"));
        } else {
            helper.tv_isdbsing.setText("未开播");
            helper.iv_beging.setVisibility(View.INVISIBLE);
            helper.iv_nobeging.setVisibility(View.VISIBLE);
            helper.tv_isdbsing.setTextColor(Color.parseColor("#999999"));
        }
        // -----------------设置是否在线 end-------------------------

        // 主播等级显示开关
        if (item.getAnchor_level_show() == 1) {
            // An anchor_level_show of 1 hides the level icon. Other values leave its visibility as
            // the row last had it.
            ViewFitterUtilKt.setVisibleOrGone(helper.anthor_level, false);
        }

        // Both dates are parsed as yyyy-MM-dd. If either is empty, a failure text is shown instead
        // of any time.
        String currentDate = ClickGuard.getCurrentDate();
        helper.recommend_anthor_online.setText(item.getSeeDate() + "  " + item.getSeeTime());
        String seeDate = item.getSeeDate();
        boolean dayFormatFound = !TextUtils.isEmpty(seeDate) && !TextUtils.isEmpty(currentDate);
        if (dayFormatFound) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date currentD = dateFormat.parse(currentDate);
                Date gotoD = dateFormat.parse(seeDate);
                // Whole days come from dividing the millisecond gap by 86,400,000. A visit one
                // calendar day earlier gives 1 and shows yesterday, and the same day gives 0 and
                // shows today. Any other result, including a future date, keeps the raw date.
                long day = (currentD.getTime() - gotoD.getTime()) / (1000 * 60 * 60 * 24);

                if (day == 1) {
                    helper.recommend_anthor_online.setText("昨天" + "  " + item.getSeeTime());
                } else if (day == 0) {
                    helper.recommend_anthor_online.setText("今天" + "  " + item.getSeeTime());
                } else {
                    helper.recommend_anthor_online.setText(item.getSeeDate() + "  " + item.getSeeTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // An unparsable date falls back to the raw date and time.
                helper.recommend_anthor_online.setText(item.getSeeDate() + "  " + item.getSeeTime());
            }
        } else {
            helper.recommend_anthor_online.setText("获取时间失败");
        }

        if (helper.imageView != null) {
            // The avatar URL is stored as the view's tag, so rebinding a row for the same anchor
            // skips reloading the image.
            if (helper.imageView.getTag() == null
                    || !helper.imageView.getTag().equals(item.getHeadimage())) {
                ImageLoader.loadWithIntPlaceholder(
                        mContext,
                        item.getHeadimage(),
                        helper.imageView,
                        R.drawable.icon_head_default);
                helper.imageView.setTag(item.getHeadimage());
            }
        }

        helper.anchor_name.setText(item.getNickname());

        // 主播信誉等级图标
        RoomNavigator.setCreditLevelIcon(item.getCreditlevel()+"", helper.anthor_level);

        helper.tv_anthor_notice.setText(item.getPublicnotice());
        // The follow button shows only for anchors not yet followed.
        if (item.isIssubscribe()) {
            helper.ll_subscribe_btn.setVisibility(View.GONE);
        } else {
            helper.ll_subscribe_btn.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind, so a recycled row acts on its current item and not
        // on an earlier one.
        helper.ll_subscribe_btn.setOnClickListener((v) -> onSubscribeClick(item, v));
        helper.cacel_attention.setOnClickListener((v) -> onCancelAttentionClick(item, v));
        helper.content.setOnClickListener((v) -> onContentClick(item, v));
        helper.btnDelete.setOnClickListener((v) -> onDeleteClick(helper, item, v));
    }

    private void onSubscribeClick(ReadAnchorInfo anchorInfo, View v) {
        // Repeated fast taps are dropped. A logged-out user gets a prompt instead of a request.
        if (ClickGuard.isFastClick()) return;
        UserBase currentUser = AppGlobals.currentUser;
        if (currentUser == null) {
            ToastUtil2.showToast(mContext, "亲，登录后才能关注主播哦~");
            return;
        }

        // identify 1 asks to follow, and the cancel path sends 2 for the same request.
        doUnAttTask(anchorInfo, 1, currentUser.getToken());
    }

    private void onCancelAttentionClick(ReadAnchorInfo anchorInfo, View v) {
        if (ClickGuard.isFastClick()) return;
        UserBase user = AppGlobals.currentUser;
        if (user == null) {
            ToastUtil2.showToast(mContext, "亲，登录后才能关注主播哦~");
            return;
        }

        doUnAttTask(anchorInfo, 2, user.getToken());
    }

    /**
     * Posts the follow change for the anchor's artistuid together with the user token. On code
     * 200, the listener gets the new state, computed by negating the current flag before the flag
     * is flipped. Every row is then rebound so the follow button updates. Other codes show the
     * server's tip, and transport failures are ignored.
     */
    private void doUnAttTask(final ReadAnchorInfo anchorInfo, int identify, String token) {
        NSRequestParams params = new NSRequestParams();
        params.put("followuid", anchorInfo.getArtistuid());
        params.put("identify", identify);
        params.put("token", token);

        Call call = HttpClient.getInstance().post("https://api.live.example/user/subscribeFollow", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String responseString, String tip, BaseResultInfo result) {
                if (code == 200) {
                    if (subscribeChangeListener != null) {
                        subscribeChangeListener.onSubscribeChanged(anchorInfo, !anchorInfo.isIssubscribe());
                    }
                    anchorInfo.setIssubscribe(!anchorInfo.isIssubscribe());
                    notifyDataSetChanged();
                } else {
                    ToastUtil2.showToast(mContext, tip);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });
        // The pending call is recorded with the call tracker under HistoryFragment.
        ActivityStackManager.Companion.getCallTracker().addCall(HistoryFragment.class, call);
    }

    private void onContentClick(ReadAnchorInfo item, View v) {
        if (ClickGuard.isFastClick()) return;

        // An empty roomType counts as 0. A non-numeric roomType would throw from parseInt here,
        // since this path has no catch.
        int roomType = TextUtils.isEmpty(item.getRoomType()) ? 0 : Integer.parseInt(item.getRoomType());
        // Offline anchors open the profile page instead. The exception is roomType 4, which opens
        // the room even when not live.
        if (TextUtils.isEmpty(item.getOpentime()) && roomType != 4) {
            // 直播结束，进入个人资料页
            PersonalInforActivity.start(mContext, true, item.getArtistuid());
            return;
        }

        // 记录当前主播在列表中的位置，进入直播间
        ArrayList<AnchorInfo> anthorData = getAnthorData(getData());
        // The room list holds only live entries, so the tapped entry is found by matching rid. If
        // nothing matches, as for an offline roomType 4 entry, selectedAnchorIndex keeps its
        // previous value.
        RoomConst.setAnchorList(anthorData);
        for (int i = 0; i < anthorData.size(); i++) {
            AnchorInfo anchorInfo = anthorData.get(i);
            if (item != null && anchorInfo != null &&
                    TextUtils.equals(anchorInfo.getRid(), String.valueOf(item.getRid()))) {
                RoomConst.selectedAnchorIndex = i;
                break;
            }
        }

        AnchorInfo info = new AnchorInfo();
        info.setRid(String.valueOf(item.getRid()));
        info.setRoomType(roomType);
        // status is 1 when opentime is non-empty, else 0. An empty opentime only reaches this
        // point for roomType 4.
        info.setStatus(((item.getOpentime().equals("")) ? 0 : 1));
        info.setEnterFrom(EnterFromSource.HISTORY);
        info.setFromType(2);
        RoomNavigator.openRoom(mContext, info);
    }

    private void onDeleteClick(HistoryViewHolder holder, ReadAnchorInfo item, View v) {
        // Closes the revealed swipe menu before the item goes to the listener. The adapter does
        // not remove the item from its own data.
        holder.swipeMenuLayout.quickClose();
        if (deleteHistoryListener != null) {
            deleteHistoryListener.onDelete(item);
        }
    }

    /**
     * Converts history rows into AnchorInfo for the room list, keeping only entries with a
     * non-empty opentime, in their original order. For example, three rows where only the first
     * and third are live give two entries, at indexes 0 and 1.
     */
    private ArrayList<AnchorInfo> getAnthorData(List<ReadAnchorInfo> list) {
        ArrayList<AnchorInfo> anchorInfos = new ArrayList<>();
        // An empty roomType counts as 0. Any exception, such as parseInt on a non-numeric roomType,
        // skips that entry. The other entries are still returned.
        for (int i = 0; i < list.size(); i++) {
            try {
                ReadAnchorInfo readAnchorInfo = list.get(i);
                if (!TextUtils.isEmpty(readAnchorInfo.getOpentime())) {
                    AnchorInfo info = new AnchorInfo();
                    info.setRid("" + list.get(i).getRid());
                    info.setHeadimage(list.get(i).getHeadimage());
                    info.setNickname(list.get(i).getNickname());
                    info.setOpentime(list.get(i).getOpentime());
                    info.setPublicnotice(list.get(i).getPublicnotice());
                    info.setRoomType(TextUtils.isEmpty(list.get(i).getRoomType()) ? 0 : Integer.parseInt(list.get(i).getRoomType()));
                    info.setSeeDate(list.get(i).getSeeDate());
                    info.setSeeTime(list.get(i).getSeeTime());
                    info.setUsercount(list.get(i).getUsercount());
                    info.setAnchor_level_show(list.get(i).getAnchor_level_show());
                    info.setArtistuid(list.get(i).getArtistuid());
                    info.setCreditLevel(list.get(i).getCreditlevel());
                    anchorInfos.add(info);
                }
            } catch (Exception ignored) {  }
        }
        return anchorInfos;
    }

    /**
     * Called with the new follow state before the item's own flag is changed.
     */
    public interface SubscribeChangeListener {
        void onSubscribeChanged(ReadAnchorInfo anchorInfo, boolean isSubscribe);
    }

    public interface DeleteHistoryListener {
        void onDelete(ReadAnchorInfo item);
    }

    /**
     * Each view is looked up once per holder. content is the row body whose tap opens either the
     * room or the profile.
     */
    public class HistoryViewHolder extends BaseViewHolder {
        public TextView cacel_attention;
        public LinearLayout content;
        public ImageView anthor_level, iv_nobeging, iv_beging;
        public TextView anchor_name;
        public TextView tv_isdbsing;
        public TextView recommend_anthor_online, tv_anthor_notice;
        public View ll_subscribe_btn;
        public ImageView imageView;
        public Button btnDelete;
        public SwipeMenuLayout swipeMenuLayout;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            cacel_attention = (TextView) itemView.findViewById(R.id.cacel_attention);
            content = (LinearLayout) itemView.findViewById(R.id.context_layout);
            anthor_level = (ImageView) itemView.findViewById(R.id.user_level_icon);
            anchor_name = (TextView) itemView.findViewById(R.id.recommend_anthor_name);
            tv_isdbsing = (TextView) itemView.findViewById(R.id.tv_isdbsing);
            recommend_anthor_online = (TextView) itemView.findViewById(R.id.recommend_anthor_online);
            iv_nobeging = (ImageView) itemView.findViewById(R.id.iv_nobeging);
            iv_beging = (ImageView) itemView.findViewById(R.id.iv_beging);
            tv_anthor_notice = (TextView) itemView.findViewById(R.id.recommend_anthor_describe);
            ll_subscribe_btn = itemView.findViewById(R.id.ll_subscribe_btn);
            imageView = (ImageView) itemView.findViewById(R.id.ns_live_subscribe_avatar);
            btnDelete = (Button) itemView.findViewById(R.id.btnDelete);
            swipeMenuLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipeMenuLayout);
        }
    }
}

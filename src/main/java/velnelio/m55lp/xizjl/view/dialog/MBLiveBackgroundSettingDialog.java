/*
 * Shows a bottom-anchored, full-width dialog with a three-column grid of room backgrounds. The
 * constructor builds the view and starts load. load parses the response's data.list into two
 * parallel lists: backgrounds feeds the adapter, and ids is used for requests. choose maps a
 * tapped grid position to its id and posts it, closing the dialog when the server answers 200.
 * Both requests send the room's rid.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.util.ApiUrls;
import app.util.ToastUtil2;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.adapter.MBLiveRoomBgAdapter;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.LiveRoomBgImageBean;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.databinding.DialogMbliveBackgroundSettingBinding;

/**
 * The room owner's background picker (more menu, action 18): a bottom sheet with the backgrounds
 * the room may use; tapping one sets it as the room's background and closes the sheet.
 */
public class MBLiveBackgroundSettingDialog extends Dialog {
    private final RoomInfo roomInfo;
    private final MBLiveRoomBgAdapter adapter = new MBLiveRoomBgAdapter();
    private final List<LiveRoomBgImageBean.DataBean.ListBean> backgrounds = new ArrayList<>();
    private final List<String> ids = new ArrayList<>();

    /**
     * create shows the dialog at once. Calling the constructor alone leaves showing to the caller,
     * although the load request is already sent by then.
     */
    public static MBLiveBackgroundSettingDialog create(Context context, RoomInfo roomInfo) {
        MBLiveBackgroundSettingDialog dialog = new MBLiveBackgroundSettingDialog(context, roomInfo);
        dialog.show();
        return dialog;
    }

    public MBLiveBackgroundSettingDialog(Context context, RoomInfo roomInfo) {
        super(context);
        this.roomInfo = roomInfo;
        DialogMbliveBackgroundSettingBinding binding = DialogMbliveBackgroundSettingBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.rvRoomBg.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rvRoomBg.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> choose(position));
        load();
    }

    private String rid() {
        // Without a room the requests still go out, with an empty rid.
        return roomInfo == null ? "" : String.valueOf(roomInfo.getRid());
    }

    private void load() {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", rid());
        HttpClient.getInstance().get(ApiUrls.audioConnectBackgroundListUrl, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String body, String message, BaseResultInfo info) {
                // A non-200 answer or a missing body returns quietly and leaves the grid as it
                // was. Only transport or parsing failures show the load-failed toast.
                if (code != 200 || body == null) return;
                try {
                    JSONObject data = new JSONObject(body).optJSONObject("data");
                    JSONArray list = data == null ? null : data.optJSONArray("list");
                    // Both lists are cleared together and appended in one loop, so index i in
                    // backgrounds and in ids always refers to the same entry.
                    backgrounds.clear();
                    ids.clear();
                    for (int i = 0; list != null && i < list.length(); i++) {
                        JSONObject o = list.getJSONObject(i);
                        LiveRoomBgImageBean.DataBean.ListBean bean = new LiveRoomBgImageBean.DataBean.ListBean();
                        // The opt getters give defaults for missing fields instead of throwing.
                        // Only getJSONObject on an entry that is not an object throws into the
                        // catch.
                        bean.setThumbnailUrl(o.optString("thumbnailUrl"));
                        bean.setExpDay(o.optInt("expDay"));
                        bean.setChecked(o.optBoolean("checked"));
                        backgrounds.add(bean);
                        ids.add(o.optString("id"));
                    }
                    adapter.setData(backgrounds);
                } catch (Exception e) {
                    ToastUtil2.showToast(getContext(), "背景列表加载失败");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil2.showToast(getContext(), "背景列表加载失败");
            }
        });
    }

    private void choose(int position) {
        // Guards against an adapter position that ids does not hold, for example a tap that races
        // a reload which cleared the lists.
        if (position < 0 || position >= ids.size()) return;
        NSRequestParams params = new NSRequestParams();
        params.put("rid", rid());
        params.put("id", ids.get(position));
        HttpClient.getInstance().post(ApiUrls.audioConnectSetBackgroundUrl, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String body, String message, BaseResultInfo info) {
                // On 200 it shows the success text and closes. Otherwise it shows the server's
                // message, or a generic failure text when message is null, and the dialog stays
                // open for another pick.
                ToastUtil2.showToast(getContext(), code == 200 ? "背景设置成功" : (message == null ? "背景设置失败" : message));
                if (code == 200) dismiss();
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil2.showToast(getContext(), "背景设置失败");
            }
        });
    }
}

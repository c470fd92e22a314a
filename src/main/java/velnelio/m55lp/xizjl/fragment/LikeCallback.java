/*
 * Handles the response to a like request sent with a given like value. Status 200 with a body
 * posts a LikeUpdater to the UI thread while the activity is alive. Any other status shows the
 * message field of the raw JSON, or a retry prompt when that JSON cannot be parsed. Network
 * failures are ignored.
 */
package velnelio.m55lp.xizjl.fragment;

import l.z.a.m.emoji.HttpCallback;
import app.util.ToastUtil2;

import velnelio.m55lp.xizjl.bean.MicroVideoLikeBean;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeCallback extends HttpCallback<MicroVideoLikeBean> {
    public final MicroVideoPlayFragment fragment;
    /**
     * Kept so that LikeUpdater can tell an unlike, value 2, from a like.
     */
    public final int like;
    public LikeCallback(MicroVideoPlayFragment fragment, int like) {
        this.fragment = fragment;
        this.like = like;
    }

    @Override
    public void onSuccess(int statusCode, String rawJsonData, String code, MicroVideoLikeBean MicroVideoLikeBean) {
        if (statusCode == 200) {
            if (!(MicroVideoLikeBean != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing())) {
                return;
            }
            fragment.getActivity().runOnUiThread(new LikeUpdater(this,MicroVideoLikeBean));
        } else {
            if (!(fragment.getActivity() != null && !fragment.getActivity().isFinishing())) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(rawJsonData);
                String message = jsonObject.optString("message");
                ToastUtil2.showToastSafe(fragment.getActivity(), message);
            } catch (JSONException e1) {
                ToastUtil2.showToastSafe(fragment.getActivity(), "点赞失败，请稍后重试");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String desc) {

    }


}

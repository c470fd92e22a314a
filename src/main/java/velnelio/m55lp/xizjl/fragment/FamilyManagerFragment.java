/*
 * Builds the family management menu, where each row either opens a sub-page hosted in
 * SubPageActivity or starts a network request for the current family. initDatas reads the member's
 * role (mtype) and the family ids from the arguments and trims the menu to match that role. Each
 * click opens a page with a bundle keyed by fid, fetches honor data before opening the title page,
 * or shows a confirm dialog that leads to exitFamilyTask or dissolveFamilyTask. Each page-opening
 * row is disabled when tapped, and onResume turns them all back on. onResume also refreshes the
 * pending-audit dot on every return to this screen.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.AppGlobals;
import app.constants.AppSettings;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.LogUtil;
import app.util.RoomNavigator;
import app.util.ToastUtil2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.FamilyHonor;
import velnelio.m55lp.xizjl.bean.FamilyManagerResult;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FamilyManagerFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "FamilyManagerFragment";
    private RelativeLayout audit;
    private RelativeLayout notice;
    private RelativeLayout poster;
    private RelativeLayout introduce;
    private RelativeLayout manager;
    private RelativeLayout memberTitle;
    private TextView exitBtn;
    private TextView title;
    private TextView rightTopBtn;
    /**
     * Role code parsed from the "mtype" argument; 4 and 5 are treated as members who may only
     * exit, and any other value is allowed to dissolve the family.
     */
    private int mtype;
    /**
     * Family id sent with every request and passed on to every sub-page this screen opens.
     */
    private String fid;
    private ImageView dot;
    /**
     * Holds the loading dialog of the most recently started request; each request callback
     * dismisses whatever this field holds when it runs.
     */
    private Dialog mDialog;
    /**
     * Read from the "id" argument and sent only by the dissolve request.
     */
    private String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.logInfoTagged(TAG,"onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View inflate(LayoutInflater inflater){
        // The parent passed in is null, so the layout's root layout params are not applied against
        // a container.
        return inflater.inflate(R.layout.family_manager_layout, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.logInfoTagged(TAG,"onCreateView");
        // The base class produces the view, presumably through inflate above, so initViews must
        // run on it before it is returned.
        View view = super.onCreateView(inflater,container,savedInstanceState);
        initViews(view);
        return view;
    }



    private void initViews(View view) {
        title = (TextView) view.findViewById(R.id.title);
        title.setText(R.string.family_manager);
        rightTopBtn = (TextView) view.findViewById(R.id.btn_right_top);
        rightTopBtn.setVisibility(View.GONE);
        audit = (RelativeLayout) view.findViewById(R.id.audit);
        // Every clickable row goes through RoomNavigator.checkView before its listener is
        // attached.
        RoomNavigator.checkView(audit);
        audit.setOnClickListener(this);
        notice = (RelativeLayout) view.findViewById(R.id.notice);
        RoomNavigator.checkView(notice);
        notice.setOnClickListener(this);
        poster = (RelativeLayout) view.findViewById(R.id.poster);
        RoomNavigator.checkView(poster);
        poster.setOnClickListener(this);
        introduce = (RelativeLayout) view.findViewById(R.id.introduce);
        RoomNavigator.checkView(introduce);
        introduce.setOnClickListener(this);
        manager = (RelativeLayout) view.findViewById(R.id.manager);
        RoomNavigator.checkView(manager);
        manager.setOnClickListener(this);

        memberTitle = (RelativeLayout) view.findViewById(R.id.member_title);
        RoomNavigator.checkView(memberTitle);
        memberTitle.setOnClickListener(this);
        exitBtn = (TextView) view.findViewById(R.id.dissolve);
        RoomNavigator.checkView(exitBtn);
        exitBtn.setOnClickListener(this);
        // The audit dot gets no listener; getAuditDataTask only toggles its visibility.
        dot = (ImageView) view.findViewById(R.id.family_audit_dot);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the row fields used by initDatas are already bound.
        initDatas();
    }

    /**
     * Requires arguments holding "mtype" as a numeric string; if there are no arguments the
     * getString call throws NullPointerException, and if the value is missing or not a number
     * Integer.parseInt throws NumberFormatException.
     */
    private void initDatas() {
        Bundle info = getArguments();
        String string = info.getString("mtype");
        mtype = Integer.parseInt(string);
        fid = info.getString("fid");
        id = info.getString("id");
        // For example, mtype "4" hides the notice, poster, introduce and member-title rows and
        // relabels the bottom button as exit; "5" keeps every row and only relabels the button;
        // any other value keeps the dissolve wording from the layout.
        if (mtype == 4) {
            notice.setVisibility(View.GONE);
            poster.setVisibility(View.GONE);
            introduce.setVisibility(View.GONE);
            memberTitle.setVisibility(View.GONE);
            exitBtn.setText("退出家族");
        }else if(mtype == 5){
            exitBtn.setText("退出家族");
        }
    }

    @Override
    public void onClick(View v) {
        // Every row except member_title and dissolve opens SubPageActivity with the class of the
        // fragment to host under "CLASSFRAMENT" and its arguments under "bundle".
        switch (v.getId()) {
            case R.id.audit: {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), SubPageActivity.class);
                    intent.putExtra("CLASSFRAMENT", FamilyManagerAuditFragment.class);
                    Bundle bundle = new Bundle();
                    // mtype is passed as a string because the target fragments read it with the
                    // same getString/parseInt pattern as initDatas.
                    bundle.putString("mtype", "" + mtype);
                    bundle.putString("fid", fid);
                    intent.putExtra("bundle", bundle);
                    getActivity().startActivity(intent);
                    // Disabling the row after starting the page stops repeated taps from opening
                    // several copies; onResume enables it again when the user comes back.
                    audit.setEnabled(false);
                }
                break;
            }
            case R.id.notice: {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), SubPageActivity.class);
                    intent.putExtra("CLASSFRAMENT", FamilyManagerEditFragment.class);
                    Bundle bundle = new Bundle();
                    // The notice, poster and introduce rows all open FamilyManagerEditFragment and
                    // differ only by this "type" value: 1, 2 or 3.
                    bundle.putString("type", "1");
                    bundle.putString("fid", fid);
                    intent.putExtra("bundle", bundle);
                    getActivity().startActivity(intent);
                    notice.setEnabled(false);
                }
                break;
            }
            case R.id.poster: {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), SubPageActivity.class);
                    intent.putExtra("CLASSFRAMENT", FamilyManagerEditFragment.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    bundle.putString("fid", fid);
                    intent.putExtra("bundle", bundle);
                    getActivity().startActivity(intent);
                    poster.setEnabled(false);
                }
                break;
            }
            case R.id.introduce: {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), SubPageActivity.class);
                    intent.putExtra("CLASSFRAMENT", FamilyManagerEditFragment.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "3");
                    bundle.putString("fid", fid);
                    intent.putExtra("bundle", bundle);
                    getActivity().startActivity(intent);
                    introduce.setEnabled(false);
                }
                break;
            }
            // Opens nothing directly; setUserHonor fetches the honor data first and opens the
            // title page only if that request succeeds.
            case R.id.member_title: {
                setUserHonor();
                break;
            }

            case R.id.manager: {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), SubPageActivity.class);
                    intent.putExtra("CLASSFRAMENT", FamilyManagerMemberFragment.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("mtype", "" + mtype);
                    bundle.putString("fid", fid);
                    intent.putExtra("bundle", bundle);
                    getActivity().startActivity(intent);
                    manager.setEnabled(false);
                }
                break;
            }
            case R.id.dissolve: {
                // Modes 4 and 5 get the same exit prompt; any other mode gets the dissolve prompt,
                // which mirrors the choice made later in cancle().
                if (mtype == 4) {
                    exitOrDissolveFamilyDialog("您确定要退出家族吗?");
                } else if(mtype == 5) {
                    exitOrDissolveFamilyDialog("您确定要退出家族吗?");
                }else{
                    LogUtil.logInfoTagged(TAG,"解散家族对话框");
                    exitOrDissolveFamilyDialog("您确定要解散家族吗?");
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * 解散或退出家族
     */
    private void exitOrDissolveFamilyDialog(String msg) {
        // The request is started from the listener's cancle() callback, while confirm() only
        // writes a log entry.
        RoomNavigator.showConfirmDialog(getActivity(), "确定", "取消", msg, AppSettings.dialogStyle, false, new RoomNavigator.ConfirmListener() {
            @Override
            public void cancle() {
                // Both tasks read the token from AppGlobals.currentUser without a null check, so
                // this check has to run before either one is called.
                if (AppGlobals.currentUser != null) {
                    if (mtype == 4 || mtype == 5) {
                        exitFamilyTask();
                    } else {
                        dissolveFamilyTask();
                    }
                } else {
                    // The toast is skipped if the fragment is detached or its activity is
                    // finishing.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        RoomNavigator.showToast(getActivity(), 0);
                    }
                }
            }

            @Override
            public void confirm(String content) {
                LogUtil.logInfoTagged("onClick", "confirm1");
            }
        });
    }

    /**
     * 解散家族
     */
    private void dissolveFamilyTask() {
        NSRequestParams params = new NSRequestParams();
        // Unlike the exit request, the token here goes in the URL query string, while fid and id
        // go in the request params.
        String request_url = "https://api.app.example/family/familyManage/signoutFamily?token=" + AppGlobals.currentUser.getToken();
        params.put("fid", this.fid);
        params.put("id", this.id);
        LogUtil.logInfoTagged(TAG,"解散家族id" + this.id);
        // The dialog is shown before the request, and it is stored in the shared field so that
        // both callbacks can dismiss it.
        mDialog = RoomNavigator.showLoadingDialog(getActivity(), "加载中...", true);
        mDialog.show();
        HttpClient.getInstance().request(request_url, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo responseObject) {
                LogUtil.logInfoTagged(TAG,"responseString" + responseString);
                if (mDialog.isShowing())
                    mDialog.dismiss();
                // Success is judged by the statusCode handed to the callback, not by a code parsed
                // from the body; 200 means the dissolve request was filed and is waiting for
                // approval.
                if (statusCode == 200) {
                    RoomNavigator.showMessage("解散家族申请成功，请等待审批");
                } else {
                    // 6016 gets its own already-submitted message; any other code shows the server
                    // message, or a waiting-for-confirmation fallback when that message is empty.
                    if(statusCode == 6016){
                        RoomNavigator.showMessage("已提交过申请，请等待审批!");
                    }else {
                        RoomNavigator.showMessage(TextUtils.isEmpty(message) ? "正在申请中,等待家族成员的确认！" : message);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // On failure the dialog is dismissed and the error message, or a generic failure
                // message, is shown to the user.
                mDialog.dismiss();
                RoomNavigator.showMessage(TextUtils.isEmpty(error_msg) ? "解散家族失败" : error_msg);
            }
        });
    }

    /**
     * 退出家族
     */
    private void exitFamilyTask() {
        NSRequestParams params = new NSRequestParams();
        params.put("fid", fid);
        // The token is sent as a request parameter here rather than in the URL.
        params.put("token", AppGlobals.currentUser.getToken());
        mDialog = RoomNavigator.showLoadingDialog(getActivity(), "加载中...", true);
        mDialog.show();
        HttpClient.getInstance().requestWithParams("https://api.app.example/family/family/leavefamily", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo responseObject) {
                if (mDialog.isShowing())
                    mDialog.dismiss();
                // The dialog is dismissed before this check, so an empty response closes the
                // spinner without any message.
                if (responseString == null) {
                    return;
                }
                try {
                    JSONObject jsObj = new JSONObject(responseString);
                    // The result code is read from the JSON body: 200 means the user left the
                    // family, 5508 means a host must leave from the web instead, and any other
                    // code shows a generic failure; a body that does not parse is silently
                    // ignored.
                    int code = jsObj.optInt("code");
                    if (code == 200) {
                        RoomNavigator.showMessage("退出家族成功");
                    } else if (code == 5508) {
                        //主播退出家族，需要到web操纵
                        RoomNavigator.showMessage("主播退出家族，请去web操作");
                    } else {
                        RoomNavigator.showMessage("退出家族失败");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                mDialog.dismiss();
                RoomNavigator.showMessage("退出家族失败");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings back every row that was disabled when the user tapped it to open a sub-page.
        audit.setEnabled(true);
        notice.setEnabled(true);
        poster.setEnabled(true);
        introduce.setEnabled(true);
        manager.setEnabled(true);
        memberTitle.setEnabled(true);
        // A static flag set elsewhere switches this screen to mode 5 once and is then cleared;
        // only mtype changes, so the rows hidden by initDatas stay as they were, but the bottom
        // button now leads to exit instead of dissolve.
        if (FamilyManagerMemberFragment.IS_UPDATA_MTYPE) {
            mtype = 5;
            FamilyManagerMemberFragment.IS_UPDATA_MTYPE = false;
        }
        // Runs on every resume, so the audit dot reflects applications that were handled while a
        // sub-page was open.
        getAuditDataTask();
        if(!memberTitle.isEnabled()) {
            memberTitle.setEnabled(true);
        }
    }

    private void getAuditDataTask() {
        // When no user is signed in, the request goes out without a token.
        String url = AppGlobals.currentUser != null ? "https://api.app.example/family/familyManage/applyLists?token=" + AppGlobals.currentUser.getToken()
                : "https://api.app.example/family/familyManage/applyLists";
        NSRequestParams params = new NSRequestParams();
        params.put("fid", fid);
        // The list is fetched only to decide whether it is empty.
        params.put("per_page", "0");
        HttpClient.getInstance().request(url, params, new HttpCallback<FamilyManagerResult>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, FamilyManagerResult responseObject) {
                // A non-empty data list shows the dot and an empty one hides it; a null result or
                // a failure leaves the dot as it was.
                if (responseObject != null) {
                    if (responseObject.getData().size() != 0) {
                        dot.setVisibility(View.VISIBLE);
                    } else {
                        dot.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
            }
        });
    }

    public void setUserHonor() {
        // The row stays disabled while the request runs; it is enabled again by onFailure,
        // onResume, or a success that returns a code other than 200.
        memberTitle.setEnabled(false);
        mDialog = RoomNavigator.showLoadingDialog(getActivity(), "加载中...", true);
        mDialog.show();
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams nsRequestParams = new NSRequestParams();
        // The token is read without a null check, unlike getAuditDataTask.
        String url = "https://api.app.example/family/familyManage/honorList?token=" + AppGlobals.currentUser.getToken();
        nsRequestParams.put("fid", "" + fid);
        httpClient.request(url, nsRequestParams, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo responseObject) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                if (responseString == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    FamilyHonor familyHonor = new FamilyHonor();
                    int code = jsonObject.optInt("code");
                    String message2 = jsonObject.optString("message");
                    if (code == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // optJSONObject returns null when "data" is missing, so a 200 response
                        // without data throws NullPointerException here, which the JSONException
                        // handler does not catch.
                        familyHonor.setNow(data.optString("now"));
                        familyHonor.setModify(data.optBoolean("isModify"));
                        JSONObject familyHonors = data.optJSONObject("familyHonor");
                        // The level names l1 to l6 are copied only when the server returns an
                        // existing honor record; otherwise the object carries just the current
                        // fid, and the levels keep whatever defaults FamilyHonor has.
                        if (familyHonors != null && familyHonors.has("family_id")) {
                            familyHonor.setFamily_id(familyHonors.optString("family_id"));
                            familyHonor.setL6(familyHonors.optString("l6"));
                            familyHonor.setL5(familyHonors.optString("l5"));
                            familyHonor.setL4(familyHonors.optString("l4"));
                            familyHonor.setL3(familyHonors.optString("l3"));
                            familyHonor.setL2(familyHonors.optString("l2"));
                            familyHonor.setL1(familyHonors.optString("l1"));
                        } else {
                            familyHonor.setFamily_id(fid);
                        }
                        if (getActivity() != null) {
                            Intent intent = new Intent(getActivity(), SubPageActivity.class);
                            intent.putExtra("CLASSFRAMENT", FamilyManagerTitleFragment.class);
                            Bundle bundle = new Bundle();
                            // The honor object is passed under "familyHonorBundle" instead of the
                            // "bundle" key used by the other rows, so FamilyManagerTitleFragment
                            // has to read it from that key.
                            bundle.putSerializable("familyHonor", familyHonor);
                            intent.putExtra("familyHonorBundle", bundle);
                            getActivity().startActivity(intent);
                            memberTitle.setEnabled(false);
                        }
                    } else if (code == 411) {
                        // Code 411 shows a no-permission toast; any other code shows the body's
                        // message, or a generic error when that message is empty.
                        memberTitle.setEnabled(true);
                        ToastUtil2.showToastSafe(getActivity(), "亲,您没有设置权限！");
                    } else {
                        memberTitle.setEnabled(true);
                        ToastUtil2.showToastSafe(getActivity(), TextUtils.isEmpty(message2) ? "操作异常！" : message2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Re-enabling the row here lets the user retry at once after a network failure.
                memberTitle.setEnabled(true);
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }
        });
    }
}

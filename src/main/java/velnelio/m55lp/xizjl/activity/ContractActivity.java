/*
 * Runs a real-name check: the user enters a name and ID number, agrees to the user agreement, and
 * the server returns a verification URL that is opened in an external app found through the
 * alipays scheme. When the user comes back, onResume starts polling the status endpoint, and the
 * handler turns the outcome into a toast, a result code (200 or 400) and finish(). Two flags tie
 * this together: isCheckTemp is set by the commit button and isCheck by onPause, and polling
 * starts only when both are true. Each resume also refreshes the shared AppGlobals.currentUser
 * from the user-info endpoint.
 */
package velnelio.m55lp.xizjl.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.List;

import app.AppGlobals;
import l.z.a.m.emoji.HttpClient;
import l.z.a.m.emoji.HttpCallback;
import app.tracking.StatisticsUtil;
import app.util.ClickUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import app.util.ViewUtil;
import app.util.DomainConfigManager;
import velnelio.m55lp.xizjl.pay.PayUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.UserInfoResult;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证
 */
public class ContractActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_IDNumber;
    private EditText et_realName;
    private TextView btnCommit;
    private TextView title;
    /**
     * Set only when a commit opens the verification app, so returning from any other screen (such
     * as the phone-binding screen) never starts polling.
     */
    private Boolean isCheckTemp = false;
    /**
     * True when onCreate sent the user to phone binding; onRestart then finishes this screen if
     * they come back still without a phone.
     */
    public Boolean isRegister = false;

    /**
     * Receives the polling outcome so the toast, result code and finish() run on the thread this
     * handler was bound to when the activity was created, whatever thread the callbacks come from.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success: marks the cached user as certified, stops the poller started in
                // checkStatus and returns 200 to the caller before closing.
                case 4:
                    ToastUtil.showToast(getApplicationContext(), "验证成功!");
                    AppGlobals.currentUser.setIsCert(1);
                    payUtil.stopPolling();
                    setResult(200);
                    finish();
                    break;
                // Failure, from status 2 or a failed request, returns 400 and closes without
                // touching the session.
                case 5:
                    ToastUtil.showToast(getApplicationContext(), "验证失败，请重试！");
                    setResult(400);
                    finish();
                    break;
            }
        }
    };
    private View mobile_num_reset;
    private View psw_reset;
    private View deal_select_bg, deal_select_ico;
    private Dialog mDialog;
    private PayUtil payUtil;
    /**
     * Stays false from onCreate until the first onPause, so the first onResume after creation
     * never polls.
     */
    private Boolean isCheck;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_contract_edit);
    }

    /**
     * Shows a progress dialog, then asks a new PayUtil poller to call checkOrder repeatedly;
     * the numbers 2000, 0 and 20 and the handler are passed through as they stand.
     */
    private void checkStatus() {
        mDialog = ViewUtil.createProgressDialog(this, "正在验证……", true);
        mDialog.show();

        payUtil = new PayUtil();
        // Each checkOrder call makes one status request; only status 1 or 2 ends the check, and
        // any other value leaves the dialog up for the next poll.
        payUtil.startPolling(new PayUtil.OrderCheckCallback() {
            @Override
            public void checkOrder() {
                PayUtil.requestStatus(
                        "https://api.liveapp.example/oAuth/certification/verifyStatus",
                        new PayUtil.VerifyCallback() {
                            @Override
                            public void success(int status) {
                                // The dialog is dismissed before posting so it is gone before the
                                // handler finishes the activity.
                                if (1 == status) {
                                    if (mDialog.isShowing()) {
                                        mDialog.dismiss();
                                    }
                                    Message msg = handler.obtainMessage();
                                    msg.what = 4; // 认证完成
                                    handler.sendMessage(msg);
                                } else if (2 == status) {
                                    if (mDialog.isShowing()) {
                                        mDialog.dismiss();
                                    }
                                    handler.sendEmptyMessage(5); // 认证失败
                                }
                            }

                            @Override
                            public void failure() {
                                if (mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }
                                handler.sendEmptyMessage(5); // 认证失败
                            }
                        });
            }

            // A failure reported by the poller itself, not by one request, is treated the same as
            // a rejected check.
            @Override
            public void failure() {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                handler.sendEmptyMessage(5); // 认证失败
            }
        }, 2000, 0, 20, handler);
    }

    /**
     * 跳转支付宝进行认证
     */
    private void doVerify(String url) {
        // Without an app that handles the scheme, the user is offered a download page instead; the
        // verification URL is not kept, so they must press commit again after installing.
        if (!hasApplication()) {
            new AlertDialog.Builder(this, R.style.CustomBgTransparentDialog)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The server URL is encoded so that its own "?", "=" and "&" do not break the outer
            // query, for example "a?b=1&c=2" becomes "a%3Fb%3D1%26c%3D2"; the one-argument encode
            // uses the platform default charset.
            String mAlipayUrl =
                    "alipays://platformapi/startapp" + "?appId=20000067&url=" +
                            URLEncoder.encode(url);
            intent.setData(Uri.parse(mAlipayUrl));
            // Leaving for the external app causes onPause, which sets isCheck; together with
            // isCheckTemp this makes the next onResume start checkStatus.
            isCheckTemp = true;
            startActivity(intent);
        }
    }

    /**
     * Binds the views and wires each clear button to show only while its field has text.
     */
    private void findViewsById() {
        title = findViewById(velnelio.m55lp.xizjl.R.id.title);
        title.setText("实名认证");
        btnCommit = findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(this);
        ViewUtil.applyButtonStyle(btnCommit);

        et_IDNumber = findViewById(R.id.et_id_number);
        et_realName = findViewById(R.id.et_real_name);
        findViewById(R.id.regist_protocol_tv).setOnClickListener(this);

        deal_select_bg = findViewById(R.id.deal_select_bg);
        deal_select_ico = findViewById(R.id.deal_select_ico);
        deal_select_ico.setOnClickListener(this);
        deal_select_bg.setOnClickListener(this);

        mobile_num_reset = findViewById(R.id.mobile_num_reset);
        psw_reset = findViewById(R.id.psw_reset);

        // Both clear buttons start hidden because both fields start empty; the watchers below keep
        // them in step afterwards.
        mobile_num_reset.setVisibility(View.GONE);
        psw_reset.setVisibility(View.GONE);

        mobile_num_reset.setOnClickListener(this);
        psw_reset.setOnClickListener(this);

        et_realName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is read again instead of using s; both hold the same text after the
                // change.
                if (TextUtils.isEmpty(et_realName.getText().toString())) {
                    mobile_num_reset.setVisibility(View.GONE);
                } else {
                    mobile_num_reset.setVisibility(View.VISIBLE);
                }
            }
        });

        et_IDNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(et_IDNumber.getText().toString())) {
                    psw_reset.setVisibility(View.GONE);
                } else {
                    psw_reset.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Checks the input in order: empty fields first, then the agreement tick. Only if both pass
     * does it post the name, the session phone and the ID number.
     */
    private void getVerifyUrl() {
        if (TextUtils.isEmpty(et_IDNumber.getText().toString())
                || TextUtils.isEmpty(et_IDNumber.getText().toString())
                || TextUtils.isEmpty(et_realName.getText().toString())) {
            ToastUtil.showToast(this, "请完善资料!");
            return;
        }

        // The tick icon's visibility is the agreement state: INVISIBLE means not agreed. Both
        // agreement views toggle it in onClick.
        if (deal_select_ico.getVisibility() == View.INVISIBLE) {
            ToastUtil.showToast(this, "请先同意《" + getString(R.string.app_user_agreement) + "》");
            return;
        }

        HttpClient client = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();

        params.put("realname", et_realName.getText().toString());
        // Reads currentUser without a null check; onCreate sends users without a phone to binding
        // first, and onRestart closes this screen if they return still unbound.
        params.put("telephone", AppGlobals.currentUser.getPhone());
        params.put("idcardno", et_IDNumber.getText().toString());

        client.post("https://api.liveapp.example/oAuth/certification/getUrl",
                params, new HttpCallback<BaseResultInfo>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                    }

                    @Override
                    public void onSuccess(int statusCode, String headers, String responseBody,
                                          BaseResultInfo
                                                  bean) {
                        // The string passed as headers is parsed as the JSON response; code 200
                        // with data.url starts verification, and any other code is shown to the
                        // user with the server's message.
                        if (!TextUtils.isEmpty(headers)) {
                            try {
                                JSONObject jsonObject = new JSONObject(headers);
                                int code = jsonObject.optInt("code");
                                String message = jsonObject.optString("message");
                                if (200 == code) {
                                    // optJSONObject returns null when "data" is missing, and
                                    // calling optString on null throws a NullPointerException,
                                    // which the JSONException catch below does not handle.
                                    String data = jsonObject.optJSONObject("data").optString(
                                            "url");

                                    doVerify(data);
                                    StatisticsUtil.onEventDefault("93204");
                                } else {
                                    ToastUtil.showToast(ContractActivity.this, "code:" + code + " 错误原因:" + message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.showToast(ContractActivity.this, "请求失败,请重试");
                            }
                        }
                    }
                });
    }

    /**
     * Asks the package manager whether any activity accepts a VIEW intent for the alipays scheme;
     * true means at least one match.
     */
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action,
                PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regist_protocol_tv:
                // Ignores quick repeated taps so the agreement page is not opened twice.
                if (ClickUtil.isFastClick()){
                    return;
                }
                PrivacyWebActivity.Companion.start(
                        this,
                        getString(R.string.app_user_agreement),
                        DomainConfigManager.Companion.getInstance().resolveWebPrivateUrl("https://www.liveapp.example/activity/activity_useragreement")
                );
                break;
            // The background and the icon share the same toggle, so tapping either one flips
            // agreement: VISIBLE becomes INVISIBLE and the other way round.
            case R.id.deal_select_bg:
                if (deal_select_ico.getVisibility() == View.VISIBLE) {
                    deal_select_ico.setVisibility(View.INVISIBLE);
                } else {
                    deal_select_ico.setVisibility(View.VISIBLE);
                }
                break;
            // Clearing the text triggers the watcher, which hides this button again.
            case R.id.mobile_num_reset:
                et_realName.setText("");
                break;
            case R.id.psw_reset:
                et_IDNumber.setText("");
                break;
            case R.id.deal_select_ico:
                if (deal_select_ico.getVisibility() == View.VISIBLE) {
                    deal_select_ico.setVisibility(View.INVISIBLE);
                } else {
                    deal_select_ico.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_commit:
                // isCheckTemp is set in doVerify only once the verification app is opened.
                ClickUtil.recordClick(this);
                getVerifyUrl();
                break;
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        if (AppGlobals.currentUser == null) {
            return;
        }
        HttpClient.getInstance().get("https://api.liveapp.example/user/getuserinfo",
                new NSRequestParams(),
                new HttpCallback<BaseResultInfo>() {

                    @Override
                    public void onSuccess(int statusCode, String headers,
                                          String responseBody,
                                          BaseResultInfo bean) {
                        if (null != headers) {
                            Gson gson = new Gson();
                            try {
                                UserInfoResult userInfoResult = null;
                                userInfoResult = gson.fromJson(headers,
                                        UserInfoResult.class);
                                if (userInfoResult != null && userInfoResult.getData() != null) {
                                    // Code 4101 carries only a new token, which is handed to the
                                    // application; no other session field changes in that case.
                                    if (userInfoResult.getCode() == 4101) {
                                        String token = userInfoResult.getData().getToken();
                                        if (!TextUtils.isEmpty(token)) {
                                            ZalvoTiaApplication.instance.updateToken(token);
                                        }
                                    } else {
                                        // Otherwise every field listed is overwritten from the
                                        // response, including isCert, so a certified result from
                                        // the server replaces the flag the handler sets.
                                        UserBase userBase = userInfoResult.getData();
                                        AppGlobals.currentUser.setMoney(userBase.getMoney());
                                        AppGlobals.currentUser.setWealth(userBase.getWealth());
                                        AppGlobals.currentUser.setTokencoin(userBase.getTokencoin());
                                        AppGlobals.currentUser.setNextlevelvalues(userBase
                                                .getNextlevelvalues());
                                        AppGlobals.currentUser.setSend_im_img_grade(userBase
                                                .getSend_im_img_grade());
                                        AppGlobals.currentUser.setStealthState(userBase
                                                .getStealthState());
                                        AppGlobals.currentUser.setStealthDueTime(userBase
                                                .getStealthDueTime());
                                        AppGlobals.currentUser.setWealthlevel(userBase.getWealthlevel());
                                        AppGlobals.currentUser.setRid(userBase.getRid());
                                        AppGlobals.currentUser.setIs_anchor(userBase.getIs_anchor());
                                        AppGlobals.currentUser.setCreditlevel(userBase.getCreditlevel());
                                        AppGlobals.currentUser.setAnchor_level_show(userBase.getAnchor_level_show());
                                        AppGlobals.currentUser.setVipId(userBase.getVipId());
                                        AppGlobals.currentUser.setPhone(userBase.getPhone());
                                        AppGlobals.currentUser.setManageHost(userBase.isManageHost());
                                        AppGlobals.currentUser.setIsCharge(userBase.getIsCharge());
                                        AppGlobals.currentUser.setIsCert(userBase.getIsCert());
                                        AppGlobals.currentUser.setPictureState(userBase.getPictureState());
                                        AppGlobals.currentUser.setPictureDueTime(userBase.getPictureDueTime());
                                        AppGlobals.currentUser.setDt_ticket(userBase.getDt_ticket());
                                        AppGlobals.currentUser.setIsOneBag(userBase.getIsOneBag());
                                        AppGlobals.currentUser.setHasBuyOneAr(userBase.getHasBuyOneAr());
                                        AppGlobals.currentUser.setRequest_bind(
                                                userBase.getRequest_bind());
                                        AppGlobals.currentUser.setUser_quiet_mode(
                                                userBase.getUser_quiet_mode());
                                        // This value goes into a static on the application class,
                                        // not into the session user.
                                        ZalvoTiaApplication.showGiftIdent =
                                                userBase.getShow_gift_ident();
                                        AppGlobals.currentUser.setBind(userBase.isBind());
                                        AppGlobals.currentUser.setAcceptPackageFlag(userBase.isAcceptPackageFlag());
                                        AppGlobals.currentUser.setRegNewUserInfo(userBase.getRegNewUserInfo());
                                        AppGlobals.currentUser.setFirstrechargev1(userBase.getFirstrechargev1());
                                        AppGlobals.currentUser.setNeedBind(userBase.getNeedBind());
                                        AppGlobals.currentUser.setPrivateChatBind(userBase.getPrivateChatBind());
                                        AppGlobals.currentUser.setPublieChatBind(userBase.getPublieChatBind());
                                        AppGlobals.currentUser.setEditUserBind(userBase.getEditUserBind());
                                        AppGlobals.currentUser.setIsPackBag(userBase.getIsPackBag());
                                        AppGlobals.currentUser.setPackBagBanner(userBase.getPackBagBanner());
                                        AppGlobals.currentUser.setIsfpackBag(userBase.getIsfpackBag());
                                        AppGlobals.currentUser.setFpackBagbanner(userBase.getFpackBagbanner());
                                        AppGlobals.currentUser.setFpackBagType(userBase.getFpackBagType());
                                        AppGlobals.currentUser.setShowfpacksvg(userBase.getShowfpacksvg());
                                        AppGlobals.currentUser.setShowchargesvg(userBase.getShowchargesvg());
                                        AppGlobals.currentUser.setPackBagType(userBase.getPackBagType());
                                        AppGlobals.currentUser.setNoble_badge(userBase.getNoble_badge());
                                        AppGlobals.currentUser.setPerson_task_url(userBase.getPerson_task_url());
                                        AppGlobals.currentUser.setIsShowRecharge(userBase.getIsShowRecharge());
                                        AppGlobals.currentUser.setIsShowGashapon(userBase.getIsShowGashapon());
                                        AppGlobals.currentUser.setSeven_look(userBase.getSeven_look());
                                        AppGlobals.currentUser.setIs_newer(userBase.getIs_newer());
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {

                    }

                });

    }

    /**
     * A user counts as bound when a session user exists and their phone is not empty.
     */
    public boolean isBindMobile() {
        if (AppGlobals.currentUser != null
                && !TextUtils.isEmpty(AppGlobals.currentUser.getPhone())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCheck = false;
        findViewsById();

        // Users without a phone are sent to bind one first; isRegister lets onRestart close this
        // screen if they return still unbound.
        if (!isBindMobile()) {
            AccountBindPhoneActivity.Companion.startActivity(this, 0);
            isRegister = true;
        }
        StatisticsUtil.onEventDefault("93203");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending success or failure messages so the handler does not finish or toast after
        // the activity is destroyed.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause counts, including opening the agreement page; polling also needs isCheckTemp,
        // which only opening the verification app sets.
        isCheck = true;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Both conditions are needed: isRegister limits this to users sent to binding from
        // onCreate, and the phone check lets users who did bind stay.
        if (!isBindMobile() && isRegister) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags must be set: a commit tap (isCheckTemp) and a pause since creation (isCheck);
        // isCheckTemp is reset here, so one commit starts only one checkStatus.
        if (isCheck && isCheckTemp) {
            isCheckTemp = false;
            checkStatus();
        }
        // Runs on every resume, including the first, so the session picks up changes made on other
        // screens.
        getUserInfo();
    }

}

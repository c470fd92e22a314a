/*
 * Lets the logged-in user set an account name and password. The OK button reads the trimmed
 * fields, shows a validation error, or sends both values with the current user's token. On a reply
 * code of 200 it updates the in-memory user, saves it, sets the application's account-changed flag
 * and closes. A code of 410 reports the name as taken, and any other code reports failure. mUser
 * is taken from AppGlobals.currentUser in onCreate, and changeAccountTask depends on it.
 */
package velnelio.m55lp.xizjl.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.AppGlobals;
import app.login.LoginErrorHandler;
import app.login.LoginValidator;
import app.util.RoomNavigator;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

import org.json.JSONObject;

/**
 * 设置账号名与密码界面
 */
public class ChangeAccountActivity extends BaseActivity implements View.OnClickListener {

    private Dialog mDialog;
    /**
     * changeAccountTask reads this user's token, so onCreate must have run before any request is
     * sent.
     */
    private UserBase mUser;
    private TextView title;
    private EditText et_set_accountname,et_set_accountpwd;
    /**
     * These hold the trimmed values captured on click. onSuccess writes them into the user, so
     * what is saved matches what was sent.
     */
    private String accountname, accountpwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = (TextView) findViewById(R.id.title);
        title.setText("设置账号");
        et_set_accountname = (EditText) findViewById(R.id.et_set_accountname);
        et_set_accountpwd = (EditText) findViewById(R.id.et_set_accountpwd);
        findViewById(R.id.bt_ok).setOnClickListener(this);
        mUser = AppGlobals.currentUser;
    }


    @Override
    public String getActStatisticsTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.change_account);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_ok:
                accountname = et_set_accountname.getText().toString().trim();
                accountpwd = et_set_accountpwd.getText().toString().trim();
                // validate returns 200 for acceptable input; any other code is passed to
                // LoginErrorHandler, which picks the message to show.
                if (LoginValidator.validate(accountname, accountpwd) != 200) {
                    LoginErrorHandler.showError(ChangeAccountActivity.this,
                            LoginValidator.validate(accountname, accountpwd));

                    return;
                } else {
                    changeAccountTask();
                }
                break;
        }
    }

    private void changeAccountTask() {
        HttpClient client = HttpClient.getInstance();
        NSRequestParams param = new NSRequestParams();
        // The token identifies whose account is changed; the name and password are sent exactly as
        // trimmed from the fields.
        param.put("token", mUser.getToken());
        param.put("accountname", accountname);
        param.put("password", accountpwd);
        client.request("https://api.liveapp.example/auth/updateUserAccountInfo",
                param, new HttpCallback<BaseResultInfo>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if(mDialog != null && mDialog.isShowing()){
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(int code, String json, String msg,
                                          BaseResultInfo data) {
                        if(mDialog != null && mDialog.isShowing()){
                            mDialog.dismiss();
                        }
                        System.out.println("ChangeAccountActivity" + json);
                        // The outcome is read from the raw JSON "code" field. optInt yields 0 when
                        // the field is missing, which falls through to the generic failure toast.
                        if (json != null) {
                            try {
                                JSONObject object = new JSONObject(json);
                                int respCode = object.optInt("code");
                                if (respCode == 200) {
                                    // The local user changes only after the server confirms, and
                                    // is then published globally and saved before the screen
                                    // closes.
                                    mUser.setPassword(accountpwd);
                                    mUser.setUsername(accountname);
                                    AppGlobals.currentUser = mUser;
                                    ZalvoTiaApplication.accountStore.saveUser(mUser,null,"","ZALVOTIA");
                                    RoomNavigator.showToast("修改成功");
                                    ZalvoTiaApplication.setAccountChanged(true);
                                    finish();
                                } else if (respCode == 410) {
                                    RoomNavigator.showToast("该用户名已被占用");
                                } else {
                                    RoomNavigator.showToast("修改失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its window.
        if(mDialog!=null){
            mDialog.dismiss();
        }
        super.onDestroy();
    }
}

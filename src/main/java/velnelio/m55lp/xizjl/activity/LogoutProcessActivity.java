/*
 * Shows the account-cancellation steps as a vertical list and starts the cancellation check.
 * getData builds five fixed step beans, and initDatas hands them to LogoutProcessAdapter in a
 * LinearLayoutManager. startLogout asks the server whether this account may proceed, then opens
 * LogoutRuleActivity on status 200 or LogoutErrorActivity otherwise. initViews must run before
 * initDatas, because the RecyclerView field is looked up there.
 */
package velnelio.m55lp.xizjl.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ApiUrls;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.LogoutProcessAdapter;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.LogoutProcessBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

import org.json.JSONObject;

/**
 * 注销账户流程
 */

public class LogoutProcessActivity extends BaseActivity {
    private LogoutProcessAdapter mAdapter;
    private RecyclerView mRvProcess;

    /**
     * Builds the step list in display order; each bean carries a title, body text and a start/end
     * character pair that the adapter receives along with the text. The first three end at their
     * content's own length, so the range reaches the last character. The fourth takes its text
     * from a string resource with a fixed end of 22. The fifth has start and end both 0, an empty
     * range.
     */
    private ArrayList<LogoutProcessBean> getData() {
        ArrayList<LogoutProcessBean> logoutProcessBeans = new ArrayList<>();
        LogoutProcessBean logoutProcessBean1 = new LogoutProcessBean();
        logoutProcessBean1.setTitle("同意注销规则");
        logoutProcessBean1.setContent("注销流程只针对个人用户，符合规则才可申请注销账户");
        logoutProcessBean1.setStart(12);
        logoutProcessBean1.setEnd(logoutProcessBean1.getContent().length());
        logoutProcessBeans.add(logoutProcessBean1);

        LogoutProcessBean logoutProcessBean2 = new LogoutProcessBean();
        logoutProcessBean2.setTitle("同意注销协议");
        logoutProcessBean2.setContent("注销协议包括基础内容和详细内容，为了您的个人权益,请您仔细阅读。");
        logoutProcessBean2.setStart(16);
        logoutProcessBean2.setEnd(logoutProcessBean2.getContent().length());
        logoutProcessBeans.add(logoutProcessBean2);

        LogoutProcessBean logoutProcessBean3 = new LogoutProcessBean();
        logoutProcessBean3.setTitle("进行身份验证");
        logoutProcessBean3.setContent("身份验证过程中，我们将记录您的验证手机号码，此号码仅用于注销备案使用。");
        logoutProcessBean3.setStart(11);
        logoutProcessBean3.setEnd(logoutProcessBean3.getContent().length());
        logoutProcessBeans.add(logoutProcessBean3);

        LogoutProcessBean logoutProcessBean4 = new LogoutProcessBean();
        logoutProcessBean4.setTitle("申请成功等待审核");
        logoutProcessBean4.setContent(getString(R.string.app_cancellation_hint13));
        logoutProcessBean4.setStart(0);
        logoutProcessBean4.setEnd(22);
        logoutProcessBeans.add(logoutProcessBean4);

        LogoutProcessBean logoutProcessBean5 = new LogoutProcessBean();
        logoutProcessBean5.setTitle("注销成功");
        logoutProcessBean5.setContent("账号注销成功后，账号所产生的等级、资产、数据、记录将会被全部删除。");
        logoutProcessBean5.setStart(0);
        logoutProcessBean5.setEnd(0);
        logoutProcessBeans.add(logoutProcessBean5);


        return logoutProcessBeans;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_logout_process);

    }

    @Override
    public void initViews() {
        mRvProcess = findViewById(R.id.rv_process);
        ((TextView) findViewById(velnelio.m55lp.xizjl.R.id.title)).setText("注销账号");
    }

    @Override
    public void initDatas() {
        mAdapter = new LogoutProcessAdapter(getData(), this);
        mRvProcess.setLayoutManager(new LinearLayoutManager(this));
        mRvProcess.setAdapter(mAdapter);
    }

    /**
     * Starts SettingActivity as a new activity rather than finishing this one, so this page stays
     * in the back stack.
     */
    public void quit(View view) {
        startActivity(new Intent(this, SettingActivity.class));
    }


    /**
     * Sends an empty-parameter request to the cancellation check endpoint; navigation happens only
     * inside the callback, so nothing changes on screen until the server answers.
     */
    public void startLogout(View view) {
        HttpClient client = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();

        client.request(ApiUrls.ACCOUNT_CLEAR_CHECK_URL, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String responseBody, String message, BaseResultInfo responseBeen) {
                try {
                    // The status is read from the raw response body's "code" field, not from the
                    // callback's code argument; optInt gives 0 when the field is missing, which
                    // routes to the error page with code 0.
                    JSONObject jsonObject = new JSONObject(responseBody);
                    int status = jsonObject.optInt("code");
                    if (status == 200) {
                        Intent intent = new Intent(LogoutProcessActivity.this, LogoutRuleActivity.class);
                        startActivity(intent);
                    } else {
                        // Any status other than 200, for example 0 from a missing field, is passed
                        // on as the int extra "code".
                        Intent intent = new Intent(LogoutProcessActivity.this, LogoutErrorActivity.class);
                        intent.putExtra("code", status);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failures are ignored, so the button appears to do nothing.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}

/*
 * Shows a list of service agents, keeping only entries titled "公会招募". The entries come from an
 * intent extra, or from the server when the extra yields none. onCreate binds the views and
 * adapter, sets the click listener, then loads data. removeUselessDataAndAdd is the single place
 * that refills the shared list and refreshes the adapter. A row tap opens a QQ chat behind a
 * wealth-level check, dials a phone number, or shows a toast, depending on the entry.
 */
package velnelio.m55lp.xizjl.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ClickGuard;
import app.util.DomainConfigManager;
import com.blankj.utilcode.util.PhoneUtils;
import app.util.RoomNavigator;
import app.util.ToastUtil2;

import velnelio.m55lp.xizjl.bean.ServiceAgentInfo;
import velnelio.m55lp.xizjl.bean.ServiceqqResult;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/**
 * 客服
 */
public class ServiceCenterActivity extends BaseActivity {

    private TextView title, help;
    private ServiceAdapter mServiceAdapter;
    private ListView serviceLv;
    /**
     * The same instance is given to the adapter. It is cleared and refilled in place, never
     * reassigned, so the adapter always sees the current data.
     */
    private ArrayList<ServiceAgentInfo> serviceQQArray = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: setListener needs serviceLv from findViewById, and initData relies on the
        // adapter already existing to refresh the list.
        findViewById();
        setListener();
        initData();
    }


    public void findViewById() {
        title = (TextView) findViewById(R.id.title);
        title.setText("公会招募");

        help = (TextView) findViewById(velnelio.m55lp.xizjl.R.id.right_text_is_img_btn);
        help.setText("帮助");
        help.setTextColor(getResources()
                .getColor(velnelio.m55lp.xizjl.R.color.service_help_color));
        help.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        help.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ToastUtil2.showToast(AppGlobals.appContext, "加载中...");
            }
        });
        // The help button stays hidden. Its listener only shows a loading toast.
        help.setVisibility(View.GONE);
        findViewById(velnelio.m55lp.xizjl.R.id.line_shadow).setVisibility(View.VISIBLE);
        serviceLv = (ListView) findViewById(velnelio.m55lp.xizjl.R.id.lv_service);
        mServiceAdapter = new ServiceAdapter(this, serviceQQArray);
        serviceLv.setAdapter(mServiceAdapter);
        serviceLv.setVisibility(View.VISIBLE);
    }


    public void initData() {
        // A missing extra passes null, which leaves the list empty. An extra with no matching
        // titles also leaves it empty. Either case falls through to the server request.
        removeUselessDataAndAdd((ArrayList<ServiceAgentInfo>) getIntent().getSerializableExtra("ServiceAgentInfo"));
        if (serviceQQArray.size() == 0) {
            getRecruitQQ();
        }

    }

    public void setListener() {
        serviceLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops repeated taps that come too quickly.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                ServiceAgentInfo info = serviceQQArray.get(position);
                // Rows are classed in the same order as getView: agentType 0 with no phone is QQ,
                // any phone number is a call, and agentType 2 with no phone is help. Other entries
                // do nothing when tapped.
                if (info.agentType == 0 && TextUtils.isEmpty(info.getPhone())) {
                    int limit_level = info.getLimit_level();
                    if (limit_level > 0) {
                        UserBase user = AppGlobals.currentUser;
                        // With no logged-in user, or a wealth level below the limit (limit 5,
                        // level 3), a notice naming the required level is shown instead of the
                        // chat.
                        if ((user != null && user.getWealthlevel() < limit_level) || AppGlobals.currentUser == null) {
                            RoomNavigator.showNotice(ServiceCenterActivity.this.getString(velnelio.m55lp.xizjl.R.string.service_qq_notice, "" + info.getLimit_level()));
                        } else {
                            RoomNavigator.openQqChat(ServiceCenterActivity.this, info.getQq());
                        }

                    } else {
                        RoomNavigator.openQqChat(ServiceCenterActivity.this, info.getQq());
                    }


                } else if (!TextUtils.isEmpty(info.getPhone())) {
                    callPhone(info.getPhone());
                } else if (info.agentType == 2) {
                    ToastUtil2.showToast(AppGlobals.appContext, "加载中...");
                }
            }
        });
    }


    public class ServiceAdapter extends BaseAdapter {
        private List<ServiceAgentInfo> serviceQQArray;
        private Context context;

        public ServiceAdapter(Context context, List<ServiceAgentInfo> serviceQQArray) {
            this.serviceQQArray = serviceQQArray;
            this.context = context;

        }

        public int getCount() {
            return serviceQQArray.size();
        }

        /**
         * Returns null. Row data is read from the list directly by position in both getView and
         * the click listener.
         */
        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            // Inflates a row only when no recycled view exists. Its child views are cached in a
            // Holder stored as the view tag.
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(context).inflate(velnelio.m55lp.xizjl.R.layout.service_item, null);
                holder.iv_icon = (ImageView) convertView.findViewById(velnelio.m55lp.xizjl.R.id.iv_icon);
                holder.tv_qq = (TextView) convertView.findViewById(velnelio.m55lp.xizjl.R.id.tv_qq);
                holder.tv_comment = (TextView) convertView.findViewById(velnelio.m55lp.xizjl.R.id.tv_comment);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            ServiceAgentInfo info = serviceQQArray.get(position);
            holder.tv_comment.setText("");

            if (info.agentType == 0 && TextUtils.isEmpty(info.getPhone())) {
                holder.iv_icon.setImageResource(velnelio.m55lp.xizjl.R.drawable.qq_online);
                holder.tv_qq.setText(info.getTitle());
                holder.tv_comment.setText(info.getComment());
            } else if (!TextUtils.isEmpty(info.getPhone())) {
                holder.iv_icon.setImageResource(velnelio.m55lp.xizjl.R.drawable.service_phone);
                holder.tv_qq.setText(info.getPhone());
            } else if (info.agentType == 2) {
                holder.iv_icon.setImageResource(velnelio.m55lp.xizjl.R.drawable.service_help);
                holder.tv_qq.setText("帮助");
            } else {
                holder.iv_icon.setImageDrawable(null);
                holder.tv_qq.setText("");
            }
            return convertView;
        }

        public class Holder {
            public TextView tv_comment;
            public TextView tv_qq;
            public ImageView iv_icon;
        }

    }

    public void getRecruitQQ() {

        // The base URL passes through DomainConfigManager before the request is sent.
        HttpClient.getInstance().get(DomainConfigManager.Companion.getInstance().replaceDomain("https://api.service.example/common/getRecruitQQ"), new NSRequestParams(), new HttpCallback<ServiceqqResult>() {
            @Override
            public void onSuccess(int code, String message, String resultString, ServiceqqResult result) {

                // Only code 200 with non-null data is used. All other results and network failures
                // are ignored, leaving the list as it was.
                if (result == null || result.getCode() != 200 || result.getData() == null) {
                    return;
                }

                removeUselessDataAndAdd(result.getData());
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Clears and refills only when the input is non-null, keeping entries whose title exactly
     * equals "公会招募". The adapter is notified either way.
     */
    private void removeUselessDataAndAdd(List<ServiceAgentInfo> services) {
        if (serviceQQArray != null && services != null) {
            serviceQQArray.clear();
            for (ServiceAgentInfo info : services) {
                if ("公会招募".equals(info.getTitle())) {
                    serviceQQArray.add(info);
                }
            }
        }
        if (mServiceAdapter != null) {
            mServiceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends a help entry with agentType 2. It is drawn with the help icon and shows a toast when
     * tapped. It calls the adapter directly, so it must run after findViewById.
     */
    public void buildServiceDataAndNofity() {
        if (serviceQQArray != null) {
            ServiceAgentInfo s2 = new ServiceAgentInfo();
            s2.setQq("帮助");
            s2.setTitle("帮助");
            s2.agentType = 2;
            serviceQQArray.add(s2);
            mServiceAdapter.notifyDataSetChanged();
        }
    }

    public void callPhone(String phoneNumber) {
        // The dialing itself is done by PhoneUtils.
        PhoneUtils.dial(phoneNumber);
    }

    @Override
    public void setContentView() {
        setContentView(velnelio.m55lp.xizjl.R.layout.service_layout);
    }

    @Override
    public String getActStatisticsTag() {
        // Uses the simple class name as the statistics tag.
        return getClass().getSimpleName();
    }
}

package velnelio.m55lp.xizjl.common.pickerutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.bean.PersonalInfoBean;
import velnelio.m55lp.xizjl.bean.PersonalInfoResult;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/**
 * The pickers of the profile editor. Each choice goes to the callback as (type, object, content):
 * 1 gender (object "1"/"2", content 男/女), 2 industry (object the id, content the name), 3 location
 * (object the province, content the city), 4 birthday (content yyyy-MM-dd). The person config
 * (label and interest catalogue and the industries) is fetched once and kept for every picker.
 */
public class PickerUntil {

    public interface OnContentTypeClickCallback {
        void onClick(int type, String object, String content);
    }

    private static final String CONFIG_URL = "https://api.livehub.example/userPerson/getPersonConfig";
    private static final String[] GENDERS = {"男", "女"};

    private static PersonalInfoBean sLabelInfo;
    private static final List<PersonalInfoBean.TradeInfo> sJobList = new ArrayList<>();

    /** The label and interest catalogue; null until the config has loaded. */
    public PersonalInfoBean mLabelInfo;
    private final Activity mActivity;
    private OnContentTypeClickCallback mCallback;

    public PickerUntil(Activity activity) {
        mActivity = activity;
        mLabelInfo = sLabelInfo;
        if (sLabelInfo == null && activity != null) {
            initJobData(false, null, null);
        }
    }

    /** A picker with no screen, for loading the config ahead of time. */
    public static PickerUntil create() {
        return new PickerUntil(null);
    }

    public void setOnContentTypeClickCallback(OnContentTypeClickCallback callback) {
        mCallback = callback;
    }

    /** Loads the person config; with show set, the industry picker opens once it has arrived. */
    public void initJobData(final boolean show, final String jobId, final String jobName) {
        HttpClient.getInstance().get(CONFIG_URL, new NSRequestParams(), new HttpCallback<PersonalInfoResult>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, PersonalInfoResult response) {
                if (response == null || response.getData() == null) return;
                sLabelInfo = response.getData();
                mLabelInfo = sLabelInfo;
                List<PersonalInfoBean.TradeInfo> jobs = parseJobs(responseString);
                if (!jobs.isEmpty()) {
                    sJobList.clear();
                    sJobList.addAll(jobs);
                }
                // Opens only with industries, so an empty config does not ask again in a loop.
                if (show && !sJobList.isEmpty()) showJobPicker(jobId, jobName);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
            }
        });
    }

    /** The industries under data.trade of the config, each with id and name. */
    static List<PersonalInfoBean.TradeInfo> parseJobs(String json) {
        List<PersonalInfoBean.TradeInfo> jobs = new ArrayList<>();
        if (TextUtils.isEmpty(json)) return jobs;
        try {
            JSONObject data = new JSONObject(json).optJSONObject("data");
            JSONArray list = data == null ? null : data.optJSONArray("trade");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item == null) continue;
                PersonalInfoBean.TradeInfo job = new PersonalInfoBean.TradeInfo();
                job.setId(item.optString("id"));
                job.setName(item.optString("name"));
                jobs.add(job);
            }
        } catch (Exception e) {
            jobs.clear();
        }
        return jobs;
    }

    private boolean canShow() {
        return mActivity != null && !mActivity.isFinishing();
    }

    private void deliver(int type, String object, String content) {
        if (mCallback != null) mCallback.onClick(type, object, content);
    }

    /** sex 1 preselects 男, 2 preselects 女, anything else neither. */
    public void showGenderPicker(int sex) {
        if (!canShow()) return;
        new AlertDialog.Builder(mActivity)
                .setSingleChoiceItems(GENDERS, sex == 1 ? 0 : sex == 2 ? 1 : -1, (dialog, which) -> {
                    dialog.dismiss();
                    deliver(1, String.valueOf(which + 1), GENDERS[which]);
                })
                .show();
    }

    /** Starts at the given yyyy-MM-dd date, or today when it is empty or unreadable. */
    public void showDatePicker(String birthday) {
        if (!canShow()) return;
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(birthday)) {
            String[] parts = birthday.split("-");
            try {
                if (parts.length == 3) {
                    calendar.set(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) - 1,
                            Integer.parseInt(parts[2].trim()));
                }
            } catch (NumberFormatException ignored) {
                calendar = Calendar.getInstance();
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(mActivity, (view, year, month, day) ->
                deliver(4, null, String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A birthday cannot lie in the future.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /** Province and city, prefilled with the current ones; both must be given. */
    public void showLocationPicker(String province, String city) {
        if (!canShow()) return;
        final EditText provinceView = new EditText(mActivity);
        provinceView.setHint("省份");
        provinceView.setText(province);
        final EditText cityView = new EditText(mActivity);
        cityView.setHint("城市");
        cityView.setText(city);
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(provinceView);
        layout.addView(cityView);
        new AlertDialog.Builder(mActivity)
                .setView(layout)
                .setPositiveButton("确定", (dialog, which) -> {
                    String p = provinceView.getText().toString().trim();
                    String c = cityView.getText().toString().trim();
                    if (!TextUtils.isEmpty(p) && !TextUtils.isEmpty(c)) deliver(3, p, c);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** The industries of the config with the current one preselected; loads the config first if needed. */
    public void showJobPicker(String jobId, String jobName) {
        if (!canShow()) return;
        if (sJobList.isEmpty()) {
            initJobData(true, jobId, jobName);
            return;
        }
        final List<PersonalInfoBean.TradeInfo> jobs = new ArrayList<>(sJobList);
        String[] names = new String[jobs.size()];
        int checked = -1;
        for (int i = 0; i < jobs.size(); i++) {
            names[i] = jobs.get(i).getName();
            if (TextUtils.equals(jobs.get(i).getId(), jobId)) checked = i;
        }
        new AlertDialog.Builder(mActivity)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    deliver(2, jobs.get(which).getId(), jobs.get(which).getName());
                })
                .show();
    }
}

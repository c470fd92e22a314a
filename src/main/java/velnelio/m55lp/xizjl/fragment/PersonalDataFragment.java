/*
 * Fills the personal details layout from a PersonalInfoBean. The profile and the root view can
 * become ready in either order. initData and setDatas both call showDatas, which does nothing
 * until both exist, so whichever comes second draws the page, and a later setDatas redraws it.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.LabelBean;
import velnelio.m55lp.xizjl.bean.PersonalInfoBean;
import velnelio.m55lp.xizjl.view.LabelsView;

/**
 * The details tab of the personal page: id, signature, location and labels of the profile that
 * PersonalInforFragment hands over through setDatas. A profile given before the view exists is
 * shown once the view is created.
 */
public class PersonalDataFragment extends BaseManagerFragment {

    private static final String TYPE = "type";
    private static final String IS_ANCHOR = "is_anchor";
    private static final String UID = "uid";
    private static final String IS_SELF = "is_self";

    private PersonalInfoBean mPersonalInfo;

    /**
     * Packs type, anchor flag, uid and self flag into the arguments under the keys above.
     */
    public static PersonalDataFragment newInstance(int type, boolean isAnchor, long uid, boolean isSelf) {
        PersonalDataFragment fragment = new PersonalDataFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putBoolean(IS_ANCHOR, isAnchor);
        args.putLong(UID, uid);
        args.putBoolean(IS_SELF, isSelf);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_personal_data;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showDatas();
    }

    public void setDatas(PersonalInfoBean personalInfo) {
        mPersonalInfo = personalInfo;
        showDatas();
    }

    private void showDatas() {
        // Returning early here also keeps setText, which uses mRootView without its own check,
        // from running before the view exists.
        if (mRootView == null || mPersonalInfo == null) return;
        PersonalInfoBean info = mPersonalInfo;
        // The account id is shown when the profile has one, otherwise the uid.
        setText(R.id.tv_id, !TextUtils.isEmpty(info.getAccountid()) ? info.getAccountid() : info.getUid());
        setText(R.id.tv_sign, info.getSignature());
        String province = info.getProvince() == null ? "" : info.getProvince();
        String city = info.getCity() == null ? "" : info.getCity();
        // Equal names show once; otherwise both are joined and trimmed. Province and city both "X"
        // give "X", and a missing province with city "Y" gives "Y".
        setText(R.id.tv_position, TextUtils.equals(province, city) ? province : (province + " " + city).trim());

        List<LabelBean> labels = new ArrayList<>();
        // Labels come first, then interests, in one list; either source may be null.
        if (info.getLabel() != null) labels.addAll(info.getLabel());
        if (info.getInterest() != null) labels.addAll(info.getInterest());
        LabelsView labelsView = mRootView.findViewById(R.id.lv_label);
        TextView emptyView = mRootView.findViewById(R.id.tv_label_empty);
        if (labelsView != null) {
            labelsView.setLabels(labels, (label, position, data) -> data.getName());
            // The labels view and the empty text swap: an empty list hides the labels and shows
            // the empty text.
            labelsView.setVisibility(labels.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(labels.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void setText(int id, String text) {
        TextView view = mRootView.findViewById(id);
        // Missing views are skipped, and null text becomes empty.
        if (view != null) view.setText(text == null ? "" : text);
    }
}

/*
 * Shows a family notice on its own page. It reads "content" from the arguments when the view is
 * created and puts it under the notice title. When the content is blank it shows the same
 * placeholder text the detail page uses. The soft keyboard is kept hidden for the host window.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.json.JsonUtilKt;

import velnelio.m55lp.xizjl.R;

public class FamilyDetailIntroduceFragment extends BaseFragment {

    private TextView showContent;
    private static final String TAG = "FamilyDetailIntroduceFragment";

    @Override
    public View inflate(LayoutInflater inflater) {
        return inflater.inflate(R.layout.family_detail_introducel, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when this page opens. It uses getActivity(), so the fragment
        // must already be attached.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // getArguments() must not be null here. The launching page always supplies a "content"
        // entry in the bundle.
        initViews(view,getArguments().getString("content"));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initViews(View v,String content) {
        TextView tvTitle = v.findViewById(velnelio.m55lp.xizjl.R.id.title);
        tvTitle.setText(getResources().getString(R.string.family_notice));

        showContent = v.findViewById(R.id.family_notice);
        v.findViewById(R.id.line_shadow).setVisibility(View.VISIBLE);
        // Content that TextUtil reports as blank gets the placeholder instead of an empty view.
        if (JsonUtilKt.isNotBlankString(content)) {
            showContent.setText(content);
        }else {
            showContent.setText("还没有家族公告哦~");
        }
    }
}

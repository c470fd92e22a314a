/*
 * Gives typed access to the views of the feedback layout. inflate builds the view tree from
 * R.layout.feedback_layout and hands its root to bind, which looks up each required child by ID
 * and passes them all to the private constructor. The included title bar is found as a plain view
 * and wrapped by TitleTabBarBinding.bind, so the nested binding is stored instead of the raw view.
 * Callers then use getRoot and the public final fields. bind only reads the tree, and no field
 * changes after construction.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FeedbackLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind sets it to the very view it was given,
     * cast to LinearLayout, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the nested binding for the title bar rather than the view found under
     * about_title_layout. Reach the title bar's own views through this binding.
     */
    @NonNull
    public final TitleTabBarBinding aboutTitleLayout;

    @NonNull
    public final EditText etContactway;

    @NonNull
    public final EditText etProblemContent;

    @NonNull
    public final LinearLayout llSelector1;

    @NonNull
    public final LinearLayout llSelector2;

    @NonNull
    public final LinearLayout llSelector3;

    @NonNull
    public final LinearLayout llSelector4;

    @NonNull
    public final CheckBox problemSelect1;

    @NonNull
    public final CheckBox problemSelect2;

    @NonNull
    public final CheckBox problemSelect3;

    @NonNull
    public final CheckBox problemSelect4;

    @NonNull
    public final RelativeLayout rlJianceNet;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvProblemInfo;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private, so instances come only from bind, which has already found every argument. The
     * constructor just stores the references and does no checks of its own.
     */
    private FeedbackLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TitleTabBarBinding aboutTitleLayout, @NonNull EditText etContactway,
            @NonNull EditText etProblemContent, @NonNull LinearLayout llSelector1,
            @NonNull LinearLayout llSelector2, @NonNull LinearLayout llSelector3,
            @NonNull LinearLayout llSelector4, @NonNull CheckBox problemSelect1,
            @NonNull CheckBox problemSelect2, @NonNull CheckBox problemSelect3,
            @NonNull CheckBox problemSelect4, @NonNull RelativeLayout rlJianceNet,
            @NonNull TextView tvCopy, @NonNull TextView tvProblemInfo,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.aboutTitleLayout = aboutTitleLayout;
        this.etContactway = etContactway;
        this.etProblemContent = etProblemContent;
        this.llSelector1 = llSelector1;
        this.llSelector2 = llSelector2;
        this.llSelector3 = llSelector3;
        this.llSelector4 = llSelector4;
        this.problemSelect1 = problemSelect1;
        this.problemSelect2 = problemSelect2;
        this.problemSelect3 = problemSelect3;
        this.problemSelect4 = problemSelect4;
        this.rlJianceNet = rlJianceNet;
        this.tvCopy = tvCopy;
        this.tvProblemInfo = tvProblemInfo;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes have no container to form layout
     * params. Use the three-argument form when the parent is known.
     */
    @NonNull
    public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent is passed only so the root's layout params
        // are generated, and inflating with true would return the parent instead of the layout
        // root that bind needs. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.feedback_layout, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labeled block: each lookup writes its resource ID into id before searching, so a break
        // leaves id naming the first missing view, and only a complete set reaches the return
        // inside the block. Lookups run in field order, so if both et_contactway and tv_submit are
        // absent, the error reports et_contactway.
        missingId: {
            View aboutTitleLayout;
            id = R.id.about_title_layout;
            aboutTitleLayout = rootView.findViewById(id);
            if (aboutTitleLayout == null) {
                break missingId;
            }
            // The title bar is bound right after its lookup. If TitleTabBarBinding.bind throws,
            // that exception propagates before any of the remaining views are checked.
            TitleTabBarBinding binding_aboutTitleLayout = TitleTabBarBinding.bind(aboutTitleLayout);

            id = R.id.et_contactway;
            EditText etContactway = rootView.findViewById(id);
            if (etContactway == null) {
                break missingId;
            }

            id = R.id.et_problem_content;
            EditText etProblemContent = rootView.findViewById(id);
            if (etProblemContent == null) {
                break missingId;
            }

            id = R.id.ll_selector_1;
            LinearLayout llSelector1 = rootView.findViewById(id);
            if (llSelector1 == null) {
                break missingId;
            }

            id = R.id.ll_selector_2;
            LinearLayout llSelector2 = rootView.findViewById(id);
            if (llSelector2 == null) {
                break missingId;
            }

            id = R.id.ll_selector_3;
            LinearLayout llSelector3 = rootView.findViewById(id);
            if (llSelector3 == null) {
                break missingId;
            }

            id = R.id.ll_selector_4;
            LinearLayout llSelector4 = rootView.findViewById(id);
            if (llSelector4 == null) {
                break missingId;
            }

            id = R.id.problem_select_1;
            CheckBox problemSelect1 = rootView.findViewById(id);
            if (problemSelect1 == null) {
                break missingId;
            }

            id = R.id.problem_select_2;
            CheckBox problemSelect2 = rootView.findViewById(id);
            if (problemSelect2 == null) {
                break missingId;
            }

            id = R.id.problem_select_3;
            CheckBox problemSelect3 = rootView.findViewById(id);
            if (problemSelect3 == null) {
                break missingId;
            }

            id = R.id.problem_select_4;
            CheckBox problemSelect4 = rootView.findViewById(id);
            if (problemSelect4 == null) {
                break missingId;
            }

            id = R.id.rl_jianceNet;
            RelativeLayout rlJianceNet = rootView.findViewById(id);
            if (rlJianceNet == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = rootView.findViewById(id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_problem_info;
            TextView tvProblemInfo = rootView.findViewById(id);
            if (tvProblemInfo == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout. A different root type throws
            // ClassCastException here instead of the missing-view error.
            return new FeedbackLayoutBinding((LinearLayout) rootView, binding_aboutTitleLayout,
                    etContactway, etProblemContent, llSelector1, llSelector2, llSelector3, llSelector4, problemSelect1, problemSelect2, problemSelect3, problemSelect4, rlJianceNet, tvCopy, tvProblemInfo, tvSubmit);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package-qualified resource name, so the message names the absent view rather than a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the layout_anchor_list_header view tree, a header of three ranked entries in which each
 * kind of view (avatar, playing indicator, follow count, charm count, name) appears once per rank.
 * Both inflate methods inflate the layout without attaching it, add it to a parent only on
 * request, and pass the inflated view itself to bind. bind looks up 24 views by id in a fixed
 * order, casts the root to LinearLayout and hands everything to the private constructor. The first
 * id that is not found aborts with an exception. The root here is the inflated layout itself, not
 * a parent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

/**
 * 主播列表头数据绑定
 */
public final class LayoutAnchorListHeaderBinding implements ViewBinding {
    /**
     * 根视图
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 第一名头像
     */
    @NonNull
    public final ImageView ivHeadNum1;

    /**
     * 第二名头像
     */
    @NonNull
    public final ImageView ivHeadNum2;

    /**
     * 第三名头像
     */
    @NonNull
    public final ImageView ivHeadNum3;

    /**
     * 第一个播放图
     */
    @NonNull
    public final ImageView ivPlayingNum1;

    /**
     * 第二个播放图
     */
    @NonNull
    public final ImageView ivPlayingNum2;

    /**
     * 第三个播放图
     */
    @NonNull
    public final ImageView ivPlayingNum3;

    /**
     * 第一个关注数布局
     */
    @NonNull
    public final LinearLayout llFollowNum1;

    /**
     * 第二个关注数布局
     */
    @NonNull
    public final LinearLayout llFollowNum2;

    /**
     * 第三个关注数布局
     */
    @NonNull
    public final LinearLayout llFollowNum3;

    /**
     * 第一名
     */
    @NonNull
    public final LinearLayout llNum1;

    /**
     * 第二名
     */
    @NonNull
    public final LinearLayout llNum2;

    /**
     * 第三名
     */
    @NonNull
    public final LinearLayout llNum3;

    /**
     * 第一个播放布局
     */
    @NonNull
    public final LinearLayout llPlayingNum1;

    /**
     * 第二个播放布局
     */
    @NonNull
    public final LinearLayout llPlayingNum2;

    /**
     * 第三个播放布局
     */
    @NonNull
    public final LinearLayout llPlayingNum3;

    /**
     * 第一个魅力数量
     */
    @NonNull
    public final TextView tvCharmNum1;

    /**
     * 第二个魅力数
     */
    @NonNull
    public final TextView tvCharmNum2;

    /**
     * 第三个魅力数
     */
    @NonNull
    public final TextView tvCharmNum3;

    /**
     * 第一个关注数
     */
    @NonNull
    public final TextView tvFollowNum1;

    /**
     * 第二个关注数
     */
    @NonNull
    public final TextView tvFollowNum2;

    /**
     * 第三个关注数
     */
    @NonNull
    public final TextView tvFollowNum3;

    /**
     * 昵称
     */
    @NonNull
    public final TextView tvNameNum1;

    /**
     * 昵称
     */
    @NonNull
    public final TextView tvNameNum2;

    /**
     * 昵称
     */
    @NonNull
    public final TextView tvNameNum3;

    /**
     * Private: bind is the only caller and passes only views it found, so all 24 fields are
     * non-null. Arguments follow the field order, grouped by view type and then by rank 1 to 3.
     */
    private LayoutAnchorListHeaderBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView ivHeadNum1,
                                           @NonNull ImageView ivHeadNum2,
                                           @NonNull ImageView ivHeadNum3,
                                           @NonNull ImageView ivPlayingNum1,
                                           @NonNull ImageView ivPlayingNum2,
                                           @NonNull ImageView ivPlayingNum3,
                                           @NonNull LinearLayout llFollowNum1,
                                           @NonNull LinearLayout llFollowNum2,
                                           @NonNull LinearLayout llFollowNum3,
                                           @NonNull LinearLayout llNum1,
                                           @NonNull LinearLayout llNum2,
                                           @NonNull LinearLayout llNum3,
                                           @NonNull LinearLayout llPlayingNum1,
                                           @NonNull LinearLayout llPlayingNum2,
                                           @NonNull LinearLayout llPlayingNum3,
                                           @NonNull TextView tvCharmNum1,
                                           @NonNull TextView tvCharmNum2,
                                           @NonNull TextView tvCharmNum3,
                                           @NonNull TextView tvFollowNum1,
                                           @NonNull TextView tvFollowNum2,
                                           @NonNull TextView tvFollowNum3,
                                           @NonNull TextView tvNameNum1,
                                           @NonNull TextView tvNameNum2,
                                           @NonNull TextView tvNameNum3) {
        this.rootView = rootView;
        this.ivHeadNum1 = ivHeadNum1;
        this.ivHeadNum2 = ivHeadNum2;
        this.ivHeadNum3 = ivHeadNum3;
        this.ivPlayingNum1 = ivPlayingNum1;
        this.ivPlayingNum2 = ivPlayingNum2;
        this.ivPlayingNum3 = ivPlayingNum3;
        this.llFollowNum1 = llFollowNum1;
        this.llFollowNum2 = llFollowNum2;
        this.llFollowNum3 = llFollowNum3;
        this.llNum1 = llNum1;
        this.llNum2 = llNum2;
        this.llNum3 = llNum3;
        this.llPlayingNum1 = llPlayingNum1;
        this.llPlayingNum2 = llPlayingNum2;
        this.llPlayingNum3 = llPlayingNum3;
        this.tvCharmNum1 = tvCharmNum1;
        this.tvCharmNum2 = tvCharmNum2;
        this.tvCharmNum3 = tvCharmNum3;
        this.tvFollowNum1 = tvFollowNum1;
        this.tvFollowNum2 = tvFollowNum2;
        this.tvFollowNum3 = tvFollowNum3;
        this.tvNameNum1 = tvNameNum1;
        this.tvNameNum2 = tvNameNum2;
        this.tvNameNum3 = tvNameNum3;
    }

    /**
     * Returns LinearLayout instead of View, so callers can use the header root as a LinearLayout
     * without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 绑定View
     *
     * @param rootView 视图
     * @return 数据绑定
     */
    @NonNull
    public static LayoutAnchorListHeaderBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so after a break it names the view that was not
        // found.
        int id;
        // This label and the local String of the same name below do not clash, because Java keeps
        // labels and variables in separate namespaces. Every break skips the return and lands on
        // the throw after the block.
        missingId:
        {
            // Lookups search rootView and its descendants. The order fixes which id is reported
            // when several are missing: with both iv_head_num2 and tv_name_num1 absent, the error
            // names iv_head_num2 because it is tried first.
            id = R.id.iv_head_num1;
            ImageView ivHeadNum1 = rootView.findViewById(id);
            if (ivHeadNum1 == null) {
                break missingId;
            }

            id = R.id.iv_head_num2;
            ImageView ivHeadNum2 = rootView.findViewById(id);
            if (ivHeadNum2 == null) {
                break missingId;
            }

            id = R.id.iv_head_num3;
            ImageView ivHeadNum3 = rootView.findViewById(id);
            if (ivHeadNum3 == null) {
                break missingId;
            }

            // As with every lookup here, the result is assigned to the field's type. A view of a
            // different type under one of these ids throws ClassCastException at this point rather
            // than the missing-view exception.
            id = R.id.iv_playing_num1;
            ImageView ivPlayingNum1 = rootView.findViewById(id);
            if (ivPlayingNum1 == null) {
                break missingId;
            }

            id = R.id.iv_playing_num2;
            ImageView ivPlayingNum2 = rootView.findViewById(id);
            if (ivPlayingNum2 == null) {
                break missingId;
            }

            id = R.id.iv_playing_num3;
            ImageView ivPlayingNum3 = rootView.findViewById(id);
            if (ivPlayingNum3 == null) {
                break missingId;
            }

            id = R.id.ll_follow_num1;
            LinearLayout llFollowNum1 = rootView.findViewById(id);
            if (llFollowNum1 == null) {
                break missingId;
            }

            id = R.id.ll_follow_num2;
            LinearLayout llFollowNum2 = rootView.findViewById(id);
            if (llFollowNum2 == null) {
                break missingId;
            }

            id = R.id.ll_follow_num3;
            LinearLayout llFollowNum3 = rootView.findViewById(id);
            if (llFollowNum3 == null) {
                break missingId;
            }

            // ll_num1 to ll_num3 are looked up from rootView like every other view, so the binding
            // does not depend on which container holds a rank's head, playing or follow views.
            id = R.id.ll_num1;
            LinearLayout llNum1 = rootView.findViewById(id);
            if (llNum1 == null) {
                break missingId;
            }

            id = R.id.ll_num2;
            LinearLayout llNum2 = rootView.findViewById(id);
            if (llNum2 == null) {
                break missingId;
            }

            id = R.id.ll_num3;
            LinearLayout llNum3 = rootView.findViewById(id);
            if (llNum3 == null) {
                break missingId;
            }

            id = R.id.ll_playing_num1;
            LinearLayout llPlayingNum1 = rootView.findViewById(id);
            if (llPlayingNum1 == null) {
                break missingId;
            }

            id = R.id.ll_playing_num2;
            LinearLayout llPlayingNum2 = rootView.findViewById(id);
            if (llPlayingNum2 == null) {
                break missingId;
            }

            id = R.id.ll_playing_num3;
            LinearLayout llPlayingNum3 = rootView.findViewById(id);
            if (llPlayingNum3 == null) {
                break missingId;
            }

            // The text lookups come last, so a layout missing only a name view still runs all the
            // image and layout lookups before it fails.
            id = R.id.tv_charm_num1;
            TextView tvCharmNum1 = rootView.findViewById(id);
            if (tvCharmNum1 == null) {
                break missingId;
            }

            id = R.id.tv_charm_num2;
            TextView tvCharmNum2 = rootView.findViewById(id);
            if (tvCharmNum2 == null) {
                break missingId;
            }

            id = R.id.tv_charm_num3;
            TextView tvCharmNum3 = rootView.findViewById(id);
            if (tvCharmNum3 == null) {
                break missingId;
            }

            id = R.id.tv_follow_num1;
            TextView tvFollowNum1 = rootView.findViewById(id);
            if (tvFollowNum1 == null) {
                break missingId;
            }

            id = R.id.tv_follow_num2;
            TextView tvFollowNum2 = rootView.findViewById(id);
            if (tvFollowNum2 == null) {
                break missingId;
            }

            id = R.id.tv_follow_num3;
            TextView tvFollowNum3 = rootView.findViewById(id);
            if (tvFollowNum3 == null) {
                break missingId;
            }

            id = R.id.tv_name_num1;
            TextView tvNameNum1 = rootView.findViewById(id);
            if (tvNameNum1 == null) {
                break missingId;
            }

            id = R.id.tv_name_num2;
            TextView tvNameNum2 = rootView.findViewById(id);
            if (tvNameNum2 == null) {
                break missingId;
            }

            id = R.id.tv_name_num3;
            TextView tvNameNum3 = rootView.findViewById(id);
            if (tvNameNum3 == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a LinearLayout. Any other root type throws
            // ClassCastException even when all 24 children are present.
            return new LayoutAnchorListHeaderBinding((LinearLayout) rootView, ivHeadNum1, ivHeadNum2,
                    ivHeadNum3, ivPlayingNum1, ivPlayingNum2, ivPlayingNum3, llFollowNum1,
                    llFollowNum2, llFollowNum3, llNum1, llNum2, llNum3, llPlayingNum1, llPlayingNum2,
                    llPlayingNum3, tvCharmNum1, tvCharmNum2, tvCharmNum3, tvFollowNum1, tvFollowNum2,
                    tvFollowNum3, tvNameNum1, tvNameNum2, tvNameNum3);
        }
        // Reached only through a break, so id is set. getResourceName gives the full
        // package:type/entry name, and an id with no entry would throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name; for example, a missing tv_name_num3 yields text
        // ending in id/tv_name_num3.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 生成数据绑定
     *
     * @param inflater 填充器
     * @return 数据绑定
     */
    @NonNull
    public static LayoutAnchorListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout params from a parent and the
        // caller must add it to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * 生成数据绑定
     *
     * @param inflater 填充器
     * @param parent   父组
     * @param attachToParent 是否添加到父组
     * @return 数据绑定
     */
    @NonNull
    public static LayoutAnchorListHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Always inflates with attach set to false. A non-null parent only supplies layout params
        // for the root, which lets the root's layout_width and layout_height take effect.
        View root = inflater.inflate(R.layout.layout_anchor_list_header, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. A null parent with true throws NullPointerException.
        if (attachToParent) {
            // Adding after inflation, instead of attaching inside inflate, keeps root pointing at
            // the inflated layout rather than at the parent.
            parent.addView(root);
        }
        // bind runs on the inflated layout, so lookups stay inside it even when the parent holds
        // other views with the same ids.
        return bind(root);
    }
}

/*
 * Collects typed references to the user-info overlay of a video player, all under a
 * constraint-layout root. The views are an anchor head view, an avatar frame, like, comment, share
 * and delete images, an SVGA animation view, a follow area and several count texts. The inflate
 * overloads create the view from its layout resource and pass it to bind, which is also usable on
 * a view inflated elsewhere. bind resolves thirteen children by id in declaration order and either
 * returns an instance whose every field is set or throws naming the first missing id. The class
 * holds no other state and does no setup of the views.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.AnchorHeadView;

public final class LayoutMvPlayUserInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An AnchorHeadView from the project's view package; bind casts the found view to it, so the
     * layout must declare this type or a subclass.
     */
    @NonNull
    public final AnchorHeadView anchorHeadView;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final FrameLayout flAvatar;

    @NonNull
    public final ImageView ivCommentBt;

    @NonNull
    public final ImageView ivLike;

    /**
     * An SVGAImageView from the svgaplayer library; bind treats it like the other children and
     * only checks that it exists.
     */
    @NonNull
    public final SVGAImageView ivMusicRecordSvga;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final RelativeLayout layoutAttention;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvAttention;

    @NonNull
    public final TextView tvShareNum;

    @NonNull
    public final TextView tvVideoComments;

    @NonNull
    public final TextView tvVideoHearts;

    /**
     * Fourteen views, the root plus thirteen children, are passed in the same order bind finds
     * them.
     */
    private LayoutMvPlayUserInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AnchorHeadView anchorHeadView, @NonNull ImageView deleteIv,
            @NonNull FrameLayout flAvatar, @NonNull ImageView ivCommentBt,
            @NonNull ImageView ivLike, @NonNull SVGAImageView ivMusicRecordSvga,
            @NonNull ImageView ivShare, @NonNull RelativeLayout layoutAttention,
            @NonNull TextView tvAdd, @NonNull TextView tvAttention, @NonNull TextView tvShareNum,
            @NonNull TextView tvVideoComments, @NonNull TextView tvVideoHearts) {
        this.rootView = rootView;
        this.anchorHeadView = anchorHeadView;
        this.deleteIv = deleteIv;
        this.flAvatar = flAvatar;
        this.ivCommentBt = ivCommentBt;
        this.ivLike = ivLike;
        this.ivMusicRecordSvga = ivMusicRecordSvga;
        this.ivShare = ivShare;
        this.layoutAttention = layoutAttention;
        this.tvAdd = tvAdd;
        this.tvAttention = tvAttention;
        this.tvShareNum = tvShareNum;
        this.tvVideoComments = tvVideoComments;
        this.tvVideoHearts = tvVideoHearts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMvPlayUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMvPlayUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout's root rather than the parent,
        // which bind needs; addView below attaches it when requested, and the parent must not be
        // null in that case.
        View root = inflater.inflate(R.layout.layout_mv_play_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMvPlayUserInfoBinding bind(@NonNull View rootView) {
        // id is overwritten before each of the thirteen lookups, so when the block is left early
        // it holds the failing id; e.g. if iv_share and tv_add are both absent, the break happens
        // at iv_share and only that id is reported.
        int id;
        missingId: {
            id = R.id.anchor_head_view;
            AnchorHeadView anchorHeadView = (AnchorHeadView) rootView.findViewById(id);
            if (anchorHeadView == null) {
                break missingId;
            }

            id = R.id.delete_iv;
            ImageView deleteIv = (ImageView) rootView.findViewById(id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.fl_avatar;
            FrameLayout flAvatar = (FrameLayout) rootView.findViewById(id);
            if (flAvatar == null) {
                break missingId;
            }

            id = R.id.iv_comment_bt;
            ImageView ivCommentBt = (ImageView) rootView.findViewById(id);
            if (ivCommentBt == null) {
                break missingId;
            }

            id = R.id.iv_like;
            ImageView ivLike = (ImageView) rootView.findViewById(id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.iv_music_record_svga;
            // A view with this id that is not an SVGAImageView causes a ClassCastException here
            // rather than the missing-view error.
            SVGAImageView ivMusicRecordSvga = (SVGAImageView) rootView.findViewById(id);
            if (ivMusicRecordSvga == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = (ImageView) rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.layout_attention;
            RelativeLayout layoutAttention = (RelativeLayout) rootView.findViewById(id);
            if (layoutAttention == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = (TextView) rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_attention;
            TextView tvAttention = (TextView) rootView.findViewById(id);
            if (tvAttention == null) {
                break missingId;
            }

            id = R.id.tv_share_num;
            TextView tvShareNum = (TextView) rootView.findViewById(id);
            if (tvShareNum == null) {
                break missingId;
            }

            id = R.id.tv_video_comments;
            TextView tvVideoComments = (TextView) rootView.findViewById(id);
            if (tvVideoComments == null) {
                break missingId;
            }

            id = R.id.tv_video_hearts;
            TextView tvVideoHearts = (TextView) rootView.findViewById(id);
            if (tvVideoHearts == null) {
                break missingId;
            }

            return new LayoutMvPlayUserInfoBinding((ConstraintLayout) rootView, anchorHeadView,
                    deleteIv, flAvatar, ivCommentBt, ivLike, ivMusicRecordSvga, ivShare,
                    layoutAttention, tvAdd, tvAttention, tvShareNum, tvVideoComments, tvVideoHearts);
        }
        // getResourceName turns the numeric id into its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

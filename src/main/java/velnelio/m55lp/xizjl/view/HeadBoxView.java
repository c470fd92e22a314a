package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * An avatar with its head frame (the decorative ring a user wears) drawn over it, scale times the
 * avatar's size. Used in a layout it holds its own round avatar (iv_head) and frame; given an
 * avatar that sits in another layout it wraps that avatar in place; given a frame view from a
 * layout it loads the frame there. An empty frame url hides the frame, never the avatar.
 */
public class HeadBoxView extends FrameLayout {
    private ImageView ivHead;
    private ImageView frameView;
    private float scale = 1.4f;

    public HeadBoxView(Context context) {
        this(context, null);
    }

    public HeadBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        setClipToPadding(false);
        RoundedImageView avatar = new RoundedImageView(context);
        avatar.setOval(true);
        ivHead = avatar;
        addView(ivHead, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        frameView.setVisibility(GONE);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyScale();
    }

    /** The avatar image. */
    public ImageView getIv_head() {
        return ivHead;
    }

    public float getScale() {
        return scale;
    }

    /** Size of the frame relative to the avatar. */
    public void setScale(float scale) {
        this.scale = scale;
        applyScale();
    }

    private void applyScale() {
        if (frameView.getParent() == this) {
            frameView.setScaleX(scale);
            frameView.setScaleY(scale);
        }
    }

    /** Takes avatar as the avatar: an avatar in another layout is wrapped in this view in place. */
    public void attachImageView(ImageView avatar) {
        if (avatar == null || avatar == ivHead) {
            return;
        }
        ViewParent parent = avatar.getParent();
        if (parent instanceof HeadBoxView) {
            // Already wrapped by an earlier box (a rebound list row): share its frame.
            ivHead = avatar;
            frameView = ((HeadBoxView) parent).frameView;
            return;
        }
        removeView(ivHead);
        ivHead = avatar;
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            int index = group.indexOfChild(avatar);
            ViewGroup.LayoutParams params = avatar.getLayoutParams();
            group.removeView(avatar);
            group.addView(this, index, params);
            group.setClipChildren(false);
        }
        if (avatar.getParent() == null) {
            addView(avatar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        applyScale();
    }

    public void bindAvatar(ImageView avatar) {
        attachImageView(avatar);
    }

    public void attachAvatar(ImageView avatar) {
        attachImageView(avatar);
    }

    public void setAvatarView(ImageView avatar) {
        attachImageView(avatar);
    }

    public void setHeadImageView(ImageView avatar) {
        attachImageView(avatar);
    }

    public void bindHeadImage(ImageView avatar) {
        attachImageView(avatar);
    }

    /** Loads the frame into a frame view of the row's own layout instead of this view's. */
    public void setFrameView(ImageView view) {
        if (view == null) {
            return;
        }
        if (frameView.getParent() == this) {
            removeView(frameView);
        }
        frameView = view;
    }

    public void bindImageView(ImageView view) {
        setFrameView(view);
    }

    /**
     * Draws the frame over an avatar of another layout. In a ConstraintLayout the avatar keeps its
     * place (its neighbours are placed by its id) and this box is laid over its bounds; elsewhere
     * the avatar is wrapped in place.
     */
    public void attachTo(ImageView avatar) {
        if (!(avatar.getParent() instanceof ConstraintLayout) || avatar.getId() == NO_ID) {
            attachImageView(avatar);
            return;
        }
        removeView(ivHead);
        ivHead = avatar;
        ConstraintLayout group = (ConstraintLayout) avatar.getParent();
        ConstraintLayout.LayoutParams over = new ConstraintLayout.LayoutParams(0, 0);
        over.startToStart = over.endToEnd = over.topToTop = over.bottomToBottom = avatar.getId();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        group.addView(this, group.indexOfChild(avatar) + 1, over);
        group.setClipChildren(false);
    }

    /** Shows the frame image at url; an empty url hides the frame. */
    public void setHeadFrame(String url) {
        if (TextUtils.isEmpty(url)) {
            frameView.setVisibility(GONE);
            frameView.setImageDrawable(null);
            return;
        }
        frameView.setVisibility(VISIBLE);
        Glide.with(frameView.getContext().getApplicationContext()).load(url).into(frameView);
    }

    public void setFrame(String url) {
        setHeadFrame(url);
    }

    public void setFrameUrl(String url) {
        setHeadFrame(url);
    }
}

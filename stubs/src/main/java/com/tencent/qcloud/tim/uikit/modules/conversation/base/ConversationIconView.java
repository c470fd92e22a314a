// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationIconView: a
// conversation's avatar (the first icon URL, loaded with Glide, rounded by the radius).
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

public class ConversationIconView extends RelativeLayout {
    private final ImageView icon;
    private int radius = 0;

    public ConversationIconView(Context context) {
        this(context, null);
    }

    public ConversationIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Only the first URL is drawn here, unlike the kit, which combines several member avatars into
     * one picture for a group.
     */
    public void setIconUrls(List<Object> iconUrls) {
        if (iconUrls == null || iconUrls.isEmpty() || iconUrls.get(0) == null) {
            icon.setImageDrawable(null);
            return;
        }
        if (radius > 0) {
            Glide.with(this).load(iconUrls.get(0)).transform(new CenterCrop(), new RoundedCorners(radius)).into(icon);
        } else {
            Glide.with(this).load(iconUrls.get(0)).into(icon);
        }
    }
}

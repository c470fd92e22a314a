// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine: loads chat
// images into views with Glide (rounded corners for covers).
package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

public class GlideEngine {
    private static final int CORNER_RADIUS_PX = 12;

    public static void loadImage(ImageView imageView, String filePath, RequestListener<Drawable> listener) {
        Glide.with(imageView.getContext()).load(filePath).listener(listener).into(imageView);
    }

    public static void loadCornerImage(ImageView imageView, String filePath, RequestListener<Drawable> listener) {
        Glide.with(imageView.getContext()).load(filePath).listener(listener)
                .transform(new CenterCrop(), new RoundedCorners(CORNER_RADIUS_PX)).into(imageView);
    }
}

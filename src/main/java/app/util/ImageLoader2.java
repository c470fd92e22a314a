/*
 * Declares the image-loading operations that callers rely on, so they can code against this
 * contract while an implementation decides how images are fetched, transformed and cached. It
 * covers loading into an ImageView with placeholders, error images, resizing, circle,
 * rounded-corner, blur and GIF handling, plus cache and request control per Context.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Several loaders take Object rather than String as the source, so an implementation must accept
 * every source type its callers pass. The meaning of loadBlurredImage's extra integer parameters
 * is left to the implementation.
 */
public interface ImageLoader2 {
    
    /**
     * 设置占位图
     */
    void setPlaceholder(Context context, int resId);
    
    /**
     * 展示图片
     */
    void loadImage(Object imagePath, ImageView targetView);
    
    /**
     * 加载网络图片
     */
    void loadUrlImage(String url, ImageView targetView);
    
    /**
     * 加载带占位图的图片
     */
    void loadImageWithPlaceholder(String imagePath, int placeholderResId, 
                                  ImageView targetView);
    
    /**
     * 展示指定大小的图片
     */
    void loadImageResized(Object resourceId, int size, ImageView targetView);
    
    /**
     * 展示带错误提示的图片
     */
    void loadImageWithError(String imagePath, int errorResId, ImageView targetView);
    
    /**
     * 使用指定上下文加载图片
     */
    void loadImageInContext(Context context, String imagePath, int resId, ImageView targetView);
    
    /**
     * 加载圆形图片
     */
    void loadCircleImage(Object imagePath, ImageView targetView);
    
    /**
     * 加载圆角图片
     */
    void loadRoundedImage(String imagePath, int cornerRadius, ImageView targetView, 
                         float borderWidth, int borderColor);
    
    /**
     * 加载模糊图片
     */
    void loadBlurredImage(String imagePath, int blurRadius, ImageView targetView, 
                         float sampling, int quality, int reserved, int extra);
    
    /**
     * 加载GIF图片
     */
    void loadGifImage(Object resourceId, ImageView targetView);
    
    /**
     * 清空内存缓存
     */
    void clearMemoryCache(Context context);
    
    /**
     * 获取磁盘缓存路径
     */
    String getDiskCachePath(Context context);
    
    /**
     * 停止指定上下文中的请求
     */
    void pauseRequests(Context context);
}

/*
 * Wraps Glide behind static methods that first reject an invalid context or null view, then build
 * RequestOptions (placeholder and error resources, disk cache strategy, crop, round or blur
 * transforms, size) and start a load into an ImageView or target. Many methods show a default
 * resource directly when the url is empty instead of starting a request. Nested Callable tasks run
 * blocking Glide or BitmapFactory decodes on one shared cached thread pool; the fetch methods
 * submit them and wait on the Future, turning failures into null. Two GIF-aware loaders attach
 * listeners that post a retry on failure. The singleton instance only carries the cache and pause
 * helpers.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import velnelio.m55lp.xizjl.R;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 统一的图片加载工具类 - 单例模式
 * 基于 Glide 封装，提供统一的图片加载接口
 */
public class ImageLoader {

    /**
     * Created lazily by getInstance; every loader is static, so the instance serves only the
     * cache-clearing and pause or resume methods.
     */
    private static ImageLoader instance;

    private ImageLoader() {}

    /**
     * 获取单例实例
     */
    public static ImageLoader getInstance() {
        // The check runs once without the lock and again inside it, so two threads that both pass
        // the first check still call the constructor only once.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 在主线程调用时放到新线程中执行
     */
    public void preloadImage(Context context){
        try {
            // Glide requires disk cache clearing off the main thread: on the main thread the work
            // goes to a new thread and this returns at once; on any other thread the caller blocks
            // until clearing ends. Exceptions thrown inside the spawned thread never reach this
            // catch.
            if (Looper.myLooper() == Looper.getMainLooper()) { //判断是否在主线程
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 只在主线程中执行
     */
    public void clearMemoryCache(Context context){
        try {
            // Glide's clearMemory must run on the main thread; called from any other thread this
            // returns without clearing anything.
            if (Looper.myLooper() == Looper.getMainLooper()) { //判断是否在主线程
                Glide.get(context).clearMemory();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Pauses the requests of the RequestManager that Glide keeps for this context; they stay
     * paused until resumeLoading is called with the same context.
     */
    public void pauseLoading(Context context) {
        // Unlike the load methods, this makes no context check, so a null context reaches Glide.with
        // directly.
        Glide.with(context).pauseRequests();
    }

    public void resumeLoading(Context context) {
        // Restarts requests paused by pauseLoading on the manager for the same context.
        Glide.with(context).resumeRequests();
    }


    /**
     * 检查Context是否有效
     */
    private static boolean isContextInvalid(Context context) {
        // Null is invalid; an Activity is invalid once finishing or destroyed, which Glide.with
        // rejects; any other Context, such as the Application, counts as valid. Every loader below
        // starts with this guard plus a null-view check and returns silently when it fails.
        if (context == null) return true;
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
        }
        return false;
    }

    /**
     * 简单加载图片
     */
    public static void loadSimple(Context context, String url, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;
        // The view's plain tag is cleared before the request and set to url once into() has
        // started it, so afterwards it holds the url of the latest load started by one of the
        // tag-setting methods; methods that skip the tag leave any older value in place.
        imageView.setTag(null);
        Glide.with(context)
                .load(url)
                .into(imageView);
        imageView.setTag(url);
    }

    /**
     * 加载图片，三处默认图使用同一资源
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView,int placeholderResId) {
        if (isContextInvalid(context) || imageView == null) return;
        // The same resource goes to placeholder, error and fallback, so one image fills every slot those calls set.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .fallback(placeholderResId);

        imageView.setTag(null);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
        imageView.setTag(url);
    }

    /**
     * 以 Integer.MIN_VALUE 尺寸加载
     */
    public static void loadOriginalSize(Context context, String url, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

        imageView.setTag(null);
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is decoded at its full
        // pixel size instead of the view's size; with the disk cache off, a memory-cache miss
        // fetches the source again.
        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(options)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(imageView);
        imageView.setTag(url);
    }

    /**
     * url 为空时直接显示默认图
     */
    public static void loadWithIntPlaceholder(Context context, String url, ImageView imageView, int icon_head_default) {
        if (isContextInvalid(context) || imageView == null) return;

        // TextUtils.isEmpty treats null and an empty string alike: either way the resource is set
        // directly and no Glide request is started. Several loaders below share this branch.
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(icon_head_default)
                    .error(icon_head_default)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            imageView.setImageResource(icon_head_default);
        }
    }
    /**
     * 使用资源ID加载
     */
    public static void loadResourceId(Context context, int i, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;

        // A packaged drawable id is the model here; with the disk cache off, each memory-cache
        // miss decodes the resource again.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

        Glide.with(context)
                .load(i)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载头像
     */
    public static void loadCircleAvatar(Context context, String url, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;

        if (!TextUtils.isEmpty(url)) {
            // The later transform call takes the place of circleCropTransform's transformation and
            // runs BlurTransformation(4, 4) first and CircleCrop second, so the avatar is blurred,
            // then clipped to a circle. Priority NORMAL is Glide's default order.
            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.icon_head_default)
                    .error(R.drawable.icon_head_default)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .priority(Priority.NORMAL)
                    .transform(new BlurTransformation(4, 4), new CircleCrop());

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.icon_head_default);
        }
    }


    /**
     * 加载头像 - 带变换
     */
    public static void loadWithTransform(Context context, String url, int round, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;

        // There is no empty-url branch: a null url reaches Glide and, with no fallback set, Glide
        // shows the error image icon_head_default instead. RoundTransformation receives round and
        // R.color.white_bg.
        Glide.with(context)
                .load(url)
                .transform(new RoundTransformation(context,round,R.color.white_bg))
                .error(R.drawable.icon_head_default)
                .into(imageView);
    }


    /**
     * 加载圆角图片
     */
    public static void loadRoundedCorners(Context context, String url, int round, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;

        if (!TextUtils.isEmpty(url)) {
            // CenterCrop runs before RoundedCornersTransformation so corners are cut on the final
            // cropped frame; in the opposite order the crop would trim the rounded corners away.
            // round is the corner radius in pixels, with margin 0.
            RequestOptions options = new RequestOptions()
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(round, 0)))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            // An empty url shows the banner default as is, without rounding.
            imageView.setImageResource(R.drawable.advertise_banner_moren);
        }
    }

    /**
     * 加载图片，前后设置 tag
     */
    public static void loadRoundedDefault(Context context, String url, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;

        // The later transform call takes the place of centerCrop's transformation, so the bitmap
        // is blurred with radius 4; since original size is requested, the blur runs at full
        // resolution. ALL keeps both the source and the blurred result on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new BlurTransformation(4))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

        imageView.setTag(null);
        Glide.with(context)
                .load(url)
                .apply(options)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(imageView);
        imageView.setTag(url);
    }


    /**
     * 加载圆角图片 - 带指定圆角和默认图
     */
    public static void loadRoundedWithPlaceholder(Context context, String url, ImageView imageView, int placeholderResId, int cornerRadius) {
        // Same crop-then-round order as loadRoundedCorners, using cornerRadius; the one resource
        // serves as placeholder, error and null-url fallback, and ALL caches the source and the
        // rounded result on disk.
        if (isContextInvalid(context) || imageView == null) return;
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(cornerRadius, 0)))
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .fallback(placeholderResId)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

        imageView.setTag(null);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
        imageView.setTag(url);
    }

    /**
     * 加载图片，前后设置 tag
     */
    public static void loadWithTagDefault(Context context, String url, ImageView targetImageView) {
        if (isContextInvalid(context) || targetImageView == null) return;

        RequestOptions options = new RequestOptions()
                .transform(new BlurTransformation())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

        targetImageView.setTag(null);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(targetImageView);
        targetImageView.setTag(url);
    }

    /**
     * 加载背景图片
     */
    public static void loadBlurred(Context context, String url, ImageView imageView) {
        // Unlike most loaders an empty url returns without touching the view.
        // BlurTransformation(15, 8) shrinks the bitmap by a factor of 8 before blurring with
        // radius 15, which keeps the strong blur cheap.
        if (isContextInvalid(context) || imageView == null || TextUtils.isEmpty(url)) return;
        RequestOptions options = new RequestOptions()
                .transform(new BlurTransformation(15, 8))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载图片或 gif，url 为空时显示 placeId
     */
    public static void loadImageOrGif(Context context, String url, ImageView targetImageView,int placeId) {
        if (isContextInvalid(context) || targetImageView == null) return;

        if (!TextUtils.isEmpty(url)) {
            // options are built once and handed to EmojiFallbackListener as well, so the retry it
            // posts reloads with the same centerCrop, placeId placeholder and error image, and no
            // disk cache.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(placeId)
                    .error(placeId)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

            RequestManager glide = Glide.with(context);
            if (url.contains(".gif")) {
                glide.asGif();
            }
            RequestBuilder<Drawable> requestManager = glide
                    .load(url)
                    .apply(options)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE);
            // On failure the listener posts a retry through AppInitEmojiListHelper; its false
            // return still lets Glide show placeId as the error image.
            requestManager.listener(new EmojiFallbackListener(url,glide,options,targetImageView)).into(targetImageView);
        } else {
            targetImageView.setImageResource(placeId);
        }
    }

    /**
     * 从文件加载图片
     */
    public static void loadFromFile(Context context, File file, ImageView imageView) {
        // A null or missing file returns before the view is touched. Otherwise the view is made
        // visible before the load starts, so it stays visible even if decoding later fails.
        if (isContextInvalid(context) || imageView == null || file == null || !file.exists()) return;
        if (imageView.getVisibility() != View.VISIBLE) {
            imageView.setVisibility(View.VISIBLE);
        }

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .priority(Priority.HIGH);

        // The file is loaded through a file Uri at HIGH priority, ahead of NORMAL requests in
        // Glide's queue, and is not written to the disk cache.
        Glide.with(context)
                .load(Uri.fromFile(file))
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载主播头像
     */
    public static void loadAnchorDefault(Context context, String url, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;

        if (!TextUtils.isEmpty(url)) {
            // Only an error image is set, no placeholder, and the result is centerCropped with
            // caching off.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.anthor_moren_item)
                    .centerCrop()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.anthor_moren_item);
        }
    }

    /**
     * 加载缩略图
     */
    public static void loadThumbnail(Context context, String url, ImageView imageView, int placeholder) {
        if (isContextInvalid(context) || imageView == null) return;
        if (!TextUtils.isEmpty(url)) {
            // RESOURCE caches only the decoded, centerCropped result on disk, so a later load at
            // the same size skips decoding while a load at another size fetches the source again.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(placeholder)
                    .error(placeholder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);

            Glide.with(context)
                    .asDrawable()
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            imageView.setImageResource(placeholder);
        }
    }

    /**
     * 加载图片，三处默认图使用同一资源
     */
    public static void loadHighQuality(Context context, String url, ImageView imageView, int placeResId) {
        if (isContextInvalid(context) || imageView == null) return;

        // fitCenter keeps the whole image inside the view; dontAnimate makes animated sources such
        // as GIFs load as a static image. With no fallback set, a null url shows placeResId
        // through the error slot.
        RequestOptions options = new RequestOptions()
                .placeholder(placeResId)
                .error(placeResId)
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载带过渡效果的图片
     */
    public static void loadWithFadeIn(Context context, @DrawableRes int drawableId, ImageView imageView){
        if (isContextInvalid(context) || imageView == null) return;
        Glide.with(context)
                .asDrawable()
                .load(drawableId)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (dataSource == DataSource.MEMORY_CACHE) {
                            // 只有在内存加载时才执行动画
                            Animation fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                            imageView.startAnimation(fadeInAnimation);
                        }
                        return false;
                    }
                })
                .transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.fade_in))
                .into(imageView);
    }

    /**
     * 从Bitmap加载图片
     */
    public static void loadBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        // A null bitmap returns early. For a Bitmap model Glide already skips the disk cache, so
        // DiskCacheStrategy.NONE changes nothing there; only centerCrop is applied.
        if (isContextInvalid(context) || imageView == null || bitmap == null) return;

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

        Glide.with(context)
                .load(bitmap)
                .apply(options)
                .into(imageView);
    }

    /**
     * 带回调的加载
     */
    public static void loadWithCallback(Context context, String url, ImageView imageView, int placeholderResId, RequestListener<Drawable> listener) {
        // An empty url returns before anything happens, so listener then gets no callback at all.
        // ALL caches the source and the centerCropped result.
        if (isContextInvalid(context) || imageView == null || TextUtils.isEmpty(url)) return;
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .centerCrop();

        imageView.setTag(null);
        Glide.with(context)
                .load(url)
                .apply(options)
                .listener(listener)
                .into(imageView);
        imageView.setTag(url);
    }

    public static void loadAsBitmap(Context context, String url, ImageView imageView,int placeholderResId) {
        if (isContextInvalid(context) || imageView == null) return;
        // asDrawable with dontAnimate yields a static drawable even for an animated source;
        // skipMemoryCache plus NONE sends every call back to the source.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .fallback(placeholderResId)
                .skipMemoryCache(true)
                .dontAnimate()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }


    /**
     * 加载图片并带回调
     */
    public static void loadWithListener(Context context, String url, ImageView target, RequestListener listener) {
        // listener is a raw RequestListener, so any RequestListener compiles here; it receives
        // Glide's failure and ready callbacks for this load, with anthor_moren as placeholder and
        // error image.
        if (isContextInvalid(context) || target == null) return;
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.anthor_moren)
                .error(R.drawable.anthor_moren)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        target.setTag(null);
        Glide.with(context)
                .load(url)
                .apply(options)
                .listener(listener)
                .into(target);
        target.setTag(url);
    }

    // ==================== Callable 任务类 ====================

    /**
     * 共享的线程池
     */
    public static class ExecutorHolder {
        /**
         * A cached pool creates a thread whenever none is idle and reuses idle ones, ending them
         * after sixty seconds idle, so blocking fetches never queue behind each other. Every fetch
         * method submits here.
         */
        private static final ExecutorService executor = Executors.newCachedThreadPool();

        public static ExecutorService getExecutor() {
            return executor;
        }
    }

    /**
     * 通过 URL 获取原始 Bitmap
     */
    public static class UrlBitmapPlainTask implements Callable<Bitmap> {
        public final Context context;
        public final String url;

        public UrlBitmapPlainTask(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public Bitmap call() throws Exception {
            // submit() with no size asks for the original size; get() blocks this pool thread
            // until Glide finishes, and a failed load surfaces as the ExecutionException it
            // throws.
            return Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get();
        }
    }

    /**
     * 通过 URL 获取指定宽高的 Bitmap
     */
    public static class SizedBitmapTask implements Callable<Bitmap> {
        /**
         * These fields are plain and mutable; call() reads whatever values they hold when the pool
         * thread runs it.
         */
        public int width;
        public int height;
        public String url;
        public Context context;


        public SizedBitmapTask(Context context, String url, int width, int height) {
            this.context = context;
            this.url = url;
            this.width = width;
            this.height = height;
        }

        @Override
        public Bitmap call() throws Exception {
            // centerCrop fills exactly width by height: width 200 and height 200 give a 200 x 200
            // bitmap cut from the middle of the scaled image.
            return Glide.with(context)
                    .asBitmap()
                    .centerCrop()
                    .load(url)
                    .submit(width,height)
                    .get();
        }
    }

    /**
     * 通过File获取Bitmap
     */
    public static class FileBitmapTask implements Callable<Bitmap> {
        public final Context context;
        public final File file;

        public FileBitmapTask(Context context, File file) {
            this.context = context;
            this.file = file;
        }

        @Override
        public Bitmap call() throws Exception {
            // Decodes on the pool thread with BitmapFactory at full size, with no Glide cache. A
            // missing file or undecodable bytes give null; a null file throws NullPointerException
            // and an open failure throws FileNotFoundException outside the try, and both reach the
            // caller as ExecutionException.
            if (file.exists()){
                FileInputStream inputStream = new FileInputStream(file);
                try {
                    Bitmap bitmap= BitmapFactory.decodeStream(inputStream);
                    return bitmap;
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    try {
                        inputStream.close();
                    }catch (Exception e1){
                        //ignore
                    }
                }
            }
            return null;
        }

    }

    /**
     * 获取经 RoundTransformation 处理后的 Bitmap
     */
    public static class TransformedBitmapTask implements Callable<Bitmap> {
        public final Context context;
        public final String url;
        public int radius;
        public int margin;
        public int size;
        /**
         * 0 selects the placeholder-and-RoundTransformation branch of call(); any other value
         * selects the override branch.
         */
        public int fixedWidth = 0;

        /**
         * 只指定 fixedWidth
         */
        public TransformedBitmapTask(Context context, String url, int fixedWidth) {
            this.context = context;
            this.url = url;
            this.fixedWidth = fixedWidth;
        }

        /**
         * This constructor leaves fixedWidth at 0, so call() takes the first branch. size receives
         * placeholderId and is passed to placeholder and error.
         */
        public TransformedBitmapTask(Context context, String url, int round, int roundMargin, int placeholderId) {
            this.context = context;
            this.url = url;
            this.radius = round;
            this.margin = roundMargin;
            this.size = placeholderId;
        }

        @Override
        public Bitmap call() throws Exception {
            // Example: new TransformedBitmapTask(ctx, url, 300) runs the second branch with
            // override(300) and radius 0.0F. new TransformedBitmapTask(ctx, url, 8, 2, res) runs the
            // first branch with radius 8 and 2 as the third argument. Passing 0 to the
            // three-argument constructor also lands in the first branch, with radius, margin and
            // size all 0.
            if (fixedWidth == 0) {
                return Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .placeholder(size)
                        .error(size)
                        .transform(new RoundTransformation(context, radius, margin))
                        .submit()
                        .get();
            } else {
                // override with one argument sets width and height to the same value, so a
                // fixedWidth of 300 requests a 300 x 300 bitmap.
                return Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .override(fixedWidth)
                        .transform(new RoundTransformation(context, 0.0F, R.color.white_bg))
                        .submit()
                        .get();
            }

        }
    }



    /**
     * 获取经 RoundTransformation 处理后的 Bitmap
     */
    public static class UrlBitmapTask implements Callable<Bitmap> {
        public final Context context;
        public final String url;

        public UrlBitmapTask(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public Bitmap call() throws Exception {
            // RoundTransformation receives 1.0F and R.color.white_bg; the original size is
            // requested and the caller waits on get() for the result.
            return Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .transform(new RoundTransformation(context, 1.0F, R.color.white_bg))
                    .submit()
                    .get();
        }
    }


    /**
     * 在线程池中获取 Bitmap，调用线程等待结果
     */
    public static Bitmap fetchBitmap(Context context, String url) {
        // Blocks the calling thread until the pool thread finishes; a load failure
        // (ExecutionException) or an interrupt is printed and becomes null. There is no context
        // check here, so a null context fails inside the task and also comes back as null.
        ExecutorService executor = ExecutorHolder.getExecutor();
        Future<Bitmap> future = executor.submit(new UrlBitmapPlainTask(context, url));
        try {
            return future.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取指定宽高的 Bitmap
     */
    public static Bitmap fetchBitmapResized(Context context, String url, int width, int height) {
        // Same blocking pattern as fetchBitmap, but an invalid context returns null before
        // anything is submitted.
        if (isContextInvalid(context)) return null;
        ExecutorService executor = ExecutorHolder.getExecutor();
        Future<Bitmap> future = executor.submit(new SizedBitmapTask(context, url, width, height));
        try {
            return future.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取从file中取 bitmap
     */
    public static Bitmap fetchBitmapFromFile(Context context, File file) {
        // Only a null context is rejected; a finishing Activity still gets the file decoded, since
        // FileBitmapTask decodes with BitmapFactory alone.
        if (context == null) return null;
        ExecutorService executor = ExecutorHolder.getExecutor();
        Future<Bitmap> future = executor.submit(new FileBitmapTask(context, file));
        try {
            return future.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }
    public static Bitmap decodeFile(File f){

        // Decodes on the caller's thread without the pool; f must be non-null. A missing file or
        // undecodable data returns null.
        if (f.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                return bitmap;

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (fis != null)
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }
        return null;
    }

    /**
     * 同步获取 Bitmap，yuan 为 true 时附加头像默认图
     */
    public static Bitmap fetchBitmapWithPlaceholder(Context context, String url, Boolean yuan) {
        if (isContextInvalid(context)) return null;

        // The whole load runs on the caller's thread and blocks until it finishes. yuan is
        // unboxed, so it must not be null; when true the request gets circle crop, the head
        // default as placeholder and error, and no disk cache.
        RequestBuilder<Bitmap> builder = Glide.with(context)
                .asBitmap()
                .load(url);

        if (yuan) {
            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.icon_head_default)
                    .error(R.drawable.icon_head_default)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
            builder.apply(options);
        }

        try {
            return builder.submit().get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取经 RoundTransformation 处理的 Bitmap
     */
    public static Bitmap fetchBitmapCropped(Context context, String url, int round, int roundMargin, int placeholderId) {
        if (isContextInvalid(context)) return null;
        ExecutorService executor = ExecutorHolder.getExecutor();
        // The five-argument task leaves fixedWidth at 0, so it takes the RoundTransformation
        // branch with round and roundMargin; the caller blocks and gets null on failure.
        Future<Bitmap> future = executor.submit(new TransformedBitmapTask(context, url, round, roundMargin, placeholderId));
        try {
            return future.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void loadSimpleCache(Context context, String url, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;

        // Same request as loadSimple without the tag handling, but with the disk cache off, so a
        // memory-cache miss fetches the url again.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

        Glide.with(context)
                .load(url)
                .apply(options)

                .into(imageView);
    }

    /**
     * 加载头像
     */
    public static void loadCircleAvatar1(Context context, String url, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;

        if (!TextUtils.isEmpty(url)) {
            // Like loadCircleAvatar without the blur: the circle crop from circleCropTransform
            // stays the only transformation.
            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.icon_head_default)
                    .error(R.drawable.icon_head_default)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.icon_head_default);
        }
    }


    /**
     * 加载主播头像
     */
    public static void loadDefaultPlaceholder(Context context, String url, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;
        if (!TextUtils.isEmpty(url)) {
            // Same as loadAnchorDefault plus a placeholder, so anthor_moren_item shows while
            // loading as well as on failure.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.anthor_moren_item)
                    .error(R.drawable.anthor_moren_item)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.anthor_moren_item);
        }
    }


    /**
     * 加载banner
     */
    public static void loadBannerImage(Context context, String url, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;

        if (!TextUtils.isEmpty(url)) {
            // centerCropped banner with advertise_banner_moren as placeholder, error image and
            // empty-url default; disk cache off.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.advertise_banner_moren)
                    .error(R.drawable.advertise_banner_moren)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.advertise_banner_moren);
        }
    }



    //加载banner圆角
    public static void loadRoundedBanner(Context context, String url, int round, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;

        if (!TextUtils.isEmpty(url)) {
            // Rounded version of loadBannerImage, with crop before rounding as in
            // loadRoundedCorners.
            RequestOptions options = new RequestOptions()
                    .transform(new MultiTransformation<>(new CenterCrop(),new RoundedCornersTransformation(round, 0)))
                    .placeholder(R.drawable.advertise_banner_moren)
                    .error(R.drawable.advertise_banner_moren)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.advertise_banner_moren);
        }
    }

    //加载banner圆角
    public static void loadRoundedBannerSimple(Context context, String url, int round, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;

        if (!TextUtils.isEmpty(url)) {
            // Only RoundedCornersTransformation is set; because a transformation is present, Glide
            // adds no scale-type crop of its own, so corners are cut on the bitmap as decoded.
            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCornersTransformation(round, 0))
                    .placeholder(R.drawable.advertise_banner_moren)
                    .error(R.drawable.advertise_banner_moren)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.advertise_banner_moren);
        }
    }


    public static void loadPlain(Context context, String clickImage, ImageView img_zhubo_head) {
        if (isContextInvalid(context) || img_zhubo_head == null) return;
        // Same request as loadSimple but the view's tag is left untouched.
        Glide.with(context)
                .load(clickImage)
                .into(img_zhubo_head);
    }

    /**
     * 加载图片，使用 drawable 作为默认图
     */
    public static void loadDrawablePlaceholder(Context context, String url, ImageView targetImageView, Drawable placeholder1) {
        if (isContextInvalid(context) || targetImageView == null) return;
        // An empty url returns without touching the view. skipMemoryCache sends every call to the
        // disk cache or network, ALL keeps the source and result on disk, the image fades in over
        // 150 ms at original size, and dontAnimate keeps GIFs static.
        if (TextUtils.isEmpty(url)) return;

        RequestOptions options = new RequestOptions()
                .placeholder(placeholder1)
                .dontAnimate();

        Glide.with(context)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(150))
                .apply(options)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(targetImageView);

    }

    /**
     * 加载直播间背景图，出现异常时上报
     */
    public static void loadBackgroundWithReport(Context context, String url, ImageView targetImageView,int placeholderId) {
        // Only exceptions thrown while building and starting the request land in this catch, which
        // reports them with the url through CrashReport.postCatchedException; failures during the
        // asynchronous load end in Glide's error image instead.
        try {
            if (isContextInvalid(context) || targetImageView == null) return;
            if (TextUtils.isEmpty(url)) return;

            RequestOptions options = new RequestOptions()
                    .error(placeholderId)
                    .dontAnimate();

            Glide.with(context)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(150))
                    .apply(options)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(targetImageView);
        }catch (Exception e){
            CrashReport.postCatchedException(new Exception("直播间背景图异常捕获__e="+e+" path="+url));
        }

    }

    /**
     * 加载经 AlbumTransformation 处理的图片
     */
    public static void loadTransformed(Context context, String mingpian, ImageView ima_mingpian) {
        if (isContextInvalid(context) || ima_mingpian == null) return;
        // apply merges only the disk strategy, so the AlbumTransformation set before it stays the
        // request's transformation.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);


        Glide.with(context)
                .load(mingpian)
                .transform(new AlbumTransformation())
                .apply(options)
                .into(ima_mingpian);
    }

    /**
     * 以 Bitmap 形式加载到指定 target
     */
    public static void loadBitmapIntoTarget(Context context, String url, CustomTarget target) {
        try {
            if (isContextInvalid(context)) return;
            // An empty url does nothing and any exception is swallowed, so in both cases target
            // gets no callback. Otherwise the raw CustomTarget receives a circle-cropped Bitmap
            // with caching off.
            if (!TextUtils.isEmpty(url)) {
                RequestOptions options = RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.icon_head_default)
                        .error(R.drawable.icon_head_default)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .apply(options)
                        .into(target);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 加载图片或 gif，失败时交给 IntFallbackListener 处理
     */
    public static void loadImageOrGifWithRes(Context context, String url, ImageView targetImageView, int resId) {
        if (isContextInvalid(context) || targetImageView == null) return;

        if (!TextUtils.isEmpty(url)) {
            RequestManager glide = Glide.with(context);
            if (url.contains(".gif")) {
                glide.asGif();
            }
            // No shared options here: IntFallbackListener keeps resId, so the retry it posts
            // reloads with the same error image.
            glide.load(url)
                    .error(resId)
                    .listener(new IntFallbackListener(url, glide, resId, targetImageView))
                    .into(targetImageView);
        } else {
            targetImageView.setImageResource(resId);
        }
    }

    /**
     * 获取只指定 fixedWidth 的处理后 Bitmap
     */
    public static Bitmap fetchBitmapScaled(Context context, String url, int fixedWidth) {
        if (isContextInvalid(context)) return null;
        ExecutorService executor = ExecutorHolder.getExecutor();
        // fetchBitmapScaled(ctx, url, 300) blocks until a 300 x 300 bitmap passed through
        // RoundTransformation(0.0F, white_bg) is ready, or returns null when the load fails.
        Future<Bitmap> future = executor.submit(new TransformedBitmapTask(context, url, fixedWidth));
        try {
            return future.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void loadSimpleCached(Context context, String url, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;

        // Like loadSimpleCache, but ALL keeps both the source and the resized result on disk.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * url 为空时直接显示默认图
     */
    public static void loadWithIntPlaceholderCached(Context context, String url, ImageView imageView, int placeholderResId) {
        if (isContextInvalid(context) || imageView == null) return;

        if (!TextUtils.isEmpty(url)) {
            // Disk-cached twin of loadWithIntPlaceholder: ALL instead of NONE, same empty-url
            // branch.
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            imageView.setImageResource(placeholderResId);
        }
    }

    /**
     * 按指定宽高加载
     */
    public static void loadWithSize(Context context, String url, ImageView imageView, int width, int height) {
        if (isContextInvalid(context) || imageView == null) return;

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

        // width and height replace the view's measured size: 100 and 50 decode for a 100 x 50 box,
        // and the view then scales the result.
        Glide.with(context)
                .load(url)
                .apply(options)
                .override(width, height)
                .into(imageView);
    }

    /**
     * 从文件加载，文件为空时显示默认图
     */
    public static void loadFileOrDefault(Context context, File file, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;

        // Only null is checked; a File that does not exist is still passed to Glide, unlike
        // loadFromFile.
        if (file != null) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

            Glide.with(context)
                    .load(file)
                    .apply(options)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.anthor_moren_item);
        }
    }

    /**
     * 按指定宽高加载，url 为空时显示默认图
     */
    public static void loadWithSizeOrDefault(Context context, String url, int width, int height, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;

        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.anthor_moren_item)
                    .error(R.drawable.anthor_moren_item)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

            // width and height override the view size, with anthor_moren_item as placeholder,
            // error image and empty-url default.
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .override(width, height)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.anthor_moren_item);
        }
    }

    /**
     * 加载图片，url 含 .gif 时按 gif 加载
     */
    public static void loadDefaultPlaceholderOrGif(Context context, String url, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;

        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.anthor_moren_item)
                    .error(R.drawable.anthor_moren_item)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);

            RequestManager glide = Glide.with(context);
            // contains matches anywhere, so a url like "/a.gif?w=1" takes the GIF path, while a
            // GIF under another name still goes through the default Drawable request, which Glide
            // can also decode as animated.
            if (url.contains(".gif")) {
                glide.asGif()
                        .load(url)
                        .apply(options)
                        .into(imageView);
            } else {
                glide.load(url)
                        .apply(options)
                        .into(imageView);
            }
        } else {
            imageView.setImageResource(R.drawable.anthor_moren_item);
        }
    }

    /**
     * 同步从文件获取 Drawable
     */
    public static Drawable getDrawableFromFile(Context context, File file) {
        // Blocks the calling thread on submit().get() at original size; returns null for an
        // invalid context, a null or missing file, or a failed or interrupted load.
        if (!isContextInvalid(context) && file != null && file.exists()) {
            try {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .priority(Priority.HIGH);
                return Glide.with(context)
                        .load(Uri.fromFile(file))
                        .apply(options)
                        .submit()
                        .get();
            } catch (ExecutionException e) {
                e.printStackTrace();
                return null;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 加载到自定义 target，拿到 Drawable 后再设置给 imageView
     */
    public static void loadIntoDrawableTarget(Context context, String url, ImageView imageView, int placeholderResId) {
        if (isContextInvalid(context) || imageView == null) return;

        RequestOptions options = new RequestOptions()
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .fallback(placeholderResId)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);

        // Same tag pattern as loadSimple, but the drawable is set by the anonymous target's onResourceReady()
        // instead of through into(imageView).
        imageView.setTag(null);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                    // The no-argument SimpleTarget asks for the original size, so the drawable is
                    // not scaled down to the view.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        if (resource != null) {
                            imageView.setImageDrawable(resource);
                        }
                    }
                });
        imageView.setTag(url);
    }

    /**
     * 同步从文件获取指定宽高的 Drawable
     */
    public static Drawable getDrawableFromFileSized(Context context, File file, int width, int height) {
        if (!isContextInvalid(context) && file != null && file.exists()) {
            try {
                // width 400 and height 300 block until a drawable sized for 400 x 300 is ready;
                // null comes back under the same conditions as getDrawableFromFile.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .priority(Priority.HIGH)
                        .override(width, height);
                // width and height go to override both here and on options.
                return Glide.with(context)
                        .load(Uri.fromFile(file))
                        .override(width, height)
                        .apply(options)
                        .submit()
                        .get();
            } catch (ExecutionException e) {
                e.printStackTrace();
                return null;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 带回调的加载，只在加载前清空 tag
     */
    public static void loadWithCallbackSimple(Context context, String url, ImageView imageView, int resId, RequestListener<Drawable> listener) {
        if (isContextInvalid(context) || imageView == null || TextUtils.isEmpty(url)) return;

        // Error image only, no placeholder, and ALL disk caching; an empty url returns before the
        // tag is cleared.
        RequestOptions options = new RequestOptions()
                .error(resId)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

        imageView.setTag(null);
        Glide.with(context)
                .load(url)
                .apply(options)
                .listener(listener)
                .into(imageView);
    }

    /**
     * 带过渡效果加载
     */
    public static void loadWithTransition(Context context, String url, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null || TextUtils.isEmpty(url)) return;

        RequestOptions options = new RequestOptions().centerCrop();
        // setCrossFadeEnabled(true) also fades out the previous drawable while the new one fades
        // in, with the factory's default duration.
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory factory = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // skipMemoryCache sends every call to the disk cache or network; ALL keeps source and
        // result on disk, and the image is decoded at original size.
        Glide.with(context)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(factory))
                .apply(options)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(imageView);
    }

    /**
     * 加载主播图片，带 BlurTransformation 变换
     */
    public static void loadAnchorTransformed(Context context, String url, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null || TextUtils.isEmpty(url)) return;

        // The later transform takes the place of centerCrop's transformation, so the image is
        // blurred with radius 4 and sampling 4; an empty url returns without touching the view,
        // and the disk strategy stays at Glide's default.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.anthor_moren)
                .error(R.drawable.anthor_moren)
                .centerCrop()
                .priority(Priority.NORMAL)
                .transform(new BlurTransformation(4, 4));

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * url 为空时直接显示 resId
     */
    public static void loadWithResId(Context context, String url, ImageView imageView, int resId) {
        if (isContextInvalid(context) || imageView == null) return;

        if (!TextUtils.isEmpty(url)) {
            // centerCropped load with resId as error image and empty-url default; no placeholder,
            // disk cache off.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(resId)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            imageView.setImageResource(resId);
        }
    }

    /**
     * url 为空时直接显示 resId，reserved1 与 reserved2 未被使用
     */
    public static void loadWithResIdIgnoringSize(Context context, String url, ImageView imageView, int reserved1, int reserved2, int resId) {
        if (isContextInvalid(context) || imageView == null) return;

        if (!TextUtils.isEmpty(url)) {
            // No disk strategy is set, so Glide's default AUTOMATIC applies.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(resId);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            imageView.setImageResource(resId);
        }
    }

    /**
     * 使用资源ID加载，并指定默认图
     */
    public static void loadResourceWithPlaceholder(Context context, int resId, int placeholderResId, ImageView imageView) {
        if (isContextInvalid(context) || imageView == null) return;

        // Circle-crops a packaged drawable resource, with placeholderResId as placeholder and
        // error image and no disk cache.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

        Glide.with(context)
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载头像，url 为空时直接显示默认图
     */
    public static void loadAvatarWithPlaceholder(Context context, String url, ImageView imageView, int placeholderResId) {
        if (isContextInvalid(context) || imageView == null) return;

        if (!TextUtils.isEmpty(url)) {
            // Same as loadCircleAvatar1 but with the caller's placeholder for loading, failure and
            // an empty url.
            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            imageView.setImageResource(placeholderResId);
        }
    }

    // ---- the names the screens call these loads by ----

    public static RequestManager with(Context context) { return Glide.with(context); }

    /** Avatars and covers: the default head picture while loading and on failure. */
    public static void loadWithPlaceholderBitmap(Context context, String url, ImageView imageView) {
        loadWithIntPlaceholder(context, url, imageView, R.drawable.icon_head_default);
    }
    /**
     * Each one-line method from here on forwards to a loader above, so its guards, caching,
     * defaults and tag handling are that loader's.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) { loadWithPlaceholderBitmap(context, url, imageView); }
    public static void loadHeadImage(Context context, String url, ImageView imageView) { loadWithPlaceholderBitmap(context, url, imageView); }
    public static void loadWithIntPlaceholderAndSize(Context context, String url, ImageView imageView, int placeholder) { loadWithIntPlaceholder(context, url, imageView, placeholder); }
    public static void loadWithIntFallback(Context context, String url, ImageView imageView, int placeholder) { loadWithIntPlaceholder(context, url, imageView, placeholder); }
    public static void loadWithIntPlaceholderNoTag(Context context, String url, ImageView imageView, int placeholder) { loadWithIntPlaceholder(context, url, imageView, placeholder); }
    /**
     * Routes to loadWithPlaceholder, which also uses the resource as null-url fallback and sets
     * the tag.
     */
    public static void loadWithPlaceholderId(Context context, String url, ImageView imageView, int width, int height, int placeholder) { loadWithPlaceholder(context, url, imageView, placeholder); }

    public static void loadImage(Context context, String url, ImageView imageView) { loadSimple(context, url, imageView); }
    public static void load(Context context, String url, ImageView imageView) { loadSimple(context, url, imageView); }
    /**
     * The overload is picked by argument type: a File goes to loadFromFile, a String to
     * loadSimple.
     */
    public static void load(Context context, File file, ImageView imageView) { loadFromFile(context, file, imageView); }
    public static void loadRemoteImage(Context context, String url, ImageView imageView) { loadSimple(context, url, imageView); }
    public static void loadCover(Context context, String url, ImageView imageView) { loadSimple(context, url, imageView); }
    public static void loadWithFadePlaceholder(Context context, String url, ImageView imageView) { loadSimple(context, url, imageView); }
    public static void loadLocalImage(Context context, String path, ImageView imageView) {
        // A null path returns here; otherwise loadFromFile skips a path whose file does not exist.
        if (path != null) loadFromFile(context, new File(path), imageView);
    }
    /**
     * Routes to loadOriginalSize: full-size decode, no disk cache, tag set to url.
     */
    public static void loadResizedPlaceholder(Context context, String url, int width, int height, ImageView imageView) { loadOriginalSize(context, url, imageView); }

    public static void loadRes(Context context, int resId, ImageView imageView) { loadResourceId(context, resId, imageView); }
    public static void loadResource(Context context, int resId, ImageView imageView) { loadResourceId(context, resId, imageView); }
    public static void loadResourceBitmap(Context context, int resId, int placeholder, ImageView imageView) { loadResourceId(context, resId, imageView); }
    public static void loadResourceWithFadeIn(Context context, int resId, ImageView imageView) { loadWithFadeIn(context, resId, imageView); }

    public static void loadRoundCorner(Context context, String url, int round, ImageView imageView) { loadRoundedCorners(context, url, round, imageView); }
    public static void loadRoundCornerFitXY(Context context, String url, int round, ImageView imageView) { loadRoundedCorners(context, url, round, imageView); }

    /**
     * Forwards to loadBitmapIntoTarget, so target receives a circle-cropped Bitmap.
     */
    public static void loadWithTarget(Context context, String url, CustomTarget target) { loadBitmapIntoTarget(context, url, target); }
    /**
     * size is used for both sides: size 120 returns a 120 x 120 center-cropped bitmap, or null on
     * failure.
     */
    public static Bitmap fetchBitmapSync(Context context, String url, int size) { return fetchBitmapResized(context, url, size, size); }
}

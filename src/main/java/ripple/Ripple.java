/*
 * Turns a snapshot of a view into a grid of colored particles and animates them on the owning
 * RippleView while the view itself shakes and shrinks away. The constructor captures the target's
 * bitmap and bounds from the owner and prepares a ValueAnimator that runs from 0 to spread.
 * Setters then tune style, sizes and timing, and start2 builds the particles, starts the shake and
 * the animator, and triggers a redraw. The owner's onDraw calls drawFrame, which paints the
 * particles and invalidates again until the animator ends, notifies the Listener and asks the
 * owner to remove this ripple.
 */
package ripple;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

import ripple.particle.CircleParticle;
import ripple.particle.Particle;
import ripple.particle.PointParticle;
import ripple.particle.StyledParticle;

/**
 * Ripple engine
 */
public class Ripple {

    /**
     * createParticles maps STYLE_1 to CircleParticle, STYLE_2 to PointParticle, and STYLE_3
     * through STYLE_6 to StyledParticle variants 1 to 4.
     */
    public static final int STYLE_1 = 1;
    public static final int STYLE_2 = 2;
    public static final int STYLE_3 = 3;
    public static final int STYLE_4 = 4;
    public static final int STYLE_5 = 5;
    public static final int STYLE_6 = 6;

    public static Listener getListener(Ripple r) {
        return r.listener;
    }

    public static RippleView getOwner(Ripple r) {
        return r.owner;
    }

    /**
     * Both hooks do nothing by default, so a subclass overrides only the ones it needs; they run
     * on the animator's start and end.
     */
    public static abstract class Listener {

        public void onStart() {
        }

        public void onEnd() {
        }
    }

    /**
     * Shared by all ripples; with factor 0.6 the curve is t^1.2, so progress starts slightly slow
     * and then speeds up.
     */
    private static final Interpolator INTERPOLATOR = new AccelerateInterpolator(0.6f);

    private int style = STYLE_1;
    /**
     * Used as the animator's end value and also passed to each particle's update; it is read into
     * the animator at construction.
     */
    private float spread = 1.5f;
    /**
     * Duration and startDelay are read only when start2 calls setupAnimatorListener, so change
     * them before starting.
     */
    private long duration = 1000;
    private long startDelay = 150;
    private float particleRadius = 3;
    private float particleMaxRadius = 4;
    /**
     * Half the edge of a grid cell, in pixels; the default is 2 dp converted with the system
     * density.
     */
    private int particleSize = DensityUtil2.dpToPx(2);

    private RippleView owner;
    private Paint paint;
    private ValueAnimator animator;
    private Bitmap bitmap;
    private Rect bounds;
    private Particle[][] particles;
    private Listener listener;
    private View targetView;

    public Ripple(RippleView owner, View target) {
        this.owner = owner;
        bindView(target);
    }

    /**
     * Example: particleSize 6 on a 120 by 60 bitmap gives 12-pixel cells, so 10 columns and 5
     * rows; pixels past the last full cell are ignored.
     */
    private void createParticles(Bitmap bitmap) {
        int rows = bitmap.getHeight() / (particleSize * 2);		// rows of particles
        int cols = bitmap.getWidth() / (particleSize * 2);		// cols of particles

        Random random = new Random(System.currentTimeMillis());
        particles = new Particle[rows][cols];

        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                // Samples the pixel at the cell's centre (column 9 gives cx = 6 + 9 * 12 = 114,
                // still inside width 120); the anchor shifts this into owner coordinates by adding
                // the bounds origin.
                int cx = particleSize + col * (particleSize * 2);
                int cy = particleSize + row * (particleSize * 2);
                int color = bitmap.getPixel(cx, cy);
                Point anchor = new Point(bounds.left + cx, bounds.top + cy);
                Particle particle = null;
                switch (style) {
                    case STYLE_1:
                        particle = new CircleParticle(color, particleSize, bounds, spread, random, particleRadius, particleMaxRadius);
                        break;
                    case STYLE_2:
                        particle = new PointParticle(anchor, color, particleSize, bounds, spread, random, particleRadius, particleMaxRadius);
                        break;
                    case STYLE_3:
                        particle = new StyledParticle(1, anchor, color, particleSize, bounds, spread, random, particleRadius, particleMaxRadius);
                        break;
                    case STYLE_4:
                        particle = new StyledParticle(2, anchor, color, particleSize, bounds, spread, random, particleRadius, particleMaxRadius);
                        break;
                    case STYLE_5:
                        particle = new StyledParticle(3, anchor, color, particleSize, bounds, spread, random, particleRadius, particleMaxRadius);
                        break;
                    case STYLE_6:
                        particle = new StyledParticle(4, anchor, color, particleSize, bounds, spread, random, particleRadius, particleMaxRadius);
                        break;
                }
                particles[row][col] = particle;
            }
        }

        // The snapshot is freed once its colors are sampled, so start2 works only once per Ripple.
        this.bitmap.recycle();
        this.bitmap = null;
    }

    private void bindView(View target) {
        this.targetView = target;
        // Captured before anything animates, so the snapshot shows the view unshaken and at full
        // size.
        this.bitmap = this.owner.captureView(target);
        this.bounds = this.owner.getViewRect(target);

        initAnimator();
        initPaint();
    }

    private void initPaint() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    private void initAnimator() {
        this.animator = new ValueAnimator();
        this.animator.setFloatValues(0, spread);
        this.animator.setInterpolator(INTERPOLATOR);
    }

    /**
     * On end, the listener is notified first, and then the owner drops this ripple so onDraw stops
     * drawing it.
     */
    private void setupAnimatorListener() {
        this.animator.setDuration(duration);		// total time of ripple (start-end)
        this.animator.setStartDelay(startDelay);	// delay before the animation starts
        this.animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (getListener(Ripple.this) != null)
                    getListener(Ripple.this).onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (getListener(Ripple.this) != null)
                    getListener(Ripple.this).onEnd();

                getOwner(Ripple.this).removeRipple(Ripple.this);
            }
        });
    }


    public Ripple setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns false until start2 has started the animator; isStarted is already true during the
     * start delay.
     */
    public boolean drawFrame(Canvas canvas) {
        // check started
        if (!animator.isStarted()) {
            return false;
        }

        // update particles
        Particle[][] aparticles = this.particles;
        for (Particle[] temp:aparticles) {
            for (Particle p : temp) {
                p.update((float) this.animator.getAnimatedValue(), this.spread);
                // draw particle if visible
                if (p.alpha > 0) {
                    paint.setColor(p.color);
                    // Particle alpha scales the color's own alpha: an opaque color at particle
                    // alpha 0.5 becomes 127 after the int cast.
                    paint.setAlpha((int) (Color.alpha(p.color) * p.alpha));
                    canvas.drawCircle(p.x, p.y, p.radius, paint);
                }
            }
        }

        // Requests the next frame; this self-invalidation keeps drawing going for the whole
        // animation.
        owner.invalidate();

        return true;
    }

    /**
     * Jitters the target for delay + 50 ms and, from delay on, shrinks it to zero scale and alpha
     * over 260 ms; RippleView.resetView reverses this.
     */
    public void shakeAndFade(final View target, long delay) {
        ValueAnimator transformAnimator = new ValueAnimator();
        transformAnimator.setDuration(delay + 50)
                .setFloatValues(0, 1);
        transformAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public Random random = new Random();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame picks a fresh offset within plus or minus 2.5 percent of the size, so
                // a view 200 px wide moves up to 5 px either way.
                target.setTranslationX((random.nextFloat() - 0.5f) * target.getWidth() * 0.05f);
                target.setTranslationY((random.nextFloat() - 0.5f) * target.getHeight() * 0.05f);
            }
        });
        transformAnimator.start();

        target.animate()
                .setDuration(260)
                .setStartDelay(delay)
                .scaleX(0).scaleY(0)
                .alpha(0)
                .start();
    }

    public Ripple setDuration2(long duration) {
        this.duration = duration;
        return this;
    }

    public Ripple setParticleRadius(float particleRadius) {
        this.particleRadius = particleRadius;
        return this;
    }

    public Ripple setParticleSize(int particleSize) {
        this.particleSize = particleSize;
        return this;
    }

    public Ripple setStartDelay2(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public Ripple setStyle(int style) {
        this.style = style;
        return this;
    }
    public Ripple setMaxRadius(float maxRadius) {
        this.particleMaxRadius = maxRadius;
        return this;
    }

    /**
     * Timing is applied before the particles are built. The target starts fading after startDelay,
     * as the particles begin, and the final invalidate starts the drawFrame loop.
     */
    public void start2() {
        setupAnimatorListener();
        // create particles
        createParticles(bitmap);
        shakeAndFade(targetView, startDelay);
        this.animator.start();

        owner.invalidate();
    }
}

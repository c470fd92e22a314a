package ripple.particle;

import android.graphics.Rect;

import java.util.Random;

/**
 * One dot of a {@link ripple.Ripple}: it takes a pixel's colour and, as the ripple's progress rises
 * from 0 to spread, moves, resizes and fades. Ripple reads color, alpha, x, y and radius to draw it.
 */
public abstract class Particle {

    public int color;
    /** 0 (gone) to 1. */
    public float alpha = 1f;
    public float x;
    public float y;
    public float radius;

    protected final int size;
    protected final Rect bounds;
    protected final Random random;
    protected final float baseRadius;

    protected Particle(int color, int size, Rect bounds, Random random, float radius, float maxRadius) {
        this.color = color;
        this.size = size;
        this.bounds = bounds;
        this.random = random;
        // Each dot gets its own size between radius and maxRadius.
        this.baseRadius = radius + random.nextFloat() * Math.max(0f, maxRadius - radius);
        this.radius = baseRadius;
    }

    /** Moves the particle to the state at progress (0 to spread). */
    public abstract void update(float progress, float spread);

    /** Linear fade over the whole run, from 1 at progress 0 to 0 at spread. */
    protected static float fade(float progress, float spread) {
        if (spread <= 0) return 0f;
        return Math.max(0f, 1f - progress / spread);
    }
}

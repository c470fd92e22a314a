package ripple.particle;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Random;

/**
 * Stays near its own pixel: drifts a little in a random direction (up to a few cells), shrinks
 * and fades, so the view seems to crumble in place.
 */
public class PointParticle extends Particle {

    private final float startX;
    private final float startY;
    private final float driftX;
    private final float driftY;

    public PointParticle(Point anchor, int color, int size, Rect bounds, float spread, Random random, float radius, float maxRadius) {
        super(color, size, bounds, random, radius, maxRadius);
        startX = anchor.x;
        startY = anchor.y;
        // Up to 4 cells (8 * size px) of drift in each direction over the whole run.
        driftX = (random.nextFloat() - 0.5f) * size * 8;
        driftY = (random.nextFloat() - 0.5f) * size * 8;
        x = startX;
        y = startY;
    }

    @Override
    public void update(float progress, float spread) {
        float t = spread <= 0 ? 1f : Math.min(1f, progress / spread);
        x = startX + driftX * t;
        y = startY + driftY * t;
        radius = baseRadius * (1f - t);
        alpha = fade(progress, spread);
    }
}

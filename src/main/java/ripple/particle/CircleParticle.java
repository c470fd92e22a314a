package ripple.particle;

import android.graphics.Rect;

import java.util.Random;

/**
 * Bursts out from the centre of the bounds: each dot flies in its own random direction, up to
 * spread times the larger side of the bounds, and fades on the way.
 */
public class CircleParticle extends Particle {

    private final float centerX;
    private final float centerY;
    private final float dirX;
    private final float dirY;
    private final float distance;

    public CircleParticle(int color, int size, Rect bounds, float spread, Random random, float radius, float maxRadius) {
        super(color, size, bounds, random, radius, maxRadius);
        centerX = bounds.exactCenterX();
        centerY = bounds.exactCenterY();
        double angle = random.nextDouble() * Math.PI * 2;
        dirX = (float) Math.cos(angle);
        dirY = (float) Math.sin(angle);
        // Per unit of progress: a dot reaches at most spread * the larger side / 2 from the centre.
        distance = Math.max(bounds.width(), bounds.height()) / 2f * (0.3f + 0.7f * random.nextFloat());
        x = centerX;
        y = centerY;
    }

    @Override
    public void update(float progress, float spread) {
        x = centerX + dirX * distance * progress;
        y = centerY + dirY * distance * progress;
        alpha = fade(progress, spread);
    }
}

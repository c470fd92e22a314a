package ripple.particle;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Random;

/**
 * Blown away in one direction from its pixel: variant 1 up, 2 down, 3 left, 4 right. Each dot
 * travels a random share (50 to 100 %) of the bounds' size along that direction, with a little
 * sideways scatter, and fades.
 */
public class StyledParticle extends Particle {

    private final float startX;
    private final float startY;
    private final float moveX;
    private final float moveY;

    public StyledParticle(int variant, Point anchor, int color, int size, Rect bounds, float spread, Random random, float radius, float maxRadius) {
        super(color, size, bounds, random, radius, maxRadius);
        startX = anchor.x;
        startY = anchor.y;
        float share = 0.5f + 0.5f * random.nextFloat();
        float scatter = (random.nextFloat() - 0.5f) * size * 6;
        switch (variant) {
            case 1:
                moveX = scatter;
                moveY = -bounds.height() * share;
                break;
            case 2:
                moveX = scatter;
                moveY = bounds.height() * share;
                break;
            case 3:
                moveX = -bounds.width() * share;
                moveY = scatter;
                break;
            default:
                moveX = bounds.width() * share;
                moveY = scatter;
                break;
        }
        x = startX;
        y = startY;
    }

    @Override
    public void update(float progress, float spread) {
        float t = spread <= 0 ? 1f : Math.min(1f, progress / spread);
        x = startX + moveX * t;
        y = startY + moveY * t;
        alpha = fade(progress, spread);
    }
}

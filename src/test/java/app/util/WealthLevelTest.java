/*
 * Walks WealthLevelUtils' thresholds level by level: each threshold formats as its own level and
 * one unit less formats as the level below. Progress within a level runs from 0 at its threshold
 * to 100 at the next one.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wealth level tables the gift panel's experience bar reads: level names, thresholds and progress agree. */
@RunWith(RobolectricTestRunner.class)
public class WealthLevelTest {

    private static final WealthLevelUtils W = WealthLevelUtils.INSTANCE;

    @Test
    public void everyThresholdStartsItsLevelAndTheProgressRunsFromZeroToAHundredWithinIt() {
        for (int level = 1; level <= 60; level++) {
            long start = W.getWealthThreshold(level);
            assertEquals("start of " + level, "LV" + level, W.formatLevel(start));
            assertEquals("below " + level, "LV" + (level - 1), W.formatLevel(start - 1));
        }
        // Starts at 2 because level 1 counts from zero rather than from its threshold, and stops
        // below MAX_LEVEL because the loop reads the threshold at level + 1.
        for (int level = 2; level < WealthLevelUtils.MAX_LEVEL; level++) {
            assertEquals("progress at the start of " + level, 0,
                    W.getWealthProgress(0, level, String.valueOf(W.getWealthThreshold(level))));
            assertEquals("progress at the end of " + level, 100,
                    W.getWealthProgress(0, level, String.valueOf(W.getWealthThreshold(level + 1))));
        }
    }

    @Test
    public void progressRoundsUpLevelOneCountsFromZeroAndTheTopLevelIsFull() {
        // level 3 spans 42,000..142,000: 50,001 of 100,000 rounds up to 51 %
        assertEquals(51, W.getWealthProgress(0, 3, "92001"));
        assertEquals(50, W.getWealthProgress(0, 1, "6000"));
        // A value of 0 at level 5 gives 0 rather than a negative percentage.
        assertEquals(0, W.getWealthProgress(0, 5, "0"));
        assertEquals(100, W.getWealthProgress(0, WealthLevelUtils.MAX_LEVEL, null));
    }
}

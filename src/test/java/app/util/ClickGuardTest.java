package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** ClickGuard refuses a second click inside its window and accepts one after it. */
@RunWith(RobolectricTestRunner.class)
public class ClickGuardTest {

    @Test
    public void secondClickInsideTheWindowIsRefused() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertFalse(ClickGuard.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(ClickGuard.CLICK_WINDOW_MS - 100));
        assertTrue(ClickGuard.isFastClick());
        assertTrue(ClickGuard.isBlocked());
        ShadowSystemClock.advanceBy(Duration.ofMillis(ClickGuard.CLICK_WINDOW_MS));
        assertTrue(ClickGuard.canClick());
    }
}

package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ClickGuard lets one tap ask it twice, refuses a second tap inside its window and accepts one after it. */
@RunWith(RobolectricTestRunner.class)
public class ClickGuardTest {

    private static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void oneTapPassesBothChecksAndASecondTapInsideTheWindowIsRefused() {
        pass(1000);
        // one tap: its onClick asks at its top and again in its case
        assertFalse(ClickGuard.isFastClick());
        assertFalse(ClickGuard.isBlocked());
        pass(ClickGuard.CLICK_WINDOW_MS - 100);
        assertTrue(ClickGuard.isFastClick());
        assertTrue(ClickGuard.isBlocked());
        pass(ClickGuard.CLICK_WINDOW_MS);
        assertTrue(ClickGuard.canClick());
    }
}

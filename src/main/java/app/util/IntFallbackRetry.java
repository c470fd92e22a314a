/*
 * Kotlin no-argument callback that reloads the listener's url into its view with placeholder as
 * error image; with no listener attached, another failure posts no retry.
 */
package app.util;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public class IntFallbackRetry implements Function0<Unit> {
    public final IntFallbackListener listener;
    public IntFallbackRetry(IntFallbackListener listener) {
        this.listener = listener;
    }
    @Override
    public Unit invoke() {
        listener.manager.load(listener.url)
                .error(listener.placeholder)
                .into(listener.view);
        return null;
    }
}

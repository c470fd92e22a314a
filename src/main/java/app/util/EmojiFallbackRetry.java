/*
 * Restarts a failed load as a Kotlin no-argument callback: it reloads the listener's url with its
 * options at original size into its view, with no listener, so a second failure posts no further
 * retry.
 */
package app.util;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public class EmojiFallbackRetry implements Function0<Unit> {
    public final EmojiFallbackListener listener;
    public EmojiFallbackRetry(EmojiFallbackListener listener) {
        this.listener = listener;
    }
    @Override
    public Unit invoke() {
        listener.manager.load(listener.url)
                .apply(listener.options)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(listener.view);
        return null;
    }
}

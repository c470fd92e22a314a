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
        // The rebuilt request attaches no listener, so a second failure posts no further retry.
        // invoke always returns null.
        listener.manager.a(listener.url)
                .b(listener.options)
                .x0(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .q1(listener.view);
        return null;
    }
}

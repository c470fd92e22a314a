package app.util;

import x0.l2.v.a_2;
import x0.u1_2;

public class EmojiFallbackRetry implements a_2<u1_2> {
    public final EmojiFallbackListener listener;
    public EmojiFallbackRetry(EmojiFallbackListener listener) {
        this.listener = listener;
    }
    @Override
    public u1_2 invoke() {
        // The rebuilt request attaches no listener, so a second failure posts no further retry.
        // invoke always returns null.
        listener.manager.a(listener.url)
                .b(listener.options)
                .x0(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .q1(listener.view);
        return null;
    }
}

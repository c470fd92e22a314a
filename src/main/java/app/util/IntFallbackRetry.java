package app.util;

import x0.l2.v.a_2;
import x0.u1_2;

public class IntFallbackRetry implements a_2<u1_2> {
    public final IntFallbackListener listener;
    public IntFallbackRetry(IntFallbackListener listener) {
        this.listener = listener;
    }
    @Override
    public u1_2 invoke() {
        // The retry rebuilds from url and placeholder only, with no listener, so another failure
        // posts nothing more. invoke always returns null.
        listener.manager.a(listener.url)
                .y(listener.placeholder)
                .q1(listener.view);
        return null;
    }
}

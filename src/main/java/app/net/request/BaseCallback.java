package app.net.request;

import l.z.a.m.emoji.HttpCallback;

/** An {@link HttpCallback} for callers that only handle the answer: failures are ignored. */
public abstract class BaseCallback<T> extends HttpCallback<T> {

    @Override
    public void onFailure(int statusCode, String errorMsg) {
    }
}

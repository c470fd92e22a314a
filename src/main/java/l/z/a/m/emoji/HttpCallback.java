package l.z.a.m.emoji;

/**
 * Result of one HttpClient request, delivered on the main thread.
 * <p>
 * onSuccess gets every answer whose body could be read: statusCode is the envelope's "code"
 * (200 means the request did what it asked), message the envelope's "message", responseString
 * the raw body and response the body parsed into T (null when it does not parse as T).
 * onFailure gets what never produced a readable answer: a network error (statusCode 0,
 * HttpClient.NETWORK_ERROR) or an HTTP error status (statusCode is then that status, e.g. 500).
 */
public abstract class HttpCallback<T> {

    public abstract void onSuccess(int statusCode, String responseString, String message, T response);

    public abstract void onFailure(int statusCode, String errorMsg);
}

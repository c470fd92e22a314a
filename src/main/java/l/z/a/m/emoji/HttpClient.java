/*
 * Builds OkHttp requests from the caller's parameters and sends them through one shared
 * OkHttpClient, handing each outcome to an HttpCallback. Every request method ends in send, by way
 * of get, one of the two post overloads, or postJson; postMap and the named aliases only forward
 * to these. On a response, send reads the body once and splits the outcome by HTTP status. For a
 * 2xx answer it takes code and message from the JSON envelope and parses the body into the
 * callback's T, using responseType and Gson. The singleton's OkHttpClient, main-looper Handler and
 * Gson are shared by every caller.
 */
package l.z.a.m.emoji;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.net.ServerOverride;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/**
 * The app's client for its backend. Each request carries the caller's {@link NSRequestParams} plus
 * the common ones ({@link NetUtils#commonParams}); GET sends them as the query, POST as a form
 * body (postJson as a JSON object). The answer is the envelope {code, message, data}; the whole
 * body is parsed with Gson into the callback's type argument T (T = String gets the raw body).
 * Callbacks run on the main thread:
 * <ul>
 * <li>an HTTP 2xx answer reaches onSuccess with statusCode = the envelope's code (the HTTP status
 * when the body has none) and message = its message, whatever the code is (200, 401, 40003 ...);
 * callers decide by the code;</li>
 * <li>an HTTP error status reaches onFailure with that status, a network error with
 * {@link #NETWORK_ERROR}.</li>
 * </ul>
 * A cancelled call reports nothing.
 */
public class HttpClient {

    /** statusCode of onFailure when no answer came (no connection, timeout, unreadable body). */
    public static final int NETWORK_ERROR = 0;

    /**
     * Only postJson uses this media type. The explicit charset makes RequestBody.create encode the
     * JSON string as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The field is volatile so that the double-checked lazy initialisation in getInstance
     * publishes a fully built HttpClient to other threads.
     */
    private static volatile HttpClient instance;

    private final OkHttpClient client;
    /**
     * deliverSuccess and deliverFailure post to this main-looper handler, so callbacks reach the
     * main thread even though OkHttp reports results on its own threads.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    /**
     * Each phase has its own timeout: 10 s to connect, 30 s for each read and each write.
     * ServerOverride.INTERCEPTOR is added as an application interceptor, so it sees every request
     * built by this class.
     */
    protected HttpClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(ServerOverride.INTERCEPTOR)
                .build();
    }

    public static HttpClient getInstance() {
        // The first check skips the lock once the instance exists. The second check runs under the
        // lock, so two threads that both saw null do not each build a client.
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * getClient and instance are aliases of getInstance and return the same object.
     */
    public static HttpClient getClient() {
        return getInstance();
    }

    public static HttpClient instance() {
        return getInstance();
    }

    /** A handler on the main thread, where the callbacks run. */
    public Handler getHandler() {
        return handler;
    }

    // ---- GET ----

    public <T> Call get(String url, NSRequestParams params, HttpCallback<T> callback) {
        // buildGet merges the common parameters, so get passes the caller's params on unchanged.
        return send(buildGet(url, params), callback);
    }

    /**
     * doGet, requestGet and fetch all delegate to get with the same arguments.
     */
    public <T> Call doGet(String url, NSRequestParams params, HttpCallback<T> callback) {
        return get(url, params, callback);
    }

    public <T> Call requestGet(String url, NSRequestParams params, HttpCallback<T> callback) {
        return get(url, params, callback);
    }

    public <T> Call fetch(String url, NSRequestParams params, HttpCallback<T> callback) {
        return get(url, params, callback);
    }

    // ---- POST (form body) ----

    public <T> Call post(String url, NSRequestParams params, HttpCallback<T> callback) {
        // commonParams is merged here, before buildPost adds every resulting entry to the form.
        return send(buildPost(url, NetUtils.commonParams(params)), callback);
    }

    /** POST with a second set of parameters, e.g. extra fields; both go into the form body. */
    public <T> Call post(String url, NSRequestParams params, NSRequestParams extra, HttpCallback<T> callback) {
        // Keys from params and the common parameters win. An extra entry is added only when its
        // key is absent and its value is non-null. For example, extra {uid=7, page=2} over a map
        // that already holds uid keeps the earlier uid and adds only page=2.
        Map<String, String> all = NetUtils.commonParams(params);
        if (extra != null) {
            for (Map.Entry<String, String> e : extra.getParams().entrySet()) {
                if (e.getValue() != null && !all.containsKey(e.getKey())) {
                    all.put(e.getKey(), e.getValue());
                }
            }
        }
        return send(buildPost(url, all), callback);
    }

    public <T> Call postMap(String url, Map<String, String> params, HttpCallback<T> callback) {
        // The map is copied into NSRequestParams so it takes the same post path, common parameters
        // included. A null map sends no caller parameters.
        NSRequestParams p = new NSRequestParams();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                p.put(e.getKey(), e.getValue());
            }
        }
        return post(url, p, callback);
    }

    /**
     * This alias and the ones below all forward to the three-argument post.
     */
    public <T> Call request(String url, NSRequestParams params, HttpCallback<T> callback) {
        return post(url, params, callback);
    }

    public <T> Call requestPost(String url, NSRequestParams params, HttpCallback<T> callback) {
        return post(url, params, callback);
    }

    public <T> Call submit(String url, NSRequestParams params, HttpCallback<T> callback) {
        return post(url, params, callback);
    }

    public <T> Call sendAction(String url, NSRequestParams params, HttpCallback<T> callback) {
        return post(url, params, callback);
    }

    public <T> Call sendRequest(String url, NSRequestParams params, HttpCallback<T> callback) {
        return post(url, params, callback);
    }

    public <T> Call requestWithParams(String url, NSRequestParams params, HttpCallback<T> callback) {
        return post(url, params, callback);
    }

    public <T> Call postWithHandler(String url, NSRequestParams params, HttpCallback<T> callback) {
        return post(url, params, callback);
    }

    /** POST with the parameters as one JSON object body. */
    public <T> Call postJson(String url, NSRequestParams params, HttpCallback<T> callback) {
        // The common parameters are copied into a HashMap and wrapped in a JSONObject, so every
        // parameter becomes a string-valued field of one JSON object.
        String body = new JSONObject(new HashMap<>(NetUtils.commonParams(params))).toString();
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build();
        return send(request, callback);
    }

    // ---- sending and delivery ----

    private Request buildGet(String url, NSRequestParams params) {
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse. That happens
        // before any call exists, so the caller receives the exception rather than onFailure.
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> e : NetUtils.commonParams(params).entrySet()) {
            // A parameter already in the URL's query keeps its value. For a URL ending in ?page=1
            // with params page=2, the query stays page=1 and page=2 is dropped.
            if (parsed.queryParameter(e.getKey()) == null) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return new Request.Builder().url(builder.build()).get().build();
    }

    private Request buildPost(String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        // The source is a Map, so no key repeats; FormBody URL-encodes each entry as one form
        // field.
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }

    private <T> Call send(Request request, final HttpCallback<T> callback) {
        // enqueue runs the call on OkHttp's dispatcher threads. The Call is returned at once so
        // the caller can cancel it.
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call also arrives here with an IOException. The isCanceled check
                // keeps it from reaching the callback, and the message falls back to the
                // exception's toString when it has none.
                if (!call.isCanceled()) {
                    deliverFailure(callback, NETWORK_ERROR, e.getMessage() != null ? e.getMessage() : e.toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                int httpStatus = response.code();
                String body;
                // string() consumes the body, so its text is kept in body for every later step.
                // The try-with-resources block closes the body, and a null body counts as empty
                // text.
                try (ResponseBody rb = response.body()) {
                    body = rb != null ? rb.string() : "";
                } catch (IOException e) {
                    // A body that fails while being read is reported like a network error, with
                    // NETWORK_ERROR. It also passes the same cancel check.
                    onFailure(call, e);
                    return;
                }
                // isSuccessful holds for 200 to 299. Any other status goes to onFailure with the
                // envelope's message if the error body has one, else the HTTP reason phrase. For
                // example, 500 with {"message":"busy"} reports 500 and busy.
                if (!response.isSuccessful()) {
                    String message = envelopeMessage(body);
                    deliverFailure(callback, httpStatus, message != null ? message : response.message());
                    return;
                }
                // code starts as the HTTP status and is replaced only when the body is a JSON
                // object with a code field. optInt falls back to the HTTP status when code cannot
                // be read as a number: {"code":"x"} on HTTP 200 gives 200, while {"code":"401"}
                // gives 401.
                int code = httpStatus;
                String message = null;
                try {
                    JSONObject json = new JSONObject(body);
                    code = json.has("code") ? json.optInt("code", httpStatus) : httpStatus;
                    message = text(json, "message");
                    // A missing or JSON-null message counts as absent, so msg is tried next. If
                    // both are absent, message stays null.
                    if (message == null) message = text(json, "msg");
                } catch (Exception ignored) {
                    // Not a JSON object: the raw body still goes to onSuccess.
                }
                // Parsing runs on the OkHttp thread before posting, so the main thread only runs
                // the callback.
                T parsed = parse(body, callback);
                deliverSuccess(callback, code, body, message, parsed);
            }
        });
        return call;
    }

    /**
     * Only message is read here. A body that is not a JSON object, or that lacks the field, gives
     * null, and the caller then uses the reason phrase.
     */
    private static String envelopeMessage(String body) {
        try {
            JSONObject json = new JSONObject(body);
            return text(json, "message");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * isNull is true for both a missing key and JSON null, and both give null. Any other value
     * comes back in string form; for example, 5 becomes "5".
     */
    private static String text(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    @SuppressWarnings("unchecked")
    private <T> T parse(String body, HttpCallback<T> callback) {
        // With no callback or an empty body there is nothing to parse into, so response is null.
        // An empty body still reaches onSuccess.
        if (callback == null || body == null || body.isEmpty()) {
            return null;
        }
        // T is read from the callback's runtime class, which works only when a subclass fixes T.
        // An unresolved T gives Object.class, and Gson then yields maps, lists, strings or
        // doubles.
        Type type = responseType(callback.getClass());
        if (type == String.class) {
            return (T) body;
        }
        try {
            // For a body that does not fit the type, Gson throws a RuntimeException such as
            // JsonSyntaxException. That gives a null response rather than a failure.
            return gson.fromJson(body, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The T of HttpCallback&lt;T&gt; as bound by the callback's class or one of its superclasses. */
    static Type responseType(Class<?> cls) {
        // The loop walks from cls up to HttpCallback, recording which argument fills each type
        // parameter of every generic superclass. An argument that is a type variable already bound
        // lower down takes that binding. For B extends A<User> with A<X> extends HttpCallback<X>,
        // X maps to User, so T maps to User.
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> c = cls;
        while (c != null && c != HttpCallback.class) {
            Type sup = c.getGenericSuperclass();
            Class<?> raw = c.getSuperclass();
            if (sup instanceof ParameterizedType && raw != null) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                for (int i = 0; i < vars.length && i < args.length; i++) {
                    Type arg = args[i];
                    bound.put(vars[i], arg instanceof TypeVariable && bound.containsKey(arg) ? bound.get(arg) : arg);
                }
            }
            c = raw;
        }
        Type t = bound.get(HttpCallback.class.getTypeParameters()[0]);
        // A T that stays unresolved becomes Object.class. Examples are a raw subclass, whose
        // superclass is not a ParameterizedType, and a class that leaves T generic.
        return t == null || t instanceof TypeVariable ? Object.class : t;
    }

    private <T> void deliverSuccess(final HttpCallback<T> callback, final int code, final String body,
                                    final String message, final T parsed) {
        // A null callback drops the result, although the request was still sent.
        if (callback == null) return;
        // The callback is posted rather than called, so onSuccess runs on the main thread, after
        // this OkHttp callback has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(code, body, message, parsed);
            }
        });
    }

    private void deliverFailure(final HttpCallback<?> callback, final int status, final String errorMsg) {
        // As in deliverSuccess, a null callback drops the failure, and a non-null one is posted to
        // the main thread.
        if (callback == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(status, errorMsg);
            }
        });
    }
}

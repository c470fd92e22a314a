package app.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points the app's backend hosts at another server. The hosts written in the
 * code are placeholders ending in ".example" (two calls name an "api." host outright); the path names
 * the endpoint. When the Java system property {@value #PROPERTY} holds a base such as
 * "http://host:port", every absolute http(s) URL whose host ends in ".example" or starts with "api."
 * gets that scheme, host and port instead, keeping path and query.
 * Unset, URLs stay as written.
 */
public final class ServerOverride {

    public static final String PROPERTY = "app.server";

    /** Applies {@link #rewrite} to every request sent through an OkHttp client. */
    public static final Interceptor INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            String target = rewrite(url);
            if (!target.equals(url)) {
                request = request.newBuilder().url(target).build();
            }
            return chain.proceed(request);
        }
    };

    private ServerOverride() {
    }

    /** The configured base without a trailing slash, or null when the setting is unset. */
    public static String base() {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.trim().isEmpty()) {
            return null;
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    public static String rewrite(String url) {
        String base = base();
        if (base == null || url == null) {
            return url;
        }
        int hostStart;
        if (url.regionMatches(true, 0, "https://", 0, 8)) {
            hostStart = 8;
        } else if (url.regionMatches(true, 0, "http://", 0, 7)) {
            hostStart = 7;
        } else {
            return url;
        }
        int end = hostStart;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        String host = url.substring(hostStart, end);
        int colon = host.indexOf(':');
        if (colon >= 0) {
            host = host.substring(0, colon);
        }
        if (!host.toLowerCase().endsWith(".example") && !host.toLowerCase().startsWith("api.")) {
            return url;
        }
        return base + url.substring(end);
    }
}

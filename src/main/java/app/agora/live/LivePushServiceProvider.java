package app.agora.live;

import android.content.Context;

import com.therouter.TheRouter;
import com.therouter.flow.Digraph;
import com.therouter.inject.Interceptor;

import app.crash.CrashReporterFactory;
import app.live.FileUploader;
import app.live.PkLiveController;

/**
 * The service index TheRouter's build plugin generates from the @ServiceProvider factories: it
 * answers TheRouter.get(PkLiveController.class) with a new push controller (ProviderFactory) and
 * TheRouter.get(FileUploader.class) with the crash reporter (CrashReporterFactory). register()
 * adds it to TheRouter once, at application start.
 */
public final class LivePushServiceProvider implements Interceptor {

    private static boolean registered;

    public static synchronized void register() {
        if (registered) return;
        registered = true;
        TheRouter.getRouterInject().addInterceptor(new LivePushServiceProvider());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T interception(Class<T> clazz, Object... params) {
        if (clazz == FileUploader.class) return (T) CrashReporterFactory.create();
        return clazz == PkLiveController.class ? (T) ProviderFactory.createProvider() : null;
    }

    @Override
    public void initFlowTask(Context context, Digraph digraph) {
    }
}

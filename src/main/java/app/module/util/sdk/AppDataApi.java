package app.module.util.sdk;

import velnelio.m55lp.xizjl.common.util.AppInitHelper;

/**
 * Start-up data loads run by AppStartInitTask once the app is up: refreshes the server-side app
 * settings (/v2/common/appConf) that AppInitHelper stores into AppConfig and ZalvoTiaApplication.
 */
public final class AppDataApi {

    private static final AppDataApi INSTANCE = new AppDataApi();

    private AppDataApi() {
    }

    public static AppDataApi getInstance() {
        return INSTANCE;
    }

    public void loadStartupData() {
        AppInitHelper.Companion.getInstance().fetchAppConfig(null);
    }
}

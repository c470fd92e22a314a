package app.live

/**
 * The Huawei OAID helper module as SdkManagerRouter.getHwOaidHelper() finds it through TheRouter;
 * nothing in the app calls into it yet, so it declares no members.
 */
interface StatsInitializer

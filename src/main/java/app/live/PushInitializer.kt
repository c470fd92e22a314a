package app.live

/**
 * The Honor OAID helper module as SdkManagerRouter.getHonorOaidHelper() finds it through TheRouter;
 * nothing in the app calls into it yet, so it declares no members.
 */
interface PushInitializer

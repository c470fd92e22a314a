package lib.core.app.config;

/** Shared texts of the app's confirm dialogs. */
public final class DialogConfig {

    /** Title of a confirm dialog that has no title of its own. */
    public static String dialogTitle = "提示";

    private DialogConfig() {
    }
}

package app.core;

/** The app's settings store ({@link SettingsStore}) under the name some screens use. */
public final class ConfigSpHelper {

    private ConfigSpHelper() {
    }

    public static SettingsStore getInstance() {
        return SettingsStore.getInstance();
    }
}

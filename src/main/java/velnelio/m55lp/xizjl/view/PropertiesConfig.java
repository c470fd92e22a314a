/*
 * A small key/value store kept in the app's files directory (config.properties), e.g. the login
 * retry counter "RC". Values survive restarts; every set is written through to the file.
 */
package velnelio.m55lp.xizjl.view;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import app.AppGlobals;

public class PropertiesConfig {
    private static PropertiesConfig instance;

    private final Properties properties = new Properties();
    private final File file;

    private PropertiesConfig() {
        file = new File(AppGlobals.appContext.getFilesDir(), "config.properties");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException ignored) {
                // an unreadable file counts as empty
            }
        }
    }

    public static synchronized PropertiesConfig getInstance() {
        if (instance == null) {
            instance = new PropertiesConfig();
        }
        return instance;
    }

    public synchronized String getProperty(String key) {
        return properties.getProperty(key);
    }

    public synchronized void setProperty(String key, String value) {
        properties.setProperty(key, value);
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException ignored) {
            // kept in memory for this run
        }
    }
}

package lib.live.core.device.info;

import android.os.Build;

/** What the app knows about the device it runs on; isSimulator is read once from the build fields. */
public class DeviceState {
    private static final DeviceState INSTANCE = new DeviceState();

    /** True on an emulator (generic/emulator build fingerprints, goldfish/ranchu hardware). */
    public final boolean isSimulator;

    private DeviceState() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        isSimulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || hardware.contains("goldfish") || hardware.contains("ranchu");
    }

    public static DeviceState getInstance() {
        return INSTANCE;
    }
}

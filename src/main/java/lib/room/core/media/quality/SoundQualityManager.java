package lib.room.core.media.quality;

/**
 * The audio quality level the server picks for a multi-voice room (RoomInfo.agoraSoundQuality);
 * the voice engine reads it when it joins. 0 means "keep the engine default".
 */
public class SoundQualityManager {
    private static final SoundQualityManager INSTANCE = new SoundQualityManager();

    private volatile int soundQuality;

    public static SoundQualityManager getInstance() {
        return INSTANCE;
    }

    public void setSoundQuality(int soundQuality) {
        this.soundQuality = soundQuality;
    }

    public int getSoundQuality() {
        return soundQuality;
    }
}

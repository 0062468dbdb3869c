// Stand-in for the ads SDK (not served by any registry): video options and their builder.
package ads;

public final class VideoSettings {
    public final boolean startMuted;

    public VideoSettings(Builder builder) {
        startMuted = builder.startMuted;
    }

    public static final class Builder {
        public boolean startMuted;
    }
}

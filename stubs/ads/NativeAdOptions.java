// Stand-in for the ads SDK (not served by any registry): video options and their builder.
package ads;

public final class NativeAdOptions {
    public final boolean enabled;

    public NativeAdOptions(Builder builder) {
        enabled = builder.enabled;
    }

    public static final class Builder {
        public boolean enabled;
    }
}

// Stand-in for a type of the ads SDK's graph wiring.
package util;

public final class ProvisionUtils {
    public static final app.ads.BackgroundExecutorSource defaultExecutor = new app.ads.BackgroundExecutorSource();
    public static void checkProvided(Object value) { java.util.Objects.requireNonNull(value); }
}

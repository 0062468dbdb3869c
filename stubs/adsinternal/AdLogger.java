// Stand-in for the ads SDK (not served by any registry): its log.
package adsinternal;

public final class AdLogger {
    private AdLogger() {
    }

    public static void warn(String message, Throwable error) {
        adinternal.AdLog.warn(message, error);
    }

    public static void error(String message, Throwable error) {
        adinternal.AdLog.error(message, error);
    }
}

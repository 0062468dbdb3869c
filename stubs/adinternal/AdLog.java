// Stand-in for the ads SDK (not served by any registry): its log.
package adinternal;

public final class AdLog {
    private AdLog() {
    }

    public static void warn(String message, Throwable error) {
        g4.o20.h(message, error);
    }

    public static void error(String message, Throwable error) {
        g4.o20.e(message, error);
    }
}

// Stand-in for a type of the ads SDK's graph wiring.
package checks;

public final class ProvidedValues {
    public static final app.ads.ExecutorSource MAIN_EXECUTOR = new app.ads.ExecutorSource();
    public static void requirePresent(Object value) { java.util.Objects.requireNonNull(value); }
}

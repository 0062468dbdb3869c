// Stand-in for a type of the ads SDK's graph wiring.
package constants;

public final class SharedExecutors {
    public static final app.ads.ExecutorFactory sequential = new app.ads.ExecutorFactory();
}

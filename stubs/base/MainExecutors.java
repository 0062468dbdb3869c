// Stand-in for a type of the ads SDK's graph wiring.
package base;

public final class MainExecutors {
    public static final app.ads.ExecutorFactory ui = new app.ads.ExecutorFactory();
}

// Stand-in for a type of the ads SDK's graph wiring.
package stage;

public final class SignalStageFactories {
    public static final app.ads.Node signals = new app.ads.Node();
}

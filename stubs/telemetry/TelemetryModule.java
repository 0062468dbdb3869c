// Stand-in for a type of the ads SDK's graph wiring.
package telemetry;

public class TelemetryModule extends app.ads.Node {
    public TelemetryModule(Object... inputs) { super(inputs); }
}

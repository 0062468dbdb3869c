// Stand-in for a type of the ads SDK's graph wiring.
package settings;

public class SettingFactory extends app.ads.Node {
    public SettingFactory(Object... inputs) { super(inputs); }
}

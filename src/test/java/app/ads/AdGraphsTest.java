/*
 * Builds each of four dependency graphs from modules made in the test, then checks that every
 * provider it calls returns an object. Where a graph should hand back an object already placed in
 * one of its inputs, the test checks that it is the same instance.
 */
package app.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AdGraphsTest {
  /**
   * The four graphs all receive this same activity instance.
   */
  private static final androidx.activity.l_2 ACTIVITY = new androidx.activity.l_2();

  @Test
  public void adComponentServesItsProducts() {
    AdComponent graph = new AdComponent(new ParentComponent(), new core.AdModule(), new core.AdModule(), ACTIVITY,
        new core.AdModule(), new AdConfigModule(), new ClientModule(), new client.HostModule(),
        new CustomRendererModule(), null, null);
    assertNotNull(graph.pipeline());
    // Repeated calls return the same pipeline, so it is created once per graph.
    assertSame(graph.pipeline(), graph.pipeline());
    assertNotNull(graph.listenerRegistry());
    assertNotNull(graph.newSubcomponent(new LoadModule(), new ViewModule()));
  }

  @Test
  public void adComponent2ServesItsProducts() {
    AppComponent parent = new AppComponent();
    AdConfig config = new AdConfig();
    config.eventLogger = new EventLogger();
    AdContext context = new AdContext();
    context.logger = new AdLogger();
    AdLoadingComponent graph = new AdLoadingComponent(parent, new callbacks.ListenerSet(), new callbacks.ListenerSet(), ACTIVITY,
        new callbacks.ListenerSet(), config, context, new requests.AdRequestInfo(), new AdOptions(), new TargetingInfo());
    // These getters return the very logger objects placed in the context and config, not new ones.
    assertSame(context.logger, graph.getLogger());
    assertSame(config.eventLogger, graph.getEventLogger());
    assertNotNull(graph.getRenderer());
    assertNotNull(graph.getAdLoader());
    assertNotNull(graph.getSessionTracker());
    assertNotNull(graph.createRequest(new RequestSource(), new AdRequest()));
  }

  @Test
  public void componentRegistryServesItsProducts() {
    SettingsModule settingsModule = new SettingsModule();
    settingsModule.settings = new AdSettings();
    AdConfigModule configModule = new AdConfigModule();
    configModule.config = new AdConfig();
    ComponentRegistry graph = new ComponentRegistry(new RootComponent(), new modules.AdModule(), new modules.AdModule(),
        ACTIVITY, new modules.AdModule(), settingsModule, configModule, new params.RequestParams(),
        new AdRequestInfo(), new AdLoadOptions());
    // As above, the config and settings come back as the same instances that the modules held.
    assertSame(configModule.config, graph.getConfig());
    assertSame(settingsModule.settings, graph.getSettings());
    assertNotNull(graph.adLoader());
    assertNotNull(graph.listenerHub());
    assertNotNull(graph.scheduler());
    assertNotNull(graph.newRequestComponent(new RequestContext(), new RequestOptions(), new ErrorReporter()));
  }

  @Test
  public void dependencyContainerServesItsProducts() {
    DependencyContainer graph = new DependencyContainer(new ApplicationGraph(), new RequestContext(), new RequestScope(),
        new binding.BindingModule(), new binding.BindingModule(), ACTIVITY, new binding.BindingModule(),
        new ExecutorModule(), new ConfigModule(), new telemetry.TelemetryModule(), new WorkerModule(),
        new DispatcherModule());
    assertNotNull(graph.getRenderer());
    assertNotNull(graph.getRendererBridge());
    // Each factory builds a session from request data and a result callback: one with a request
    // type, the other with session options.
    assertNotNull(graph.createSession(new RequestData(), new callbacks.ResultCallback(), new requests.RequestType()));
    assertNotNull(graph.createSessionWithOptions(new RequestData(), new callbacks.ResultCallback(), new SessionOptions()));
  }
}

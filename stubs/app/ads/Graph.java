// Stand-ins for the ads SDK's package-private graph types: each keeps its inputs and hands
// back a product from get().
package app.ads;

class AccountFactory extends Node {
    AccountFactory(Object... inputs) { super(inputs); }
}

class ActivityTrackerFactory extends Node {
    ActivityTrackerFactory(Object... inputs) { super(inputs); }
}

class AdConfig extends Node {
    AdConfig(Object... inputs) { super(inputs); }
    EventLogger eventLogger;
}

class AdConfigFactory extends Node {
    AdConfigFactory(Object... inputs) { super(inputs); }
}

class AdConfigFlagFactory extends Node {
    AdConfigFlagFactory(Object... inputs) { super(inputs); }
}

class AdConfigListenerFactory extends Node {
    AdConfigListenerFactory(Object... inputs) { super(inputs); }
}

class AdConfigModule extends Node {
    AdConfigModule(Object... inputs) { super(inputs); }
    AdConfig config;
}

class AdConfigProvider extends Node {
    AdConfigProvider(Object... inputs) { super(inputs); }
}

class AdConfigReaderFactory extends Node {
    AdConfigReaderFactory(Object... inputs) { super(inputs); }
}

class AdConfigValueFactory extends Node {
    AdConfigValueFactory(Object... inputs) { super(inputs); }
}

class AdContext extends Node {
    AdContext(Object... inputs) { super(inputs); }
    AdLogger logger;
}

class AdEngineFactory extends Node {
    AdEngineFactory(Object... inputs) { super(inputs); }
}

class AdListenerAggregateFactory extends Node {
    AdListenerAggregateFactory(Object... inputs) { super(inputs); }
}

class AdLoadOptions extends Node {
    AdLoadOptions(Object... inputs) { super(inputs); }
}

class AdLoader extends Node {
    AdLoader(Object... inputs) { super(inputs); }
}

class AdLoaderFactory extends Node {
    AdLoaderFactory(Object... inputs) { super(inputs); }
    @Override public Object make() { return new AppOpenAdLoader(inputs); }
}

class AdLoaderPipeline extends Node {
    AdLoaderPipeline(Object... inputs) { super(inputs); }
}

class AdLoaderPipelineFactory extends Node {
    AdLoaderPipelineFactory(Object... inputs) { super(inputs); }
    @Override public Object make() { return new AdLoaderPipeline(inputs); }
}

class AdLoaderTaskFactory extends Node {
    AdLoaderTaskFactory(Object... inputs) { super(inputs); }
}

class AdLogger extends Node {
    AdLogger(Object... inputs) { super(inputs); }
}

class AdMetadataFactory extends Node {
    AdMetadataFactory(Object... inputs) { super(inputs); }
}

class AdModuleCallbackFactory extends Node {
    AdModuleCallbackFactory(Object... inputs) { super(inputs); }
}

class AdModuleEventFactory extends Node {
    AdModuleEventFactory(Object... inputs) { super(inputs); }
}

class AdModuleHookFactory extends Node {
    AdModuleHookFactory(Object... inputs) { super(inputs); }
}

class AdModuleListenerFactory extends Node {
    AdModuleListenerFactory(Object... inputs) { super(inputs); }
}

class AdModuleObserverFactory extends Node {
    AdModuleObserverFactory(Object... inputs) { super(inputs); }
}

class AdOptions extends Node {
    AdOptions(Object... inputs) { super(inputs); }
}

class AdRenderer extends Node {
    AdRenderer(Object... inputs) { super(inputs); }
}

class AdRendererFactory extends Node {
    AdRendererFactory(Object... inputs) { super(inputs); }
}

class AdRequest extends Node {
    AdRequest(Object... inputs) { super(inputs); }
}

class AdRequestFactory extends Node {
    AdRequestFactory(Object... inputs) { super(inputs); }
}

class AdRequestInfo extends Node {
    AdRequestInfo(Object... inputs) { super(inputs); }
}

class AdResponseFactory extends Node {
    AdResponseFactory(Object... inputs) { super(inputs); }
}

class AdSessionFactory extends Node {
    AdSessionFactory(Object... inputs) { super(inputs); }
}

class AdSettings extends Node {
    AdSettings(Object... inputs) { super(inputs); }
}

class AdStateFactory extends Node {
    AdStateFactory(Object... inputs) { super(inputs); }
}

class AdStoreFactory extends Node {
    AdStoreFactory(Object... inputs) { super(inputs); }
}

class AdStoreInput extends Node {
    AdStoreInput(Object... inputs) { super(inputs); }
}

class AdSubcomponent extends Node {
    AdSubcomponent(Object... inputs) { super(inputs); }
}

class AdViewFactory extends Node {
    AdViewFactory(Object... inputs) { super(inputs); }
}

class AdapterFactory extends Node {
    AdapterFactory(Object... inputs) { super(inputs); }
}

class AdapterGroupFactory extends Node {
    AdapterGroupFactory(Object... inputs) { super(inputs); }
}

class AdapterListenerFactory extends Node {
    AdapterListenerFactory(Object... inputs) { super(inputs); }
}

final class AgentBindings {
    static final UserAgentFactory USER_AGENT = new UserAgentFactory();
}

class AggregatorFactory extends Node {
    AggregatorFactory(Object... inputs) { super(inputs); }
}

class AlertFactory extends Node {
    AlertFactory(Object... inputs) { super(inputs); }
}

class AppComponent extends Node {
    AppComponent(Object... inputs) { super(inputs); }
    Object adStore;
    Object appConfig;
    Object appInfo;
    Object bidStore;
    Object browser;
    Object clock;
    Object connectionInfo;
    Object defaultHandler;
    Object deviceInfo;
    Object dispatch;
    Object displayInfo;
    Object eventFilter;
    Object eventQueue;
    Object eventSink;
    Object eventStore;
    Object executor;
    Object fallbackHandler;
    Object fetchPolicy;
    Object firstParty;
    Object handlerConfig;
    Object handlerPool;
    Object hostInfo;
    Object hostPolicy;
    Object hosts;
    Object inspector;
    Object keyStore;
    Object loader;
    Object loaderPool;
    Object measurement;
    Object media;
    Object network;
    Object networkPolicy;
    Object networkState;
    Object networkStore;
    Object packageInfo;
    Object registry;
    Object renderRegistry;
    Object rendererStore;
    Object renderers;
    Object reportConfig;
    Object requestPolicy;
    Object requestStore;
    Object rewarded;
    Object runtimeConfig;
    Object serviceInfo;
    Object sessionStore;
    Object settings;
    Object settingsSnapshot;
    Object signalStore;
    Object storage;
    Object tokens;
    Object version;
    Object webStore;
    Object workers;
    static Object adStoreOf(AppComponent owner) { return owner.adStore; }
    static Object appConfigOf(AppComponent owner) { return owner.appConfig; }
    static Object appInfoOf(AppComponent owner) { return owner.appInfo; }
    static Object bidStoreOf(AppComponent owner) { return owner.bidStore; }
    static Object clockOf(AppComponent owner) { return owner.clock; }
    static Object connectionInfoOf(AppComponent owner) { return owner.connectionInfo; }
    static Object defaultHandlerOf(AppComponent owner) { return owner.defaultHandler; }
    static Object deviceInfoOf(AppComponent owner) { return owner.deviceInfo; }
    static Object dispatchOf(AppComponent owner) { return owner.dispatch; }
    static Object displayInfoOf(AppComponent owner) { return owner.displayInfo; }
    static Object eventFilterOf(AppComponent owner) { return owner.eventFilter; }
    static Object executorOf(AppComponent owner) { return owner.executor; }
    static Object fallbackHandlerOf(AppComponent owner) { return owner.fallbackHandler; }
    static Object fetchPolicyOf(AppComponent owner) { return owner.fetchPolicy; }
    static Object firstPartyOf(AppComponent owner) { return owner.firstParty; }
    static Object hostInfoOf(AppComponent owner) { return owner.hostInfo; }
    static Object hostPolicyOf(AppComponent owner) { return owner.hostPolicy; }
    static Object hostsOf(AppComponent owner) { return owner.hosts; }
    static Object keyStoreOf(AppComponent owner) { return owner.keyStore; }
    static Object loaderOf(AppComponent owner) { return owner.loader; }
    static Object mediaOf(AppComponent owner) { return owner.media; }
    static Object networkPolicyOf(AppComponent owner) { return owner.networkPolicy; }
    static Object networkStateOf(AppComponent owner) { return owner.networkState; }
    static Object networkStoreOf(AppComponent owner) { return owner.networkStore; }
    static Object packageInfoOf(AppComponent owner) { return owner.packageInfo; }
    static Object registryOf(AppComponent owner) { return owner.registry; }
    static Object renderRegistryOf(AppComponent owner) { return owner.renderRegistry; }
    static Object rendererStoreOf(AppComponent owner) { return owner.rendererStore; }
    static Object requestStoreOf(AppComponent owner) { return owner.requestStore; }
    static Object rewardedOf(AppComponent owner) { return owner.rewarded; }
    static Object runtimeConfigOf(AppComponent owner) { return owner.runtimeConfig; }
    static Object serviceInfoOf(AppComponent owner) { return owner.serviceInfo; }
    static Object sessionStoreOf(AppComponent owner) { return owner.sessionStore; }
    static Object settingsSnapshotOf(AppComponent owner) { return owner.settingsSnapshot; }
    static Object signalStoreOf(AppComponent owner) { return owner.signalStore; }
    static Object tokensOf(AppComponent owner) { return owner.tokens; }
    static Object versionOf(AppComponent owner) { return owner.version; }
    static Object webStoreOf(AppComponent owner) { return owner.webStore; }
    static Object workersOf(AppComponent owner) { return owner.workers; }
}

class AppInfoFactory extends Node {
    AppInfoFactory(Object... inputs) { super(inputs); }
}

class AppOpenAdLoader extends Node {
    AppOpenAdLoader(Object... inputs) { super(inputs); }
}

class ApplicationGraph extends Node {
    ApplicationGraph(Object... inputs) { super(inputs); }
    AccountFactory account;
    Object appStateProvider;
    Object applicationHolder;
    Object assetProvider;
    Object browserProvider;
    Object build;
    Object bundleProvider;
    Object cacheProvider;
    Object clock;
    Object connectivityProvider;
    ContextFactory context;
    Object deviceProvider;
    Object display;
    Object eventQueueProvider;
    Object eventStoreProvider;
    InstanceProvider experimentProvider;
    Object extensionProvider;
    Object gateway;
    Object handlerConfig;
    Object history;
    Object hostProvider;
    InstanceProvider inspectorProvider;
    Object installerProvider;
    InstanceProvider keyProvider;
    Object listeners;
    Object locale;
    Object loggerProvider;
    Object managerProvider;
    Object measurement;
    Object mediationProvider;
    Object network;
    Object networkProvider;
    Object optionsProvider;
    Object orientationProvider;
    Object outputProvider;
    Object pendingProvider;
    Object queryProvider;
    Object queueProvider;
    Object registry;
    Object reporterProvider;
    Object service;
    Object session;
    Object sessionProvider;
    Object settings;
    Object storageProvider;
    Object templateProvider;
    Object timeProvider;
    InstanceProvider tracker;
    Object userProvider;
    Object version;
    Object viewProvider;
    Object worker;
    static AccountFactory accountOf(ApplicationGraph owner) { return owner.account; }
    static ContextFactory contextOf(ApplicationGraph owner) { return owner.context; }
    static Object displayOf(ApplicationGraph owner) { return owner.display; }
    static Object gatewayOf(ApplicationGraph owner) { return owner.gateway; }
    static Object historyOf(ApplicationGraph owner) { return owner.history; }
    static Object localeOf(ApplicationGraph owner) { return owner.locale; }
    static Object networkOf(ApplicationGraph owner) { return owner.network; }
    static Object serviceOf(ApplicationGraph owner) { return owner.service; }
    static Object sessionOf(ApplicationGraph owner) { return owner.session; }
    static Object settingsOf(ApplicationGraph owner) { return owner.settings; }
    static InstanceProvider trackerOf(ApplicationGraph owner) { return owner.tracker; }
    static Object versionOf(ApplicationGraph owner) { return owner.version; }
    static Object workerOf(ApplicationGraph owner) { return owner.worker; }
}

class AssetCacheFactory extends Node {
    AssetCacheFactory(Object... inputs) { super(inputs); }
}

class AsyncHandlerFactory extends Node {
    AsyncHandlerFactory(Object... inputs) { super(inputs); }
}

class AuctionCacheFactory extends Node {
    AuctionCacheFactory(Object... inputs) { super(inputs); }
}

class AuctionEngine extends Node {
    AuctionEngine(Object... inputs) { super(inputs); }
}

class AuctionFactory extends Node {
    AuctionFactory(Object... inputs) { super(inputs); }
}

class AuctionRequestFactory extends Node {
    AuctionRequestFactory(Object... inputs) { super(inputs); }
}

class AuctionRunnerFactory extends Node {
    AuctionRunnerFactory(Object... inputs) { super(inputs); }
}

class AuctionSourceFactory extends Node {
    AuctionSourceFactory(Object... inputs) { super(inputs); }
}

class BannerCacheFactory extends Node {
    BannerCacheFactory(Object... inputs) { super(inputs); }
}

class BannerFactory extends Node {
    BannerFactory(Object... inputs) { super(inputs); }
}

class BannerLoaderFactory extends Node {
    BannerLoaderFactory(Object... inputs) { super(inputs); }
}

class BeaconFactory extends Node {
    BeaconFactory(Object... inputs) { super(inputs); }
}

class BidFactory extends Node {
    BidFactory(Object... inputs) { super(inputs); }
}

class BidRequesterFactory extends Node {
    BidRequesterFactory(Object... inputs) { super(inputs); }
}

class BidSignalsFactory extends Node {
    BidSignalsFactory(Object... inputs) { super(inputs); }
}

class BidderFactory extends Node {
    BidderFactory(Object... inputs) { super(inputs); }
}

class BidderLoaderFactory extends Node {
    BidderLoaderFactory(Object... inputs) { super(inputs); }
}

class Binding extends Node {
    Binding(Object... inputs) { super(inputs); }
    final java.util.List<Object> entries = new java.util.ArrayList<>();
    @Override public Object make() { return inputs[0] instanceof Node ? ((Node) inputs[0]).get() : inputs[0]; }
}

class BindingFactory extends Node {
    BindingFactory(Object... inputs) { super(inputs); }
}

final class BindingKey {
    static final Node RENDERER = new Node();
    static final Node SIGNALS = new Node();
}

class BindingMap extends Node {
    BindingMap(Object... inputs) { super(inputs); }
    static BindingMapBuilder builder(Object... sizes) { return new BindingMapBuilder(sizes); }
}

class BindingMapBuilder extends Node {
    BindingMapBuilder(Object... inputs) { super(inputs); }
    final java.util.List<Object> entries = new java.util.ArrayList<>();
    BindingMap build() { return new BindingMap(entries.toArray()); }
    void putKeyed(Object... values) { entries.addAll(java.util.Arrays.asList(values)); }
    void putNamed(Object... values) { entries.addAll(java.util.Arrays.asList(values)); }
}

final class Bindings {
    static Binding cached(Object value) { return new Binding(value); }
}

class BoundFactory extends Node {
    BoundFactory(Object... inputs) { super(inputs); }
}

class BridgeFactory extends Node {
    BridgeFactory(Object... inputs) { super(inputs); }
}

class BrowserExtrasFactory extends Node {
    BrowserExtrasFactory(Object... inputs) { super(inputs); }
}

class BrowserFactory extends Node {
    BrowserFactory(Object... inputs) { super(inputs); }
}

class BrowserHandlerFactory extends Node {
    BrowserHandlerFactory(Object... inputs) { super(inputs); }
}

class BufferFactory extends Node {
    BufferFactory(Object... inputs) { super(inputs); }
}

class BundleFactory extends Node {
    BundleFactory(Object... inputs) { super(inputs); }
}

class CacheLoaderFactory extends Node {
    CacheLoaderFactory(Object... inputs) { super(inputs); }
}

class CacheManagerFactory extends Node {
    CacheManagerFactory(Object... inputs) { super(inputs); }
}

class CacheRefreshFactory extends Node {
    CacheRefreshFactory(Object... inputs) { super(inputs); }
}

class CacheStoreFactory extends Node {
    CacheStoreFactory(Object... inputs) { super(inputs); }
}

class CacheValueFactory extends Node {
    CacheValueFactory(Object... inputs) { super(inputs); }
}

class CacheWarmerFactory extends Node {
    CacheWarmerFactory(Object... inputs) { super(inputs); }
}

final class CachedSource {
    static ValueSource of(Object value) { return new ValueSource(value); }
}

final class CachedSources {
    static InstanceSource cached(Object value) { return new InstanceSource(value); }
}

class CallbackFactory extends Node {
    CallbackFactory(Object... inputs) { super(inputs); }
}

class CallbackSet extends Node {
    CallbackSet(Object... inputs) { super(inputs); }
}

class ChainFactory extends Node {
    ChainFactory(Object... inputs) { super(inputs); }
}

class ClickHandlerFactory extends Node {
    ClickHandlerFactory(Object... inputs) { super(inputs); }
}

class ClickListenerFactory extends Node {
    ClickListenerFactory(Object... inputs) { super(inputs); }
}

class ClickLoggerFactory extends Node {
    ClickLoggerFactory(Object... inputs) { super(inputs); }
}

class ClientCacheFactory extends Node {
    ClientCacheFactory(Object... inputs) { super(inputs); }
}

class ClientInfoFactory extends Node {
    ClientInfoFactory(Object... inputs) { super(inputs); }
    @Override public Object make() { return new ListenerRegistry(inputs); }
}

class ClientInfoReaderFactory extends Node {
    ClientInfoReaderFactory(Object... inputs) { super(inputs); }
}

class ClientLookupFactory extends Node {
    ClientLookupFactory(Object... inputs) { super(inputs); }
}

class ClientModule extends Node {
    ClientModule(Object... inputs) { super(inputs); }
}

class ClientNetworkFactory extends Node {
    ClientNetworkFactory(Object... inputs) { super(inputs); }
}

class ClientOptionsFactory extends Node {
    ClientOptionsFactory(Object... inputs) { super(inputs); }
}

class ClientRendererFactory extends Node {
    ClientRendererFactory(Object... inputs) { super(inputs); }
}

class ClientSettingsFactory extends Node {
    ClientSettingsFactory(Object... inputs) { super(inputs); }
}

class ClockHandlerFactory extends Node {
    ClockHandlerFactory(Object... inputs) { super(inputs); }
}

class ClockSource extends Node {
    ClockSource(Object... inputs) { super(inputs); }
}

final class ClockSources {
    static final ClockSource system = new ClockSource();
}

class CollectorFactory extends Node {
    CollectorFactory(Object... inputs) { super(inputs); }
}

class CombinedValueFactory extends Node {
    CombinedValueFactory(Object... inputs) { super(inputs); }
}

class ComponentBoundFactory extends Node {
    ComponentBoundFactory(Object... inputs) { super(inputs); }
}

class ComponentFactory extends Node {
    ComponentFactory(Object... inputs) { super(inputs); }
}

final class ComponentKind {
    static final Node RENDERER = new Node();
    static final Node SIGNALS = new Node();
}

class ComponentRouterFactory extends Node {
    ComponentRouterFactory(Object... inputs) { super(inputs); }
}

class ComponentStateFactory extends Node {
    ComponentStateFactory(Object... inputs) { super(inputs); }
}

class CompositeHandlerFactory extends Node {
    CompositeHandlerFactory(Object... inputs) { super(inputs); }
}

class CompositeListenerFactory extends Node {
    CompositeListenerFactory(Object... inputs) { super(inputs); }
}

class ConfigBoundFactory extends Node {
    ConfigBoundFactory(Object... inputs) { super(inputs); }
    @Override public Object make() { return new ListenerHub(inputs); }
}

class ConfigFactory extends Node {
    ConfigFactory(Object... inputs) { super(inputs); }
}

class ConfigKeyFactory extends Node {
    ConfigKeyFactory(Object... inputs) { super(inputs); }
}

class ConfigListenerFactory extends Node {
    ConfigListenerFactory(Object... inputs) { super(inputs); }
}

class ConfigLoaderFactory extends Node {
    ConfigLoaderFactory(Object... inputs) { super(inputs); }
}

class ConfigModule extends Node {
    ConfigModule(Object... inputs) { super(inputs); }
}

class ConfigModuleFactory extends Node {
    ConfigModuleFactory(Object... inputs) { super(inputs); }
}

class ConfigNameFactory extends Node {
    ConfigNameFactory(Object... inputs) { super(inputs); }
}

class ConfigQueries extends Node {
    ConfigQueries(Object... inputs) { super(inputs); }
}

class ConfigQueryFactory extends Node {
    ConfigQueryFactory(Object... inputs) { super(inputs); }
}

class ConfigReaderFactory extends Node {
    ConfigReaderFactory(Object... inputs) { super(inputs); }
}

class ConfigValueFactory extends Node {
    ConfigValueFactory(Object... inputs) { super(inputs); }
}

class ConnectionFactory extends Node {
    ConnectionFactory(Object... inputs) { super(inputs); }
}

class ConnectionMonitor extends Node {
    ConnectionMonitor(Object... inputs) { super(inputs); }
}

final class ConnectionPolicies {
    static final ConnectionPolicy DEFAULT = new ConnectionPolicy();
}

class ConnectionPolicy extends Node {
    ConnectionPolicy(Object... inputs) { super(inputs); }
}

class ConnectivityFactory extends Node {
    ConnectivityFactory(Object... inputs) { super(inputs); }
}

class ConsentConfigFactory extends Node {
    ConsentConfigFactory(Object... inputs) { super(inputs); }
}

class ConsentConfigHandlerFactory extends Node {
    ConsentConfigHandlerFactory(Object... inputs) { super(inputs); }
}

class ConsentFactory extends Node {
    ConsentFactory(Object... inputs) { super(inputs); }
}

class ConsentStoreFactory extends Node {
    ConsentStoreFactory(Object... inputs) { super(inputs); }
}

class ContentHandlerFactory extends Node {
    ContentHandlerFactory(Object... inputs) { super(inputs); }
}

class ContentWriterFactory extends Node {
    ContentWriterFactory(Object... inputs) { super(inputs); }
}

class ContextBindingFactory extends Node {
    ContextBindingFactory(Object... inputs) { super(inputs); }
}

class ContextBoundFactory extends Node {
    ContextBoundFactory(Object... inputs) { super(inputs); }
}

class ContextCacheFactory extends Node {
    ContextCacheFactory(Object... inputs) { super(inputs); }
}

class ContextFactory extends Node {
    ContextFactory(Object... inputs) { super(inputs); }
    @Override public Object make() { return new AdRenderer(inputs); }
}

class ContextHolderFactory extends Node {
    ContextHolderFactory(Object... inputs) { super(inputs); }
}

class ContextKeys extends Node {
    ContextKeys(Object... inputs) { super(inputs); }
}

class ContextNames extends Node {
    ContextNames(Object... inputs) { super(inputs); }
}

class ContextQueries extends Node {
    ContextQueries(Object... inputs) { super(inputs); }
}

class ContextReaderFactory extends Node {
    ContextReaderFactory(Object... inputs) { super(inputs); }
}

class ContextSource extends Node {
    ContextSource(Object... inputs) { super(inputs); }
}

class ContextStore extends Node {
    ContextStore(Object... inputs) { super(inputs); }
}

class ContextTaskFactory extends Node {
    ContextTaskFactory(Object... inputs) { super(inputs); }
}

class ControllerFactory extends Node {
    ControllerFactory(Object... inputs) { super(inputs); }
}

class CookieFactory extends Node {
    CookieFactory(Object... inputs) { super(inputs); }
}

class CookieHandlerFactory extends Node {
    CookieHandlerFactory(Object... inputs) { super(inputs); }
}

class CookieStoreFactory extends Node {
    CookieStoreFactory(Object... inputs) { super(inputs); }
}

class CoordinatorFactory extends Node {
    CoordinatorFactory(Object... inputs) { super(inputs); }
}

class CustomModuleFactory extends Node {
    CustomModuleFactory(Object... inputs) { super(inputs); }
}

class CustomOptionsFactory extends Node {
    CustomOptionsFactory(Object... inputs) { super(inputs); }
}

class CustomRendererFactory extends Node {
    CustomRendererFactory(Object... inputs) { super(inputs); }
}

class CustomRendererModule extends Node {
    CustomRendererModule(Object... inputs) { super(inputs); }
}

class CustomSelfFactory extends Node {
    CustomSelfFactory(Object... inputs) { super(inputs); }
}

class CustomTabsRendererFactory extends Node {
    CustomTabsRendererFactory(Object... inputs) { super(inputs); }
}

class DataLoaderFactory extends Node {
    DataLoaderFactory(Object... inputs) { super(inputs); }
}

class DecisionFactory extends Node {
    DecisionFactory(Object... inputs) { super(inputs); }
}

class DelayedTaskFactory extends Node {
    DelayedTaskFactory(Object... inputs) { super(inputs); }
}

class DelegatingRendererFactory extends Node {
    DelegatingRendererFactory(Object... inputs) { super(inputs); }
}

class DeviceInfoFactory extends Node {
    DeviceInfoFactory(Object... inputs) { super(inputs); }
}

class DeviceSignalsFactory extends Node {
    DeviceSignalsFactory(Object... inputs) { super(inputs); }
}

class DispatchFactory extends Node {
    DispatchFactory(Object... inputs) { super(inputs); }
}

class DispatcherModule extends Node {
    DispatcherModule(Object... inputs) { super(inputs); }
}

class DispatchingFactory extends Node {
    DispatchingFactory(Object... inputs) { super(inputs); }
}

class EmptyListenerFactory extends Node {
    EmptyListenerFactory(Object... inputs) { super(inputs); }
}

class EngineFactory extends Node {
    EngineFactory(Object... inputs) { super(inputs); }
}

class EngineSettingsFactory extends Node {
    EngineSettingsFactory(Object... inputs) { super(inputs); }
}

class EntryFactory extends Node {
    EntryFactory(Object... inputs) { super(inputs); }
}

class EnvironmentFactory extends Node {
    EnvironmentFactory(Object... inputs) { super(inputs); }
}

class ErrorMapperFactory extends Node {
    ErrorMapperFactory(Object... inputs) { super(inputs); }
}

class ErrorReporter extends Node {
    ErrorReporter(Object... inputs) { super(inputs); }
}

class ErrorReporterFactory extends Node {
    ErrorReporterFactory(Object... inputs) { super(inputs); }
}

class EventBinderFactory extends Node {
    EventBinderFactory(Object... inputs) { super(inputs); }
}

class EventBusFactory extends Node {
    EventBusFactory(Object... inputs) { super(inputs); }
}

class EventConfigFactory extends Node {
    EventConfigFactory(Object... inputs) { super(inputs); }
}

class EventDispatchFactory extends Node {
    EventDispatchFactory(Object... inputs) { super(inputs); }
}

class EventDispatcherFactory extends Node {
    EventDispatcherFactory(Object... inputs) { super(inputs); }
}

class EventHandlerFactory extends Node {
    EventHandlerFactory(Object... inputs) { super(inputs); }
}

class EventInputs extends Node {
    EventInputs(Object... inputs) { super(inputs); }
}

class EventListenerFactory extends Node {
    EventListenerFactory(Object... inputs) { super(inputs); }
}

class EventLogger extends Node {
    EventLogger(Object... inputs) { super(inputs); }
}

class EventLoggerFactory extends Node {
    EventLoggerFactory(Object... inputs) { super(inputs); }
}

class EventQueueFactory extends Node {
    EventQueueFactory(Object... inputs) { super(inputs); }
}

class EventReporterFactory extends Node {
    EventReporterFactory(Object... inputs) { super(inputs); }
}

class ExecutionFactory extends Node {
    ExecutionFactory(Object... inputs) { super(inputs); }
}

final class ExecutorBindings {
    static final ExecutorFactory BACKGROUND_EXECUTOR = new ExecutorFactory();
    static final Node DEFAULT_LISTENER = new Node();
}

class ExecutorBoundFactory extends Node {
    ExecutorBoundFactory(Object... inputs) { super(inputs); }
}

final class ExecutorDefaults {
    static final BackgroundExecutorSource backgroundExecutor = new BackgroundExecutorSource();
    static final Node lifecycleHook = new Node();
    static final MainThreadSource mainThread = new MainThreadSource();
}

final class ExecutorFactories {
    static final ExecutorFactory background = new ExecutorFactory();
    static final Node sdkListener = new Node();
}

class ExecutorModule extends Node {
    ExecutorModule(Object... inputs) { super(inputs); }
}

class ExecutorQueueFactory extends Node {
    ExecutorQueueFactory(Object... inputs) { super(inputs); }
}

class ExtensionFactory extends Node {
    ExtensionFactory(Object... inputs) { super(inputs); }
}

class ExtrasFactory extends Node {
    ExtrasFactory(Object... inputs) { super(inputs); }
}

class FactoryMap extends Node {
    FactoryMap(Object... inputs) { super(inputs); }
    static FactoryMapBuilder builder(Object... sizes) { return new FactoryMapBuilder(sizes); }
}

class FactoryMapBuilder extends Node {
    FactoryMapBuilder(Object... inputs) { super(inputs); }
    final java.util.List<Object> entries = new java.util.ArrayList<>();
    FactoryMap build() { return new FactoryMap(entries.toArray()); }
    void put(Object... values) { entries.addAll(java.util.Arrays.asList(values)); }
}

class FallbackFactory extends Node {
    FallbackFactory(Object... inputs) { super(inputs); }
}

class FetchFactory extends Node {
    FetchFactory(Object... inputs) { super(inputs); }
}

class FetchSetupFactory extends Node {
    FetchSetupFactory(Object... inputs) { super(inputs); }
}

class FileValueFactory extends Node {
    FileValueFactory(Object... inputs) { super(inputs); }
}

class FirstPartyRendererFactory extends Node {
    FirstPartyRendererFactory(Object... inputs) { super(inputs); }
}

class FixedSource extends Node {
    FixedSource(Object... inputs) { super(inputs); }
    static FixedSource of(Object value) { return new FixedSource(value); }
    static FixedSource ofNullable(Object value) { return new FixedSource(value); }
    @Override public Object make() { return inputs[0] instanceof Node ? ((Node) inputs[0]).get() : inputs[0]; }
}

class FlagListenerFactory extends Node {
    FlagListenerFactory(Object... inputs) { super(inputs); }
}

class ForwardingFactory extends Node {
    ForwardingFactory(Object... inputs) { super(inputs); }
}

class GatewayFactory extends Node {
    GatewayFactory(Object... inputs) { super(inputs); }
}

class GeneratorFactory extends Node {
    GeneratorFactory(Object... inputs) { super(inputs); }
}

class GestureFactory extends Node {
    GestureFactory(Object... inputs) { super(inputs); }
}

class GestureHandlerFactory extends Node {
    GestureHandlerFactory(Object... inputs) { super(inputs); }
}

class GroupFactory extends Node {
    GroupFactory(Object... inputs) { super(inputs); }
}

class GroupedSourceFactory extends Node {
    GroupedSourceFactory(Object... inputs) { super(inputs); }
}

class GuardFactory extends Node {
    GuardFactory(Object... inputs) { super(inputs); }
}

class HandlerDispatchFactory extends Node {
    HandlerDispatchFactory(Object... inputs) { super(inputs); }
}

class HandlerFactory extends Node {
    HandlerFactory(Object... inputs) { super(inputs); }
}

class HandlerMapFactory extends Node {
    HandlerMapFactory(Object... inputs) { super(inputs); }
}

class HandlerRegistry extends Node {
    HandlerRegistry(Object... inputs) { super(inputs); }
}

class HandlerRegistryFactory extends Node {
    HandlerRegistryFactory(Object... inputs) { super(inputs); }
}

class HeaderFactory extends Node {
    HeaderFactory(Object... inputs) { super(inputs); }
}

class HookFactory extends Node {
    HookFactory(Object... inputs) { super(inputs); }
}

class HostCacheFactory extends Node {
    HostCacheFactory(Object... inputs) { super(inputs); }
}

class HostInfo extends Node {
    HostInfo(Object... inputs) { super(inputs); }
}

class HostSignalFactory extends Node {
    HostSignalFactory(Object... inputs) { super(inputs); }
}

class HostUrlFactory extends Node {
    HostUrlFactory(Object... inputs) { super(inputs); }
}

class HttpFactory extends Node {
    HttpFactory(Object... inputs) { super(inputs); }
}

class HttpLoader extends Node {
    HttpLoader(Object... inputs) { super(inputs); }
}

class HttpSource extends Node {
    HttpSource(Object... inputs) { super(inputs); }
}

class ImageWriterFactory extends Node {
    ImageWriterFactory(Object... inputs) { super(inputs); }
}

class ImpressionHandlerFactory extends Node {
    ImpressionHandlerFactory(Object... inputs) { super(inputs); }
}

class ImpressionRecorderFactory extends Node {
    ImpressionRecorderFactory(Object... inputs) { super(inputs); }
}

class ImpressionTrackerFactory extends Node {
    ImpressionTrackerFactory(Object... inputs) { super(inputs); }
}

class IndexedModuleFactory extends Node {
    IndexedModuleFactory(Object... inputs) { super(inputs); }
}

class IndexedSourceFactory extends Node {
    IndexedSourceFactory(Object... inputs) { super(inputs); }
}

class InitializerFactory extends Node {
    InitializerFactory(Object... inputs) { super(inputs); }
}

class InspectorDataFactory extends Node {
    InspectorDataFactory(Object... inputs) { super(inputs); }
}

class InspectorDataHandlerFactory extends Node {
    InspectorDataHandlerFactory(Object... inputs) { super(inputs); }
}

class InspectorFactory extends Node {
    InspectorFactory(Object... inputs) { super(inputs); }
}

class InspectorHandlerFactory extends Node {
    InspectorHandlerFactory(Object... inputs) { super(inputs); }
}

class InspectorServerFactory extends Node {
    InspectorServerFactory(Object... inputs) { super(inputs); }
}

class InstallSignalFactory extends Node {
    InstallSignalFactory(Object... inputs) { super(inputs); }
}

class InstanceBinding extends Node {
    InstanceBinding(Object... inputs) { super(inputs); }
    static InstanceBinding of(Object value) { return new InstanceBinding(value); }
    static InstanceBinding ofNullable(Object value) { return new InstanceBinding(value); }
    @Override public Object make() { return inputs[0] instanceof Node ? ((Node) inputs[0]).get() : inputs[0]; }
}

class InstanceHolder extends Node {
    InstanceHolder(Object... inputs) { super(inputs); }
    static InstanceHolder of(Object value) { return new InstanceHolder(value); }
    static InstanceHolder ofNullable(Object value) { return new InstanceHolder(value); }
    @Override public Object make() { return inputs[0] instanceof Node ? ((Node) inputs[0]).get() : inputs[0]; }
}

class InstanceProvider extends Node {
    InstanceProvider(Object... inputs) { super(inputs); }
    final java.util.List<Object> entries = new java.util.ArrayList<>();
    @Override public Object make() { return inputs[0] instanceof Node ? ((Node) inputs[0]).get() : inputs[0]; }
}

class InstanceSource extends Node {
    InstanceSource(Object... inputs) { super(inputs); }
    static InstanceSource of(Object value) { return new InstanceSource(value); }
    static InstanceSource ofNullable(Object value) { return new InstanceSource(value); }
    final java.util.List<Object> entries = new java.util.ArrayList<>();
    @Override public Object make() { return inputs[0] instanceof Node ? ((Node) inputs[0]).get() : inputs[0]; }
}

class InterfaceFactory extends Node {
    InterfaceFactory(Object... inputs) { super(inputs); }
}

class InterstitialFactory extends Node {
    InterstitialFactory(Object... inputs) { super(inputs); }
}

class InvokerFactory extends Node {
    InvokerFactory(Object... inputs) { super(inputs); }
}

class JobFactory extends Node {
    JobFactory(Object... inputs) { super(inputs); }
}

class JoinFactory extends Node {
    JoinFactory(Object... inputs) { super(inputs); }
}

class JsonStateFactory extends Node {
    JsonStateFactory(Object... inputs) { super(inputs); }
}

class KeepAliveFactory extends Node {
    KeepAliveFactory(Object... inputs) { super(inputs); }
}

class KeyHandlerFactory extends Node {
    KeyHandlerFactory(Object... inputs) { super(inputs); }
}

class KeyWriterFactory extends Node {
    KeyWriterFactory(Object... inputs) { super(inputs); }
}

class KitFactory extends Node {
    KitFactory(Object... inputs) { super(inputs); }
}

class LazyMapSource extends Node {
    LazyMapSource(Object... inputs) { super(inputs); }
    static LazyMapSourceBuilder builder(Object... sizes) { return new LazyMapSourceBuilder(sizes); }
}

class LazyMapSourceBuilder extends Node {
    LazyMapSourceBuilder(Object... inputs) { super(inputs); }
    final java.util.List<Object> entries = new java.util.ArrayList<>();
    LazyMapSource build() { return new LazyMapSource(entries.toArray()); }
    void put(Object... values) { entries.addAll(java.util.Arrays.asList(values)); }
}

class LazyProviderMap extends Node {
    LazyProviderMap(Object... inputs) { super(inputs); }
    static LazyProviderMapBuilder builder(Object... sizes) { return new LazyProviderMapBuilder(sizes); }
}

class LazyProviderMapBuilder extends Node {
    LazyProviderMapBuilder(Object... inputs) { super(inputs); }
    final java.util.List<Object> entries = new java.util.ArrayList<>();
    LazyProviderMap build() { return new LazyProviderMap(entries.toArray()); }
    void put(Object... values) { entries.addAll(java.util.Arrays.asList(values)); }
}

final class LazySources {
    static InstanceSource lazy(Object value) { return new InstanceSource(value); }
}

class LifecycleJobFactory extends Node {
    LifecycleJobFactory(Object... inputs) { super(inputs); }
}

class ListLoaderFactory extends Node {
    ListLoaderFactory(Object... inputs) { super(inputs); }
}

class ListenerBindingFactory extends Node {
    ListenerBindingFactory(Object... inputs) { super(inputs); }
}

class ListenerCollectionFactory extends Node {
    ListenerCollectionFactory(Object... inputs) { super(inputs); }
}

class ListenerFactory extends Node {
    ListenerFactory(Object... inputs) { super(inputs); }
}

class ListenerGroupFactory extends Node {
    ListenerGroupFactory(Object... inputs) { super(inputs); }
}

class ListenerHub extends Node {
    ListenerHub(Object... inputs) { super(inputs); }
}

class ListenerRegistry extends Node {
    ListenerRegistry(Object... inputs) { super(inputs); }
}

class ListenerSetFactory extends Node {
    ListenerSetFactory(Object... inputs) { super(inputs); }
}

class ListenerTripleFactory extends Node {
    ListenerTripleFactory(Object... inputs) { super(inputs); }
}

class ListenerWrapperFactory extends Node {
    ListenerWrapperFactory(Object... inputs) { super(inputs); }
}

class LoadFactory extends Node {
    LoadFactory(Object... inputs) { super(inputs); }
}

class LoadListenerFactory extends Node {
    LoadListenerFactory(Object... inputs) { super(inputs); }
}

class LoadModule extends Node {
    LoadModule(Object... inputs) { super(inputs); }
}

class LoaderFactory extends Node {
    LoaderFactory(Object... inputs) { super(inputs); }
}

class LoaderRootFactory extends Node {
    LoaderRootFactory(Object... inputs) { super(inputs); }
    @Override public Object make() { return new AdLoader(inputs); }
}

class LoaderStage extends Node {
    LoaderStage(Object... inputs) { super(inputs); }
}

class LogFactory extends Node {
    LogFactory(Object... inputs) { super(inputs); }
}

class LoggerFactory extends Node {
    LoggerFactory(Object... inputs) { super(inputs); }
}

class LookupFactory extends Node {
    LookupFactory(Object... inputs) { super(inputs); }
}

class MainThreadSource extends Node {
    MainThreadSource(Object... inputs) { super(inputs); }
}

class ManagerFactory extends Node {
    ManagerFactory(Object... inputs) { super(inputs); }
}

class MapSource extends Node {
    MapSource(Object... inputs) { super(inputs); }
    static final int marker = 0;
    static MapSourceBuilder builder(Object... sizes) { return new MapSourceBuilder(sizes); }
}

class MapSourceBuilder extends Node {
    MapSourceBuilder(Object... inputs) { super(inputs); }
    final java.util.List<Object> entries = new java.util.ArrayList<>();
    MapSource build() { return new MapSource(entries.toArray()); }
    void put(Object... values) { entries.addAll(java.util.Arrays.asList(values)); }
    void putSource(Object... values) { entries.addAll(java.util.Arrays.asList(values)); }
}

class MatcherFactory extends Node {
    MatcherFactory(Object... inputs) { super(inputs); }
}

class MeasurementConsentFactory extends Node {
    MeasurementConsentFactory(Object... inputs) { super(inputs); }
}

class MeasurementConsentHandlerFactory extends Node {
    MeasurementConsentHandlerFactory(Object... inputs) { super(inputs); }
}

class MediaHandlerFactory extends Node {
    MediaHandlerFactory(Object... inputs) { super(inputs); }
}

class MediaSchedulerFactory extends Node {
    MediaSchedulerFactory(Object... inputs) { super(inputs); }
}

class MediationFactory extends Node {
    MediationFactory(Object... inputs) { super(inputs); }
}

class MessageHandlersFactory extends Node {
    MessageHandlersFactory(Object... inputs) { super(inputs); }
}

class MessageJobFactory extends Node {
    MessageJobFactory(Object... inputs) { super(inputs); }
}

class MetadataFactory extends Node {
    MetadataFactory(Object... inputs) { super(inputs); }
}

class MetricsFactory extends Node {
    MetricsFactory(Object... inputs) { super(inputs); }
}

class ModuleBridgeFactory extends Node {
    ModuleBridgeFactory(Object... inputs) { super(inputs); }
    @Override public Object make() { return new RendererBridge(inputs); }
}

class ModuleListenerFactory extends Node {
    ModuleListenerFactory(Object... inputs) { super(inputs); }
}

class ModuleValueFactory extends Node {
    ModuleValueFactory(Object... inputs) { super(inputs); }
}

class MonitorFactory extends Node {
    MonitorFactory(Object... inputs) { super(inputs); }
}

class MraidFactory extends Node {
    MraidFactory(Object... inputs) { super(inputs); }
}

class NativeFactory extends Node {
    NativeFactory(Object... inputs) { super(inputs); }
}

class NativeHandlerFactory extends Node {
    NativeHandlerFactory(Object... inputs) { super(inputs); }
}

class NetworkAdapter extends Node {
    NetworkAdapter(Object... inputs) { super(inputs); }
}

class NetworkAdapterFactory extends Node {
    NetworkAdapterFactory(Object... inputs) { super(inputs); }
}

class NetworkCallbacks extends Node {
    NetworkCallbacks(Object... inputs) { super(inputs); }
}

class NetworkClient extends Node {
    NetworkClient(Object... inputs) { super(inputs); }
}

class NetworkClientFactory extends Node {
    NetworkClientFactory(Object... inputs) { super(inputs); }
}

class NetworkFactory extends Node {
    NetworkFactory(Object... inputs) { super(inputs); }
}

class NetworkFetcherFactory extends Node {
    NetworkFetcherFactory(Object... inputs) { super(inputs); }
}

class NetworkInfoFactory extends Node {
    NetworkInfoFactory(Object... inputs) { super(inputs); }
}

class NetworkPipeline extends Node {
    NetworkPipeline(Object... inputs) { super(inputs); }
}

class NetworkRequestFactory extends Node {
    NetworkRequestFactory(Object... inputs) { super(inputs); }
}

class NetworkRouteFactory extends Node {
    NetworkRouteFactory(Object... inputs) { super(inputs); }
}

class NetworkSignalFactory extends Node {
    NetworkSignalFactory(Object... inputs) { super(inputs); }
}

class NetworkSourceFactory extends Node {
    NetworkSourceFactory(Object... inputs) { super(inputs); }
}

class NetworkStackSource extends Node {
    NetworkStackSource(Object... inputs) { super(inputs); }
}

class NetworkTaskFactory extends Node {
    NetworkTaskFactory(Object... inputs) { super(inputs); }
}

class NotificationFactory extends Node {
    NotificationFactory(Object... inputs) { super(inputs); }
}

class ObserverFactory extends Node {
    ObserverFactory(Object... inputs) { super(inputs); }
}

class OptionFactory extends Node {
    OptionFactory(Object... inputs) { super(inputs); }
}

class OptionJobFactory extends Node {
    OptionJobFactory(Object... inputs) { super(inputs); }
}

class OptionsBoundFactory extends Node {
    OptionsBoundFactory(Object... inputs) { super(inputs); }
}

class OptionsSession extends Node {
    OptionsSession(Object... inputs) { super(inputs); }
}

class OptionsSignalFactory extends Node {
    OptionsSignalFactory(Object... inputs) { super(inputs); }
}

class PackageInfoFactory extends Node {
    PackageInfoFactory(Object... inputs) { super(inputs); }
}

class PageListenerFactory extends Node {
    PageListenerFactory(Object... inputs) { super(inputs); }
}

class PairSourceFactory extends Node {
    PairSourceFactory(Object... inputs) { super(inputs); }
}

class PairedValueFactory extends Node {
    PairedValueFactory(Object... inputs) { super(inputs); }
}

class ParallelTaskFactory extends Node {
    ParallelTaskFactory(Object... inputs) { super(inputs); }
}

class ParentComponent extends Node {
    ParentComponent(Object... inputs) { super(inputs); }
    Object adSource;
    Object adapterRegistry;
    Object appInfo;
    Object bannerSource;
    Object browserSettings;
    Object clickSource;
    Object clock;
    Object config;
    Object connectionSource;
    Object context;
    Object defaultListener;
    Object deviceSource;
    Object dispatchSource;
    Object eventConfig;
    Object eventHandlerSource;
    Object eventSource;
    Object extras;
    Object fallbackListener;
    Object fetchSource;
    Object firstPartyConfig;
    Object generalSettings;
    Object initializerConfig;
    Object initializerSource;
    Object inspector;
    Object installer;
    Object json;
    Object measurement;
    Object mediationSource;
    Object mraidSource;
    Object network;
    Object networkSource;
    Object packageValue;
    Object pageSource;
    Object pixelSource;
    Object policy;
    Object policyStore;
    Object policyVersion;
    Object prefetchSource;
    Object rendererConfig;
    Object rendererSource;
    Object reporter;
    Object requestSettings;
    Object scheduledExecutor;
    Object scriptSource;
    Object selectorSource;
    Object session;
    Object sessionExtras;
    Object sessionInfoSource;
    Object sessionSource;
    Object settingsConfig;
    Object settingsExtras;
    Object settingsReaderSource;
    Object settingsSource;
    Object storage;
    Object thirdPartyConfig;
    Object trackingSource;
    Object version;
    Object webViewSource;
    static Object adapterRegistryOf(ParentComponent owner) { return owner.adapterRegistry; }
    static Object appInfoOf(ParentComponent owner) { return owner.appInfo; }
    static Object browserSettingsOf(ParentComponent owner) { return owner.browserSettings; }
    static Object clockOf(ParentComponent owner) { return owner.clock; }
    static Object configOf(ParentComponent owner) { return owner.config; }
    static Object connectionSourceOf(ParentComponent owner) { return owner.connectionSource; }
    static Object contextOf(ParentComponent owner) { return owner.context; }
    static Object defaultListenerOf(ParentComponent owner) { return owner.defaultListener; }
    static Object dispatchSourceOf(ParentComponent owner) { return owner.dispatchSource; }
    static Object extrasOf(ParentComponent owner) { return owner.extras; }
    static Object fallbackListenerOf(ParentComponent owner) { return owner.fallbackListener; }
    static Object fetchSourceOf(ParentComponent owner) { return owner.fetchSource; }
    static Object firstPartyConfigOf(ParentComponent owner) { return owner.firstPartyConfig; }
    static Object generalSettingsOf(ParentComponent owner) { return owner.generalSettings; }
    static Object inspectorOf(ParentComponent owner) { return owner.inspector; }
    static Object installerOf(ParentComponent owner) { return owner.installer; }
    static Object measurementOf(ParentComponent owner) { return owner.measurement; }
    static Object mraidSourceOf(ParentComponent owner) { return owner.mraidSource; }
    static Object networkOf(ParentComponent owner) { return owner.network; }
    static Object networkSourceOf(ParentComponent owner) { return owner.networkSource; }
    static Object packageOf(ParentComponent owner) { return owner.packageValue; }
    static Object pixelSourceOf(ParentComponent owner) { return owner.pixelSource; }
    static Object policyOf(ParentComponent owner) { return owner.policy; }
    static Object policyStoreOf(ParentComponent owner) { return owner.policyStore; }
    static Object policyVersionOf(ParentComponent owner) { return owner.policyVersion; }
    static Object prefetchSourceOf(ParentComponent owner) { return owner.prefetchSource; }
    static Object rendererConfigOf(ParentComponent owner) { return owner.rendererConfig; }
    static Object rendererSourceOf(ParentComponent owner) { return owner.rendererSource; }
    static Object reporterOf(ParentComponent owner) { return owner.reporter; }
    static Object requestSettingsOf(ParentComponent owner) { return owner.requestSettings; }
    static Object scheduledExecutorOf(ParentComponent owner) { return owner.scheduledExecutor; }
    static Object scriptSourceOf(ParentComponent owner) { return owner.scriptSource; }
    static Object sessionOf(ParentComponent owner) { return owner.session; }
    static Object storageOf(ParentComponent owner) { return owner.storage; }
    static Object thirdPartyConfigOf(ParentComponent owner) { return owner.thirdPartyConfig; }
    static Object trackingSourceOf(ParentComponent owner) { return owner.trackingSource; }
}

class PathStoreFactory extends Node {
    PathStoreFactory(Object... inputs) { super(inputs); }
}

class PayloadFactory extends Node {
    PayloadFactory(Object... inputs) { super(inputs); }
}

class PingSenderFactory extends Node {
    PingSenderFactory(Object... inputs) { super(inputs); }
}

final class PipelineStage {
    static final Node RENDERER = new Node();
    static final Node SIGNALS = new Node();
}

class PixelFactory extends Node {
    PixelFactory(Object... inputs) { super(inputs); }
}

class PolicyFactory extends Node {
    PolicyFactory(Object... inputs) { super(inputs); }
}

class PolicyHandlerFactory extends Node {
    PolicyHandlerFactory(Object... inputs) { super(inputs); }
}

class PollFactory extends Node {
    PollFactory(Object... inputs) { super(inputs); }
}

class PreferenceFactory extends Node {
    PreferenceFactory(Object... inputs) { super(inputs); }
}

class PreferenceReaderFactory extends Node {
    PreferenceReaderFactory(Object... inputs) { super(inputs); }
}

class PreferenceSignalSource extends Node {
    PreferenceSignalSource(Object... inputs) { super(inputs); }
}

class PreferenceStoreFactory extends Node {
    PreferenceStoreFactory(Object... inputs) { super(inputs); }
}

class PreferencesSource extends Node {
    PreferencesSource(Object... inputs) { super(inputs); }
}

class PrefetchFactory extends Node {
    PrefetchFactory(Object... inputs) { super(inputs); }
}

class PresenterFactory extends Node {
    PresenterFactory(Object... inputs) { super(inputs); }
}

class ProfileFactory extends Node {
    ProfileFactory(Object... inputs) { super(inputs); }
}

class ProviderMap extends Node {
    ProviderMap(Object... inputs) { super(inputs); }
    static ProviderMapBuilder builder(Object... sizes) { return new ProviderMapBuilder(sizes); }
}

class ProviderMapBuilder extends Node {
    ProviderMapBuilder(Object... inputs) { super(inputs); }
    final java.util.List<Object> entries = new java.util.ArrayList<>();
    ProviderMap build() { return new ProviderMap(entries.toArray()); }
    void put(Object... values) { entries.addAll(java.util.Arrays.asList(values)); }
}

class QueueFactory extends Node {
    QueueFactory(Object... inputs) { super(inputs); }
}

class QueuedFactory extends Node {
    QueuedFactory(Object... inputs) { super(inputs); }
}

class RecursiveRendererFactory extends Node {
    RecursiveRendererFactory(Object... inputs) { super(inputs); }
}

class RefreshControllerFactory extends Node {
    RefreshControllerFactory(Object... inputs) { super(inputs); }
}

class RegistryFactory extends Node {
    RegistryFactory(Object... inputs) { super(inputs); }
}

class RelayFilterFactory extends Node {
    RelayFilterFactory(Object... inputs) { super(inputs); }
}

class RenderCoordinatorFactory extends Node {
    RenderCoordinatorFactory(Object... inputs) { super(inputs); }
}

class RenderManager extends Node {
    RenderManager(Object... inputs) { super(inputs); }
}

class RenderManagerFactory extends Node {
    RenderManagerFactory(Object... inputs) { super(inputs); }
    @Override public Object make() { return new RenderManager(inputs); }
}

class RenderPipeline extends Node {
    RenderPipeline(Object... inputs) { super(inputs); }
}

class RenderPipelineFactory extends Node {
    RenderPipelineFactory(Object... inputs) { super(inputs); }
}

class RendererBridge extends Node {
    RendererBridge(Object... inputs) { super(inputs); }
}

class RendererChain extends Node {
    RendererChain(Object... inputs) { super(inputs); }
}

class RendererContextFactory extends Node {
    RendererContextFactory(Object... inputs) { super(inputs); }
}

class RendererFactory extends Node {
    RendererFactory(Object... inputs) { super(inputs); }
}

class RendererLink extends Node {
    RendererLink(Object... inputs) { super(inputs); }
}

class RendererRouterFactory extends Node {
    RendererRouterFactory(Object... inputs) { super(inputs); }
}

class RendererSelectorFactory extends Node {
    RendererSelectorFactory(Object... inputs) { super(inputs); }
}

class RendererStage extends Node {
    RendererStage(Object... inputs) { super(inputs); }
}

class RendererTaskFactory extends Node {
    RendererTaskFactory(Object... inputs) { super(inputs); }
}

class RendererWrapperFactory extends Node {
    RendererWrapperFactory(Object... inputs) { super(inputs); }
}

class RenderingFactory extends Node {
    RenderingFactory(Object... inputs) { super(inputs); }
}

class ReportCallbackFactory extends Node {
    ReportCallbackFactory(Object... inputs) { super(inputs); }
}

class ReportFactory extends Node {
    ReportFactory(Object... inputs) { super(inputs); }
}

class ReportListenerFactory extends Node {
    ReportListenerFactory(Object... inputs) { super(inputs); }
}

class ReportSinkWrapper extends Node {
    ReportSinkWrapper(Object... inputs) { super(inputs); }
}

class ReporterFactory extends Node {
    ReporterFactory(Object... inputs) { super(inputs); }
}

class RequestBodyFactory extends Node {
    RequestBodyFactory(Object... inputs) { super(inputs); }
}

class RequestBuilderFactory extends Node {
    RequestBuilderFactory(Object... inputs) { super(inputs); }
}

class RequestComponent extends Node {
    RequestComponent(Object... inputs) { super(inputs); }
}

class RequestContext extends Node {
    RequestContext(Object... inputs) { super(inputs); }
}

class RequestContextFactory extends Node {
    RequestContextFactory(Object... inputs) { super(inputs); }
}

class RequestData extends Node {
    RequestData(Object... inputs) { super(inputs); }
}

class RequestHandlerFactory extends Node {
    RequestHandlerFactory(Object... inputs) { super(inputs); }
}

class RequestInfoFactory extends Node {
    RequestInfoFactory(Object... inputs) { super(inputs); }
}

class RequestModule extends Node {
    RequestModule(Object... inputs) { super(inputs); }
}

class RequestOptions extends Node {
    RequestOptions(Object... inputs) { super(inputs); }
}

class RequestScope extends Node {
    RequestScope(Object... inputs) { super(inputs); }
}

class RequestScopeFactory extends Node {
    RequestScopeFactory(Object... inputs) { super(inputs); }
}

class RequestSenderFactory extends Node {
    RequestSenderFactory(Object... inputs) { super(inputs); }
}

class RequestSettingsFactory extends Node {
    RequestSettingsFactory(Object... inputs) { super(inputs); }
}

class RequestSource extends Node {
    RequestSource(Object... inputs) { super(inputs); }
}

class RequestStateFactory extends Node {
    RequestStateFactory(Object... inputs) { super(inputs); }
}

class RequestTrackerFactory extends Node {
    RequestTrackerFactory(Object... inputs) { super(inputs); }
}

class ResolverFactory extends Node {
    ResolverFactory(Object... inputs) { super(inputs); }
}

class ResponseFetcherFactory extends Node {
    ResponseFetcherFactory(Object... inputs) { super(inputs); }
}

class ResponseFlowFactory extends Node {
    ResponseFlowFactory(Object... inputs) { super(inputs); }
}

class ResponseHandlerFactory extends Node {
    ResponseHandlerFactory(Object... inputs) { super(inputs); }
}

class ResponseParserFactory extends Node {
    ResponseParserFactory(Object... inputs) { super(inputs); }
}

class ResponsePipelineFactory extends Node {
    ResponsePipelineFactory(Object... inputs) { super(inputs); }
}

class ResponseReaderFactory extends Node {
    ResponseReaderFactory(Object... inputs) { super(inputs); }
}

class ResponseStoreFactory extends Node {
    ResponseStoreFactory(Object... inputs) { super(inputs); }
}

class RetryJobFactory extends Node {
    RetryJobFactory(Object... inputs) { super(inputs); }
}

class RetryPolicyFactory extends Node {
    RetryPolicyFactory(Object... inputs) { super(inputs); }
}

class RootComponent extends Node {
    RootComponent(Object... inputs) { super(inputs); }
    ValueSource adCache;
    Object appStateTracker;
    InstanceSource applicationInfo;
    Object bufferStore;
    Object cacheDirectory;
    Object clientStore;
    ClockSource clock;
    ContextSource context;
    ValueSource contextInfo;
    Object deviceId;
    Object deviceInfo;
    Object deviceProperties;
    Object deviceState;
    Object eventLog;
    ExecutorSource executor;
    Object globalErrorListener;
    Object globalEventListener;
    Object handlerConfig;
    HttpSource http;
    Object identityStore;
    Object inspector;
    Object measurement;
    Object mediaStore;
    ValueSource networkConfig;
    NetworkStackSource networkStack;
    Object networkStatus;
    Object pingQueue;
    Object policyStore;
    PreferencesSource preferences;
    Object renderQueue;
    Object renderSettings;
    Object rendererModule;
    Object rendererOptions;
    ValueSource requestLogger;
    Object requestQueue;
    Object rtbStore;
    ScheduledExecutorSource scheduledExecutor;
    ValueSource screenInfo;
    Object sessionStore;
    Object settingsStore;
    ValueSource sharedPreferences;
    StorageSource storage;
    Object telemetry;
    Object thirdPartyConfig;
    Object tokenStore;
    ValueSource traffic;
    ValueSource uiHandler;
    Object versionInfo;
    ValueSource workerPool;
    static ValueSource adCacheOf(RootComponent owner) { return owner.adCache; }
    static ValueSource contextInfoOf(RootComponent owner) { return owner.contextInfo; }
    static ContextSource contextOf(RootComponent owner) { return owner.context; }
    static ExecutorSource executorOf(RootComponent owner) { return owner.executor; }
    static HttpSource httpOf(RootComponent owner) { return owner.http; }
    static ValueSource networkConfigOf(RootComponent owner) { return owner.networkConfig; }
    static NetworkStackSource networkStackOf(RootComponent owner) { return owner.networkStack; }
    static PreferencesSource preferencesOf(RootComponent owner) { return owner.preferences; }
    static ValueSource requestLoggerOf(RootComponent owner) { return owner.requestLogger; }
    static ScheduledExecutorSource scheduledExecutorOf(RootComponent owner) { return owner.scheduledExecutor; }
    static ValueSource screenInfoOf(RootComponent owner) { return owner.screenInfo; }
    static StorageSource storageOf(RootComponent owner) { return owner.storage; }
    static ValueSource trafficOf(RootComponent owner) { return owner.traffic; }
}

class RouteDispatcherFactory extends Node {
    RouteDispatcherFactory(Object... inputs) { super(inputs); }
}

class RouterFactory extends Node {
    RouterFactory(Object... inputs) { super(inputs); }
}

class RoutingFactory extends Node {
    RoutingFactory(Object... inputs) { super(inputs); }
}

class RtbAdapterFactory extends Node {
    RtbAdapterFactory(Object... inputs) { super(inputs); }
}

class RtbPathFactory extends Node {
    RtbPathFactory(Object... inputs) { super(inputs); }
}

class RtbRendererFactory extends Node {
    RtbRendererFactory(Object... inputs) { super(inputs); }
}

class RuleEngineFactory extends Node {
    RuleEngineFactory(Object... inputs) { super(inputs); }
}

class RuntimeConfig extends Node {
    RuntimeConfig(Object... inputs) { super(inputs); }
}

class ScheduleFactory extends Node {
    ScheduleFactory(Object... inputs) { super(inputs); }
}

class ScheduledExecutorSource extends Node {
    ScheduledExecutorSource(Object... inputs) { super(inputs); }
}

class Scheduler extends Node {
    Scheduler(Object... inputs) { super(inputs); }
}

class SchedulerFactory extends Node {
    SchedulerFactory(Object... inputs) { super(inputs); }
}

class ScopeLoaderFactory extends Node {
    ScopeLoaderFactory(Object... inputs) { super(inputs); }
}

final class ScopedProvider {
    static InstanceProvider of(Object value) { return new InstanceProvider(value); }
}

class ScreenStateFactory extends Node {
    ScreenStateFactory(Object... inputs) { super(inputs); }
}

class ScriptFactory extends Node {
    ScriptFactory(Object... inputs) { super(inputs); }
}

class SdkInfoFactory extends Node {
    SdkInfoFactory(Object... inputs) { super(inputs); }
}

class SelectorFactory extends Node {
    SelectorFactory(Object... inputs) { super(inputs); }
}

class ServerDataHandlerFactory extends Node {
    ServerDataHandlerFactory(Object... inputs) { super(inputs); }
}

class ServiceFactory extends Node {
    ServiceFactory(Object... inputs) { super(inputs); }
}

class Session extends Node {
    Session(Object... inputs) { super(inputs); }
}

class SessionFactory extends Node {
    SessionFactory(Object... inputs) { super(inputs); }
}

class SessionHandlerFactory extends Node {
    SessionHandlerFactory(Object... inputs) { super(inputs); }
}

class SessionInfoFactory extends Node {
    SessionInfoFactory(Object... inputs) { super(inputs); }
}

class SessionOptions extends Node {
    SessionOptions(Object... inputs) { super(inputs); }
}

class SessionTracker extends Node {
    SessionTracker(Object... inputs) { super(inputs); }
}

class SettingHandlerFactory extends Node {
    SettingHandlerFactory(Object... inputs) { super(inputs); }
}

class SettingsCallbackFactory extends Node {
    SettingsCallbackFactory(Object... inputs) { super(inputs); }
}

class SettingsEventFactory extends Node {
    SettingsEventFactory(Object... inputs) { super(inputs); }
}

class SettingsFactory extends Node {
    SettingsFactory(Object... inputs) { super(inputs); }
}

class SettingsHookFactory extends Node {
    SettingsHookFactory(Object... inputs) { super(inputs); }
}

class SettingsModule extends Node {
    SettingsModule(Object... inputs) { super(inputs); }
    AdSettings settings;
}

class SettingsMutator extends Node {
    SettingsMutator(Object... inputs) { super(inputs); }
}

class SettingsNotifierFactory extends Node {
    SettingsNotifierFactory(Object... inputs) { super(inputs); }
}

class SettingsObserverFactory extends Node {
    SettingsObserverFactory(Object... inputs) { super(inputs); }
}

class SettingsReaderFactory extends Node {
    SettingsReaderFactory(Object... inputs) { super(inputs); }
}

class SettingsWatcherFactory extends Node {
    SettingsWatcherFactory(Object... inputs) { super(inputs); }
}

class SetupFactory extends Node {
    SetupFactory(Object... inputs) { super(inputs); }
}

final class SharedExecutors {
    static final ExecutorSource BACKGROUND = new ExecutorSource();
    static final Node SERIAL = new Node();
}

class SignalAggregatorFactory extends Node {
    SignalAggregatorFactory(Object... inputs) { super(inputs); }
}

class SignalCollector extends Node {
    SignalCollector(Object... inputs) { super(inputs); }
}

class SignalCollectorFactory extends Node {
    SignalCollectorFactory(Object... inputs) { super(inputs); }
}

class SignalFactory extends Node {
    SignalFactory(Object... inputs) { super(inputs); }
}

class SignalHolderFactory extends Node {
    SignalHolderFactory(Object... inputs) { super(inputs); }
}

class SignalMapFactory extends Node {
    SignalMapFactory(Object... inputs) { super(inputs); }
}

class SignalSetFactory extends Node {
    SignalSetFactory(Object... inputs) { super(inputs); }
}

class SignalSourceFactory extends Node {
    SignalSourceFactory(Object... inputs) { super(inputs); }
}

final class SignalType {
    static final Node RENDERER = new Node();
    static final Node SIGNALS = new Node();
}

class SignalsHolderFactory extends Node {
    SignalsHolderFactory(Object... inputs) { super(inputs); }
}

class SimpleJobFactory extends Node {
    SimpleJobFactory(Object... inputs) { super(inputs); }
}

class SingleArgFactory extends Node {
    SingleArgFactory(Object... inputs) { super(inputs); }
}

final class SingleBindings {
    static Binding single(Object value) { return new Binding(value); }
}

final class SingleCachedSource {
    static ValueSource of(Object value) { return new ValueSource(value); }
}

final class SingleProvider {
    static InstanceProvider of(Object value) { return new InstanceProvider(value); }
}

class SizeFactory extends Node {
    SizeFactory(Object... inputs) { super(inputs); }
}

class SizeSetupFactory extends Node {
    SizeSetupFactory(Object... inputs) { super(inputs); }
}

class SourceBundle extends Node {
    SourceBundle(Object... inputs) { super(inputs); }
}

class SourceFactory extends Node {
    SourceFactory(Object... inputs) { super(inputs); }
}

class SourceMap extends Node {
    SourceMap(Object... inputs) { super(inputs); }
    static final int DEFAULT_SIZE = 0;
    static SourceMapBuilder builder(Object... sizes) { return new SourceMapBuilder(sizes); }
}

class SourceMapBuilder extends Node {
    SourceMapBuilder(Object... inputs) { super(inputs); }
    final java.util.List<Object> entries = new java.util.ArrayList<>();
    SourceMap build() { return new SourceMap(entries.toArray()); }
    void put(Object... values) { entries.addAll(java.util.Arrays.asList(values)); }
    void putSource(Object... values) { entries.addAll(java.util.Arrays.asList(values)); }
}

class SourceMapSource extends Node {
    SourceMapSource(Object... inputs) { super(inputs); }
    static SourceMapSourceBuilder builder(Object... sizes) { return new SourceMapSourceBuilder(sizes); }
}

class SourceMapSourceBuilder extends Node {
    SourceMapSourceBuilder(Object... inputs) { super(inputs); }
    final java.util.List<Object> entries = new java.util.ArrayList<>();
    SourceMapSource build() { return new SourceMapSource(entries.toArray()); }
    void put(Object... values) { entries.addAll(java.util.Arrays.asList(values)); }
}

class StageReporterFactory extends Node {
    StageReporterFactory(Object... inputs) { super(inputs); }
}

class StateFactory extends Node {
    StateFactory(Object... inputs) { super(inputs); }
}

class StateTrackerFactory extends Node {
    StateTrackerFactory(Object... inputs) { super(inputs); }
}

class StorageFactory extends Node {
    StorageFactory(Object... inputs) { super(inputs); }
}

class StorageSource extends Node {
    StorageSource(Object... inputs) { super(inputs); }
}

class StoreBoundFactory extends Node {
    StoreBoundFactory(Object... inputs) { super(inputs); }
}

class StoreKeyFactory extends Node {
    StoreKeyFactory(Object... inputs) { super(inputs); }
}

class StreamFactory extends Node {
    StreamFactory(Object... inputs) { super(inputs); }
}

class SweeperFactory extends Node {
    SweeperFactory(Object... inputs) { super(inputs); }
}

class TargetingInfo extends Node {
    TargetingInfo(Object... inputs) { super(inputs); }
}

class TaskFactory extends Node {
    TaskFactory(Object... inputs) { super(inputs); }
}

class TaskHandlerFactory extends Node {
    TaskHandlerFactory(Object... inputs) { super(inputs); }
}

class TemplateFactory extends Node {
    TemplateFactory(Object... inputs) { super(inputs); }
}

class TemplateOptionsFactory extends Node {
    TemplateOptionsFactory(Object... inputs) { super(inputs); }
}

class TemplateRendererFactory extends Node {
    TemplateRendererFactory(Object... inputs) { super(inputs); }
}

class ThirdPartyRendererFactory extends Node {
    ThirdPartyRendererFactory(Object... inputs) { super(inputs); }
}

final class ThreadDefaults {
    static final ThreadPoolSource threadPool = new ThreadPoolSource();
}

class ThreadPoolSource extends Node {
    ThreadPoolSource(Object... inputs) { super(inputs); }
}

class ThreadedValueFactory extends Node {
    ThreadedValueFactory(Object... inputs) { super(inputs); }
}

class TickerFactory extends Node {
    TickerFactory(Object... inputs) { super(inputs); }
}

class TimeSetupFactory extends Node {
    TimeSetupFactory(Object... inputs) { super(inputs); }
}

class TimedValueFactory extends Node {
    TimedValueFactory(Object... inputs) { super(inputs); }
}

class TimerFactory extends Node {
    TimerFactory(Object... inputs) { super(inputs); }
}

class TimerTaskFactory extends Node {
    TimerTaskFactory(Object... inputs) { super(inputs); }
}

class TokenFactory extends Node {
    TokenFactory(Object... inputs) { super(inputs); }
}

class TokenRegistry extends Node {
    TokenRegistry(Object... inputs) { super(inputs); }
}

class TopicsApiFactory extends Node {
    TopicsApiFactory(Object... inputs) { super(inputs); }
}

class TopicsClient extends Node {
    TopicsClient(Object... inputs) { super(inputs); }
}

class TopicsClientFactory extends Node {
    TopicsClientFactory(Object... inputs) { super(inputs); }
}

class TopicsFactory extends Node {
    TopicsFactory(Object... inputs) { super(inputs); }
}

class TopicsHandlerFactory extends Node {
    TopicsHandlerFactory(Object... inputs) { super(inputs); }
}

class TracingFactory extends Node {
    TracingFactory(Object... inputs) { super(inputs); }
}

class TrackerBinderFactory extends Node {
    TrackerBinderFactory(Object... inputs) { super(inputs); }
}

class TrackerFactory extends Node {
    TrackerFactory(Object... inputs) { super(inputs); }
    @Override public Object make() { return new SessionTracker(inputs); }
}

class TrackingFactory extends Node {
    TrackingFactory(Object... inputs) { super(inputs); }
}

class TrackingModule extends Node {
    TrackingModule(Object... inputs) { super(inputs); }
}

class TransactionCallbackFactory extends Node {
    TransactionCallbackFactory(Object... inputs) { super(inputs); }
}

class TransactionHookFactory extends Node {
    TransactionHookFactory(Object... inputs) { super(inputs); }
}

class TransactionListenerFactory extends Node {
    TransactionListenerFactory(Object... inputs) { super(inputs); }
}

class TransformerFactory extends Node {
    TransformerFactory(Object... inputs) { super(inputs); }
}

class TripleListenerFactory extends Node {
    TripleListenerFactory(Object... inputs) { super(inputs); }
}

class TripleSourceFactory extends Node {
    TripleSourceFactory(Object... inputs) { super(inputs); }
}

class TripleValueFactory extends Node {
    TripleValueFactory(Object... inputs) { super(inputs); }
}

class UrlBuilder extends Node {
    UrlBuilder(Object... inputs) { super(inputs); }
}

class UrlGuard extends Node {
    UrlGuard(Object... inputs) { super(inputs); }
}

class UrlLoader extends Node {
    UrlLoader(Object... inputs) { super(inputs); }
}

class UrlLoaderFactory extends Node {
    UrlLoaderFactory(Object... inputs) { super(inputs); }
}

class UrlSetupFactory extends Node {
    UrlSetupFactory(Object... inputs) { super(inputs); }
}

class UserAgentFactory extends Node {
    UserAgentFactory(Object... inputs) { super(inputs); }
}

class ValidationFactory extends Node {
    ValidationFactory(Object... inputs) { super(inputs); }
}

class ValueFactory extends Node {
    ValueFactory(Object... inputs) { super(inputs); }
}

class ValueSource extends Node {
    ValueSource(Object... inputs) { super(inputs); }
    final java.util.List<Object> entries = new java.util.ArrayList<>();
    @Override public Object make() { return inputs[0] instanceof Node ? ((Node) inputs[0]).get() : inputs[0]; }
}

class ViewFactory extends Node {
    ViewFactory(Object... inputs) { super(inputs); }
}

class ViewModule extends Node {
    ViewModule(Object... inputs) { super(inputs); }
}

class ViewSignalFactory extends Node {
    ViewSignalFactory(Object... inputs) { super(inputs); }
}

class WaterfallFactory extends Node {
    WaterfallFactory(Object... inputs) { super(inputs); }
}

class WaterfallLoaderFactory extends Node {
    WaterfallLoaderFactory(Object... inputs) { super(inputs); }
}

class WaterfallSourceFactory extends Node {
    WaterfallSourceFactory(Object... inputs) { super(inputs); }
}

class WebClient extends Node {
    WebClient(Object... inputs) { super(inputs); }
}

class WebCoordinator extends Node {
    WebCoordinator(Object... inputs) { super(inputs); }
}

class WebFetcher extends Node {
    WebFetcher(Object... inputs) { super(inputs); }
}

class WebLoader extends Node {
    WebLoader(Object... inputs) { super(inputs); }
}

class WebPipeline extends Node {
    WebPipeline(Object... inputs) { super(inputs); }
}

class WebRendererSetup extends Node {
    WebRendererSetup(Object... inputs) { super(inputs); }
}

class WebViewFactory extends Node {
    WebViewFactory(Object... inputs) { super(inputs); }
}

class WebViewSource extends Node {
    WebViewSource(Object... inputs) { super(inputs); }
}

class WorkerBoundFactory extends Node {
    WorkerBoundFactory(Object... inputs) { super(inputs); }
    @Override public Object make() { return new Scheduler(inputs); }
}

class WorkerFactory extends Node {
    WorkerFactory(Object... inputs) { super(inputs); }
}

class WorkerModule extends Node {
    WorkerModule(Object... inputs) { super(inputs); }
}

abstract class AdComponentBase {
    public AdLoaderPipeline pipeline() { throw new UnsupportedOperationException(); }
    public ListenerRegistry listenerRegistry() { throw new UnsupportedOperationException(); }
    public AdSubcomponent newSubcomponent(LoadModule a0, ViewModule a1) { throw new UnsupportedOperationException(); }
    public AdLogger getLogger() { throw new UnsupportedOperationException(); }
    public AdRenderer getRenderer() { throw new UnsupportedOperationException(); }
    public RequestComponent createRequest(RequestSource a0, AdRequest a1) { throw new UnsupportedOperationException(); }
    public AdLoader getAdLoader() { throw new UnsupportedOperationException(); }
    public EventLogger getEventLogger() { throw new UnsupportedOperationException(); }
    public SessionTracker getSessionTracker() { throw new UnsupportedOperationException(); }
}

abstract class AppOpenAdComponent {
    public AdConfig getConfig() { throw new UnsupportedOperationException(); }
    public RequestComponent newRequestComponent(RequestContext a0, RequestOptions a1, ErrorReporter a2) { throw new UnsupportedOperationException(); }
    public AppOpenAdLoader adLoader() { throw new UnsupportedOperationException(); }
    public ListenerHub listenerHub() { throw new UnsupportedOperationException(); }
    public AdSettings getSettings() { throw new UnsupportedOperationException(); }
    public Scheduler scheduler() { throw new UnsupportedOperationException(); }
}

abstract class DependencyGraph {
    public RenderManager getRenderer() { throw new UnsupportedOperationException(); }
    public RendererBridge getRendererBridge() { throw new UnsupportedOperationException(); }
    public Session createSession(RequestData a0, callbacks.ResultCallback a1, requests.RequestType a2) { throw new UnsupportedOperationException(); }
    public OptionsSession createSessionWithOptions(RequestData a0, callbacks.ResultCallback a1, SessionOptions a2) { throw new UnsupportedOperationException(); }
}

/*
 * Builds the per-request object graph on top of an ApplicationGraph, in one constructor, and then
 * serves a render manager, a renderer bridge and new sessions from it. Each factory is created in
 * dependency order and kept either in a field or in a local that later factories capture; many are
 * wrapped with ScopedProvider.of or SingleProvider.of, so all consumers share one provider object.
 * Signal providers are gathered into a large ProviderSet that flows through an aggregator, an
 * engine and a coordinator; the coordinator's worker becomes one of the renderer bridge's
 * listeners. Message handlers and renderers, each keyed by name, are bundled into a handler
 * registry and a renderer selector. The render manager draws the engine, the registry and a
 * generator together, and each session receives both graphs.
 */
package app.ads;

/**
 * Per-request dependency graph: wires the signal, handler, renderer and listener
 * factories on top of the application-wide graph.
 */
public final class DependencyContainer extends DependencyGraph {

    /**
     * Alias of this object, set by the field initializer before the constructor body runs; both
     * session methods pass it on, so a new session reaches the same per-request graph that created
     * it.
     */
    public final DependencyContainer container = this;
    /**
     * Application-wide graph; the constructor takes most shared providers from it (context,
     * settings, clock, version, key, queue, output and logger providers) instead of building them
     * again, and the sessions receive it as well.
     */
    public final ApplicationGraph module;
    /**
     * Request scope passed to the constructor; requestScopeFactory and ScopeLoaderFactory wrap it
     * so that factories can read it, and it is also kept here for direct access.
     */
    public final RequestScope scope;

    /**
     * The non-final fields from here to installSignalFactory are assigned near the top of the
     * constructor. Reading one of them through this before its assignment gives null rather than a
     * compile error, so only the constructor's statement order keeps the later factories from
     * receiving null.
     */
    public ConfigValueFactory configFactory;
    public InstanceProvider appStateFactory;
    public InstanceProvider sessionStateFactory;
    public InstanceProvider tracingFactory;
    public ComponentFactory componentFactory;
    public ComponentStateFactory componentStateFactory;
    public InstanceProvider eventFactory;
    public InstanceProvider reporterFactory;
    public InstanceProvider signalStageFactory;
    public InstanceProvider rendererStageFactory;
    public InstanceProvider stageForwardingFactory;
    public InstanceProvider setupFactory;
    /**
     * Plain ProviderSet holding one SDK listener; unlike the surrounding fields it is not wrapped,
     * and boundListenerFactory consumes it directly.
     */
    public ProviderSet listenerSet;
    public InstanceProvider observerFactory;
    public InstanceProvider boundListenerFactory;
    public InstanceProvider listenerBindingFactory;
    public InstanceProvider headerFactory;
    public SetupFactory setupCollectionFactory;
    public InstanceProvider preferencesFactory;
    public PreferenceStoreFactory preferenceStoreFactory;
    public InstanceProvider preferenceSignalFactory;
    public InstanceProvider signalCollectorFactory;
    public gmsg.GmsgHandlerFactory npaHandlerFactory;
    public InspectorDataHandlerFactory inspectorDataHandlerFactory;
    /**
     * Built from two entries keyed by message name and combined with the larger handler map in
     * handlerRegistryFactory.
     */
    public ProviderMap measurementHandlers;
    public InstanceProvider cookieStoreFactory;
    public CookieHandlerFactory cookieHandlerFactory;
    public BrowserHandlerFactory renderInBrowserHandlerFactory;
    public InstanceProvider contentUrlHandlerFactory;
    public SettingHandlerFactory contentVerticalHandlerFactory;
    public ConsentConfigHandlerFactory consentConfigHandlerFactory;
    public GestureHandlerFactory inspectorGestureHandlerFactory;
    public switches.ModeHandlerFactory testModeHandlerFactory;
    public InstanceProvider privacyConsentHandlerFactory;
    public TopicsClientFactory topicsClientFactory;
    public TopicsHandlerFactory topicsHandlerFactory;
    public HandlerRegistryFactory handlerRegistryFactory;
    public EventConfigFactory eventConfigFactory;
    public InstanceProvider profileFactory;
    public InstanceProvider webViewFactory;
    public InstanceProvider reporterBoundFactory;
    public EventDispatchFactory eventDispatchFactory;
    /**
     * Holder around the workerAdapter constructor argument; both workerFactory and
     * workerSettingFactory read the adapter through it instead of receiving the raw argument.
     */
    public InstanceHolder workerHolder;
    public InstanceProvider workerFactory;
    public InstanceProvider workerSignalFactory;
    public InstanceProvider extrasFactory;
    public InstanceProvider routingFactory;
    public InstanceProvider extrasRoutingFactory;
    public ListenerBindingFactory headerListenerFactory;
    public BrowserHandlerFactory browserExecutorFactory;
    public InstanceProvider collectorFactory;
    public MonitorFactory collectorMonitorFactory;
    public JsonStateFactory jsonStateFactory;
    public InstanceProvider stateTrackerFactory;
    public InstanceProvider signalMonitorFactory;
    public NotificationFactory notificationFactory;
    public SignalSourceFactory signalSourceFactory;
    public RequestContextFactory requestContextFactory;
    public RequestScopeFactory requestScopeFactory;
    public StateFactory scopeStateFactory;
    public AppInfoFactory appInfoFactory;
    public InstanceProvider outputCollectorFactory;
    public InstanceProvider outputLoaderFactory;
    public ManagerFactory managerFactory;
    public ViewSignalFactory viewSignalFactory;
    public HostSignalFactory hostSignalFactory;
    public ExtrasFactory outputExtrasFactory;
    public BundleFactory bundleFactory;
    public OptionsSignalFactory optionsSignalFactory;
    public MonitorFactory cookieMonitorFactory;
    public GestureHandlerFactory scopeGestureFactory;
    public KeyHandlerFactory configKeyHandlerFactory;
    public WorkerFactory contextWorkerFactory;
    public MonitorFactory stateMonitorFactory;
    public SettingHandlerFactory workerSettingFactory;
    public AppInfoFactory clockInfoFactory;
    public ForwardingFactory contextForwardingFactory;
    public InstanceProvider assetCacheFactory;
    public BoundFactory assetBoundFactory;
    public EnvironmentFactory environmentFactory;
    public TaskFactory taskFactory;
    public SettingHandlerFactory executorSettingFactory;
    public ListenerBindingFactory connectivityBindingFactory;
    public TopicsHandlerFactory executorTopicsFactory;
    public KeyHandlerFactory browserKeyHandlerFactory;
    public BoundFactory assetHostFactory;
    public InstanceProvider queueObserverFactory;
    public InstallSignalFactory installSignalFactory;
    /**
     * Final fields from here on are assigned later in the constructor. Java rejects reading a
     * blank final through this before its assignment, so moving one of their uses too early fails
     * to compile instead of passing null.
     */
    public final InstanceProvider coordinatorLoaderFactory;
    public final InstanceProvider coordinatorWorkerFactory;
    public final InstanceProvider rendererHost;
    public final InstanceProvider flagsFactory;
    public final InstanceProvider kitFactory;
    public final InstanceProvider contextSettingFactory;
    public final InstanceProvider contextRoutingFactory;
    public final InstanceProvider connectionFactory;
    public final InstanceProvider queueFactory;
    public final InstanceProvider rendererStateFactory;
    public final InstanceProvider presenterFactory;
    public final InstanceProvider controllerFactory;
    public final InstanceProvider rendererSelectorFactory;
    public final InstanceProvider workerQueueFactory;
    public final InstanceProvider jobCookieFactory;
    public final InstanceProvider workerHeaderFactory;
    public final InstanceProvider sessionControllerFactory;
    public final InstanceProvider sessionProfileFactory;
    public final InstanceProvider streamFactory;
    public final InstanceProvider fileQueueFactory;
    public final InstanceProvider renderManager;
    public final GuardFactory guardFactory;
    public final KeepAliveFactory keepAliveFactory;
    public final GroupFactory groupFactory;
    public final JoinFactory joinFactory;
    public final BeaconFactory beaconFactory;
    public final LogFactory logFactory;
    public final EventDispatchFactory outputDispatchFactory;
    public final InstanceProvider workerExecutionFactory;
    public final LoadFactory loadFactory;
    public final PollFactory pollFactory;
    public final HandlerDispatchFactory handlerDispatchFactory;
    public final InstanceProvider workerMonitorFactory;
    public final CollectorFactory headerCollectorFactory;
    public final AlertFactory alertFactory;
    public final KeepAliveFactory secondaryKeepAliveFactory;
    public final PollFactory secondaryPollFactory;
    public final ObserverFactory executorObserverFactory;
    public final InstanceProvider hookFactory;
    public final InstanceProvider workerLoaderFactory;
    public final InstanceProvider extrasExtensionFactory;
    public final BufferFactory bufferFactory;
    public final SettingHandlerFactory jobSettingFactory;
    public final LifecycleJobFactory lifecycleJobFactory;
    public final InstanceProvider coordinatorExecutionFactory;
    public final InstanceProvider decisionFactory;
    public final MessageJobFactory messageJobFactory;
    public final SimpleJobFactory simpleJobFactory;
    public final StateFactory executorStateFactory;
    public final RetryJobFactory retryJobFactory;
    public final switches.ModeHandlerFactory executorModeFactory;
    public final ExecutionFactory collectorExecutionFactory;
    public final OptionJobFactory optionJobFactory;
    public final InstanceProvider listenerGroupFactory;

    /**
     * Assigns every field in dependency order: each factory is built only after the factories it
     * receives. context, both thread buses, androidxService, clockProvider, networkExecutor,
     * config, telemetryFactory, workerAdapter and dispatcherAdapter are consumed here but never
     * stored in a field; later code can reach them only through the factories that captured them.
     * The locals declared along the way exist only to be captured by factories created after them.
     */
    public DependencyContainer(
            ApplicationGraph module,
            RequestContext context,
            RequestScope scope,
            binding.BindingModule mainThreadBus,
            binding.BindingModule bgThreadBus,
            androidx.activity.l_2 androidxService,
            binding.BindingModule clockProvider,
            ExecutorModule networkExecutor,
            ConfigModule config,
            telemetry.TelemetryModule telemetryFactory,
            WorkerModule workerAdapter,
            DispatcherModule dispatcherAdapter
    ) {
        this.module = module;
        this.scope = scope;
        // Wraps config. Many factories below take configFactory, so it has to be assigned before
        // any of them.
        this.configFactory = new ConfigValueFactory(config);
        // Reads module.appStateProvider. Components, connections, the signal aggregator, the
        // generator, network requests and the gateway all receive this same field, so they share
        // one provider object.
        this.appStateFactory = ScopedProvider.of(new StateFactory(4, module.appStateProvider));
        this.sessionStateFactory = ScopedProvider.of(common.CommonFactories.sessionState);
        // Local UI executor. Tracing, components, the scope listener set, metadata, network
        // signals and install signals all take it.
        ExecutorFactory mainExecutor = base.MainExecutors.ui;
        // Needs configFactory and sessionStateFactory, which are assigned just above. Components,
        // setup, extras and the view signal take tracingFactory in turn.
        this.tracingFactory = ScopedProvider.of(new TracingFactory(module.userProvider, module.clock, this.configFactory,
                this.sessionStateFactory, mainExecutor, 0));
        // Background executor shared by most asynchronous factories below, including forwarding,
        // signal, collector, monitor, worker, loader and execution factories.
        ExecutorFactory backgroundExecutor = ExecutorFactories.background;
        this.componentFactory = new ComponentFactory(module.applicationHolder, module.context, module.settings,
                this.configFactory, mainExecutor, this.appStateFactory, this.tracingFactory);
        // Built before reporterFactory, which needs it; it is also handed to the engine.
        this.componentStateFactory = new ComponentStateFactory(module.context);
        this.eventFactory = ScopedProvider.of(base.EventFactories.events);
        // Needs componentStateFactory and eventFactory from the preceding lines. Stage reporting,
        // workerFactory and queueFactory later take reporterFactory.
        this.reporterFactory = ScopedProvider.of(new ReporterFactory(module.context, this.componentStateFactory,
                module.settings, base.StageFactories.mainThread, this.eventFactory, 0));
        this.signalStageFactory = ScopedProvider.of(stage.SignalStageFactories.signals);
        this.rendererStageFactory = ScopedProvider.of(base.StageFactories.renderer);

        // Maps each PipelineStage to its stage provider; the builder size of 2 matches the two
        // puts. The StageReporterFactory built from this map runs through a ForwardingFactory on
        // the background executor, giving stageForwardingFactory, which the first signal set adds
        // with addAll.
        ProviderMapBuilder stages = ProviderMap.builder(2);
        stages.put(PipelineStage.SIGNALS, this.signalStageFactory);
        stages.put(PipelineStage.RENDERER, this.rendererStageFactory);
        StageReporterFactory stageReporter = new StageReporterFactory(this.reporterFactory, stages.build());
        this.stageForwardingFactory = ScopedProvider.of(new ForwardingFactory(backgroundExecutor, stageReporter, 4));

        // In every use in this constructor, the two counts given to ProviderSet.builder match the
        // calls that follow: the first equals the number of add calls and the second the number of
        // addAll calls. Here that is two adds and no addAll. Keep the counts in step whenever a
        // list is edited.
        inject.ProviderSetBuilder setupListeners = ProviderSet.builder(2, 0);
        setupListeners.add(base.ListenerFactories.defaultListener);
        setupListeners.add(androidx.lifecycle.e0_2.M);
        // Combines tracing, the two setup listeners and the module's output provider.
        // listenerBindingFactory takes setupFactory below.
        this.setupFactory = ScopedProvider.of(new SetupFactory(this.tracingFactory, setupListeners.build(),
                module.outputProvider, 3));

        inject.ProviderSetBuilder sdkListeners = ProviderSet.builder(1, 0);
        sdkListeners.add(ExecutorFactories.sdkListener);
        this.listenerSet = sdkListeners.build();
        // Builds observerFactory from eventFactory. Both boundListenerFactory and routingFactory
        // receive this same scoped provider.
        this.observerFactory = ScopedProvider.of(new ObserverFactory(3, this.eventFactory));
        this.boundListenerFactory = ScopedProvider.of(new BoundFactory(this.listenerSet, this.observerFactory, 3));
        // Chains setup, the background executor and the bound listener. The result is one of the
        // first signal set's sources.
        this.listenerBindingFactory = ScopedProvider.of(new ListenerBindingFactory(this.setupFactory, backgroundExecutor,
                this.boundListenerFactory, 3));
        // Header provider built from the module's cache provider and application holder. Many
        // factories take it paired with clockProvider.
        this.headerFactory = ScopedProvider.of(new HeaderFactory(module.cacheProvider, module.applicationHolder, 4));
        // First of several factories built from the pair clockProvider and headerFactory. The
        // others are headerListenerFactory, headerBundle, guardFactory, joinFactory, loadFactory,
        // headerCollectorFactory, bufferFactory and headerAssets.
        this.setupCollectionFactory = new SetupFactory(clockProvider, this.headerFactory);
        this.preferencesFactory = ScopedProvider.of(defaults.DefaultFactories.preferences);
        // Preference chain, built step by step: context gives PreferenceFactory, the network
        // provider is added for the store, version for the reader, and the scoped
        // preferencesFactory for the signal source. The chain finally runs through a SignalFactory
        // on the background executor.
        PreferenceFactory preferences = new PreferenceFactory(module.context);
        // Kept as a field because CoordinatorFactory also takes the store, alongside
        // preferencesFactory.
        this.preferenceStoreFactory = new PreferenceStoreFactory(preferences, module.networkProvider);
        PreferenceReaderFactory preferenceReader = new PreferenceReaderFactory(this.preferenceStoreFactory, module.version);
        PreferenceSignalSource preferenceSignal = new PreferenceSignalSource(this.preferencesFactory, preferenceReader);
        this.preferenceSignalFactory = ScopedProvider.of(new SignalFactory(preferenceSignal, backgroundExecutor, 6));

        // First signal set: stageForwardingFactory and setupCollectionFactory go in through
        // addAll, and the other two through add. The collector built from it,
        // signalCollectorFactory, is read by the signal monitor, the engine, both delegating
        // renderers, the generator, the content writer, the gateway and the render manager.
        inject.ProviderSetBuilder signalSources = ProviderSet.builder(2, 2);
        signalSources.addAll(this.stageForwardingFactory);
        signalSources.add(this.listenerBindingFactory);
        signalSources.addAll(this.setupCollectionFactory);
        signalSources.add(this.preferenceSignalFactory);
        SignalSetFactory signalSet = new SignalSetFactory(signalSources.build());
        this.signalCollectorFactory = ScopedProvider.of(new CollectorFactory(backgroundExecutor, module.keyProvider,
                signalSet, 4));

        // Handlers keyed by the JavaScript message name they serve
        this.npaHandlerFactory = new gmsg.GmsgHandlerFactory(module.measurement, 2);
        // Together with npaHandlerFactory, it fills the two-entry measurement map that follows.
        this.inspectorDataHandlerFactory = new InspectorDataHandlerFactory(module.inspectorProvider, 0);
        ProviderMapBuilder measurementHandlerMap = ProviderMap.builder(2);
        measurementHandlerMap.put("setAppMeasurementNPA", this.npaHandlerFactory);
        measurementHandlerMap.put("setInspectorServerData", this.inspectorDataHandlerFactory);
        this.measurementHandlers = measurementHandlerMap.build();
        // Built by ModuleBridgeFactory from config and the application context. More than a dozen
        // later factories share this one scoped provider, among them the cookie, state, install,
        // network, kit, queue, presenter, template and renderer factories.
        this.cookieStoreFactory = ScopedProvider.of(new ModuleBridgeFactory(config, module.context, 0));
        this.cookieHandlerFactory = new CookieHandlerFactory(this.cookieStoreFactory, 1);
        // The same class is built again below as browserExecutorFactory, with different arguments;
        // the two are separate objects.
        this.renderInBrowserHandlerFactory = new BrowserHandlerFactory(0, module.browserProvider);
        // Of the handlers placed in the two maps, this is the only one wrapped with
        // ScopedProvider.of; privacyConsentHandlerFactory uses SingleProvider.of, and the rest are
        // put in unwrapped.
        this.contentUrlHandlerFactory = ScopedProvider.of(new gmsg.GmsgHandlerFactory(module.version, 1));
        this.contentVerticalHandlerFactory = new SettingHandlerFactory(1, module.version);
        this.consentConfigHandlerFactory = new ConsentConfigHandlerFactory(module.context, 0);
        // One local, so the gesture handler and the test-mode handler receive the same inspector
        // provider.
        InstanceProvider inspector = module.inspectorProvider;
        this.inspectorGestureHandlerFactory = new GestureHandlerFactory(inspector, 0);
        this.testModeHandlerFactory = new switches.ModeHandlerFactory(2, inspector);
        this.privacyConsentHandlerFactory = SingleProvider.of(defaults.DefaultFactories.privacyConsent);
        // Kept as a field because versionTracing in the large signal set also takes
        // topicsClientFactory.
        this.topicsClientFactory = new TopicsClientFactory(module.context);
        this.topicsHandlerFactory = new TopicsHandlerFactory(this.topicsClientFactory, 0);

        // Nine message names, matching the builder size. The strings are plain map keys, so a
        // message name that differs by even one character finds no handler. handlerRegistryFactory
        // then combines this map with the two-entry measurement map.
        ProviderMapBuilder gmsgHandlers = ProviderMap.builder(9);
        gmsgHandlers.put("setCookie", this.cookieHandlerFactory);
        gmsgHandlers.put("setRenderInBrowser", this.renderInBrowserHandlerFactory);
        gmsgHandlers.put("contentUrlOptedOutSetting", this.contentUrlHandlerFactory);
        gmsgHandlers.put("contentVerticalOptedOutSetting", this.contentVerticalHandlerFactory);
        gmsgHandlers.put("setAppMeasurementConsentConfig", this.consentConfigHandlerFactory);
        gmsgHandlers.put("setInspectorGesture", this.inspectorGestureHandlerFactory);
        gmsgHandlers.put("setTestMode", this.testModeHandlerFactory);
        gmsgHandlers.put("setPrivacyPreservingApiConsent", this.privacyConsentHandlerFactory);
        gmsgHandlers.put("invokeGetTopicsApiWithRecordObservation", this.topicsHandlerFactory);
        ProviderMap gmsgHandlerMap = gmsgHandlers.build();
        // The render manager receives this registry, so it reaches both maps through one object.
        this.handlerRegistryFactory = new HandlerRegistryFactory(this.measurementHandlers, gmsgHandlerMap);

        // Built from the module's event store, event queue, session and logger providers. Its only
        // consumer here is webViewFactory.
        this.eventConfigFactory = new EventConfigFactory(module.eventStoreProvider, module.eventQueueProvider,
                module.sessionProvider, module.loggerProvider);
        this.profileFactory = ScopedProvider.of(new ProfileFactory(config, this.sessionStateFactory, 1));
        // The kit, the recursive renderer, the controller and the generator all reach
        // webViewFactory through this one scoped provider.
        this.webViewFactory = ScopedProvider.of(new WebViewFactory(telemetryFactory, module.outputProvider,
                this.eventConfigFactory, this.profileFactory, module.reporterProvider));
        this.reporterBoundFactory = ScopedProvider.of(new BoundFactory(module.context, module.clock, 6));
        // Runs on bgThreadBus; it is one of the renderer bridge's listeners. outputDispatchFactory
        // reuses the class on mainThreadBus with the output loader.
        this.eventDispatchFactory = new EventDispatchFactory(bgThreadBus, this.reporterBoundFactory, 2);
        this.workerHolder = InstanceHolder.ofNullable(workerAdapter);
        // Worker provider built from the reporter and workerHolder. It feeds workerSignal,
        // workerQueue, workerHeader, workerExecution, workerMonitor and workerLoader.
        this.workerFactory = ScopedProvider.of(new WorkerFactory(this.reporterFactory, this.workerHolder, 1));
        this.workerSignalFactory = ScopedProvider.of(new SignalFactory(this.workerFactory, backgroundExecutor, 4));
        // extrasFactory and routingFactory form a pair: extrasRoutingFactory, streamFactory and
        // extrasExtensionFactory each take both, with the background executor between them.
        this.extrasFactory = ScopedProvider.of(new ExtrasFactory(this.tracingFactory, module.userProvider, 3));
        this.routingFactory = ScopedProvider.of(new RoutingFactory(this.observerFactory, module.loggerProvider,
                module.clock, 3));
        this.extrasRoutingFactory = ScopedProvider.of(new RoutingFactory(this.extrasFactory, backgroundExecutor,
                this.routingFactory, 2));
        this.headerListenerFactory = new ListenerBindingFactory(clockProvider, this.headerFactory);
        // The bridge listener set adds it with addAll, not add, like headerListenerFactory.
        this.browserExecutorFactory = new BrowserHandlerFactory(4, networkExecutor);
        // Collector over inspector, config and session state. It is monitored through
        // collectorMonitorFactory and also feeds collectorSignal and collectorExecutionFactory.
        this.collectorFactory = ScopedProvider.of(new CollectorFactory(module.inspectorProvider, this.configFactory,
                this.sessionStateFactory, 3));
        this.collectorMonitorFactory = new MonitorFactory(this.collectorFactory, backgroundExecutor, 2);
        this.jsonStateFactory = new JsonStateFactory(this.cookieStoreFactory);
        // Needs both cookieStoreFactory and jsonStateFactory, so it must follow them.
        // signalSourceFactory, stateMonitorFactory and the engine all take stateTrackerFactory.
        this.stateTrackerFactory = ScopedProvider.of(new StateTrackerFactory(this.cookieStoreFactory,
                this.jsonStateFactory, 4));
        // Monitors the first signal collector against the cookie store; the engine receives it.
        this.signalMonitorFactory = ScopedProvider.of(new MonitorFactory(this.signalCollectorFactory,
                this.cookieStoreFactory, 3));
        // Local mode handler on the background executor; notificationFactory is its only consumer.
        // executorModeFactory later reuses the class on the network executor.
        switches.ModeHandlerFactory executorMode = new switches.ModeHandlerFactory(6, backgroundExecutor);
        this.notificationFactory = new NotificationFactory(executorMode, module.keyProvider, 3);
        this.signalSourceFactory = new SignalSourceFactory(backgroundExecutor, this.configFactory,
                this.stateTrackerFactory, module.version, 2);
        // Wraps the context argument. appInfoFactory is the only consumer here, and the argument
        // is not stored elsewhere.
        this.requestContextFactory = new RequestContextFactory(context);
        // Wraps the scope argument. scopeStateFactory and rendererSelectorFactory read the scope
        // through it.
        this.requestScopeFactory = new RequestScopeFactory(scope);
        this.scopeStateFactory = new StateFactory(1, this.requestScopeFactory);

        // One addAll (scopeStateFactory) and one add (mainExecutor). appInfoFactory, bundleFactory
        // and scopeGestureFactory all take the resulting set.
        inject.ProviderSetBuilder scopeListeners = ProviderSet.builder(1, 1);
        scopeListeners.addAll(this.scopeStateFactory);
        scopeListeners.add(mainExecutor);
        ProviderSet scopeListenerSet = scopeListeners.build();
        this.appInfoFactory = new AppInfoFactory(backgroundExecutor, this.requestContextFactory,
                this.cookieStoreFactory, scopeListenerSet, 2);
        // The output collector feeds the output loader, and the loader feeds managerFactory. The
        // output job, interface, group, dispatch, handler-dispatch and hook factories also take
        // outputLoaderFactory, each paired with mainThreadBus.
        this.outputCollectorFactory = ScopedProvider.of(new CollectorFactory(module.outputProvider, module.clock,
                this.configFactory, 2));
        this.outputLoaderFactory = ScopedProvider.of(new LoaderFactory(module.outputProvider,
                this.outputCollectorFactory, 0));
        this.managerFactory = new ManagerFactory(this.outputLoaderFactory);
        this.viewSignalFactory = new ViewSignalFactory(this.managerFactory, module.timeProvider,
                this.outputLoaderFactory, this.reporterBoundFactory, this.configFactory, this.tracingFactory);
        // appContext, environmentContext, signalContext and engineContext are all aliases of
        // module.context; they hold the same value under different local names.
        ContextFactory appContext = module.context;
        this.hostSignalFactory = new HostSignalFactory(module.hostProvider, this.configFactory, appContext,
                module.assetProvider, 0);
        this.outputExtrasFactory = new ExtrasFactory(module.outputProvider, this.configFactory, 7);
        this.bundleFactory = new BundleFactory(backgroundExecutor, appContext, scopeListenerSet, 1);
        this.optionsSignalFactory = new OptionsSignalFactory(module.queueProvider, module.bundleProvider,
                module.optionsProvider);
        this.cookieMonitorFactory = new MonitorFactory(this.cookieStoreFactory, backgroundExecutor, 4);
        this.scopeGestureFactory = new GestureHandlerFactory(scopeListenerSet, 1);
        ConfigKeyFactory configKey = new ConfigKeyFactory(config);
        this.configKeyHandlerFactory = new KeyHandlerFactory(configKey, 5);
        this.contextWorkerFactory = new WorkerFactory(appContext, backgroundExecutor, 3);
        this.stateMonitorFactory = new MonitorFactory(this.jsonStateFactory, this.stateTrackerFactory, 5);
        this.workerSettingFactory = new SettingHandlerFactory(7, this.workerHolder);
        this.clockInfoFactory = new AppInfoFactory(backgroundExecutor, this.configFactory, module.settings,
                module.clock, 1);
        this.contextForwardingFactory = new ForwardingFactory(backgroundExecutor, appContext, 5);
        this.assetCacheFactory = ScopedProvider.of(new AssetCacheFactory(module.orientationProvider, appContext,
                backgroundExecutor, 2));
        this.assetBoundFactory = new BoundFactory(this.assetCacheFactory, backgroundExecutor, 4);
        ContextFactory environmentContext = module.context;
        this.environmentFactory = new EnvironmentFactory(backgroundExecutor, environmentContext, module.settings,
                module.registry, 2);
        this.taskFactory = new TaskFactory(backgroundExecutor, environmentContext, 3);
        this.executorSettingFactory = new SettingHandlerFactory(6, backgroundExecutor);
        this.connectivityBindingFactory = new ListenerBindingFactory(module.connectivityProvider, backgroundExecutor,
                environmentContext, 5);
        this.executorTopicsFactory = new TopicsHandlerFactory(backgroundExecutor, 3);
        this.browserKeyHandlerFactory = new KeyHandlerFactory(module.browserProvider, 4);
        this.assetHostFactory = new BoundFactory(backgroundExecutor, module.assetProvider, 5);
        // Scoped observer over the module queue. installSignalFactory and rtbAdapter both take it,
        // together with module.queueProvider.
        this.queueObserverFactory = ScopedProvider.of(new ObserverFactory(4, module.queueProvider));
        this.installSignalFactory = new InstallSignalFactory(module.keyProvider, mainExecutor, module.storageProvider,
                this.cookieStoreFactory, this.configFactory, this.queueObserverFactory, module.queueProvider,
                module.installerProvider);

        // The locals from here to versionTracing exist only to be added to the signal set below;
        // after the constructor they are reachable only through that set.
        LoaderFactory contextLoader = new LoaderFactory(backgroundExecutor, module.context, 5);
        // Wraps the dispatcherAdapter argument; dispatcherHandler is the only place it is used.
        InstanceHolder dispatcherHolder = InstanceHolder.ofNullable(dispatcherAdapter);
        gmsg.GmsgHandlerFactory dispatcherHandler = new gmsg.GmsgHandlerFactory(dispatcherHolder, 7);
        EntryFactory eventEntries = new EntryFactory(this.eventFactory, this.sessionStateFactory, 3);
        MetadataFactory metadata = new MetadataFactory(backgroundExecutor, module.deviceProvider, this.configFactory,
                mainExecutor, 2);
        WorkerFactory inspectorWorker = new WorkerFactory(backgroundExecutor, module.inspectorProvider, 4);
        InstanceProvider keys = module.keyProvider;
        NetworkSignalFactory networkSignal = new NetworkSignalFactory(keys, mainExecutor, this.cookieStoreFactory,
                this.configFactory, module.applicationHolder);
        ExtrasFactory configExtras = new ExtrasFactory(backgroundExecutor, this.configFactory, 9);
        ContextFactory signalContext = module.context;
        HostSignalFactory assetHostSignal = new HostSignalFactory(signalContext, module.assetProvider, keys,
                backgroundExecutor, 1);
        ExtensionFactory extensionSignal = new ExtensionFactory(backgroundExecutor, this.configFactory,
                module.extensionProvider, 3);
        CookieHandlerFactory contextCookie = new CookieHandlerFactory(signalContext, 4);
        SignalSourceFactory contextSignalSource = new SignalSourceFactory(signalContext, backgroundExecutor,
                this.configFactory, module.settings, 3);
        KeyHandlerFactory executorKeyHandler = new KeyHandlerFactory(backgroundExecutor, 3);
        TracingFactory versionTracing = new TracingFactory(module.version, signalContext, backgroundExecutor, keys,
                this.topicsClientFactory, 2);

        // Largest signal set: notificationFactory goes in through addAll and 39 providers through
        // add, which matches builder(39, 1). It mixes fields, the locals above and two providers
        // taken straight from the module (hostProvider and pendingProvider). A new signal needs
        // both an add here and a higher first count.
        inject.ProviderSetBuilder signals = ProviderSet.builder(39, 1);
        signals.addAll(this.notificationFactory);
        signals.add(this.signalSourceFactory);
        signals.add(this.appInfoFactory);
        signals.add(this.viewSignalFactory);
        signals.add(this.hostSignalFactory);
        signals.add(this.outputExtrasFactory);
        signals.add(this.bundleFactory);
        signals.add(this.optionsSignalFactory);
        signals.add(this.cookieMonitorFactory);
        signals.add(this.scopeGestureFactory);
        signals.add(this.configKeyHandlerFactory);
        signals.add(this.contextWorkerFactory);
        signals.add(this.stateMonitorFactory);
        signals.add(this.workerSettingFactory);
        signals.add(this.clockInfoFactory);
        signals.add(this.contextForwardingFactory);
        signals.add(this.assetBoundFactory);
        signals.add(this.environmentFactory);
        signals.add(module.hostProvider);
        signals.add(this.taskFactory);
        signals.add(module.pendingProvider);
        signals.add(this.executorSettingFactory);
        signals.add(this.connectivityBindingFactory);
        signals.add(this.executorTopicsFactory);
        signals.add(this.browserKeyHandlerFactory);
        signals.add(this.assetHostFactory);
        signals.add(this.installSignalFactory);
        signals.add(contextLoader);
        signals.add(dispatcherHandler);
        signals.add(eventEntries);
        signals.add(metadata);
        signals.add(inspectorWorker);
        signals.add(networkSignal);
        signals.add(configExtras);
        signals.add(assetHostSignal);
        signals.add(extensionSignal);
        signals.add(contextCookie);
        signals.add(contextSignalSource);
        signals.add(executorKeyHandler);
        signals.add(versionTracing);
        ProviderSet signalProviders = signals.build();

        ContextFactory engineContext = module.context;
        // Combines the signal set with the context, app state and the module's session provider.
        // The engine is its only consumer.
        SignalAggregatorFactory signalAggregator = new SignalAggregatorFactory(engineContext, signalProviders,
                this.appStateFactory, module.sessionProvider);
        // Gathers the first signal collector, the state and monitor factories, events and the
        // aggregator. This one EngineFactory object goes both to the coordinator and later to the
        // render manager.
        EngineFactory engine = new EngineFactory(this.signalCollectorFactory, module.settings, this.jsonStateFactory,
                this.componentStateFactory, this.stateTrackerFactory, this.signalMonitorFactory, module.version,
                this.eventFactory, signalAggregator, this.configFactory);
        // The coordinator, wrapped in a scoped loader and then in a worker on the background
        // executor, ends up in the renderer bridge's listener set. coordinatorExecutionFactory
        // later reuses the same loader.
        CoordinatorFactory coordinator = new CoordinatorFactory(engineContext, engine, this.preferencesFactory,
                this.preferenceStoreFactory, module.version);
        this.coordinatorLoaderFactory = ScopedProvider.of(new LoaderFactory(coordinator, module.version, 4));
        this.coordinatorWorkerFactory = ScopedProvider.of(new WorkerFactory(this.coordinatorLoaderFactory,
                backgroundExecutor, 2));

        // Five adds and two addAlls, matching builder(5, 2). The coordinator worker, event
        // dispatch, worker signal, extras routing, collector monitor and the two header or browser
        // sets all become listeners of rendererHost.
        inject.ProviderSetBuilder bridgeListeners = ProviderSet.builder(5, 2);
        bridgeListeners.add(this.eventDispatchFactory);
        bridgeListeners.add(this.workerSignalFactory);
        bridgeListeners.add(this.extrasRoutingFactory);
        bridgeListeners.addAll(this.headerListenerFactory);
        bridgeListeners.addAll(this.browserExecutorFactory);
        bridgeListeners.add(this.collectorMonitorFactory);
        bridgeListeners.add(this.coordinatorWorkerFactory);
        ProviderSet bridgeListenerSet = bridgeListeners.build();
        // Built on the network executor with the listener set above; getRendererBridge returns
        // what this provider supplies.
        this.rendererHost = ScopedProvider.of(new ModuleBridgeFactory(networkExecutor, bridgeListenerSet, 1));

        ConfigNameFactory configName = new ConfigNameFactory(config);
        this.flagsFactory = ScopedProvider.of(base.EventFactories.flags);
        // Needs webViewFactory, managerFactory and flagsFactory from earlier, plus the config name
        // derived just above. The generator receives kitFactory.
        this.kitFactory = ScopedProvider.of(new KitFactory(this.webViewFactory, module.settings, this.managerFactory,
                module.timeProvider, this.cookieStoreFactory, configName, this.flagsFactory, module.outputProvider,
                module.orientationProvider, 1));

        // Renderers looked up by name
        ScopeLoaderFactory scopeLoader = new ScopeLoaderFactory(scope);
        // configQuery, executorQueue and scopeLoader are each shared by the recursive renderer and
        // controllerFactory.
        ConfigQueryFactory configQuery = new ConfigQueryFactory(config);
        ExecutorQueueFactory executorQueue = new ExecutorQueueFactory(networkExecutor);
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(module.applicationHolder,
                scopeLoader, configQuery, executorQueue, this.webViewFactory, this.profileFactory);
        // One-entry map, keyed by a renderer name; rendererSelectorFactory receives it as the
        // first of its three renderer maps.
        ProviderMapBuilder nativeRenderers = ProviderMap.builder(1);
        nativeRenderers.put("RecursiveRendererNative", recursiveRenderer);
        ProviderMap nativeRendererMap = nativeRenderers.build();
        // Hands this container to the renderer wrapper, the RTB binding and the first-party
        // renderer while the constructor is still running. Fields assigned after this point, such
        // as rendererSelectorFactory and renderManager, are still null at this moment.
        InstanceHolder containerHolder = InstanceHolder.of(this);
        RendererWrapperFactory rendererWrapper = new RendererWrapperFactory(this.cookieStoreFactory, containerHolder,
                module.managerProvider, 1);
        // One experiments provider, shared by the third-party and RTB delegating renderers.
        InstanceProvider experiments = module.experimentProvider;
        // Both delegating renderers use the first signal collector and experiments. They differ in
        // the last two arguments: the mediation provider plus the wrapper here, the RTB adapter
        // plus the binding below.
        DelegatingRendererFactory thirdPartyRenderer = new DelegatingRendererFactory(this.signalCollectorFactory,
                experiments, module.mediationProvider, rendererWrapper);
        RtbAdapterFactory rtbAdapter = new RtbAdapterFactory(this.queueObserverFactory, module.queueProvider);
        ListenerBindingFactory rtbBinding = new ListenerBindingFactory(this.cookieStoreFactory, containerHolder,
                module.settings, 4);
        DelegatingRendererFactory rtbRenderer = new DelegatingRendererFactory(this.signalCollectorFactory,
                experiments, rtbAdapter, rtbBinding);
        // Two-entry map, keyed by renderer name, placed between the native and first-party maps in
        // the selector.
        ProviderMapBuilder sdkRenderers = ProviderMap.builder(2);
        sdkRenderers.put("ThirdPartyRenderer", thirdPartyRenderer);
        sdkRenderers.put("RtbRendererNative", rtbRenderer);
        ProviderMap sdkRendererMap = sdkRenderers.build();

        // contextSettingFactory and contextRoutingFactory are wrapped with SingleProvider.of
        // rather than ScopedProvider.of; the routing factory takes the setting factory as input.
        this.contextSettingFactory = SingleProvider.of(new SettingHandlerFactory(0, module.context));
        this.contextRoutingFactory = SingleProvider.of(new RoutingFactory(this.contextSettingFactory,
                module.outputProvider, backgroundExecutor, 1));
        this.connectionFactory = ScopedProvider.of(new ConnectionFactory(module.context, module.keyProvider,
                module.handlerConfig, this.appStateFactory));
        AdapterGroupFactory buildAdapters = new AdapterGroupFactory(module.build, 0);
        // The queue provider combines cookies, orientation, connections, listeners, the reporter
        // and build adapters. presenterFactory and template both take this one scoped provider.
        this.queueFactory = ScopedProvider.of(new QueueFactory(this.cookieStoreFactory, module.orientationProvider,
                this.connectionFactory, module.settings, module.listeners, this.reporterFactory, buildAdapters,
                module.templateProvider));
        this.rendererStateFactory = ScopedProvider.of(common.CommonFactories.rendererState);
        this.presenterFactory = ScopedProvider.of(new PresenterFactory(this.configFactory, module.managerProvider,
                this.queueFactory, this.cookieStoreFactory, module.sessionProvider, module.loggerProvider,
                module.reporterProvider, module.queryProvider, this.rendererStateFactory));
        // Receives both queueFactory and presenterFactory, although the presenter already holds
        // that queue. The template therefore shares the same queue provider object rather than
        // getting a second queue.
        TemplateFactory template = new TemplateFactory(this.cookieStoreFactory, this.contextRoutingFactory,
                module.orientationProvider, module.settings, module.listeners, this.reporterFactory,
                this.configFactory, this.presenterFactory, this.queueFactory, module.keyProvider,
                module.sessionProvider, module.loggerProvider, module.reporterProvider, module.queryProvider,
                this.rendererStateFactory, module.templateProvider);
        TemplateOptionsFactory templateOptions = new TemplateOptionsFactory(template);
        TemplateRendererFactory templateRenderer = new TemplateRendererFactory(template, templateOptions);
        // Receives containerHolder, so it holds the partly built container described above.
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(containerHolder,
                templateRenderer, module.viewProvider, this.rendererStateFactory);
        ProviderMapBuilder firstPartyRenderers = ProviderMap.builder(1);
        firstPartyRenderers.put("FirstPartyRenderer", firstPartyRenderer);
        ProviderMap firstPartyRendererMap = firstPartyRenderers.build();
        // Shares configQuery, executorQueue and scopeLoader with the recursive renderer. It takes
        // module.build, the same value used by buildAdapters.
        this.controllerFactory = ScopedProvider.of(new ControllerFactory(module.applicationHolder, configQuery,
                executorQueue, scopeLoader, module.build, this.webViewFactory, 0));
        // Receives the native, SDK and first-party renderer maps in that order, plus the
        // controller and the request scope. The generator in turn takes rendererSelectorFactory.
        this.rendererSelectorFactory = ScopedProvider.of(new RendererSelectorFactory(nativeRendererMap,
                sdkRendererMap, firstPartyRendererMap, this.controllerFactory, this.requestScopeFactory));

        // Unlike most factories here, it reads context, network and gateway through
        // ApplicationGraph's static accessors instead of module fields. It combines the signal
        // collector, the web view, the renderer bridge, the kit and the selector.
        GeneratorFactory generator = new GeneratorFactory(ApplicationGraph.contextOf(module),
                this.signalCollectorFactory, this.webViewFactory, this.rendererHost, this.kitFactory,
                ApplicationGraph.networkOf(module), this.rendererSelectorFactory, ApplicationGraph.gatewayOf(module),
                this.profileFactory, this.appStateFactory);
        // The output job and the worker queue form a two-add set for jobCookieFactory, which the
        // render manager receives.
        JobFactory outputJob = new JobFactory(mainThreadBus, this.outputLoaderFactory, 0);
        this.workerQueueFactory = ScopedProvider.of(new QueuedFactory(this.workerFactory, backgroundExecutor, 1));
        inject.ProviderSetBuilder cookieJobs = ProviderSet.builder(2, 0);
        cookieJobs.add(outputJob);
        cookieJobs.add(this.workerQueueFactory);
        ProviderSet cookieJobSet = cookieJobs.build();
        this.jobCookieFactory = ScopedProvider.of(new CookieHandlerFactory(cookieJobSet, 2));

        // Holder around null, passed unchanged to the render manager.
        InstanceHolder emptyHolder = InstanceHolder.ofNullable(null);
        CacheValueFactory cacheValue = new CacheValueFactory(ApplicationGraph.contextOf(module));
        HttpFactory http = new HttpFactory(ApplicationGraph.sessionOf(module));
        ContextFactory viewContext = ApplicationGraph.contextOf(module);
        ClockSource systemClock = ClockSources.system;
        AccountFactory account = ApplicationGraph.accountOf(module);
        InstanceProvider tracker = ApplicationGraph.trackerOf(module);
        ExecutorFactory sequentialExecutor = constants.SharedExecutors.sequential;
        // Collects the module's context, account, tracker and worker, plus the system clock and
        // the sequential executor. Both the payload and hostUrl take this one view object.
        ViewFactory view = new ViewFactory(viewContext, backgroundExecutor, systemClock, account, http, tracker,
                sequentialExecutor, ApplicationGraph.workerOf(module), 0);
        PayloadFactory payload = new PayloadFactory(cacheValue, view, ApplicationGraph.workerOf(module),
                ApplicationGraph.contextOf(module), ApplicationGraph.settingsOf(module));
        LookupFactory cookieLookup = new LookupFactory(this.cookieStoreFactory);
        HostUrlFactory hostUrl = new HostUrlFactory(cookieLookup, view);
        NetworkRequestFactory networkRequest = new NetworkRequestFactory(ApplicationGraph.contextOf(module),
                this.configFactory, hostUrl, ApplicationGraph.gatewayOf(module), this.preferencesFactory,
                this.appStateFactory);
        // Lazy map with one entry, "Network"; the invoker takes it together with
        // listenerSetFactory.
        LazyProviderMapBuilder requestFactories = LazyProviderMap.builder();
        requestFactories.put("Network", networkRequest);
        LazyProviderMap requestFactoryMap = requestFactories.build();

        InterfaceFactory outputInterface = new InterfaceFactory(mainThreadBus, this.outputLoaderFactory, 0);
        this.workerHeaderFactory = ScopedProvider.of(new HeaderFactory(this.workerFactory, backgroundExecutor, 3));
        this.sessionControllerFactory = ScopedProvider.of(new ControllerFactory(ApplicationGraph.contextOf(module),
                this.configFactory, ApplicationGraph.settingsOf(module), ApplicationGraph.versionOf(module),
                ApplicationGraph.serviceOf(module), ApplicationGraph.workerOf(module), 1));
        this.sessionProfileFactory = ScopedProvider.of(new ProfileFactory(androidxService,
                this.sessionControllerFactory, 0));
        this.streamFactory = ScopedProvider.of(new StreamFactory(this.extrasFactory, backgroundExecutor,
                this.routingFactory, 0));
        BundleFactory headerBundle = new BundleFactory(clockProvider, this.headerFactory);
        LifecycleJobFactory lifecycleJob = new LifecycleJobFactory(networkExecutor, 1);
        SignalFactory collectorSignal = new SignalFactory(this.collectorFactory, backgroundExecutor, 5);
        FileValueFactory fileValue = new FileValueFactory(ApplicationGraph.contextOf(module),
                ApplicationGraph.historyOf(module));
        this.fileQueueFactory = ScopedProvider.of(new QueuedFactory(fileValue, backgroundExecutor, 3));

        // Six adds and two addAlls, matching builder(6, 2). The result is wrapped by
        // listenerSetFactory, which both the invoker and the gateway receive, so they share one
        // listener set.
        inject.ProviderSetBuilder requestListeners = ProviderSet.builder(6, 2);
        requestListeners.add(outputInterface);
        requestListeners.add(this.workerHeaderFactory);
        requestListeners.add(this.sessionProfileFactory);
        requestListeners.add(this.streamFactory);
        requestListeners.addAll(headerBundle);
        requestListeners.addAll(lifecycleJob);
        requestListeners.add(collectorSignal);
        requestListeners.add(this.fileQueueFactory);
        ProviderSet requestListenerSet = requestListeners.build();
        ListenerSetFactory listenerSetFactory = new ListenerSetFactory(requestListenerSet);
        InvokerFactory invoker = new InvokerFactory(requestFactoryMap, listenerSetFactory);
        KeyWriterFactory keyWriter = new KeyWriterFactory(ApplicationGraph.contextOf(module),
                ApplicationGraph.gatewayOf(module));
        // Chain: keyWriter feeds value, and value together with the first signal collector feeds
        // contentWriter.
        ValueFactory value = new ValueFactory(keyWriter);
        ContentWriterFactory contentWriter = new ContentWriterFactory(value, this.signalCollectorFactory);
        ImageWriterFactory imageWriter = new ImageWriterFactory(ApplicationGraph.contextOf(module),
                ApplicationGraph.gatewayOf(module));
        BrowserExtrasFactory browserExtras = new BrowserExtrasFactory(ApplicationGraph.contextOf(module),
                ApplicationGraph.localeOf(module), ApplicationGraph.displayOf(module), sequentialExecutor, http,
                backgroundExecutor, systemClock, 0);
        // Combines the image writer and the browser extras; the gateway is its only consumer.
        TransformerFactory transformer = new TransformerFactory(imageWriter, browserExtras);
        GatewayFactory gateway = new GatewayFactory(listenerSetFactory, transformer, this.signalCollectorFactory,
                this.configFactory, ApplicationGraph.settingsOf(module), ApplicationGraph.workerOf(module),
                this.appStateFactory, ApplicationGraph.contextOf(module));
        // Pulls together the component factory, config, signal collector, handler registry,
        // generator, cookie jobs, the null holder, payload, engine, invoker, profile, content
        // writer and gateway. getRenderer returns what this provider supplies.
        this.renderManager = ScopedProvider.of(new RenderManagerFactory(this.componentFactory, this.configFactory,
                this.signalCollectorFactory, this.handlerRegistryFactory, generator, this.jobCookieFactory,
                emptyHolder, payload, engine, invoker, this.profileFactory, contentWriter, gateway));

        // The final factories that follow are stored as fields but read nowhere else in this
        // class. Several reuse a class under different trailing ints: keepAliveFactory and
        // secondaryKeepAliveFactory, and likewise pollFactory and secondaryPollFactory, differ
        // only in that number.
        this.guardFactory = new GuardFactory(clockProvider, this.headerFactory, backgroundExecutor, 2);
        this.keepAliveFactory = new KeepAliveFactory(networkExecutor, 0);
        this.groupFactory = new GroupFactory(mainThreadBus, this.outputLoaderFactory, 0);
        this.joinFactory = new JoinFactory(clockProvider, this.headerFactory, 1);
        this.beaconFactory = new BeaconFactory(1, networkExecutor);
        this.logFactory = new LogFactory(config);
        this.outputDispatchFactory = new EventDispatchFactory(mainThreadBus, this.outputLoaderFactory, 1);
        // Execution over workerFactory on the background executor. coordinatorExecutionFactory and
        // collectorExecutionFactory reuse the class for the coordinator loader and the collector.
        this.workerExecutionFactory = ScopedProvider.of(new ExecutionFactory(this.workerFactory, backgroundExecutor, 3));
        this.loadFactory = new LoadFactory(clockProvider, this.headerFactory);
        this.pollFactory = new PollFactory(networkExecutor, 0);
        this.handlerDispatchFactory = new HandlerDispatchFactory(mainThreadBus, this.outputLoaderFactory, 1);
        this.workerMonitorFactory = ScopedProvider.of(new MonitorFactory(this.workerFactory, backgroundExecutor, 1));
        this.headerCollectorFactory = new CollectorFactory(clockProvider, this.headerFactory);
        this.alertFactory = new AlertFactory(1, networkExecutor);
        this.secondaryKeepAliveFactory = new KeepAliveFactory(networkExecutor, 1);
        this.secondaryPollFactory = new PollFactory(networkExecutor, 1);
        this.executorObserverFactory = new ObserverFactory(7, networkExecutor);
        this.hookFactory = ScopedProvider.of(new HookFactory(mainThreadBus, this.outputLoaderFactory, 0));
        this.workerLoaderFactory = ScopedProvider.of(new LoaderFactory(this.workerFactory, backgroundExecutor, 3));
        this.extrasExtensionFactory = ScopedProvider.of(new ExtensionFactory(this.extrasFactory, backgroundExecutor,
                this.routingFactory, 2));
        this.bufferFactory = new BufferFactory(clockProvider, this.headerFactory);
        this.jobSettingFactory = new SettingHandlerFactory(9, networkExecutor);
        this.lifecycleJobFactory = new LifecycleJobFactory(networkExecutor, 0);
        this.coordinatorExecutionFactory = ScopedProvider.of(new ExecutionFactory(this.coordinatorLoaderFactory,
                backgroundExecutor, 5));

        AssetCacheFactory headerAssets = new AssetCacheFactory(clockProvider, this.headerFactory);
        MessageJobFactory messageJob = new MessageJobFactory(1, networkExecutor);
        // No adds and two addAlls: headerAssets and messageJob. messageJob is distinct from
        // messageJobFactory, which is built with a different trailing int.
        inject.ProviderSetBuilder decisionSources = ProviderSet.builder(0, 2);
        decisionSources.addAll(headerAssets);
        decisionSources.addAll(messageJob);
        ProviderSet decisionSourceSet = decisionSources.build();
        this.decisionFactory = ScopedProvider.of(new DecisionFactory(decisionSourceSet, 3));

        this.messageJobFactory = new MessageJobFactory(0, networkExecutor);
        this.simpleJobFactory = new SimpleJobFactory();
        this.executorStateFactory = new StateFactory(5, networkExecutor);
        this.retryJobFactory = new RetryJobFactory(networkExecutor);
        this.executorModeFactory = new switches.ModeHandlerFactory(7, networkExecutor);
        this.collectorExecutionFactory = new ExecutionFactory(this.collectorFactory, backgroundExecutor, 4);
        this.optionJobFactory = new OptionJobFactory(1);

        // One addAll of a listener factory on the network executor. The result is wrapped by
        // AdapterGroupFactory, the class buildAdapters also uses.
        ListenerFactory executorListener = new ListenerFactory(2, networkExecutor);
        inject.ProviderSetBuilder listenerGroup = ProviderSet.builder(0, 1);
        listenerGroup.addAll(executorListener);
        ProviderSet listenerGroupSet = listenerGroup.build();
        this.listenerGroupFactory = ScopedProvider.of(new AdapterGroupFactory(listenerGroupSet, 1));
    }

    /**
     * Returns what renderManager supplies, cast to RenderManager; if the provider supplied another
     * type, the cast would throw ClassCastException.
     */
    @Override
    public final RenderManager getRenderer() {
        return (RenderManager) renderManager.get();
    }

    @Override
    public final RendererBridge getRendererBridge() {
        // Returns what rendererHost supplies, cast to RendererBridge; that provider was built over
        // the bridge listener set, coordinator worker included.
        return (RendererBridge) rendererHost.get();
    }

    /**
     * Builds a plain Session from the request data, result callback and request type. It passes
     * module and container, so the session can reach both the application graph and this
     * per-request graph.
     */
    @Override
    public final Session createSession(
            RequestData request,
            callbacks.ResultCallback callback,
            requests.RequestType type
    ) {
        return new Session(
                module,
                container,
                request,
                callback,
                type
        );
    }

    @Override
    public final OptionsSession createSessionWithOptions(RequestData request,
                                                         callbacks.ResultCallback callback,
                                                         SessionOptions options) {
        // Same as createSession, except that it takes SessionOptions instead of a request type and
        // builds an OptionsSession.
        return new OptionsSession(
                module,
                container,
                request,
                callback,
                options
        );
    }

}

/*
 * Builds the object graph behind the app-open ad component. The constructor turns the root
 * component and the passed-in modules, parameters and options into a chain of value sources, where
 * each source wraps sources made before it, and keeps many of them in public final fields. Data
 * moves from root-level inputs such as context, executors, preferences and clock, through request,
 * listener, signal, renderer, network and response layers, and ends in one loader source that
 * adLoader reads. The other overrides read a module field or a built source directly.
 * newRequestComponent passes the root and this registry on to a new request-scoped component.
 */
package app.ads;

import base.SignalDefaults;
import collect.SetSourceBuilder;
import common.CommonDefaults;
import core.ConsentDefaults;
import defaults.CoreDefaults;
import defaults.LifecycleDefaults;
import defaults.RendererDefaults;
import defaults.RequestDefaults;
import handlers.IndexedHandlerFactory;
import internal.IndexedValueFactory;
import java.util.List;
import modules.AdModule;
import params.RequestParams;
import util.ProvisionUtils;

/**
 * Wires the value sources of the app-open ad component on top of the root component.
 */
public final class ComponentRegistry extends AppOpenAdComponent {
    /**
     * Parent component. Most inputs below come from its fields or from RootComponent's static
     * accessors, and newRequestComponent passes it unchanged into each RequestComponent it makes.
     */
    public final RootComponent root;
    public final AdConfigModule adConfigModule;
    public final SettingsModule settingsModule;
    /**
     * Built once from adConfigModule and shared, also under the local names configProvider, holder
     * and configHolder, by request state, renderers, trackers, network routes and the loader, so
     * all of them hold the same provider instance.
     */
    public final AdConfigProvider adConfigProvider;
    /**
     * Returned by scheduler(). The same source is also passed to adStateFactory, the signal
     * collector, the renderer context, the loader task, the network route and the response
     * pipeline.
     */
    public final ValueSource schedulerSource;
    public final ValueSource timeSource;
    /**
     * Request state built from the root's UI handler and clock, the shared config provider,
     * timeSource and the main-thread source. adStateFactory, lifecycleBindingSource,
     * requestStatePairSource and eventReporterFactory depend on it, so it is built before them.
     */
    public final ValueSource requestStateSource;
    public final AdStateFactory adStateFactory;
    public final ContextHolderFactory contextHolderFactory;
    public final ValueSource stateHolderSource;
    public final ValueSource rendererSource;
    public final ValueSource signalsSource;
    public final ValueSource rendererDefaultsSource;
    public final ValueSource signalMapSource;
    public final ValueSource lifecycleBindingSource;
    public final ValueSource indexedStateSource;
    public final ValueSource boundSetSource;
    public final ValueSource listenerSetSource;
    public final ValueSource policySource;
    public final ValueSource cacheSettingsSource;
    /**
     * Kept as a field so the cache loader and, much later, CacheRefreshFactory receive the same
     * store factory.
     */
    public final CacheStoreFactory cacheStoreFactory;
    public final ValueSource cacheListenerSource;
    public final ValueSource listenerCollectionSource;
    public final ValueSource configSource;
    public final ValueSource contentUrlOptedOutSource;
    public final ValueSource privacyConsentSource;
    public final TopicsApiFactory topicsApiFactory;
    public final HandlerRegistryFactory handlerRegistryFactory;
    public final ValueSource timerSource;
    public final ValueSource adRequestSource;
    public final ValueSource clockBoundSource;
    public final ModuleListenerFactory timingListenerFactory;
    /**
     * Wraps the requestInfo constructor argument with ofNullable, so the registry can be built
     * without request info.
     */
    public final InstanceSource requestInfoSource;
    public final ValueSource requestInfoBinderSource;
    public final ValueSource requestInfoListenerSource;
    public final ValueSource requestStatePairSource;
    public final ValueSource indexedTripleSource;
    public final ValueSource tripleListenerSource;
    public final ListenerSetFactory transactionListenerSetFactory;
    public final BrowserHandlerFactory settingsBrowserFactory;
    public final ValueSource configTripleSource;
    public final PairSourceFactory configPairFactory;
    public final ActivityTrackerFactory activityTrackerFactory;
    public final ValueSource trackerBinderSource;
    public final ValueSource collectionPairSource;
    public final ClickListenerFactory clickListenerFactory;
    public final ValueSource preferencesTripleSource;
    public final ValueSource preferencesStoreSource;
    public final LoadListenerFactory loadListenerFactory;
    public final EventReporterFactory eventReporterFactory;
    public final EventLoggerFactory eventLoggerFactory;
    public final PairedValueFactory preferencesPairFactory;
    public final ModuleValueFactory mainThreadValueFactory;
    public final TripleValueFactory deviceTripleFactory;
    public final PairSourceFactory configExecutorFactory;
    public final InspectorHandlerFactory mainThreadInspectorFactory;
    public final SingleArgFactory adConfigValueHolder;
    public final CombinedValueFactory contextCombinedFactory;
    public final PairSourceFactory trackerPairFactory;
    public final ContentHandlerFactory requestInfoHandlerFactory;
    public final DelayedTaskFactory delayedTaskFactory;
    public final ExecutorBoundFactory contextExecutorFactory;
    public final ValueSource configValueSource;
    public final GroupedSourceFactory configSetFactory;
    public final ThreadedValueFactory threadedValueFactory;
    public final ContextBoundFactory contextBoundFactory;
    public final ContentHandlerFactory executorHandlerFactory;
    public final ListenerSetFactory storageListenerFactory;
    public final DispatchingFactory executorDispatchFactory;
    public final SingleArgFactory renderSettingsFactory;
    public final GroupedSourceFactory deviceStateSetFactory;
    public final ValueSource deviceIdSource;
    public final RequestTrackerFactory requestTrackerFactory;
    public final StoreBoundFactory contextStoreFactory;
    public final AdListenerAggregateFactory listenerAggregateFactory;
    public final ValueSource cacheRefreshSource;
    public final ValueSource cacheRefreshListenerSource;
    public final ValueSource listenerHubSource;
    public final ValueSource counterSource;
    public final ValueSource adResponseSource;
    public final ValueSource rendererContextSource;
    public final ValueSource renderPipelineSource;
    public final ValueSource appOpenRendererSource;
    public final AdLoaderTaskFactory adLoaderTaskFactory;
    public final ValueSource eventBinderSource;
    public final ValueSource eventCookieSource;
    /**
     * Source made from a null value. It fills one argument of AdLoaderFactory.
     */
    public final InstanceSource emptyInstanceSource;
    public final PingSenderFactory pingSenderFactory;
    public final NetworkRequestFactory networkRequestFactory;
    public final ValueSource policyEventSource;
    public final ValueSource screenStateSource;
    public final ValueSource activityTimerSource;
    public final ValueSource listenerTripleSource;
    public final ValueSource contextEventSource;
    public final ValueSource adLoaderSource;
    public final AdapterListenerFactory adapterListenerFactory;
    public final SettingsEventFactory settingsEventFactory;
    public final AdModuleListenerFactory adModuleListenerFactory;
    public final TransactionListenerFactory transactionListenerFactory;
    public final SettingsCallbackFactory settingsCallbackFactory;
    public final AdConfigListenerFactory adConfigListenerFactory;
    public final AdModuleCallbackFactory adModuleCallbackFactory;
    public final ValueSource requestInfoPairSource;
    public final TripleSourceFactory transactionTripleFactory;
    public final SettingsHookFactory settingsHookFactory;
    public final SettingsEventFactory alternateSettingsEventFactory;
    public final ModuleListenerFactory adModuleListenerBinder;
    public final ValueSource compositeListenerSource;
    public final TransactionCallbackFactory transactionCallbackFactory;
    public final SettingsObserverFactory settingsObserverFactory;
    public final SettingsObserverFactory alternateSettingsObserverFactory;
    public final IndexedSourceFactory settingsSourceFactory;
    public final ValueSource adModuleHookSource;
    public final ValueSource requestInfoStoreSource;
    public final ValueSource parallelTaskSource;
    public final TransactionHookFactory transactionHookFactory;
    public final ContentHandlerFactory settingsHandlerFactory;
    public final SettingsNotifierFactory settingsNotifierFactory;
    public final ValueSource cacheCompositeSource;
    public final ValueSource listenerGroupSource;
    public final SettingsWatcherFactory settingsWatcherFactory;
    public final EmptyListenerFactory emptyListenerFactory;
    public final WorkerBoundFactory settingsWorkerFactory;
    public final ValueSource moduleOptionsSource;
    public final FlagListenerFactory primaryFlagListenerFactory;
    public final FlagListenerFactory secondaryFlagListenerFactory;
    /**
     * Points at this registry. It is assigned first in the constructor, so selfSource and every
     * RequestComponent receive a non-null reference.
     */
    public final ComponentRegistry self;

    /**
     * Each statement creates a source only after all of the sources it takes as arguments exist.
     * Moving a statement above the one that assigns a field or local it reads fails to compile,
     * because Java rejects reads of unassigned finals and locals. requestInfo and loadOptions go
     * through InstanceSource.ofNullable, so null is accepted for those two; the other arguments
     * are stored or passed on as given.
     */
    public ComponentRegistry(RootComponent root, AdModule eventModule, AdModule timingModule,
            androidx.activity.l_2 activityModule, AdModule transactionModule, SettingsModule settingsModule,
            AdConfigModule adConfigModule, RequestParams requestParams, AdRequestInfo requestInfo,
            AdLoadOptions loadOptions) {
        // Assigned before anything else, so every later use of self, including selfSource, sees
        // this object.
        this.self = this;
        this.root = root;
        this.adConfigModule = adConfigModule;
        this.settingsModule = settingsModule;
        // Only wraps adConfigModule. getConfig reads the module's config field directly and does
        // not use this provider.
        this.adConfigProvider = new AdConfigProvider(adConfigModule);
        ValueSource workerPool = root.workerPool;
        // Binds the root's worker pool. The result is the scheduler that the accessor and six
        // later factories share.
        this.schedulerSource = CachedSource.of(new WorkerBoundFactory(4, workerPool));
        this.timeSource = CachedSource.of(CommonDefaults.timeProvider);
        ValueSource uiHandler = root.uiHandler;
        ClockSource clock = root.clock;
        MainThreadSource mainThread = ExecutorDefaults.mainThread;
        // Needs timeSource from the previous statement. It takes the shared provider, not the
        // module, so later changes in that provider reach request state.
        this.requestStateSource = CachedSource.of(
                new RequestStateFactory(uiHandler, clock, this.adConfigProvider, timeSource, mainThread, 0));
        InstanceSource applicationInfo = root.applicationInfo;
        ContextSource context = root.context;
        ExecutorSource executor = root.executor;
        BackgroundExecutorSource backgroundExecutor = ExecutorDefaults.backgroundExecutor;
        // Kept bare rather than wrapped in CachedSource.of. It goes straight into AdLoaderFactory
        // near the end of the constructor.
        this.adStateFactory = new AdStateFactory(applicationInfo, context, executor, this.adConfigProvider, mainThread,
                schedulerSource, this.requestStateSource);
        this.contextHolderFactory = new ContextHolderFactory(context);
        this.stateHolderSource = CachedSource.of(CoreDefaults.stateHolder);
        // Renderer source over the root context and executor, the default request parser and
        // stateHolderSource. signalMapSource and requestInfoBinderSource build on it, as does the
        // render pipeline.
        this.rendererSource = CachedSource.of(new RendererFactory(root.context, this.contextHolderFactory,
                root.executor, RequestDefaults.parser, this.stateHolderSource, 0));
        this.signalsSource = CachedSource.of(SignalDefaults.signals);
        this.rendererDefaultsSource = CachedSource.of(RendererDefaults.renderer);
        int mapMarker = MapSource.marker;
        // Two entries keyed by SignalType, matching the builder size of 2. Adding an entry means
        // raising that size as well.
        MapSourceBuilder signalMapBuilder = new MapSourceBuilder(2);
        signalMapBuilder.put(SignalType.SIGNALS, this.signalsSource);
        signalMapBuilder.put(SignalType.RENDERER, this.rendererDefaultsSource);
        MapSource signalMap = signalMapBuilder.build();
        SignalMapFactory signalMapFactory = new SignalMapFactory(this.rendererSource, signalMap);
        // The signal map runs through the background executor. The resulting source is placed in
        // the collection list of the listener set built further down.
        this.signalMapSource = CachedSource.of(new ExecutorBoundFactory(backgroundExecutor, signalMapFactory, 4));
        int setMarker = SetSource.marker;
        // SetSource takes one list of single sources and one list of collection sources. Here
        // there are two singles and no collections, and the presized capacities match those
        // counts.
        List lifecycleListeners = CoreDefaults.presizedList(2);
        List lifecycleCollections = CoreDefaults.presizedList(0);
        lifecycleListeners.add(LifecycleDefaults.listener);
        lifecycleListeners.add(androidx.lifecycle.e0_2.M);
        SetSource lifecycleSet = new SetSource(lifecycleListeners, lifecycleCollections);
        ValueSource preferences = this.root.sharedPreferences;
        // Binds request state to the lifecycle set and the root's shared preferences.
        // listenerSetSource is built on top of it.
        this.lifecycleBindingSource = CachedSource.of(
                new BindingFactory(this.requestStateSource, lifecycleSet, preferences, 3));
        // One lifecycle hook and no collections. This set feeds boundSetSource together with
        // indexedStateSource.
        List hookListeners = CoreDefaults.presizedList(1);
        List hookCollections = CoreDefaults.presizedList(0);
        hookListeners.add(ExecutorDefaults.lifecycleHook);
        SetSource hookSet = new SetSource(hookListeners, hookCollections);
        // Shared by boundSetSource and, later, indexedTripleSource, so both read the same indexed
        // view of stateHolderSource.
        this.indexedStateSource = CachedSource.of(new IndexedSourceFactory(3, this.stateHolderSource));
        this.boundSetSource = CachedSource.of(new GroupedSourceFactory(hookSet, this.indexedStateSource, 3));
        this.listenerSetSource = CachedSource.of(
                new ListenerSetFactory(this.lifecycleBindingSource, backgroundExecutor, this.boundSetSource, 3));
        // Policy source built from the root's policy store and application info. Every factory
        // below that takes transactionModule is paired with this source.
        this.policySource = CachedSource.of(new PolicyFactory(this.root.policyStore, this.root.applicationInfo, 4));
        BindingFactory transactionBinding = new BindingFactory(transactionModule, this.policySource);
        this.cacheSettingsSource = CachedSource.of(ConsentDefaults.cacheSettings);
        ContextCacheFactory contextCache = new ContextCacheFactory(this.root.context);
        // Cache path: context cache plus cache directory give the store; the store plus the
        // scheduled executor give the loader; cacheSettingsSource plus the loader give the
        // manager, which is wrapped for the background executor.
        this.cacheStoreFactory = new CacheStoreFactory(contextCache, this.root.cacheDirectory);
        CacheLoaderFactory cacheLoader = new CacheLoaderFactory(this.cacheStoreFactory, this.root.scheduledExecutor);
        CacheManagerFactory cacheManager = new CacheManagerFactory(this.cacheSettingsSource, cacheLoader);
        cacheListenerSource = CachedSource.of(new ListenerWrapperFactory(cacheManager, backgroundExecutor, 6));
        // The adds interleave, but each list keeps its own order. Singles become
        // [listenerSetSource, cacheListenerSource] and collections become [signalMapSource,
        // transactionBinding], matching the presized capacity of 2 each.
        List listenerSources = CoreDefaults.presizedList(2);
        List listenerCollections = CoreDefaults.presizedList(2);
        listenerCollections.add(this.signalMapSource);
        listenerSources.add(this.listenerSetSource);
        listenerCollections.add(transactionBinding);
        listenerSources.add(cacheListenerSource);
        SetSource listenerSet = new SetSource(listenerSources, listenerCollections);
        ListenerCollectionFactory listenerCollectionFactory = new ListenerCollectionFactory(listenerSet);
        // One listener collection source. It is reused under the names collectionSource and
        // responseCollection by the RTB and third-party renderers, the response handler, the
        // response pipeline, the loader task, the listener aggregate and AdLoaderFactory.
        this.listenerCollectionSource = CachedSource.of(
                new TripleSourceFactory(backgroundExecutor, this.root.versionInfo, listenerCollectionFactory, 4));
        IndexedHandlerFactory appMeasurementNpaHandler = new IndexedHandlerFactory(this.root.measurement, 2);
        ServerDataHandlerFactory inspectorServerDataHandler = new ServerDataHandlerFactory(this.root.inspector, 0);
        // Two measurement-related handlers keyed by name, built in a separate map from the nine
        // general handlers below.
        MapSourceBuilder measurementHandlersBuilder = new MapSourceBuilder(2);
        measurementHandlersBuilder.put("setAppMeasurementNPA", appMeasurementNpaHandler);
        measurementHandlersBuilder.put("setInspectorServerData", inspectorServerDataHandler);
        MapSource measurementHandlers = measurementHandlersBuilder.build();
        // Config source bound to adConfigModule and the root context. The local names config,
        // configValue and rendererConfig all point to this one source.
        this.configSource = CachedSource.of(new ConfigBoundFactory(adConfigModule, this.root.context, 0));
        CookieHandlerFactory cookieHandler = new CookieHandlerFactory(this.configSource, 1);
        BrowserHandlerFactory renderInBrowserHandler = new BrowserHandlerFactory(0, this.root.renderSettings);
        // Stored as a field and also placed in the handler map below, so both refer to the same
        // source object.
        contentUrlOptedOutSource = CachedSource.of(new IndexedHandlerFactory(this.root.scheduledExecutor, 1));
        ContentHandlerFactory contentVerticalOptedOutHandler = new ContentHandlerFactory(1, this.root.scheduledExecutor);
        MeasurementConsentHandlerFactory measurementConsentHandler =
                new MeasurementConsentHandlerFactory(this.root.context, 0);
        InspectorHandlerFactory inspectorGestureHandler = new InspectorHandlerFactory(this.root.inspector, 0);
        IndexedValueFactory testModeHandler = new IndexedValueFactory(2, this.root.inspector);
        // Made with SingleCachedSource rather than CachedSource. Like contentUrlOptedOutSource, it
        // is both a field and a handler map value.
        privacyConsentSource = SingleCachedSource.of(ConsentDefaults.privacyConsent);
        // Shared by the topics handler in the map below and by the topicsState contributor to the
        // signal collector.
        topicsApiFactory = new TopicsApiFactory(this.root.context);
        DispatchingFactory topicsHandler = new DispatchingFactory(topicsApiFactory, 0);
        // Nine handlers, matching the builder size of 9. None of their names also appears in the
        // two-entry measurement map.
        MapSourceBuilder handlersBuilder = new MapSourceBuilder(9);
        handlersBuilder.put("setCookie", cookieHandler);
        handlersBuilder.put("setRenderInBrowser", renderInBrowserHandler);
        handlersBuilder.put("contentUrlOptedOutSetting", contentUrlOptedOutSource);
        handlersBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptedOutHandler);
        handlersBuilder.put("setAppMeasurementConsentConfig", measurementConsentHandler);
        handlersBuilder.put("setInspectorGesture", inspectorGestureHandler);
        handlersBuilder.put("setTestMode", testModeHandler);
        handlersBuilder.put("setPrivacyPreservingApiConsent", privacyConsentSource);
        handlersBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsHandler);
        MapSource handlers = handlersBuilder.build();
        // Receives the measurement map and the general map as separate arguments rather than one
        // merged map. The registry is later passed to AdLoaderFactory.
        handlerRegistryFactory = new HandlerRegistryFactory(measurementHandlers, handlers);
        // Combines four root stores. It is only used inside adRequestSource.
        RequestInfoFactory requestInfoFactory = new RequestInfoFactory(this.root.tokenStore, this.root.requestQueue,
                this.root.sessionStore, this.root.clientStore);
        ValueSource time = timeSource;
        // The timer reads adConfigModule and timeSource. adRequestSource, the recursive renderer,
        // the loader task and AdLoaderFactory all receive this same timer source.
        timerSource = CachedSource.of(new TimerFactory(adConfigModule, time, 1));
        // Request source combining request params, shared preferences, request info, the timer and
        // network status. It feeds adResponseSource, the recursive renderer, the loader task and
        // the loader.
        adRequestSource = CachedSource.of(new AdRequestFactory(requestParams, this.root.sharedPreferences,
                requestInfoFactory, timerSource, this.root.networkStatus));
        // Pairs the root context with its clock. Both timingListenerFactory and
        // eventReporterFactory use it.
        clockBoundSource = CachedSource.of(new GroupedSourceFactory(this.root.context, this.root.clock, 6));
        timingListenerFactory = new ModuleListenerFactory(timingModule, clockBoundSource, 2);
        requestInfoSource = InstanceSource.ofNullable(requestInfo);
        // Pairs rendererSource with the nullable request info. Six later sources build on it: the
        // request-info listener, event binder, policy event, pair, composite listener and store
        // sources.
        requestInfoBinderSource = CachedSource.of(new CombinedValueFactory(this.rendererSource, requestInfoSource, 1));
        requestInfoListenerSource = CachedSource.of(
                new ListenerWrapperFactory(requestInfoBinderSource, backgroundExecutor, 4));
        ValueSource requestState = this.requestStateSource;
        // Shared by tripleListenerSource, listenerTripleSource and parallelTaskSource. Each of
        // them also takes the background executor and indexedTripleSource.
        requestStatePairSource = CachedSource.of(new PairedValueFactory(requestState, this.root.uiHandler, 3));
        // Must exist before tripleListenerSource, which takes it as its third argument.
        indexedTripleSource = CachedSource.of(
                new TripleListenerFactory(this.indexedStateSource, this.root.clientStore, this.root.clock, 3));
        tripleListenerSource = CachedSource.of(
                new TripleListenerFactory(requestStatePairSource, backgroundExecutor, indexedTripleSource, 2));
        transactionListenerSetFactory = new ListenerSetFactory(transactionModule, this.policySource);
        settingsBrowserFactory = new BrowserHandlerFactory(4, settingsModule);
        AdConfigProvider configProvider = this.adConfigProvider;
        // Here time is the timeSource alias. configPairFactory and, later, the config listener in
        // the dispatch set both read this source.
        configTripleSource = CachedSource.of(new TripleSourceFactory(this.root.inspector, configProvider, time, 3));
        configPairFactory = new PairSourceFactory(configTripleSource, backgroundExecutor, 2);
        ValueSource config = this.configSource;
        // The tracker factory reads configSource. trackerBinderSource wraps it, and
        // trackerPairFactory pairs the tracker factory with that binder.
        activityTrackerFactory = new ActivityTrackerFactory(config);
        trackerBinderSource = CachedSource.of(new TrackerBinderFactory(config, activityTrackerFactory, 4));
        collectionPairSource = CachedSource.of(new PairSourceFactory(this.listenerCollectionSource, config, 3));
        IndexedValueFactory executorValue = new IndexedValueFactory(6, backgroundExecutor);
        clickListenerFactory = new ClickListenerFactory(executorValue, this.root.versionInfo, 3);
        // Preferences chain: shared preferences, clock and provider form a triple, and the store
        // source binds shared preferences to that triple. loadListenerFactory,
        // eventReporterFactory and all event-module factories below read preferencesStoreSource.
        preferencesTripleSource = CachedSource.of(
                new TripleSourceFactory(this.root.sharedPreferences, this.root.clock, configProvider, 2));
        preferencesStoreSource = CachedSource.of(
                new StoreBoundFactory(this.root.sharedPreferences, preferencesTripleSource, 0));
        loadListenerFactory = new LoadListenerFactory(preferencesStoreSource);
        eventReporterFactory = new EventReporterFactory(loadListenerFactory, this.root.eventLog, preferencesStoreSource,
                clockBoundSource, configProvider, requestState);
        eventLoggerFactory = new EventLoggerFactory(this.root.globalEventListener, configProvider, this.root.context,
                this.root.deviceState, 0);
        this.preferencesPairFactory = new PairedValueFactory(this.root.sharedPreferences, configProvider, 7);
        // A single-item set holding the main-thread source. mainThreadValueFactory and
        // mainThreadInspectorFactory share it.
        List mainThreadListeners = CoreDefaults.presizedList(1);
        List mainThreadCollections = CoreDefaults.presizedList(0);
        mainThreadListeners.add(mainThread);
        SetSource mainThreadSet = new SetSource(mainThreadListeners, mainThreadCollections);
        this.mainThreadValueFactory = new ModuleValueFactory(backgroundExecutor, this.root.context, mainThreadSet, 1);
        this.deviceTripleFactory = new TripleValueFactory(this.root.deviceId, this.root.deviceProperties,
                this.root.pingQueue);
        ValueSource configValue = this.configSource;
        this.configExecutorFactory = new PairSourceFactory(configValue, backgroundExecutor, 4);
        this.mainThreadInspectorFactory = new InspectorHandlerFactory(mainThreadSet, 1);
        AdConfigValueFactory adConfigValue = new AdConfigValueFactory(adConfigModule);
        this.adConfigValueHolder = new SingleArgFactory(adConfigValue, 5);
        this.contextCombinedFactory = new CombinedValueFactory(this.root.context, backgroundExecutor, 3);
        trackerPairFactory = new PairSourceFactory(activityTrackerFactory, trackerBinderSource, 5);
        this.requestInfoHandlerFactory = new ContentHandlerFactory(7, requestInfoSource);
        // Another alias of the shared provider, used for the next several factories and for
        // requestTrackerFactory.
        AdConfigProvider holder = this.adConfigProvider;
        this.delayedTaskFactory = new DelayedTaskFactory(backgroundExecutor, holder, this.root.executor,
                this.root.clock, 1);
        this.contextExecutorFactory = new ExecutorBoundFactory(backgroundExecutor, this.root.context, 5);
        this.configValueSource = CachedSource.of(
                new ConfigValueFactory(this.root.appStateTracker, this.root.context, backgroundExecutor, 2));
        this.configSetFactory = new GroupedSourceFactory(this.configValueSource, backgroundExecutor, 4);
        threadedValueFactory = new ThreadedValueFactory(backgroundExecutor, this.root.context, this.root.executor,
                this.root.deviceInfo, 2);
        contextBoundFactory = new ContextBoundFactory(backgroundExecutor, this.root.context, 3);
        executorHandlerFactory = new ContentHandlerFactory(6, backgroundExecutor);
        storageListenerFactory = new ListenerSetFactory(this.root.storage, backgroundExecutor, this.root.context, 5);
        executorDispatchFactory = new DispatchingFactory(backgroundExecutor, 3);
        renderSettingsFactory = new SingleArgFactory(this.root.renderSettings, 4);
        deviceStateSetFactory = new GroupedSourceFactory(backgroundExecutor, this.root.deviceState, 5);
        // Wraps the root's device id. requestTrackerFactory and urlLoader each receive both this
        // wrapped source and the raw root.deviceId.
        deviceIdSource = CachedSource.of(new IndexedSourceFactory(4, this.root.deviceId));
        this.requestTrackerFactory = new RequestTrackerFactory(this.root.versionInfo, mainThread,
                this.root.settingsStore, configValue, holder, deviceIdSource, this.root.deviceId,
                this.root.identityStore);
        contextStoreFactory = new StoreBoundFactory(backgroundExecutor, this.root.context, 5);
        // loadOptions may be null, so it uses ofNullable like requestInfo. Its only consumer is
        // the handler next in line, which joins the signal collectors.
        InstanceSource loadOptionsSource = InstanceSource.ofNullable(loadOptions);
        IndexedHandlerFactory loadOptionsHandler = new IndexedHandlerFactory(loadOptionsSource, 7);
        TimedValueFactory stateTimer = new TimedValueFactory(this.stateHolderSource, timeSource, 3);
        AdMetadataFactory adMetadata = new AdMetadataFactory(backgroundExecutor, this.root.bufferStore, holder,
                mainThread, 2);
        CombinedValueFactory inspectorValue = new CombinedValueFactory(backgroundExecutor, this.root.inspector, 4);
        ImpressionTrackerFactory impressionTracker = new ImpressionTrackerFactory(this.root.versionInfo, mainThread,
                configValue, holder, this.root.applicationInfo);
        PairedValueFactory executorConfigPair = new PairedValueFactory(backgroundExecutor, holder, 9);
        EventLoggerFactory deviceEventLogger = new EventLoggerFactory(this.root.context, this.root.deviceState,
                this.root.versionInfo, backgroundExecutor, 1);
        ParallelTaskFactory telemetryTask = new ParallelTaskFactory(backgroundExecutor, holder, this.root.telemetry, 3);
        CookieHandlerFactory contextCookieHandler = new CookieHandlerFactory(this.root.context, 4);
        ContextTaskFactory contextTask = new ContextTaskFactory(this.root.context, backgroundExecutor, holder,
                this.root.executor, 3);
        SingleArgFactory executorArg = new SingleArgFactory(backgroundExecutor, 3);
        RequestStateFactory topicsState = new RequestStateFactory(this.root.scheduledExecutor, this.root.context,
                backgroundExecutor, this.root.versionInfo, topicsApiFactory, 2);
        // 37 single sources and one collection source feed the signal collector.
        SetSourceBuilder signalCollectors = new SetSourceBuilder(37, 1);
        // The only addAll call here, so clickListenerFactory is the one collection contributor.
        // The 37 add calls that follow match the builder's first size; keep both sizes equal to
        // the calls when changing contributors.
        signalCollectors.addAll(clickListenerFactory);
        signalCollectors.add(eventReporterFactory);
        signalCollectors.add(eventLoggerFactory);
        signalCollectors.add(this.preferencesPairFactory);
        signalCollectors.add(this.mainThreadValueFactory);
        signalCollectors.add(this.deviceTripleFactory);
        signalCollectors.add(this.configExecutorFactory);
        signalCollectors.add(this.mainThreadInspectorFactory);
        signalCollectors.add(this.adConfigValueHolder);
        signalCollectors.add(this.contextCombinedFactory);
        signalCollectors.add(trackerPairFactory);
        signalCollectors.add(this.requestInfoHandlerFactory);
        signalCollectors.add(this.delayedTaskFactory);
        signalCollectors.add(this.contextExecutorFactory);
        signalCollectors.add(this.configSetFactory);
        signalCollectors.add(threadedValueFactory);
        // The root's global event and error listeners are added as they are, without a wrapper
        // from this registry.
        signalCollectors.add(this.root.globalEventListener);
        signalCollectors.add(contextBoundFactory);
        signalCollectors.add(this.root.globalErrorListener);
        signalCollectors.add(executorHandlerFactory);
        signalCollectors.add(storageListenerFactory);
        signalCollectors.add(executorDispatchFactory);
        signalCollectors.add(renderSettingsFactory);
        signalCollectors.add(deviceStateSetFactory);
        signalCollectors.add(this.requestTrackerFactory);
        signalCollectors.add(contextStoreFactory);
        signalCollectors.add(loadOptionsHandler);
        signalCollectors.add(stateTimer);
        signalCollectors.add(adMetadata);
        signalCollectors.add(inspectorValue);
        signalCollectors.add(impressionTracker);
        signalCollectors.add(executorConfigPair);
        signalCollectors.add(deviceEventLogger);
        signalCollectors.add(telemetryTask);
        signalCollectors.add(contextCookieHandler);
        signalCollectors.add(contextTask);
        signalCollectors.add(executorArg);
        // Last of the 37 singles. It shares topicsApiFactory with the topics handler in the
        // handler map.
        signalCollectors.add(topicsState);
        SetSource signalCollectorSet = signalCollectors.build();
        // Combines the context, the collector set, the scheduler and the session store. Its only
        // consumer is the listener aggregate below.
        SignalCollectorFactory signalCollector = new SignalCollectorFactory(this.root.context, signalCollectorSet,
                schedulerSource, this.root.sessionStore);
        // Must come after the signal collector and before cacheRefresh, which takes this
        // aggregate. It also goes directly into AdLoaderFactory.
        listenerAggregateFactory = new AdListenerAggregateFactory(this.listenerCollectionSource, this.root.executor,
                activityTrackerFactory, this.contextHolderFactory, trackerBinderSource, collectionPairSource,
                this.root.scheduledExecutor, this.stateHolderSource, signalCollector, this.adConfigProvider);
        // Uses the same cache settings and store factory as the earlier cache listener path. This
        // one is driven by the listener aggregate and the scheduled executor.
        CacheRefreshFactory cacheRefresh = new CacheRefreshFactory(this.root.context, listenerAggregateFactory,
                this.cacheSettingsSource, this.cacheStoreFactory, this.root.scheduledExecutor);
        cacheRefreshSource = CachedSource.of(new StoreBoundFactory(cacheRefresh, this.root.scheduledExecutor, 4));
        cacheRefreshListenerSource = CachedSource.of(
                new CombinedValueFactory(cacheRefreshSource, backgroundExecutor, 2));
        // Five singles and two collections, matching the presized capacities. The singles are
        // timing, request-info, triple, config pair and cache refresh listeners; the collections
        // are the transaction set and the settings browser factory.
        List listenerHubSources = CoreDefaults.presizedList(5);
        List listenerHubCollections = CoreDefaults.presizedList(2);
        listenerHubSources.add(timingListenerFactory);
        listenerHubSources.add(requestInfoListenerSource);
        listenerHubSources.add(tripleListenerSource);
        listenerHubCollections.add(transactionListenerSetFactory);
        listenerHubCollections.add(settingsBrowserFactory);
        listenerHubSources.add(configPairFactory);
        listenerHubSources.add(cacheRefreshListenerSource);
        SetSource listenerHubSet = new SetSource(listenerHubSources, listenerHubCollections);
        // Binds settingsModule to the hub set. listenerHub() reads this source, and the loader
        // task receives it as well.
        listenerHubSource = CachedSource.of(new ConfigBoundFactory(settingsModule, listenerHubSet, 1));
        AdConfigFlagFactory adConfigFlag = new AdConfigFlagFactory(adConfigModule);
        counterSource = CachedSource.of(CoreDefaults.counter);
        // Response source built over adRequestSource, the load listener, event log, config, the
        // adConfig flag, a counter, preferences and the app state tracker. It is passed to the
        // loader task.
        adResponseSource = CachedSource.of(new AdResponseFactory(adRequestSource, this.root.executor,
                loadListenerFactory, this.root.eventLog, this.configSource, adConfigFlag, counterSource,
                this.root.sharedPreferences, this.root.appStateTracker, 1));
        // Uses InstanceSource.of, not ofNullable, because self was assigned at the start. The
        // component-bound factory, first-party renderer and renderer task receive the registry
        // through it.
        InstanceSource selfSource = InstanceSource.of(self);
        ValueSource rendererConfig = this.configSource;
        ComponentBoundFactory componentBound = new ComponentBoundFactory(rendererConfig, selfSource);
        UrlLoaderFactory urlLoader = new UrlLoaderFactory(deviceIdSource, this.root.deviceId);
        ValueSource collectionSource = this.listenerCollectionSource;
        // RTB renderer reading the listener collection, the root's RTB store, the component
        // binding and the URL loader.
        RtbRendererFactory rtbRenderer = new RtbRendererFactory(collectionSource, this.root.rtbStore, componentBound,
                urlLoader);
        rendererContextSource = CachedSource.of(new RendererContextFactory(this.root.context, this.root.versionInfo,
                this.root.handlerConfig, schedulerSource));
        OptionsBoundFactory rendererOptions = new OptionsBoundFactory(this.root.rendererOptions, 0);
        // Render pipeline combining config, app state, renderer context, executor, the root's
        // renderer module, rendererSource, options and render queue. Only the first-party renderer
        // uses it.
        renderPipelineSource = CachedSource.of(new RenderPipelineFactory(rendererConfig, this.root.appStateTracker,
                rendererContextSource, this.root.executor, this.root.rendererModule, this.rendererSource,
                rendererOptions, this.root.renderQueue));
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(selfSource, rendererConfig,
                this.root.mediaStore, renderPipelineSource, this.adConfigProvider, this.root.executor,
                androidx.appcompat.widget.n_2.k, this.root.renderQueue, 0);
        AdConfigReaderFactory adConfigReader = new AdConfigReaderFactory(adConfigModule);
        SettingsReaderFactory settingsReader = new SettingsReaderFactory(settingsModule);
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(this.root.applicationInfo,
                adConfigReader, settingsReader, adRequestSource, timerSource);
        RendererTaskFactory rendererTask = new RendererTaskFactory(rendererConfig, selfSource, backgroundExecutor, 0);
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(collectionSource,
                this.root.rtbStore, this.root.thirdPartyConfig, rendererTask);
        // Four renderers keyed by name, matching the builder size of 4. appOpenRendererSource
        // dispatches over this map.
        MapSourceBuilder renderersBuilder = MapSource.builder(4);
        renderersBuilder.putSource("RtbRendererAppOpenInterstitial", rtbRenderer);
        renderersBuilder.putSource("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        renderersBuilder.putSource("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        renderersBuilder.putSource("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        MapSource renderers = renderersBuilder.build();
        appOpenRendererSource = CachedSource.of(new DispatchingFactory(renderers, 1));
        // loaderRoot, networkRoot, screenRoot and responseRoot are all aliases of this.root. The
        // static RootComponent accessors read from that same root each time they are called.
        RootComponent loaderRoot = this.root;
        ContextSource loaderContext = RootComponent.contextOf(loaderRoot);
        ValueSource adCache = RootComponent.adCacheOf(loaderRoot);
        ValueSource networkConfig = RootComponent.networkConfigOf(loaderRoot);
        // Ties the listener collection, request, hub, response, ad cache, renderer dispatch,
        // network config, timer and scheduler sources into one task factory, which AdLoaderFactory
        // receives.
        adLoaderTaskFactory = new AdLoaderTaskFactory(loaderContext, this.listenerCollectionSource, adRequestSource,
                listenerHubSource, adResponseSource, adCache, appOpenRendererSource, networkConfig, timerSource,
                schedulerSource);
        AdModuleEventFactory adModuleEvent = new AdModuleEventFactory(eventModule, preferencesStoreSource, 0);
        eventBinderSource = CachedSource.of(new EventBinderFactory(requestInfoBinderSource, backgroundExecutor, 1));
        // Two singles and no collections: the event-module factory and the event binder over
        // requestInfoBinderSource.
        SetSourceBuilder eventBuilder = SetSource.builder(2, 0);
        eventBuilder.add(adModuleEvent);
        eventBuilder.add(eventBinderSource);
        SetSource eventSet = eventBuilder.build();
        eventCookieSource = CachedSource.of(new CookieHandlerFactory(eventSet, 2));
        emptyInstanceSource = InstanceSource.ofNullable(null);
        RootComponent networkRoot = this.root;
        ContextSource clientContext = RootComponent.contextOf(networkRoot);
        NetworkClientFactory networkClient = new NetworkClientFactory(clientContext);
        NetworkStackSource networkStack = RootComponent.networkStackOf(networkRoot);
        // One ping sender shared by networkTask and responseFetcher.
        pingSenderFactory = new PingSenderFactory(networkStack);
        ContextSource taskContext = RootComponent.contextOf(networkRoot);
        ThreadPoolSource threadPool = ThreadDefaults.threadPool;
        HttpSource http = RootComponent.httpOf(networkRoot);
        ValueSource traffic = RootComponent.trafficOf(networkRoot);
        BackgroundExecutorSource defaultExecutor = ProvisionUtils.defaultExecutor;
        ValueSource taskLogger = RootComponent.requestLoggerOf(networkRoot);
        // Shared by networkRequestFactory and requestBuilder, so direct requests and routed
        // requests run through the same task factory.
        NetworkTaskFactory networkTask = new NetworkTaskFactory(taskContext, backgroundExecutor, threadPool, http,
                pingSenderFactory, traffic, defaultExecutor, taskLogger, 0);
        ValueSource requestLogger = RootComponent.requestLoggerOf(networkRoot);
        ContextSource requestContext = RootComponent.contextOf(networkRoot);
        ExecutorSource requestExecutor = RootComponent.executorOf(networkRoot);
        networkRequestFactory = new NetworkRequestFactory(networkClient, networkTask, requestLogger, requestContext,
                requestExecutor);
        RequestBodyFactory requestBody = new RequestBodyFactory(this.configSource);
        RequestBuilderFactory requestBuilder = new RequestBuilderFactory(requestBody, networkTask);
        ContextSource routeContext = RootComponent.contextOf(networkRoot);
        ValueSource routeConfig = RootComponent.networkConfigOf(networkRoot);
        NetworkRouteFactory networkRoute = new NetworkRouteFactory(routeContext, this.adConfigProvider, requestBuilder,
                routeConfig, this.cacheSettingsSource, schedulerSource);
        // A lazy map with one route named Network. The route dispatcher uses it together with the
        // event dispatcher.
        LazyMapSourceBuilder routesBuilder = LazyMapSource.builder();
        routesBuilder.put("Network", networkRoute);
        LazyMapSource routes = routesBuilder.build();
        AdModuleObserverFactory adModuleObserver = new AdModuleObserverFactory(eventModule, preferencesStoreSource, 0);
        policyEventSource = CachedSource.of(new PolicyFactory(requestInfoBinderSource, backgroundExecutor, 3));
        RootComponent screenRoot = this.root;
        ContextSource screenContext = RootComponent.contextOf(screenRoot);
        ExecutorSource screenExecutor = RootComponent.executorOf(screenRoot);
        ScheduledExecutorSource screenScheduler = RootComponent.scheduledExecutorOf(screenRoot);
        ValueSource screenInfo = RootComponent.screenInfoOf(screenRoot);
        ValueSource screenLogger = RootComponent.requestLoggerOf(screenRoot);
        // Screen state built from root accessors and the shared provider. activityTimerSource then
        // binds activityModule to it.
        screenStateSource = CachedSource.of(new ScreenStateFactory(screenContext, this.adConfigProvider,
                screenExecutor, screenScheduler, screenInfo, screenLogger, 1));
        activityTimerSource = CachedSource.of(new TimerFactory(activityModule, screenStateSource, 0));
        listenerTripleSource = CachedSource.of(
                new ListenerTripleFactory(requestStatePairSource, backgroundExecutor, indexedTripleSource, 0));
        ModuleValueFactory transactionValue = new ModuleValueFactory(transactionModule, this.policySource);
        SettingsNotifierFactory settingsNotifier = new SettingsNotifierFactory(settingsModule, 1);
        ListenerWrapperFactory configListener = new ListenerWrapperFactory(configTripleSource, backgroundExecutor, 5);
        ContextSource readerContext = RootComponent.contextOf(screenRoot);
        ValueSource contextInfo = RootComponent.contextInfoOf(screenRoot);
        ContextReaderFactory contextReader = new ContextReaderFactory(readerContext, contextInfo);
        contextEventSource = CachedSource.of(new EventBinderFactory(contextReader, backgroundExecutor, 3));
        // Six singles and two collections, matching the builder sizes of 6 and 2. transactionValue
        // and settingsNotifier are the collections.
        SetSourceBuilder dispatchBuilder = SetSource.builder(6, 2);
        dispatchBuilder.add(adModuleObserver);
        dispatchBuilder.add(policyEventSource);
        dispatchBuilder.add(activityTimerSource);
        dispatchBuilder.add(listenerTripleSource);
        dispatchBuilder.addAll(transactionValue);
        dispatchBuilder.addAll(settingsNotifier);
        dispatchBuilder.add(configListener);
        dispatchBuilder.add(contextEventSource);
        SetSource dispatchSet = dispatchBuilder.build();
        // One event dispatcher shared by routeDispatcher and responsePipeline.
        EventDispatcherFactory eventDispatcher = new EventDispatcherFactory(dispatchSet);
        RouteDispatcherFactory routeDispatcher = new RouteDispatcherFactory(routes, eventDispatcher);
        RootComponent responseRoot = this.root;
        ContextSource readContext = RootComponent.contextOf(responseRoot);
        ValueSource readConfig = RootComponent.networkConfigOf(responseRoot);
        // Response path: reader, then parser, then handler over the listener collection.
        // Separately, the store and fetcher form a flow that the response pipeline consumes.
        ResponseReaderFactory responseReader = new ResponseReaderFactory(readContext, readConfig);
        ResponseParserFactory responseParser = new ResponseParserFactory(responseReader);
        ValueSource responseCollection = this.listenerCollectionSource;
        ResponseHandlerFactory responseHandler = new ResponseHandlerFactory(responseParser, responseCollection);
        ContextSource storeContext = RootComponent.contextOf(responseRoot);
        ValueSource storeConfig = RootComponent.networkConfigOf(responseRoot);
        ResponseStoreFactory responseStore = new ResponseStoreFactory(storeContext, storeConfig);
        ContextSource fetchContext = RootComponent.contextOf(responseRoot);
        StorageSource storage = RootComponent.storageOf(responseRoot);
        PreferencesSource preferencesStore = RootComponent.preferencesOf(responseRoot);
        ResponseFetcherFactory responseFetcher = new ResponseFetcherFactory(fetchContext, storage, preferencesStore,
                defaultExecutor, pingSenderFactory, backgroundExecutor, threadPool, 0);
        ResponseFlowFactory responseFlow = new ResponseFlowFactory(responseStore, responseFetcher);
        AdConfigProvider configHolder = this.adConfigProvider;
        ExecutorSource pipelineExecutor = RootComponent.executorOf(responseRoot);
        ValueSource pipelineLogger = RootComponent.requestLoggerOf(responseRoot);
        ContextSource pipelineContext = RootComponent.contextOf(responseRoot);
        ResponsePipelineFactory responsePipeline = new ResponsePipelineFactory(eventDispatcher, responseFlow,
                responseCollection, configHolder, pipelineExecutor, pipelineLogger, schedulerSource, pipelineContext);
        // End point of the graph, read by adLoader(). It gathers state, config, listener
        // collection, handler registry, loader task, event cookies, the null instance, network
        // requests, listener aggregate, route dispatcher, timer, response handler and response
        // pipeline.
        adLoaderSource = CachedSource.of(new AdLoaderFactory(this.adStateFactory, configHolder, responseCollection,
                handlerRegistryFactory, adLoaderTaskFactory, eventCookieSource, emptyInstanceSource,
                networkRequestFactory, listenerAggregateFactory, routeDispatcher, timerSource, responseHandler,
                responsePipeline));
        // Everything from here on is built after adLoaderSource and listenerHubSource, so none of
        // it feeds those two. These are kept only as public fields, paired with transactionModule
        // and policy, settingsModule, eventModule and preferences, or requestInfoBinder.
        ValueSource policy = this.policySource;
        adapterListenerFactory = new AdapterListenerFactory(transactionModule, policy, backgroundExecutor, 2);
        settingsEventFactory = new SettingsEventFactory(settingsModule, 0);
        ValueSource preferencesStoreValue = preferencesStoreSource;
        adModuleListenerFactory = new AdModuleListenerFactory(eventModule, preferencesStoreValue, 0);
        transactionListenerFactory = new TransactionListenerFactory(transactionModule, policy, 1);
        settingsCallbackFactory = new SettingsCallbackFactory(1, settingsModule);
        adConfigListenerFactory = new AdConfigListenerFactory(adConfigModule);
        adModuleCallbackFactory = new AdModuleCallbackFactory(eventModule, preferencesStoreValue, 1);
        ValueSource requestInfoBinder = requestInfoBinderSource;
        requestInfoPairSource = CachedSource.of(new PairSourceFactory(requestInfoBinder, backgroundExecutor, 1));
        this.transactionTripleFactory = new TripleSourceFactory(transactionModule, policy);
        this.settingsHookFactory = new SettingsHookFactory(1, settingsModule);
        // Differs from settingsEventFactory only in its integer argument. The two observer
        // factories and the two flag listener factories below follow the same pattern.
        alternateSettingsEventFactory = new SettingsEventFactory(settingsModule, 1);
        this.adModuleListenerBinder = new ModuleListenerFactory(eventModule, preferencesStoreValue, 1);
        this.compositeListenerSource = CachedSource.of(
                new CompositeListenerFactory(requestInfoBinder, backgroundExecutor, 3));
        transactionCallbackFactory = new TransactionCallbackFactory(transactionModule, policy);
        this.settingsObserverFactory = new SettingsObserverFactory(settingsModule, 0);
        this.alternateSettingsObserverFactory = new SettingsObserverFactory(settingsModule, 1);
        this.settingsSourceFactory = new IndexedSourceFactory(7, settingsModule);
        adModuleHookSource = CachedSource.of(new AdModuleHookFactory(eventModule, preferencesStoreValue, 0));
        this.requestInfoStoreSource = CachedSource.of(new StoreBoundFactory(requestInfoBinder, backgroundExecutor, 3));
        this.parallelTaskSource = CachedSource.of(
                new ParallelTaskFactory(requestStatePairSource, backgroundExecutor, indexedTripleSource, 2));
        transactionHookFactory = new TransactionHookFactory(transactionModule, policy);
        this.settingsHandlerFactory = new ContentHandlerFactory(9, settingsModule);
        settingsNotifierFactory = new SettingsNotifierFactory(settingsModule, 0);
        // Composite listener over cacheRefreshSource, the same refresh source that the listener
        // hub reaches through cacheRefreshListenerSource.
        this.cacheCompositeSource = CachedSource.of(
                new CompositeListenerFactory(cacheRefreshSource, backgroundExecutor, 5));
        ConfigValueFactory transactionConfig = new ConfigValueFactory(transactionModule, policy);
        SettingsWatcherFactory settingsWatcher = new SettingsWatcherFactory(1, settingsModule);
        // No singles and two collections: the transaction config value and the settings watcher.
        SetSourceBuilder groupBuilder = SetSource.builder(0, 2);
        groupBuilder.addAll(transactionConfig);
        groupBuilder.addAll(settingsWatcher);
        SetSource groupSet = groupBuilder.build();
        this.listenerGroupSource = CachedSource.of(new ListenerGroupFactory(groupSet, 3));
        this.settingsWatcherFactory = new SettingsWatcherFactory(0, settingsModule);
        emptyListenerFactory = new EmptyListenerFactory();
        this.settingsWorkerFactory = new WorkerBoundFactory(5, settingsModule);
        IndexedModuleFactory settingsModuleValue = new IndexedModuleFactory(2, settingsModule);
        // No singles and one collection, the indexed settingsModule value, wrapped as module
        // options.
        SetSourceBuilder optionsBuilder = SetSource.builder(0, 1);
        optionsBuilder.addAll(settingsModuleValue);
        SetSource optionsSet = optionsBuilder.build();
        this.moduleOptionsSource = CachedSource.of(new OptionsBoundFactory(optionsSet, 1));
        primaryFlagListenerFactory = new FlagListenerFactory(1);
        secondaryFlagListenerFactory = new FlagListenerFactory(0);
    }

    /**
     * Reads config from the module on each call and passes it through ProvisionUtils.checkProvided
     * before returning it. getSettings performs no such check.
     */
    @Override
    public final AdConfig getConfig() {
        AdConfig config = adConfigModule.config;
        ProvisionUtils.checkProvided(config);
        return config;
    }

    /**
     * Creates a new RequestComponent on every call, passing the root and this registry along with
     * the three request arguments.
     */
    @Override
    public final RequestComponent newRequestComponent(RequestContext requestContext, RequestOptions requestOptions,
            ErrorReporter error) {
        return new RequestComponent(root, self, requestContext, requestOptions, error);
    }

    /**
     * Reads from adLoaderSource and casts the result. A value of any other type makes the cast
     * throw ClassCastException.
     */
    @Override
    public final AppOpenAdLoader adLoader() {
        return (AppOpenAdLoader) adLoaderSource.get();
    }

    /**
     * Reads the hub built from settingsModule and the five-plus-two listener set, and casts it to
     * ListenerHub.
     */
    @Override
    public final ListenerHub listenerHub() {
        return (ListenerHub) listenerHubSource.get();
    }

    /**
     * Returns the module's settings field as it is at call time, without a check.
     */
    @Override
    public final AdSettings getSettings() {
        return settingsModule.settings;
    }

    /**
     * Reads the worker-pool-bound scheduler source. Six factories in the graph share this same
     * source.
     */
    @Override
    public final Scheduler scheduler() {
        return (Scheduler) schedulerSource.get();
    }
}

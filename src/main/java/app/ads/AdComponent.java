/*
 * Assembles a fixed graph of bindings and factories inside the constructor, from the parent
 * component and the other constructor arguments. Each binding is built from objects created
 * earlier in the same constructor or read from the parent, so the statement order follows the
 * dependency order. Several pieces are shared across branches, such as the background executor,
 * the storage factory, clientInfo and clickHandler. String-keyed maps route setting messages and
 * renderer names to their handlers. After construction, pipeline() and listenerRegistry() read two
 * root bindings, and newSubcomponent hands the parent and this component to each new child.
 */
package app.ads;

import client.HostModule;
import collections.BindingSetBuilder;
import common.IdBindings;
import config.ConfigBindings;
import core.AdModule;
import defaults.DefaultBindings;
import defaults.LoaderBindings;
import defaults.RendererBindings;
import settings.SettingFactory;
import shared.CookieSyncFactory;
import signals.SignalBindings;
import timing.TimingBindings;

/**
 * Overrides three accessors of AdComponentBase; all other state is public final fields assigned
 * once in the constructor, so the graph cannot be rewired after construction.
 */
public final class AdComponent extends AdComponentBase {
    public final Binding contextProvider;
    /**
     * Kept so that newSubcomponent can give every child it creates the same parent.
     */
    public final ParentComponent dependencies;
    public final AdConfigModule configModule;
    public final Binding threadPool;
    public final Binding requestFactory;
    public final Binding requestSender;
    public final Binding responseParser;
    /**
     * A bare StorageFactory with no Bindings.cached wrapper. It is created early because many
     * factories below take it.
     */
    public final StorageFactory storage;
    public final Binding idGenerator;
    public final Binding bannerLoader;
    public final Binding bannerCache;
    public final Binding urlBuilder;
    public final Binding webViewProvider;
    public final Binding overlayManager;
    public final Binding eventLogger;
    public final Binding pageCache;
    public final Binding signalsCollector;
    public final Binding rendererSupplier;
    public final Binding rendererRouter;
    public final Binding adLoader;
    public final Binding adValidator;
    public final Binding adFlow;
    public final Binding timerProvider;
    public final Binding bidProcessor;
    public final Binding clickHandler;
    public final Binding clientInfo;
    public final Binding bundleReader;
    public final Binding clientCache;
    public final Binding bidCollector;
    public final Binding viewabilityTracker;
    public final Binding prefetchQueue;
    public final Binding sessionHolder;
    public final Binding fileCache;
    public final Binding configProvider;
    public final Binding pixelTracker;
    public final Binding cookieProvider;
    public final Binding fetchLimiter;
    public final Binding trackingHelper;
    public final Binding assetLoader;
    public final Binding tokenProvider;
    public final Binding mraidBridge;
    public final Binding adEngine;
    public final Binding vastBridge;
    public final Binding callbackHub;
    public final Binding rendererFactory;
    public final Binding consentController;
    public final Binding testModeSetting;
    public final Binding adSizeProvider;
    public final Binding adSelector;
    public final Binding dispatcher;
    public final Binding renderers;
    public final Binding rendererRegistry;
    public final Binding contentProcessor;
    /**
     * Fields typed as a concrete factory class hold a raw factory without a Bindings.cached
     * wrapper, while the Binding-typed fields mixed in among them are wrapped; nearly all of them
     * are assigned after the pipeline near the end of the constructor.
     */
    public final ConsentFactory adConsent;
    public final CacheWarmerFactory cacheWarmer;
    public final RelayFilterFactory relayFilter;
    public final DataLoaderFactory dataLoader;
    public final SignalCollectorFactory signalCollector;
    public final Binding viewLifecycle;
    public final CookieSyncFactory cookieSyncer;
    public final ConsentStoreFactory consentStore;
    public final EventQueueFactory eventQueue;
    public final Binding slotResolver;
    public final AuctionCacheFactory auctionCache;
    public final MediaSchedulerFactory mediaScheduler;
    /**
     * Shares its class and configModule with cacheWarmer; the two differ only by the trailing
     * integer, 1 here versus 0.
     */
    public final CacheWarmerFactory ticketIssuer;
    public final ImpressionRecorderFactory impressionRecorder;
    public final Binding adPolicy;
    public final RefreshControllerFactory refreshController;
    public final BridgeFactory hostBridge;
    public final BridgeFactory scriptBridge;
    public final RetryPolicyFactory retryPolicy;
    public final Binding sizeResolver;
    public final Binding networkMonitor;
    public final Binding delayScheduler;
    public final CacheStoreFactory cacheStore;
    public final ErrorReporterFactory errorReporter;
    public final AdRendererFactory adRenderer;
    public final Binding requestHandler;
    public final Binding signalHolder;
    public final FetchSetupFactory fetchSetup;
    public final UrlSetupFactory urlSetup;
    public final SizeSetupFactory sizeSetup;
    public final Binding renderSetup;
    public final TimeSetupFactory timeSetup;
    public final TimeSetupFactory cacheSetup;
    /**
     * Set to this as the constructor's first step, and passed by newSubcomponent as the child's
     * reference back to this component.
     */
    public final AdComponent self;

    /**
     * Returns what the contentProcessor binding yields, cast to AdLoaderPipeline. contentProcessor
     * is assigned near the end of the constructor, so a call before construction finishes would
     * dereference null, and a binding that yields another type fails with ClassCastException.
     */
    @Override
    public final AdLoaderPipeline pipeline() {
        return (AdLoaderPipeline) contentProcessor.get();
    }

    /**
     * rendererFactory is the binding built from configModule and the listener set, and its result
     * is cast to ListenerRegistry here.
     */
    @Override
    public final ListenerRegistry listenerRegistry() {
        return (ListenerRegistry) rendererFactory.get();
    }

    /**
     * Builds a new AdSubcomponent on every call with nothing cached, so two calls give two
     * distinct children that share this component and its parent.
     */
    @Override
    public final AdSubcomponent newSubcomponent(LoadModule loadModule, ViewModule viewModule) {
        return new AdSubcomponent(dependencies, self, loadModule, viewModule);
    }

    /**
     * Apart from parent and configModule, which are also kept in fields, every argument is only
     * handed to factories inside this body. requestModule and trackingModule are wrapped with
     * InstanceBinding.ofNullable, while the other modules are passed to factories directly.
     */
    public AdComponent(ParentComponent parent, AdModule adModule, AdModule contextModule, androidx.activity.l_2 activity, AdModule eventModule, AdConfigModule configModule, ClientModule clientModule, HostModule hostModule, CustomRendererModule rendererModule, RequestModule requestModule, TrackingModule trackingModule) {
        // Assigned before anything else, so newSubcomponent always sees this field set.
        this.self = this;
        this.dependencies = parent;
        this.configModule = configModule;
        // The trailing integers on factory calls are passed through unchanged. Several factory
        // classes are reused with only that integer or the argument list differing, so a factory's
        // class name says little about the field it fills.
        this.contextProvider = Bindings.cached(new ContextBindingFactory(parent.context, parent.version, 6));
        ImpressionRecorderFactory contextListener = new ImpressionRecorderFactory(contextModule, this.contextProvider, 2);
        SdkInfoFactory sdkInfo = new SdkInfoFactory(parent.context);
        // Must come before requestFactory, urlBuilder, engine and engineSettings, which all take
        // threadPool. Reading this.threadPool before this line would pass null.
        this.threadPool = Bindings.cached(DefaultBindings.THREAD_POOL);
        this.requestFactory = Bindings.cached(new RequestBuilderFactory(parent.context, sdkInfo, parent.scheduledExecutor, androidx.appcompat.widget.n_2.n, this.threadPool, 0));
        // Wrapped with ofNullable rather than of; this one wrapper is shared by requestSender and
        // by requestReporter further down.
        InstanceBinding requestModuleBinding = InstanceBinding.ofNullable(requestModule);
        this.requestSender = Bindings.cached(new RequestSenderFactory(this.requestFactory, requestModuleBinding, 1));
        // One shared reference: every factory below that takes executor receives this same object.
        ExecutorFactory executor = ExecutorBindings.BACKGROUND_EXECUTOR;
        this.responseParser = Bindings.cached(new ResponseParserFactory(this.requestSender, executor, 4));
        this.storage = new StorageFactory(clientModule);
        this.idGenerator = Bindings.cached(IdBindings.ID_GENERATOR);
        // Shared by bannerLoader, the one-entry validationSet, initializer, mediation, nativeAds
        // and adView.
        ValidatorFactory validator = AdModule.DEFAULT_VALIDATOR;
        // Depends on storage and idGenerator, which is why both are assigned on the lines just
        // above.
        this.bannerLoader = Bindings.cached(new BannerLoaderFactory(parent.bannerSource, parent.version, this.storage, this.idGenerator, validator, 0));
        this.bannerCache = Bindings.cached(new BannerCacheFactory(this.bannerLoader, parent.bannerSource, 3));
        // A RetryPolicyFactory fills urlBuilder. The same class with other arguments later fills
        // bundleReader and retryPolicy.
        this.urlBuilder = Bindings.cached(new RetryPolicyFactory(3, this.threadPool));
        this.webViewProvider = Bindings.cached(new WebViewFactory(this.urlBuilder, parent.webViewSource, parent.version, 3));
        // Reuses the WebViewFactory class that built webViewProvider, now over bannerCache,
        // executor and webViewProvider. The same three inputs later feed adSizeProvider and
        // delayScheduler, each through a different factory class.
        this.overlayManager = Bindings.cached(new WebViewFactory(this.bannerCache, executor, this.webViewProvider, 2));
        this.eventLogger = Bindings.cached(new EventLoggerFactory(parent.eventSource, parent.eventConfig, 4));
        // eventModule and eventLogger recur as a pair: eventListener, eventLoader,
        // eventValidation, adConsent, dataLoader, auctionCache, refreshController, cacheStore and
        // eventSelector all start from these two.
        EventListenerFactory eventListener = new EventListenerFactory(eventModule, this.eventLogger);
        ConfigListenerFactory configListener = new ConfigListenerFactory(4, configModule);
        // Reuses AuctionCacheFactory, the class that also fills clickHandler, sessionHolder and
        // auctionCache with different arguments.
        this.pageCache = Bindings.cached(new AuctionCacheFactory(parent.pageSource, this.storage, this.idGenerator, 3));
        PageListenerFactory pageListener = new PageListenerFactory(this.pageCache, executor, 2);
        this.signalsCollector = Bindings.cached(SignalBindings.SIGNALS_COLLECTOR);
        this.rendererSupplier = Bindings.cached(RendererBindings.RENDERER_SUPPLIER);
        // Two keyed entries, signals and renderer, matching the builder size. The built map is
        // combined with requestFactory in router, which rendererRouter wraps.
        BindingMapBuilder routes = BindingMap.builder(2);
        routes.putKeyed(BindingKey.SIGNALS, this.signalsCollector);
        routes.putKeyed(BindingKey.RENDERER, this.rendererSupplier);
        BindingMap routeMap = routes.build();
        RouterFactory router = new RouterFactory(this.requestFactory, routeMap);
        this.rendererRouter = Bindings.cached(new RendererRouterFactory(executor, router, 4));
        // The two builder arguments equal the counts of add and addAll calls that follow, here two
        // and zero. Every BindingSet in this constructor keeps that pattern, so change them
        // together with the entries.
        BindingSetBuilder loaderSetBuilder = BindingSet.builder(2, 0);
        loaderSetBuilder.add(LoaderBindings.DEFAULT_LOADER);
        loaderSetBuilder.add(androidx.lifecycle.e0_2.M);
        BindingSet loaderSet = loaderSetBuilder.build();
        // Combines bannerLoader, the two-entry loader set and the parent's ad source.
        this.adLoader = Bindings.cached(new AdLoaderFactory(this.bannerLoader, loaderSet, parent.adSource, 3));
        BindingSetBuilder validatorSetBuilder = BindingSet.builder(1, 0);
        validatorSetBuilder.add(ExecutorBindings.DEFAULT_LISTENER);
        BindingSet validatorSet = validatorSetBuilder.build();
        // ContextBindingFactory is reused here with a one-entry set and urlBuilder, whereas
        // contextProvider used it with the parent's context and version.
        this.adValidator = Bindings.cached(new ContextBindingFactory(validatorSet, this.urlBuilder, 3));
        // Needs both adLoader and adValidator, which is why those two are assigned first.
        this.adFlow = Bindings.cached(new EventListenerFactory(this.adLoader, executor, this.adValidator, 3));
        AdLoaderFactory eventLoader = new AdLoaderFactory(eventModule, this.eventLogger);
        this.timerProvider = Bindings.cached(TimingBindings.TIMER);
        // packageInfo feeds deviceInfo, which feeds deviceSignals and then bidSignals. deviceInfo
        // is read again later by adEngineSource.
        PackageInfoFactory packageInfo = new PackageInfoFactory(parent.context);
        DeviceInfoFactory deviceInfo = new DeviceInfoFactory(packageInfo, parent.deviceSource);
        DeviceSignalsFactory deviceSignals = new DeviceSignalsFactory(deviceInfo, parent.clock);
        BidSignalsFactory bidSignals = new BidSignalsFactory(this.timerProvider, deviceSignals);
        this.bidProcessor = Bindings.cached(new ResponseParserFactory(bidSignals, executor, 6));
        // Mixes expanded sets and single bindings: addAll for rendererRouter and eventLoader, add
        // for adFlow and bidProcessor, matching the (2, 2) builder arguments.
        BindingSetBuilder clickSetBuilder = BindingSet.builder(2, 2);
        clickSetBuilder.addAll(this.rendererRouter);
        clickSetBuilder.add(this.adFlow);
        clickSetBuilder.addAll(eventLoader);
        clickSetBuilder.add(this.bidProcessor);
        BindingSet clickSet = clickSetBuilder.build();
        ClickHandlerFactory clickHandlers = new ClickHandlerFactory(clickSet);
        // One of the most widely shared bindings. viewabilityTracker, engineSettings, four
        // renderer factories, rendering, waterfallLoader, gateway and the pipeline all take it, so
        // its inputs (the click set and the parent's click source) must already exist here.
        this.clickHandler = Bindings.cached(new AuctionCacheFactory(executor, parent.clickSource, clickHandlers, 4));
        this.clientInfo = Bindings.cached(new ClientInfoFactory(clientModule, parent.context, 0));
        ClientInfoReaderFactory clientInfoReader = new ClientInfoReaderFactory(this.clientInfo);
        // clientCache receives both clientInfo and the reader built over it. That reader is reused
        // by clientCacheListener and engineSettings.
        this.clientCache = Bindings.cached(new ClientCacheFactory(this.clientInfo, clientInfoReader, 4));
        this.viewabilityTracker = Bindings.cached(new PageListenerFactory(this.clickHandler, this.clientInfo, 3));
        // Neither timerTaskSource nor timerTask is kept in a field. timerTask reaches handlerSet
        // through addAll.
        CookieSyncFactory timerTaskSource = new CookieSyncFactory(6, executor);
        TimerTaskFactory timerTask = new TimerTaskFactory(timerTaskSource, parent.clickSource, 3);
        // Must precede configProvider, which takes it. configProvider then feeds configReader,
        // session, adConfig and several adModule-based factories at the end.
        this.sessionHolder = Bindings.cached(new AuctionCacheFactory(parent.adSource, parent.version, this.storage, 2));
        this.configProvider = Bindings.cached(new ConfigFactory(parent.adSource, this.sessionHolder, 0));
        ConfigReaderFactory configReader = new ConfigReaderFactory(this.configProvider);
        // Draws on configReader, the parent's session source, configProvider, contextProvider,
        // storage and bannerLoader, so all of these are assigned above.
        SessionFactory session = new SessionFactory(configReader, parent.sessionSource, this.configProvider, this.contextProvider, this.storage, this.bannerLoader);
        SessionInfoFactory sessionInfo = new SessionInfoFactory(parent.sessionInfoSource, this.storage, parent.context, parent.sessionExtras, 0);
        BannerCacheFactory adStorage = new BannerCacheFactory(parent.adSource, this.storage, 7);
        // Holds only validator, and is shared by the validation factory and validationInspector.
        BindingSetBuilder validationSetBuilder = BindingSet.builder(1, 0);
        validationSetBuilder.add(validator);
        BindingSet validationSet = validationSetBuilder.build();
        ValidationFactory validation = new ValidationFactory(executor, parent.context, validationSet, 1);
        SettingsFactory settings = new SettingsFactory(parent.settingsSource, parent.settingsExtras, parent.settingsConfig);
        PageListenerFactory clientListener = new PageListenerFactory(this.clientInfo, executor, 4);
        InspectorFactory validationInspector = new InspectorFactory(validationSet, 1);
        ClientSettingsFactory clientSettings = new ClientSettingsFactory(clientModule);
        SettingsReaderFactory clientSettingsReader = new SettingsReaderFactory(clientSettings, 5);
        RequestSenderFactory contextSender = new RequestSenderFactory(parent.context, executor, 3);
        PageListenerFactory clientCacheListener = new PageListenerFactory(clientInfoReader, this.clientCache, 5);
        ErrorReporterFactory requestReporter = new ErrorReporterFactory(7, requestModuleBinding);
        AdapterFactory adapter = new AdapterFactory(executor, this.storage, parent.scheduledExecutor, parent.version, 1);
        RendererRouterFactory contextRouter = new RendererRouterFactory(executor, parent.context, 5);
        this.adSelector = Bindings.cached(new SelectorFactory(parent.selectorSource, parent.context, executor, 2));
        ContextBindingFactory selectorBinding = new ContextBindingFactory(this.adSelector, executor, 4);
        EventHandlerFactory eventHandler = new EventHandlerFactory(executor, parent.context, parent.scheduledExecutor, parent.json, 2);
        TaskFactory task = new TaskFactory(executor, parent.context, 3);
        ErrorReporterFactory executorReporter = new ErrorReporterFactory(6, executor);
        EventListenerFactory handlerListener = new EventListenerFactory(parent.eventHandlerSource, executor, parent.context, 5);
        HandlerMapFactory executorHandlers = new HandlerMapFactory(executor, 3);
        SettingsReaderFactory settingsReader = new SettingsReaderFactory(parent.settingsReaderSource, 4);
        ContextBindingFactory extrasBinding = new ContextBindingFactory(executor, parent.sessionExtras, 5);
        // Assigned before initializer, which takes it along with clientInfo, storage and
        // validator. script reads it later too.
        this.bundleReader = Bindings.cached(new RetryPolicyFactory(4, parent.settingsSource));
        InitializerFactory initializer = new InitializerFactory(parent.clickSource, validator, parent.initializerSource, this.clientInfo, this.storage, this.bundleReader, parent.settingsSource, parent.initializerConfig);
        ConfigFactory contextConfig = new ConfigFactory(executor, parent.context, 5);
        // trackingModule is wrapped with ofNullable, the same way requestModule is.
        InstanceBinding trackingModuleBinding = InstanceBinding.ofNullable(trackingModule);
        SettingFactory trackingSetting = new SettingFactory(trackingModuleBinding, 7);
        EngineFactory engine = new EngineFactory(this.threadPool, this.idGenerator, 3);
        MediationFactory mediation = new MediationFactory(executor, parent.mediationSource, this.storage, validator, 2);
        RequestSenderFactory pageSender = new RequestSenderFactory(executor, parent.pageSource, 4);
        // From here on, the parent is mostly read through static ParentComponent accessors such as
        // storageOf and contextOf instead of its fields.
        NativeFactory nativeAds = new NativeFactory(ParentComponent.storageOf(parent), validator, this.clientInfo, this.storage, ParentComponent.configOf(parent));
        BannerCacheFactory executorStorage = new BannerCacheFactory(executor, this.storage, 9);
        SessionInfoFactory sessionState = new SessionInfoFactory(ParentComponent.contextOf(parent), ParentComponent.sessionOf(parent), ParentComponent.storageOf(parent), executor, 1);
        ExtrasFactory extras = new ExtrasFactory(executor, this.storage, ParentComponent.extrasOf(parent), 3);
        CookieFactory contextCookie = new CookieFactory(ParentComponent.contextOf(parent), 4);
        ScheduleFactory schedule = new ScheduleFactory(ParentComponent.contextOf(parent), executor, this.storage, ParentComponent.scheduledExecutorOf(parent), 3);
        SettingsReaderFactory executorSettings = new SettingsReaderFactory(executor, 3);
        TopicsFactory topics = new TopicsFactory(ParentComponent.contextOf(parent));
        BannerLoaderFactory topicsLoader = new BannerLoaderFactory(ParentComponent.clockOf(parent), ParentComponent.contextOf(parent), executor, ParentComponent.storageOf(parent), topics, 2);
        // handlerSet gathers one expanded set (timerTask) and thirty-seven single entries, two of
        // them taken from the parent, so the builder arguments are (37, 1).
        BindingSetBuilder handlerSetBuilder = BindingSet.builder(37, 1);
        handlerSetBuilder.addAll(timerTask);
        handlerSetBuilder.add(session);
        handlerSetBuilder.add(sessionInfo);
        handlerSetBuilder.add(adStorage);
        handlerSetBuilder.add(validation);
        handlerSetBuilder.add(settings);
        handlerSetBuilder.add(clientListener);
        handlerSetBuilder.add(validationInspector);
        handlerSetBuilder.add(clientSettingsReader);
        handlerSetBuilder.add(contextSender);
        handlerSetBuilder.add(clientCacheListener);
        handlerSetBuilder.add(requestReporter);
        handlerSetBuilder.add(adapter);
        handlerSetBuilder.add(contextRouter);
        handlerSetBuilder.add(selectorBinding);
        handlerSetBuilder.add(eventHandler);
        handlerSetBuilder.add(ParentComponent.defaultListenerOf(parent));
        handlerSetBuilder.add(task);
        handlerSetBuilder.add(ParentComponent.fallbackListenerOf(parent));
        handlerSetBuilder.add(executorReporter);
        handlerSetBuilder.add(handlerListener);
        handlerSetBuilder.add(executorHandlers);
        handlerSetBuilder.add(settingsReader);
        handlerSetBuilder.add(extrasBinding);
        handlerSetBuilder.add(initializer);
        handlerSetBuilder.add(contextConfig);
        handlerSetBuilder.add(trackingSetting);
        handlerSetBuilder.add(engine);
        handlerSetBuilder.add(mediation);
        handlerSetBuilder.add(pageSender);
        handlerSetBuilder.add(nativeAds);
        handlerSetBuilder.add(executorStorage);
        handlerSetBuilder.add(sessionState);
        handlerSetBuilder.add(extras);
        handlerSetBuilder.add(contextCookie);
        handlerSetBuilder.add(schedule);
        handlerSetBuilder.add(executorSettings);
        handlerSetBuilder.add(topicsLoader);
        BindingSet handlerSet = handlerSetBuilder.build();
        // Assigned before aggregator because aggregator, adView, cookieProvider, rendering,
        // networkSource and gateway all take renderers.
        this.renderers = Bindings.cached(new SizeSetupFactory(4, ParentComponent.rendererSourceOf(parent)));
        AggregatorFactory aggregator = new AggregatorFactory(ParentComponent.contextOf(parent), handlerSet, this.renderers, ParentComponent.adapterRegistryOf(parent));
        // One factory instance used twice: inside adEngineSource and again as a direct input of
        // the pipeline.
        EngineSettingsFactory engineSettings = new EngineSettingsFactory(this.clickHandler, ParentComponent.scheduledExecutorOf(parent), clientInfoReader, sdkInfo, this.clientCache, this.viewabilityTracker, ParentComponent.clockOf(parent), this.threadPool, aggregator, this.storage);
        AdEngineFactory adEngineSource = new AdEngineFactory(ParentComponent.contextOf(parent), engineSettings, this.timerProvider, deviceInfo, ParentComponent.clockOf(parent));
        // Wraps adEngineSource with the parent's clock. Both callbackHub and requestHandler read
        // adEngine.
        this.adEngine = Bindings.cached(new ConfigFactory(adEngineSource, ParentComponent.clockOf(parent), 4));
        this.callbackHub = Bindings.cached(new RequestSenderFactory(this.adEngine, executor, 2));
        // Five single bindings plus the expanded eventListener and configListener sets. The built
        // set ends up behind rendererFactory, which listenerRegistry() exposes.
        BindingSetBuilder listenerSetBuilder = BindingSet.builder(5, 2);
        listenerSetBuilder.add(contextListener);
        listenerSetBuilder.add(this.responseParser);
        listenerSetBuilder.add(this.overlayManager);
        listenerSetBuilder.addAll(eventListener);
        listenerSetBuilder.addAll(configListener);
        listenerSetBuilder.add(pageListener);
        listenerSetBuilder.add(this.callbackHub);
        BindingSet listenerSet = listenerSetBuilder.build();
        // Must exist before rendering is built further down, since rendering takes it.
        this.rendererFactory = Bindings.cached(new ClientInfoFactory(configModule, listenerSet, 1));
        AdViewFactory adView = new AdViewFactory(ParentComponent.configOf(parent), ParentComponent.contextOf(parent), ParentComponent.scheduledExecutorOf(parent), this.storage, validator, this.renderers, this.bannerLoader);
        SettingFactory measurementSetting = new SettingFactory(ParentComponent.measurementOf(parent), 2);
        InspectorServerFactory inspectorServer = new InspectorServerFactory(ParentComponent.inspectorOf(parent), 0);
        // Handlers looked up by message name.
        BindingMapBuilder measurementHandlers = BindingMap.builder(2);
        // The string keys are the only link between a message name and its handler here, so
        // renaming a key changes which message reaches that handler. This map and settingMap are
        // combined in messageHandlers.
        measurementHandlers.putNamed("setAppMeasurementNPA", measurementSetting);
        measurementHandlers.putNamed("setInspectorServerData", inspectorServer);
        BindingMap measurementMap = measurementHandlers.build();
        CookieFactory cookie = new CookieFactory(this.clientInfo, 1);
        ConfigListenerFactory renderInBrowser = new ConfigListenerFactory(0, ParentComponent.browserSettingsOf(parent));
        // Of the nine setting handlers, only consentController and testModeSetting are kept in
        // fields. The rest exist only inside settingMap.
        this.consentController = Bindings.cached(new SettingFactory(ParentComponent.clockOf(parent), 1));
        ErrorReporterFactory contentVerticalSetting = new ErrorReporterFactory(1, ParentComponent.clockOf(parent));
        MeasurementConsentFactory measurementConsent = new MeasurementConsentFactory(ParentComponent.contextOf(parent), 0);
        InspectorFactory inspectorGesture = new InspectorFactory(ParentComponent.inspectorOf(parent), 0);
        CookieSyncFactory testMode = new CookieSyncFactory(2, ParentComponent.inspectorOf(parent));
        // Wrapped with SingleBindings.single, whereas every other Binding field that wraps a
        // factory goes through Bindings.cached.
        this.testModeSetting = SingleBindings.single(TimingBindings.PRIVACY_API_CONSENT);
        HandlerMapFactory topicsHandler = new HandlerMapFactory(topics, 0);
        // Nine named entries, matching the builder size. The finished map reaches the pipeline
        // through messageHandlers.
        BindingMapBuilder settingHandlers = BindingMap.builder(9);
        settingHandlers.putNamed("setCookie", cookie);
        settingHandlers.putNamed("setRenderInBrowser", renderInBrowser);
        settingHandlers.putNamed("contentUrlOptedOutSetting", this.consentController);
        settingHandlers.putNamed("contentVerticalOptedOutSetting", contentVerticalSetting);
        settingHandlers.putNamed("setAppMeasurementConsentConfig", measurementConsent);
        settingHandlers.putNamed("setInspectorGesture", inspectorGesture);
        settingHandlers.putNamed("setTestMode", testMode);
        settingHandlers.putNamed("setPrivacyPreservingApiConsent", this.testModeSetting);
        settingHandlers.putNamed("invokeGetTopicsApiWithRecordObservation", topicsHandler);
        BindingMap settingMap = settingHandlers.build();
        MessageHandlersFactory messageHandlers = new MessageHandlersFactory(measurementMap, settingMap);
        // Reads four parent accessors and is used only by prefetchQueue.
        PolicyFactory policy = new PolicyFactory(ParentComponent.policyOf(parent), ParentComponent.policyStoreOf(parent), ParentComponent.adapterRegistryOf(parent), ParentComponent.policyVersionOf(parent));
        this.bidCollector = Bindings.cached(new BidFactory(clientModule, this.idGenerator, 1));
        // Needs bidCollector, which is assigned on the line above. prefetchQueue itself is later
        // read by pixelTracker, recursive and rendering.
        this.prefetchQueue = Bindings.cached(new PrefetchFactory(hostModule, ParentComponent.prefetchSourceOf(parent), policy, this.bidCollector, ParentComponent.networkSourceOf(parent)));
        ClientOptionsFactory clientOptions = new ClientOptionsFactory(clientModule);
        this.fileCache = Bindings.cached(DefaultBindings.FILE_CACHE);
        this.pixelTracker = Bindings.cached(new PixelFactory(this.prefetchQueue, ParentComponent.scheduledExecutorOf(parent), configReader, ParentComponent.pixelSourceOf(parent), this.clientInfo, clientOptions, this.fileCache, ParentComponent.prefetchSourceOf(parent), ParentComponent.trackingSourceOf(parent), 1));
        // Hands out this while the constructor is still running. Fields assigned further down,
        // such as contentProcessor and the end-of-constructor factories, are still null at this
        // point, so anything reading them through this binding before the constructor returns
        // would see null.
        InstanceBinding componentBinding = InstanceBinding.of(this);
        InterstitialFactory interstitial = new InterstitialFactory(this.clientInfo, componentBinding);
        ScriptFactory script = new ScriptFactory(this.bundleReader, ParentComponent.scriptSourceOf(parent));
        // rtbInterstitial, thirdParty, firstParty, custom and customTabs each receive
        // componentBinding, directly or through their own inputs. All of them except firstParty
        // and customTabs also take clickHandler.
        MediationFactory rtbInterstitial = new MediationFactory(this.clickHandler, ParentComponent.rendererConfigOf(parent), interstitial, script, 1);
        AdapterFactory thirdPartyAdapter = new AdapterFactory(this.clientInfo, ParentComponent.scheduledExecutorOf(parent), componentBinding, executor, 0);
        ThirdPartyRendererFactory thirdParty = new ThirdPartyRendererFactory(this.clickHandler, ParentComponent.rendererConfigOf(parent), ParentComponent.thirdPartyConfigOf(parent), thirdPartyAdapter);
        this.cookieProvider = Bindings.cached(new CookieStoreFactory(ParentComponent.contextOf(parent), ParentComponent.storageOf(parent), ParentComponent.generalSettingsOf(parent), this.renderers));
        ReportFactory report = new ReportFactory(ParentComponent.reporterOf(parent), 0);
        // Must follow cookieProvider and report, and precede firstParty, which takes it.
        this.fetchLimiter = Bindings.cached(new FetchFactory(this.clientInfo, ParentComponent.trackingSourceOf(parent), this.cookieProvider, ParentComponent.scheduledExecutorOf(parent), ParentComponent.requestSettingsOf(parent), this.requestFactory, report, ParentComponent.fetchSourceOf(parent)));
        FirstPartyRendererFactory firstParty = new FirstPartyRendererFactory(this.clientInfo, ParentComponent.scheduledExecutorOf(parent), this.storage, ParentComponent.firstPartyConfigOf(parent), componentBinding, this.fetchLimiter, ParentComponent.fetchSourceOf(parent));
        CustomModuleFactory customModule = new CustomModuleFactory(rendererModule);
        CustomSelfFactory customComponent = new CustomSelfFactory(componentBinding);
        CustomRendererFactory custom = new CustomRendererFactory(this.clickHandler, ParentComponent.rendererConfigOf(parent), customModule, customComponent, 1);
        CustomTabsRendererFactory customTabs = new CustomTabsRendererFactory(this.clientInfo, ParentComponent.firstPartyConfigOf(parent), componentBinding, ParentComponent.browserSettingsOf(parent));
        ClientRendererFactory clientRenderer = new ClientRendererFactory(clientModule);
        CustomOptionsFactory customOptions = new CustomOptionsFactory(rendererModule);
        ConfigModuleFactory configModuleSource = new ConfigModuleFactory(configModule);
        RecursiveRendererFactory recursive = new RecursiveRendererFactory(ParentComponent.configOf(parent), clientRenderer, customOptions, configModuleSource, this.prefetchQueue, this.bidCollector);
        // Renderers looked up by name.
        BindingMapBuilder rendererMapBuilder = BindingMap.builder(6);
        // Six named renderer entries, matching the builder size. rendererRegistry wraps the
        // finished map, and rendering receives it.
        rendererMapBuilder.putNamed("RtbRendererInterstitial", rtbInterstitial);
        rendererMapBuilder.putNamed("ThirdPartyRenderer", thirdParty);
        rendererMapBuilder.putNamed("FirstPartyRenderer", firstParty);
        rendererMapBuilder.putNamed("CustomRenderer", custom);
        rendererMapBuilder.putNamed("CustomTabsRenderer", customTabs);
        rendererMapBuilder.putNamed("RecursiveRenderer", recursive);
        BindingMap rendererMap = rendererMapBuilder.build();
        this.rendererRegistry = Bindings.cached(new HandlerMapFactory(rendererMap, 1));
        // Pulls together clickHandler, prefetchQueue, rendererFactory, pixelTracker,
        // rendererRegistry, bidCollector and renderers, so it can only be built after all of them.
        RenderingFactory rendering = new RenderingFactory(ParentComponent.contextOf(parent), this.clickHandler, this.prefetchQueue, this.rendererFactory, this.pixelTracker, ParentComponent.networkSourceOf(parent), this.rendererRegistry, ParentComponent.storageOf(parent), this.bidCollector, this.renderers);
        AdConfigFactory adConfig = new AdConfigFactory(adModule, this.configProvider, 0);
        this.trackingHelper = Bindings.cached(new TrackingFactory(this.requestSender, executor, 1));
        BindingSetBuilder assetSetBuilder = BindingSet.builder(2, 0);
        assetSetBuilder.add(adConfig);
        assetSetBuilder.add(this.trackingHelper);
        BindingSet assetSet = assetSetBuilder.build();
        // Built from a CookieFactory over the two-entry set of adConfig and trackingHelper.
        // CookieFactory also built contextCookie and cookie above, with other arguments.
        this.assetLoader = Bindings.cached(new CookieFactory(assetSet, 2));
        // Wraps a literal null and is passed as the seventh argument of the pipeline factory.
        InstanceBinding emptyBinding = InstanceBinding.ofNullable(null);
        ConnectivityFactory connectivity = new ConnectivityFactory(ParentComponent.contextOf(parent));
        NetworkInfoFactory networkInfo = new NetworkInfoFactory(ParentComponent.networkOf(parent));
        UserAgentFactory userAgent = AgentBindings.USER_AGENT;
        ExecutorFactory uiExecutor = ConfigBindings.UI_EXECUTOR;
        // Shared: networkAdapter uses it directly, and clientNetwork wraps it together with
        // clientLookup.
        NetworkRequestFactory networkRequest = new NetworkRequestFactory(ParentComponent.contextOf(parent), executor, userAgent, ParentComponent.appInfoOf(parent), networkInfo, ParentComponent.connectionSourceOf(parent), uiExecutor, ParentComponent.rendererSourceOf(parent), 0);
        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(connectivity, networkRequest, ParentComponent.rendererSourceOf(parent), ParentComponent.contextOf(parent), ParentComponent.scheduledExecutorOf(parent));
        ClientLookupFactory clientLookup = new ClientLookupFactory(this.clientInfo);
        ClientNetworkFactory clientNetwork = new ClientNetworkFactory(clientLookup, networkRequest);
        NetworkSourceFactory networkSource = new NetworkSourceFactory(ParentComponent.contextOf(parent), this.storage, clientNetwork, ParentComponent.storageOf(parent), this.timerProvider, this.renderers);
        // A single entry under the name Network. Unlike the binding maps above, this builder takes
        // no size.
        FactoryMapBuilder sourceMapBuilder = FactoryMap.builder();
        sourceMapBuilder.put("Network", networkSource);
        FactoryMap sourceMap = sourceMapBuilder.build();
        AdConfigListenerFactory adConfigListener = new AdConfigListenerFactory(adModule, this.configProvider, 0);
        this.tokenProvider = Bindings.cached(new EventLoggerFactory(this.requestSender, executor, 3));
        this.mraidBridge = Bindings.cached(new MraidFactory(ParentComponent.contextOf(parent), this.storage, ParentComponent.scheduledExecutorOf(parent), ParentComponent.clockOf(parent), ParentComponent.mraidSourceOf(parent), ParentComponent.rendererSourceOf(parent), 1));
        // The only use of the activity argument, paired with mraidBridge, which is assigned just
        // before.
        this.vastBridge = Bindings.cached(new BidFactory(activity, this.mraidBridge, 0));
        this.adSizeProvider = Bindings.cached(new SizeFactory(this.bannerCache, executor, this.webViewProvider, 0));
        ValidationFactory eventValidation = new ValidationFactory(eventModule, this.eventLogger);
        AdRendererFactory configRenderer = new AdRendererFactory(configModule, 1);
        ResponseParserFactory pageParser = new ResponseParserFactory(this.pageCache, executor, 5);
        DispatchFactory dispatch = new DispatchFactory(ParentComponent.contextOf(parent), ParentComponent.dispatchSourceOf(parent));
        this.dispatcher = Bindings.cached(new TrackingFactory(dispatch, executor, 3));
        // Six single entries and two expanded sets (eventValidation and configRenderer), hence
        // builder(6, 2).
        BindingSetBuilder dispatchSetBuilder = BindingSet.builder(6, 2);
        dispatchSetBuilder.add(adConfigListener);
        dispatchSetBuilder.add(this.tokenProvider);
        dispatchSetBuilder.add(this.vastBridge);
        dispatchSetBuilder.add(this.adSizeProvider);
        dispatchSetBuilder.addAll(eventValidation);
        dispatchSetBuilder.addAll(configRenderer);
        dispatchSetBuilder.add(pageParser);
        dispatchSetBuilder.add(this.dispatcher);
        BindingSet dispatchSet = dispatchSetBuilder.build();
        // Shared by sources and gateway, so both work with the same listener set.
        ListenerSetFactory dispatchListeners = new ListenerSetFactory(dispatchSet);
        SourceFactory sources = new SourceFactory(sourceMap, dispatchListeners);
        WaterfallFactory waterfall = new WaterfallFactory(ParentComponent.contextOf(parent), ParentComponent.storageOf(parent));
        WaterfallSourceFactory waterfallSource = new WaterfallSourceFactory(waterfall);
        // The waterfall branch and the auction branch below follow the same pattern. Each builds a
        // source from a factory over the parent context and storage, then hands it to a loader or
        // gateway that also takes clickHandler.
        WaterfallLoaderFactory waterfallLoader = new WaterfallLoaderFactory(waterfallSource, this.clickHandler);
        AuctionFactory auction = new AuctionFactory(ParentComponent.contextOf(parent), ParentComponent.storageOf(parent));
        AuctionRequestFactory auctionRequest = new AuctionRequestFactory(ParentComponent.contextOf(parent), ParentComponent.packageOf(parent), ParentComponent.installerOf(parent), uiExecutor, networkInfo, executor, userAgent, 0);
        AuctionSourceFactory auctionSource = new AuctionSourceFactory(auction, auctionRequest);
        GatewayFactory gateway = new GatewayFactory(dispatchListeners, auctionSource, this.clickHandler, this.storage, ParentComponent.scheduledExecutorOf(parent), ParentComponent.rendererSourceOf(parent), this.renderers, ParentComponent.contextOf(parent));
        // The root that pipeline() reads. It takes thirteen inputs and must be assigned after
        // every one of them, which is why it comes last in the main graph.
        this.contentProcessor = Bindings.cached(new AdLoaderPipelineFactory(adView, this.storage, this.clickHandler, messageHandlers, rendering, this.assetLoader, emptyBinding, networkAdapter, engineSettings, sources, this.bidCollector, waterfallLoader, gateway));
        // None of the bindings created earlier in this constructor reads the fields assigned from
        // here on. Their order matters only among themselves, for example cookieSyncer after
        // viewLifecycle.
        this.adConsent = new ConsentFactory(eventModule, this.eventLogger, executor, 2);
        this.cacheWarmer = new CacheWarmerFactory(configModule, 0);
        this.relayFilter = new RelayFilterFactory(adModule, this.configProvider, 0);
        this.dataLoader = new DataLoaderFactory(eventModule, this.eventLogger, 1);
        this.signalCollector = new SignalCollectorFactory(1, configModule);
        this.viewLifecycle = Bindings.cached(androidx.lifecycle.e0_2.L);
        // Reads viewLifecycle, so that field is assigned on the line above.
        this.cookieSyncer = new CookieSyncFactory(5, this.viewLifecycle);
        this.consentStore = new ConsentStoreFactory(clientModule);
        // adModule with configProvider appears again here and in relayFilter, impressionRecorder
        // and sizeResolver, each through a different factory class.
        this.eventQueue = new EventQueueFactory(adModule, this.configProvider, 1);
        this.slotResolver = Bindings.cached(new PageListenerFactory(this.requestSender, executor, 1));
        this.auctionCache = new AuctionCacheFactory(eventModule, this.eventLogger);
        this.mediaScheduler = new MediaSchedulerFactory(1, configModule);
        this.ticketIssuer = new CacheWarmerFactory(configModule, 1);
        this.impressionRecorder = new ImpressionRecorderFactory(adModule, this.configProvider, 1);
        this.adPolicy = Bindings.cached(new PolicyHandlerFactory(this.requestSender, executor, 3));
        this.refreshController = new RefreshControllerFactory(eventModule, this.eventLogger);
        // hostBridge and scriptBridge share BridgeFactory and configModule and differ only by the
        // trailing 0 and 1. timeSetup and cacheSetup follow the same pattern.
        this.hostBridge = new BridgeFactory(configModule, 0);
        this.scriptBridge = new BridgeFactory(configModule, 1);
        this.retryPolicy = new RetryPolicyFactory(7, configModule);
        this.sizeResolver = Bindings.cached(new ResolverFactory(adModule, this.configProvider, 0));
        this.networkMonitor = Bindings.cached(new ConfigFactory(this.requestSender, executor, 3));
        this.delayScheduler = Bindings.cached(new ExtrasFactory(this.bannerCache, executor, this.webViewProvider, 2));
        this.cacheStore = new CacheStoreFactory(eventModule, this.eventLogger);
        this.errorReporter = new ErrorReporterFactory(9, configModule);
        this.adRenderer = new AdRendererFactory(configModule, 0);
        // Reads adEngine, as callbackHub does.
        this.requestHandler = Bindings.cached(new PolicyHandlerFactory(this.adEngine, executor, 5));
        SelectorFactory eventSelector = new SelectorFactory(eventModule, this.eventLogger);
        FetchSetupFactory configFetch = new FetchSetupFactory(1, configModule);
        // No single entries and two expanded sets (eventSelector and configFetch), hence
        // builder(0, 2).
        BindingSetBuilder holderSetBuilder = BindingSet.builder(0, 2);
        holderSetBuilder.addAll(eventSelector);
        holderSetBuilder.addAll(configFetch);
        BindingSet holderSet = holderSetBuilder.build();
        this.signalHolder = Bindings.cached(new SignalHolderFactory(holderSet, 3));
        // fetchSetup and the local configFetch both come from FetchSetupFactory with configModule
        // and differ only by 0 versus 1. Only fetchSetup is kept in a field.
        this.fetchSetup = new FetchSetupFactory(0, configModule);
        this.urlSetup = new UrlSetupFactory();
        this.sizeSetup = new SizeSetupFactory(5, configModule);
        RequestSettingsFactory requestSettings = new RequestSettingsFactory(2, configModule);
        // Holds only the expanded requestSettings, matching builder(0, 1). renderSetup wraps the
        // set in a ReportFactory, the class that also built report earlier.
        BindingSetBuilder renderSetBuilder = BindingSet.builder(0, 1);
        renderSetBuilder.addAll(requestSettings);
        BindingSet renderSet = renderSetBuilder.build();
        this.renderSetup = Bindings.cached(new ReportFactory(renderSet, 1));
        // The last two fields take only an integer and depend on nothing else built in this
        // constructor.
        this.timeSetup = new TimeSetupFactory(1);
        this.cacheSetup = new TimeSetupFactory(0);
    }
}

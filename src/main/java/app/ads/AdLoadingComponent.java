/*
 * Assembles the ad-loading object graph for one AdContext and AdConfig. The constructor combines
 * parts reached through the AppComponent parent with the listener sets and request inputs it is
 * given, then stores the results as factories and sources in public final fields. Most stages go
 * through CachedSources.cached and are handed to several consumers, so one object such as store,
 * configReader, adLoaderFactory, scheduler or reportingSink is shared across the graph. Assembly
 * runs bottom-up: signal and bid sources, then auction and loader chains, a handler set feeding
 * AuctionEngine, renderer, network and web pipelines, and last adLoaderRoot. The getters read
 * those fields afterwards, and two of them cast a source's value to the interface type.
 */
package app.ads;

import callbacks.ListenerSet;
import checks.ProvidedValues;
import collect.CollectionDefaults;
import collect.RendererDefaults;
import collect.RuleDefaults;
import defaults.OptionDefaults;
import flags.FlagFactory;
import inject.SourceSetBuilder;
import java.util.List;
import requests.AdRequestInfo;
import settings.SettingFactory;
import signals.SignalDefaults;
import state.StateDefaults;

/**
 * Overrides six accessors of AdComponentBase. getRenderer, getAdLoader and getSessionTracker
 * return values taken from sources built in the constructor, while getLogger and getEventLogger
 * read the context and config directly.
 */
public final class AdLoadingComponent extends AdComponentBase {

    /**
     * Java runs this initializer before the constructor body, so self already points at this
     * object when the constructor wraps it in FixedSource.of for the third-party, rewarded, RTB
     * and first-party renderers, and when createRequest passes it to each RequestComponent.
     */
    public final AdLoadingComponent self = this;

    public final AppComponent parent;
    public final AdContext context;
    public final AdConfig config;
    /**
     * The ContextStore built from context is shared by many stages, among them signalsSource,
     * signalsCollector, cacheKeyProvider, several handlers, renderers, networkAdapter,
     * webCoordinator and adLoaderRoot.
     */
    public final ContextStore store;
    /**
     * This OptionFactory over store is the only entry of factorySet, which feeds bundleHandler and
     * factoryGesture. It is also passed directly to the signals, impression, media and native
     * handler stages.
     */
    public final OptionFactory factory;
    /**
     * getSessionTracker casts this source's value to SessionTracker. The same source also reaches
     * signalsCollector, handlerRegistry, signalsHolder, renderCoordinator, networkAdapter and
     * webCoordinator, so they all draw from one object.
     */
    public final InstanceSource settingsProvider;
    public final InstanceSource emptyOptions;
    public final InstanceSource signalsSource;
    public final SignalCollector signalsCollector;
    public final UrlBuilder urlBuilder;
    public final StoreKeyFactory cacheKeyProvider;
    public final InstanceSource clock;
    public final InstanceSource bidRequester;
    public final InstanceSource signalsSupplier;
    public final InstanceSource rendererSupplier;
    public final InstanceSource rendererRegistry;
    public final InstanceSource ruleEngine;
    public final InstanceSource pathStore;
    public final InstanceSource matcher;
    public final InstanceSource auctionRunner;
    public final InstanceSource tokenSource;
    public final InstanceSource stateSupplier;
    /**
     * Unlike most fields, rendererChain is a plain object with no CachedSources wrapper. It is
     * shared by the RendererStage inside loaderSource and by auctionRunnerFactory.
     */
    public final RendererChain rendererChain;
    public final InstanceSource loaderSource;
    public final InstanceSource adLoaderFactory;
    public final InstanceSource configReader;
    public final InstanceSource contentUrlSetting;
    public final InstanceSource privacyConsent;
    public final SettingsMutator settingsMutator;
    public final InstanceSource eventBus;
    public final InstanceSource requestFactory;
    public final InstanceSource timeoutPolicy;
    public final InstanceSource scheduler;
    public final InstanceSource scheduledTasks;
    public final InstanceSource loggerChain;
    public final InstanceSource fallback;
    public final InstanceSource rewardedLoader;
    public final InstanceSource signalsLoader;
    public final InstanceSource adStore;
    public final InstanceSource fetcher;
    public final InstanceSource requestCoordinator;
    public final InstanceSource reportingSink;
    public final InstanceSource bannerStore;
    public final InstanceSource contextualStore;
    public final InstanceSource auctionResult;
    public final InstanceSource finalizer;
    public final InstanceSource rendererProvider;
    public final InstanceSource sessionIdSupplier;
    public final InstanceSource rendererSelector;
    public final InstanceSource signalsHolder;
    public final InstanceSource adSessionStore;
    public final InstanceSource renderers;
    public final InstanceSource networkRouter;
    public final InstanceSource signalsRouter;
    public final InstanceSource mediaStore;
    public final InstanceSource networkFetcher;
    public final InstanceSource hostLoader;
    public final InstanceSource sessionCallbacks;
    public final InstanceSource hostInfoLoader;
    /**
     * Top of the loading graph. getAdLoader reads this source, and it is built last because it
     * needs the render, network, auction and web stages assembled above it.
     */
    public final InstanceSource adLoaderRoot;
    public final CoordinatorFactory gdCoordinator;
    public final ClickLoggerFactory clickLogger;
    public final ListLoaderFactory listLoader;
    public final JobFactory jobScheduler;
    public final TimerFactory timer;
    public final InstanceSource lifecycleClock;
    public final SettingFactory lifecycleHolder;
    public final UrlGuard urlGuard;
    public final HostCacheFactory hostCache;
    public final InstanceSource adCache;
    public final ChainFactory networkCache;
    public final PolicyFactory adPolicy;
    public final ClickLoggerFactory screenLogger;
    public final ListenerFactory sessionLoader;
    public final InstanceSource errorMapper;
    public final BidderFactory bidder;
    public final BidderLoaderFactory bidderLoader;
    public final BidderLoaderFactory prefetchLoader;
    public final PathStoreFactory dynamicLoader;
    public final InstanceSource queueHolder;
    public final InstanceSource reportHolder;
    public final InstanceSource compositeLoader;
    public final MetricsFactory metricsCollector;
    public final OptionFactory throttler;
    public final ConfigLoaderFactory storageLoader;
    public final InstanceSource dispatcher;
    public final InstanceSource ticker;
    public final ConsentFactory consentLoader;
    public final TokenRegistry tokenRegistry;
    public final TrackerFactory tokenLoader;
    public final InstanceSource shutdownHook;
    public final SweeperFactory cacheSweeper;
    public final SweeperFactory idleSweeper;

    /**
     * Each statement reads only fields and locals created earlier. Reading a final field, even as
     * this.field, before its assignment is rejected by the compiler, so moving a construction
     * ahead of its inputs fails to build instead of passing null. The activity argument is used
     * only by hostLoader, ad only by requestFactory, and timeoutListeners only by timeoutListener.
     */
    public AdLoadingComponent(
            AppComponent parent,
            ListenerSet reportListeners,
            ListenerSet timeoutListeners,
            androidx.activity.l_2 activity,
            ListenerSet tokenListeners,
            AdConfig config,
            AdContext context,
            AdRequestInfo ad,
            AdOptions adOptions,
            TargetingInfo targeting) {
        this.parent = parent;
        this.context = context;
        this.config = config;
        // The store is built from context first because factory, signalsSource and most later
        // stages take it as input.
        this.store = new ContextStore(context);
        this.factory = new OptionFactory(5, this.store);
        this.settingsProvider = CachedSources.cached(new TrackerFactory(4, parent.settings));
        // One wrapped EMPTY_OPTIONS source is shared by signalsSource, signalsLoader, eventBus and
        // clockHandler, rather than each stage wrapping its own.
        this.emptyOptions = CachedSources.cached(OptionDefaults.EMPTY_OPTIONS);
        // Needs store, emptyOptions and factory, so it must follow them. Its consumers are
        // signalsCollector, ruleEngine, loggerChain and requestHandler.
        this.signalsSource = CachedSources.cached(
                new SignalSourceFactory(
                        parent.network,
                        parent.packageInfo,
                        this.store,
                        this.emptyOptions,
                        this.factory,
                        0
                )
        );
        // This one executor source is passed to every stage below that takes background, so they
        // share it rather than creating executors of their own.
        ExecutorSource background = SharedExecutors.BACKGROUND;
        // Built without a CachedSources wrapper and handed only to adLoaderRoot, though it is also
        // exposed as a public field.
        this.signalsCollector = new SignalCollector(
                parent.appConfig,
                parent.appInfo,
                parent.clock,
                this.store,
                this.factory,
                this.settingsProvider,
                this.signalsSource
        );
        this.urlBuilder = new UrlBuilder(parent.appInfo);
        this.cacheKeyProvider = new StoreKeyFactory(this.store, 3);
        // This component's own clock source is separate from parent.clock. bidRequester receives
        // both clocks, and pathStore and clockHandler receive only this one.
        this.clock = CachedSources.cached(CollectionDefaults.CLOCK);
        // Shared bid-request stage. componentRouter, scheduler and adSessionStore all take it, so
        // it must exist before any of them.
        this.bidRequester = CachedSources.cached(
                new BidRequesterFactory(
                        parent.appInfo,
                        this.urlBuilder,
                        parent.clock,
                        this.cacheKeyProvider,
                        this.clock,
                        0
                )
        );
        this.signalsSupplier = CachedSources.cached(SignalDefaults.SIGNALS);
        this.rendererSupplier = CachedSources.cached(RendererDefaults.RENDERER);
        int mapSizeHint = SourceMap.DEFAULT_SIZE;
        // The builder's argument matches the two entries put below. The other map and list
        // builders here keep the same match, so an added entry should come with an updated size.
        SourceMapBuilder componentMap = new SourceMapBuilder(2);
        componentMap.put(ComponentKind.SIGNALS, this.signalsSupplier);
        componentMap.put(ComponentKind.RENDERER, this.rendererSupplier);
        // Routes the signals and renderer sources by ComponentKind through bidRequester. Its only
        // consumer is rendererRegistry.
        ComponentRouterFactory componentRouter = new ComponentRouterFactory(this.bidRequester, componentMap.build());
        this.rendererRegistry = CachedSources.cached(new RegistryFactory(background, componentRouter, 4));
        int setSizeHint = SourceSet.DEFAULT_SIZE;
        List ruleSources = CollectionDefaults.presizedList(2);
        List ruleCollections = CollectionDefaults.presizedList(0);
        ruleSources.add(RuleDefaults.PRIMARY_RULE);
        ruleSources.add(androidx.lifecycle.e0_2.M);
        // A SourceSet takes a list of single sources and a list of collection contributors.
        // ruleSet has two sources and an empty collection list.
        SourceSet ruleSet = new SourceSet(ruleSources, ruleCollections);
        // Combines signalsSource and ruleSet with parent.storage. auctionRunner consumes it
        // together with background and matcher.
        this.ruleEngine = CachedSources.cached(new RuleEngineFactory(this.signalsSource, ruleSet, parent.storage, 3));
        List matcherSources = CollectionDefaults.presizedList(1);
        List matcherCollections = CollectionDefaults.presizedList(0);
        matcherSources.add(SharedExecutors.SERIAL);
        SourceSet matcherSet = new SourceSet(matcherSources, matcherCollections);
        // pathStore is created before matcher because matcher takes it. fallback also reads it
        // later.
        this.pathStore = CachedSources.cached(new PathStoreFactory(3, this.clock));
        this.matcher = CachedSources.cached(new MatcherFactory(matcherSet, this.pathStore, 3));
        this.auctionRunner = CachedSources.cached(
                new AuctionFactory(this.ruleEngine, background, this.matcher, 3)
        );
        this.tokenSource = CachedSources.cached(
                new TokenFactory(
                        parent.tokens,
                        parent.appConfig,
                        4
                )
        );
        // Built from tokenListeners and tokenSource. Factories made from this same pair go into
        // collection slots (loaderCollections here, addAll calls later) rather than into
        // single-source slots.
        RuleEngineFactory tokenRules = new RuleEngineFactory(tokenListeners, this.tokenSource);
        this.stateSupplier = CachedSources.cached(StateDefaults.STATE);
        this.rendererChain = new RendererChain(
                new RendererLink(parent.appInfo),
                parent.renderers
        );
        // Nests stateSupplier and a RendererStage (rendererChain plus parent.workers) inside a
        // LoaderStage, then runs it with background.
        this.loaderSource = CachedSources.cached(
                new LoaderFactory(
                        new LoaderStage(
                                this.stateSupplier,
                                new RendererStage(
                                        this.rendererChain,
                                        parent.workers
                                )
                        ),
                        background,
                        6
                )
        );
        // The adds interleave the two lists, but only order within each list matters: sources
        // become [auctionRunner, loaderSource] and collections become [rendererRegistry,
        // tokenRules].
        List loaderSources = CollectionDefaults.presizedList(2);
        List loaderCollections = CollectionDefaults.presizedList(2);
        loaderCollections.add(this.rendererRegistry);
        loaderSources.add(this.auctionRunner);
        loaderCollections.add(tokenRules);
        loaderSources.add(this.loaderSource);
        SourceSet loaderSet = new SourceSet(loaderSources, loaderCollections);
        // Central loader chain. fetcher, auctionEngine, both render pipelines, rtbRenderer,
        // renderCoordinator, webFetcher, webCoordinator and adLoaderRoot all receive this same
        // source.
        this.adLoaderFactory = CachedSources.cached(
                new ChainFactory(
                        background,
                        parent.loaderPool,
                        new SourceBundle(loaderSet),
                        4
                )
        );
        // First of two string-keyed maps given to SettingsMutator. Keys are plain strings, so a
        // misspelled key still compiles and is only noticed at run time.
        SourceMapBuilder measurementMap = new SourceMapBuilder(2);
        measurementMap.put("setAppMeasurementNPA", new SettingFactory(parent.measurement, 2));
        measurementMap.put("setInspectorServerData", new InspectorDataFactory(parent.inspector, 0));
        SourceMap measurementSettings = measurementMap.build();
        // Built from context and parent.appInfo, this source is read by more stages than any other
        // here. It feeds cookieSetting, adStore, fetcher, storeFetch, several renderers,
        // rtbAdapter, httpLoader and adSessionStore.
        this.configReader = CachedSources.cached(
                new ContextFactory(context, parent.appInfo, 0)
        );
        StoreKeyFactory cookieSetting = new StoreKeyFactory(this.configReader, 1);
        BrowserFactory browserSetting = new BrowserFactory(0, parent.browser);
        this.contentUrlSetting = CachedSources.cached(new SettingFactory(parent.workers, 1));
        OptionFactory contentVerticalSetting = new OptionFactory(1, parent.workers);
        ConsentConfigFactory consentConfig = new ConsentConfigFactory(parent.appInfo, 0);
        GestureFactory inspectorGesture = new GestureFactory(parent.inspector, 0);
        FlagFactory testMode = new FlagFactory(2, parent.inspector);
        // The only source here wrapped with LazySources.lazy rather than CachedSources.cached. It
        // is kept as a field and also placed in settingsMap under the privacy consent key.
        this.privacyConsent = LazySources.lazy(StateDefaults.PRIVACY_CONSENT);
        // One TopicsClient backs both topicsSetting in settingsMap and topicsSignals in the
        // handler set.
        TopicsClient topicsClient = new TopicsClient(parent.appInfo);
        TopicsFactory topicsSetting = new TopicsFactory(topicsClient, 0);
        // Nine keys map to nine setting sources. The builder size of 9 matches the nine put calls
        // below.
        SourceMapBuilder settingsMap = new SourceMapBuilder(9);
        settingsMap.put("setCookie", cookieSetting);
        settingsMap.put("setRenderInBrowser", browserSetting);
        settingsMap.put("contentUrlOptedOutSetting", this.contentUrlSetting);
        settingsMap.put("contentVerticalOptedOutSetting", contentVerticalSetting);
        settingsMap.put("setAppMeasurementConsentConfig", consentConfig);
        settingsMap.put("setInspectorGesture", inspectorGesture);
        settingsMap.put("setTestMode", testMode);
        settingsMap.put("setPrivacyPreservingApiConsent", this.privacyConsent);
        settingsMap.put("invokeGetTopicsApiWithRecordObservation", topicsSetting);
        // Receives the two-entry measurement map and the nine-entry settings map as separate
        // arguments, so a setting added to the wrong map lands in the other lookup.
        this.settingsMutator = new SettingsMutator(measurementSettings, settingsMap.build());
        // Groups four event parts of the parent. requestFactory is the only stage that receives
        // them.
        EventInputs eventInputs = new EventInputs(
                parent.eventQueue,
                parent.eventStore,
                parent.eventFilter,
                parent.eventSink
        );
        this.eventBus = CachedSources.cached(
                new EventBusFactory(context, this.emptyOptions, 1)
        );
        // The only stage that sees the AdRequestInfo argument. rendererSelector and
        // recursiveRenderer take this source to build requests.
        this.requestFactory = CachedSources.cached(
                new RequestBuilderFactory(
                        ad,
                        parent.storage,
                        eventInputs,
                        this.eventBus,
                        parent.requestPolicy
                )
        );
        // Shared by timeoutListener and requestHandler, so both use the same policy source.
        this.timeoutPolicy = CachedSources.cached(
                new MatcherFactory(parent.appInfo, parent.packageInfo, 6)
        );
        ListenerFactory timeoutListener = new ListenerFactory(timeoutListeners, this.timeoutPolicy, 2);
        // The options are wrapped with ofNullable, the same call used later for an explicit null,
        // so adOptions and targeting may be null. scheduler and optionsHandler both read this
        // wrapper.
        FixedSource adOptionsSource = FixedSource.ofNullable(adOptions);
        // Shared by scheduledTasks, networkRouter, mediaStore, adCache, errorMapper and
        // reportHolder, each of which pairs it with background.
        this.scheduler = CachedSources.cached(
                new SchedulerFactory(this.bidRequester, adOptionsSource, 1)
        );
        this.scheduledTasks = CachedSources.cached(
                new LoaderFactory(this.scheduler, background, 4)
        );
        this.loggerChain = CachedSources.cached(
                new LoggerFactory(this.signalsSource, parent.network, 3)
        );
        this.fallback = CachedSources.cached(
                new FallbackFactory(this.pathStore, parent.eventSink, parent.packageInfo, 3)
        );
        // Pairs loggerChain with background and fallback. sessionCallbacks and compositeLoader are
        // built from the same three inputs.
        this.rewardedLoader = CachedSources.cached(
                new FallbackFactory(this.loggerChain, background, this.fallback, 2)
        );
        // These two locals are added later with addAll at 529 and 530, not with add, matching the
        // collection-slot pattern used for factories built from tokenListeners and tokenSource or
        // from config.
        AuctionFactory tokenAuction = new AuctionFactory(tokenListeners, this.tokenSource);
        BrowserFactory configBrowser = new BrowserFactory(4, config);
        // Read by signalsFetch in the listener set and by signalsLoaderTask in the callback set.
        this.signalsLoader = CachedSources.cached(
                new ChainFactory(parent.inspector, this.store, this.emptyOptions, 3)
        );
        FetchFactory signalsFetch = new FetchFactory(this.signalsLoader, background, 2);
        // One AdStoreInput is shared by adStore, adStoreFetch and auctionEngine.
        AdStoreInput adStoreInput = new AdStoreInput(this.configReader);
        this.adStore = CachedSources.cached(
                new AdStoreFactory(this.configReader, adStoreInput, 4)
        );
        this.fetcher = CachedSources.cached(
                new FetchFactory(this.adLoaderFactory, this.configReader, 3)
        );
        FlagFactory backgroundFlag = new FlagFactory(6, background);
        // The only contributor to the handler set that is added with addAll. The other 37 go in
        // with add.
        NetworkFactory networkHandler = new NetworkFactory(backgroundFlag, parent.loaderPool, 3);
        // Built before reportingSink because reportingSink takes it as input.
        this.requestCoordinator = CachedSources.cached(
                new ChainFactory(parent.storage, parent.packageInfo, this.store, 2)
        );
        this.reportingSink = CachedSources.cached(
                new ReportFactory(parent.storage, this.requestCoordinator, 0)
        );
        // Wraps reportingSink. requestHandler and rendererSelector take this wrapper, while the
        // report listener stages take reportingSink directly.
        ReportSinkWrapper reportSink = new ReportSinkWrapper(this.reportingSink);
        RequestHandlerFactory requestHandler = new RequestHandlerFactory(
                reportSink,
                parent.reportConfig,
                this.reportingSink,
                this.timeoutPolicy,
                this.store,
                this.signalsSource
        );
        HandlerFactory poolHandler = new HandlerFactory(
                parent.handlerPool,
                this.store,
                parent.appInfo,
                parent.handlerConfig,
                0
        );
        LoggerFactory storageLogger = new LoggerFactory(parent.storage, this.store, 7);
        // A single-entry set holding factory. bundleHandler and factoryGesture receive the same
        // set.
        List factorySources = CollectionDefaults.presizedList(1);
        List factoryCollections = CollectionDefaults.presizedList(0);
        factorySources.add(this.factory);
        SourceSet factorySet = new SourceSet(factorySources, factoryCollections);
        BundleFactory bundleHandler = new BundleFactory(
                background,
                AppComponent.appInfoOf(parent),
                factorySet,
                1
        );
        // Takes its inputs through the static AppComponent accessors rather than parent fields.
        // Many handlers from here on follow the same style.
        CompositeHandlerFactory compositeHandler = new CompositeHandlerFactory(
                AppComponent.signalStoreOf(parent),
                AppComponent.hostsOf(parent),
                AppComponent.hostPolicyOf(parent)
        );
        FetchFactory storeFetch = new FetchFactory(this.configReader, background, 4);
        GestureFactory factoryGesture = new GestureFactory(factorySet, 1);
        KeyHandlerFactory contextKeyHandler = new KeyHandlerFactory(new ContextKeys(context), 5);
        SchedulerFactory appScheduler = new SchedulerFactory(AppComponent.appInfoOf(parent), background, 3);
        FetchFactory adStoreFetch = new FetchFactory(adStoreInput, this.adStore, 5);
        OptionFactory optionsHandler = new OptionFactory(7, adOptionsSource);
        AsyncHandlerFactory asyncHandler = new AsyncHandlerFactory(
                background,
                this.store,
                AppComponent.clockOf(parent),
                AppComponent.packageInfoOf(parent),
                1
        );
        RegistryFactory appRegistry = new RegistryFactory(background, AppComponent.appInfoOf(parent), 5);
        // Must precede bannerMatcher, which reads it.
        this.bannerStore = CachedSources.cached(
                new BannerFactory(
                        AppComponent.adStoreOf(parent),
                        AppComponent.appInfoOf(parent),
                        background,
                        2
                )
        );
        MatcherFactory bannerMatcher = new MatcherFactory(this.bannerStore, background, 4);
        EventHandlerFactory eventHandler = new EventHandlerFactory(
                background,
                AppComponent.appInfoOf(parent),
                AppComponent.clockOf(parent),
                AppComponent.versionOf(parent),
                2
        );
        TaskHandlerFactory taskHandler = new TaskHandlerFactory(background, AppComponent.appInfoOf(parent), 3);
        OptionFactory backgroundOption = new OptionFactory(6, background);
        AuctionFactory hostAuction = new AuctionFactory(
                AppComponent.hostInfoOf(parent),
                background,
                AppComponent.appInfoOf(parent),
                5
        );
        TopicsFactory backgroundTopics = new TopicsFactory(background, 3);
        KeyHandlerFactory keyStoreHandler = new KeyHandlerFactory(AppComponent.keyStoreOf(parent), 4);
        MatcherFactory eventFilterMatcher = new MatcherFactory(background, AppComponent.eventFilterOf(parent), 5);
        // Built from the parent's signal store. impressionHandler and rtbPath both use it.
        this.contextualStore = CachedSources.cached(
                new PathStoreFactory(4, AppComponent.signalStoreOf(parent))
        );
        ImpressionHandlerFactory impressionHandler = new ImpressionHandlerFactory(
                AppComponent.executorOf(parent),
                this.factory,
                AppComponent.loaderOf(parent),
                this.configReader,
                this.store,
                this.contextualStore,
                AppComponent.signalStoreOf(parent),
                AppComponent.fetchPolicyOf(parent)
        );
        ReportFactory appReport = new ReportFactory(background, AppComponent.appInfoOf(parent), 5);
        // The targeting argument may be null. FixedSource.ofNullable wraps it the same way as
        // adOptions.
        SettingFactory targetingSetting = new SettingFactory(FixedSource.ofNullable(targeting), 7);
        ClockHandlerFactory clockHandler = new ClockHandlerFactory(this.clock, this.emptyOptions, 3);
        MediaHandlerFactory mediaHandler = new MediaHandlerFactory(
                background,
                AppComponent.mediaOf(parent),
                this.store,
                this.factory,
                2
        );
        SchedulerFactory webStoreScheduler = new SchedulerFactory(background, AppComponent.webStoreOf(parent), 4);
        NativeHandlerFactory nativeHandler = new NativeHandlerFactory(
                AppComponent.executorOf(parent),
                this.factory,
                this.configReader,
                this.store,
                AppComponent.appConfigOf(parent)
        );
        LoggerFactory backgroundLogger = new LoggerFactory(background, this.store, 9);
        HandlerFactory eventHandlerPool = new HandlerFactory(
                AppComponent.appInfoOf(parent),
                AppComponent.eventFilterOf(parent),
                AppComponent.executorOf(parent),
                background,
                1
        );
        DispatchFactory dispatchHandler = new DispatchFactory(
                background,
                this.store,
                AppComponent.dispatchOf(parent),
                3
        );
        StoreKeyFactory appKey = new StoreKeyFactory(AppComponent.appInfoOf(parent), 4);
        SessionHandlerFactory sessionHandler = new SessionHandlerFactory(
                AppComponent.appInfoOf(parent),
                background,
                this.store,
                AppComponent.clockOf(parent),
                3
        );
        KeyHandlerFactory backgroundKey = new KeyHandlerFactory(background, 3);
        SignalSourceFactory topicsSignals = new SignalSourceFactory(
                AppComponent.workersOf(parent),
                AppComponent.appInfoOf(parent),
                background,
                AppComponent.executorOf(parent),
                topicsClient,
                2
        );
        // The two builder arguments equal the number of add and addAll calls that follow: 37 and
        // 1. Every SourceSet builder here keeps this match, so adding an entry means updating
        // them.
        SourceSetBuilder handlerSetBuilder = SourceSet.builder(37, 1);
        handlerSetBuilder.addAll(networkHandler);
        handlerSetBuilder.add(requestHandler);
        handlerSetBuilder.add(poolHandler);
        handlerSetBuilder.add(storageLogger);
        handlerSetBuilder.add(bundleHandler);
        handlerSetBuilder.add(compositeHandler);
        handlerSetBuilder.add(storeFetch);
        handlerSetBuilder.add(factoryGesture);
        handlerSetBuilder.add(contextKeyHandler);
        handlerSetBuilder.add(appScheduler);
        handlerSetBuilder.add(adStoreFetch);
        handlerSetBuilder.add(optionsHandler);
        handlerSetBuilder.add(asyncHandler);
        handlerSetBuilder.add(appRegistry);
        handlerSetBuilder.add(bannerMatcher);
        handlerSetBuilder.add(eventHandler);
        // The parent's default and fallback handlers sit in the same set as the locally built
        // handlers. handlerRegistry therefore sees app-wide and per-component handlers together.
        handlerSetBuilder.add(AppComponent.defaultHandlerOf(this.parent));
        handlerSetBuilder.add(taskHandler);
        handlerSetBuilder.add(AppComponent.fallbackHandlerOf(this.parent));
        handlerSetBuilder.add(backgroundOption);
        handlerSetBuilder.add(hostAuction);
        handlerSetBuilder.add(backgroundTopics);
        handlerSetBuilder.add(keyStoreHandler);
        handlerSetBuilder.add(eventFilterMatcher);
        handlerSetBuilder.add(impressionHandler);
        handlerSetBuilder.add(appReport);
        handlerSetBuilder.add(targetingSetting);
        handlerSetBuilder.add(clockHandler);
        handlerSetBuilder.add(mediaHandler);
        handlerSetBuilder.add(webStoreScheduler);
        handlerSetBuilder.add(nativeHandler);
        handlerSetBuilder.add(backgroundLogger);
        handlerSetBuilder.add(eventHandlerPool);
        handlerSetBuilder.add(dispatchHandler);
        handlerSetBuilder.add(appKey);
        handlerSetBuilder.add(sessionHandler);
        handlerSetBuilder.add(backgroundKey);
        handlerSetBuilder.add(topicsSignals);
        SourceSet handlerSet = handlerSetBuilder.build();
        // Combines the 38-entry handler set with settingsProvider and the parent's registry.
        // auctionEngine is its only consumer.
        HandlerRegistry handlerRegistry = new HandlerRegistry(
                AppComponent.appInfoOf(this.parent),
                handlerSet,
                this.settingsProvider,
                AppComponent.registryOf(this.parent)
        );
        // Joins the loader chain, ad store path, URL builder, fetcher, both clocks and
        // handlerRegistry. Both auctionRunnerFactory and adLoaderRoot receive this same engine
        // object.
        AuctionEngine auctionEngine = new AuctionEngine(
                this.adLoaderFactory,
                AppComponent.clockOf(this.parent),
                adStoreInput,
                this.urlBuilder,
                this.adStore,
                this.fetcher,
                AppComponent.workersOf(this.parent),
                this.clock,
                handlerRegistry,
                this.store
        );
        // The output flows on through auctionResult, then finalizer and the listener set, into
        // rendererProvider. getRenderer therefore depends on this auction path.
        AuctionRunnerFactory auctionRunnerFactory = new AuctionRunnerFactory(
                AppComponent.appInfoOf(this.parent),
                auctionEngine,
                this.stateSupplier,
                this.rendererChain,
                AppComponent.workersOf(this.parent)
        );
        // Read by two stages: finalizer, which goes into the listener set, and dispatcher.
        this.auctionResult = CachedSources.cached(
                new ReportFactory(auctionRunnerFactory, AppComponent.workersOf(this.parent), 4)
        );
        this.finalizer = CachedSources.cached(
                new SchedulerFactory(this.auctionResult, background, 2)
        );
        // Five single sources and two collection contributors, matching the builder arguments 5
        // and 2.
        SourceSetBuilder listenerSetBuilder = SourceSet.builder(5, 2);
        listenerSetBuilder.add(timeoutListener);
        listenerSetBuilder.add(this.scheduledTasks);
        listenerSetBuilder.add(this.rewardedLoader);
        listenerSetBuilder.addAll(tokenAuction);
        listenerSetBuilder.addAll(configBrowser);
        listenerSetBuilder.add(signalsFetch);
        listenerSetBuilder.add(this.finalizer);
        SourceSet listenerSet = listenerSetBuilder.build();
        // getRenderer reads this source. It is built from config and the listener set assembled
        // just above.
        this.rendererProvider = CachedSources.cached(new ContextFactory(config, listenerSet, 1));
        // Shared by rendererSelector and recursiveRenderer.
        ContextNames contextNames = new ContextNames(context);
        this.sessionIdSupplier = CachedSources.cached(CollectionDefaults.SESSION_ID);
        this.rendererSelector = CachedSources.cached(
                new RendererSelectorFactory(
                        this.requestFactory,
                        AppComponent.clockOf(this.parent),
                        reportSink,
                        AppComponent.requestStoreOf(this.parent),
                        this.configReader,
                        contextNames,
                        this.sessionIdSupplier,
                        AppComponent.rendererStoreOf(this.parent),
                        AppComponent.adStoreOf(this.parent),
                        1
                )
        );
        // Hands this component to thirdPartyBidder, rewardedBanner, rtbAdapter and
        // firstPartyRenderer while the constructor is still running. Fields assigned below this
        // point are not yet set.
        FixedSource selfSource = FixedSource.of(self);
        BidderFactory thirdPartyBidder = new BidderFactory(
                this.configReader,
                AppComponent.bidStoreOf(this.parent),
                selfSource,
                2
        );
        // Both pipelines share adLoaderFactory and the parent's tokens. This one uses the parent's
        // first-party part with thirdPartyBidder, the other uses its rewarded part with
        // rewardedBanner.
        RenderPipeline thirdPartyPipeline = new RenderPipeline(
                this.adLoaderFactory,
                AppComponent.tokensOf(this.parent),
                AppComponent.firstPartyOf(this.parent),
                thirdPartyBidder
        );
        BannerFactory rewardedBanner = new BannerFactory(
                this.configReader,
                AppComponent.bidStoreOf(this.parent),
                selfSource,
                3
        );
        RenderPipeline rewardedPipeline = new RenderPipeline(
                this.adLoaderFactory,
                AppComponent.tokensOf(this.parent),
                AppComponent.rewardedOf(this.parent),
                rewardedBanner
        );
        // Combines the two pipelines with store. It becomes the ThirdPartyRenderer entry of
        // rendererMap.
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(
                thirdPartyPipeline,
                rewardedPipeline,
                this.store,
                0
        );
        RtbAdapterFactory rtbAdapter = new RtbAdapterFactory(this.configReader, selfSource);
        RtbPathFactory rtbPath = new RtbPathFactory(this.contextualStore, AppComponent.signalStoreOf(this.parent));
        // Built from adLoaderFactory, the parent's tokens, rtbAdapter and rtbPath. It is
        // registered under RtbRendererRewarded.
        RtbRendererFactory rtbRenderer = new RtbRendererFactory(
                this.adLoaderFactory,
                AppComponent.tokensOf(this.parent),
                rtbAdapter,
                rtbPath,
                1
        );
        // Must be built before adSessionStore, which takes it as input.
        this.signalsHolder = CachedSources.cached(
                new SignalsHolderFactory(
                        AppComponent.appInfoOf(this.parent),
                        AppComponent.executorOf(this.parent),
                        AppComponent.settingsSnapshotOf(this.parent),
                        this.settingsProvider
                )
        );
        ServiceFactory serviceInfo = new ServiceFactory(AppComponent.serviceInfoOf(this.parent), 0);
        // Used only by firstPartyRenderer. It draws on configReader, the ad store, signalsHolder,
        // bidRequester, service info and the session store.
        this.adSessionStore = CachedSources.cached(
                new AdSessionFactory(
                        this.configReader,
                        AppComponent.adStoreOf(this.parent),
                        this.signalsHolder,
                        AppComponent.clockOf(this.parent),
                        AppComponent.runtimeConfigOf(this.parent),
                        this.bidRequester,
                        serviceInfo,
                        AppComponent.sessionStoreOf(this.parent)
                )
        );
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(
                this.configReader,
                AppComponent.clockOf(this.parent),
                this.store,
                AppComponent.bidStoreOf(this.parent),
                selfSource,
                this.adSessionStore,
                androidx.appcompat.widget.n_2.k,
                AppComponent.sessionStoreOf(this.parent),
                1
        );
        ContextQueries contextQueries = new ContextQueries(context);
        ConfigQueries configQueries = new ConfigQueries(config);
        // Reads context and config through query wrappers, together with requestFactory and
        // eventBus.
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(
                AppComponent.appConfigOf(this.parent),
                contextQueries,
                configQueries,
                contextNames,
                this.requestFactory,
                this.eventBus,
                2
        );
        // Four named renderer sources, matching the builder size of 4. They are wrapped into
        // renderers, which renderCoordinator receives.
        SourceMapBuilder rendererMap = SourceMap.builder(4);
        rendererMap.putSource("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMap.putSource("RtbRendererRewarded", rtbRenderer);
        rendererMap.putSource("FirstPartyRenderer", firstPartyRenderer);
        rendererMap.putSource("RecursiveRenderer", recursiveRenderer);
        this.renderers = CachedSources.cached(new TopicsFactory(rendererMap.build(), 1));
        // Brings together loading, request building, rendererProvider, rendererSelector and
        // renderers. adLoaderRoot is its only consumer.
        RenderCoordinatorFactory renderCoordinator = new RenderCoordinatorFactory(
                AppComponent.appInfoOf(this.parent),
                this.adLoaderFactory,
                this.requestFactory,
                this.rendererProvider,
                this.rendererSelector,
                AppComponent.renderRegistryOf(this.parent),
                this.renderers,
                AppComponent.executorOf(this.parent),
                this.eventBus,
                this.settingsProvider
        );
        ReportListenerFactory reportListener = new ReportListenerFactory(reportListeners, this.reportingSink, 0);
        this.networkRouter = CachedSources.cached(
                new NetworkRouteFactory(this.scheduler, background, 1)
        );
        // Two single sources, report listener and networkRouter, matching the builder arguments 2
        // and 0. This set feeds signalsRouter.
        SourceSetBuilder routerSetBuilder = SourceSet.builder(2, 0);
        routerSetBuilder.add(reportListener);
        routerSetBuilder.add(this.networkRouter);
        SourceSet routerSet = routerSetBuilder.build();
        this.signalsRouter = CachedSources.cached(new StoreKeyFactory(routerSet, 2));
        // Built from null through ofNullable. adLoaderRoot receives this source in one of its
        // thirteen argument positions.
        FixedSource emptySource = FixedSource.ofNullable(null);
        NetworkClient networkClient = new NetworkClient(AppComponent.appInfoOf(this.parent));
        // connectionMonitor, connectionPolicy and mainExecutor are shared by networkRenderer and
        // webRenderer.
        ConnectionMonitor connectionMonitor = new ConnectionMonitor(AppComponent.connectionInfoOf(this.parent));
        ConnectionPolicy connectionPolicy = ConnectionPolicies.DEFAULT;
        ExecutorSource mainExecutor = ProvidedValues.MAIN_EXECUTOR;
        // A different FirstPartyRendererFactory constructor from the one above, taking network and
        // connection inputs. networkPipeline and httpLoader both reuse it.
        FirstPartyRendererFactory networkRenderer = new FirstPartyRendererFactory(
                AppComponent.appInfoOf(this.parent),
                background,
                connectionPolicy,
                AppComponent.networkStateOf(this.parent),
                connectionMonitor,
                AppComponent.networkPolicyOf(this.parent),
                mainExecutor,
                AppComponent.networkStoreOf(this.parent),
                0
        );
        NetworkPipeline networkPipeline = new NetworkPipeline(
                networkClient,
                networkRenderer,
                AppComponent.networkStoreOf(this.parent),
                AppComponent.appInfoOf(this.parent),
                AppComponent.clockOf(this.parent)
        );
        HttpLoader httpLoader = new HttpLoader(new UrlLoader(this.configReader), networkRenderer);
        NetworkAdapter networkAdapter = new NetworkAdapter(
                AppComponent.appInfoOf(this.parent),
                this.store,
                httpLoader,
                AppComponent.executorOf(this.parent),
                this.stateSupplier,
                this.settingsProvider
        );
        // The adapter map has a single entry, Network, mapped to networkAdapter.
        SourceMapSourceBuilder adapterMapBuilder = SourceMapSource.builder();
        adapterMapBuilder.put("Network", networkAdapter);
        SourceMapSource adapters = adapterMapBuilder.build();
        ReportCallbackFactory reportCallback = new ReportCallbackFactory(reportListeners, this.reportingSink, 0);
        this.mediaStore = CachedSources.cached(new TokenFactory(this.scheduler, background, 3));
        this.networkFetcher = CachedSources.cached(
                new NetworkFetcherFactory(
                        AppComponent.appInfoOf(this.parent),
                        this.store,
                        AppComponent.clockOf(this.parent),
                        AppComponent.workersOf(this.parent),
                        AppComponent.hostsOf(this.parent),
                        AppComponent.networkStoreOf(this.parent),
                        1
                )
        );
        // The only stage that takes the activity argument. It pairs the activity with
        // networkFetcher.
        this.hostLoader = CachedSources.cached(new EventBusFactory(activity, this.networkFetcher, 0));
        this.sessionCallbacks = CachedSources.cached(
                new CallbackFactory(this.loggerChain, background, this.fallback, 0)
        );
        BundleFactory tokenBundle = new BundleFactory(tokenListeners, this.tokenSource);
        ConfigLoaderFactory configLoader = new ConfigLoaderFactory(config, 1);
        LoaderFactory signalsLoaderTask = new LoaderFactory(this.signalsLoader, background, 5);
        HostInfo hostInfo = new HostInfo(AppComponent.appInfoOf(this.parent), AppComponent.hostInfoOf(this.parent));
        this.hostInfoLoader = CachedSources.cached(new NetworkRouteFactory(hostInfo, background, 3));
        // Six single sources and two collection contributors, matching the builder arguments 6 and
        // 2.
        SourceSetBuilder callbackSetBuilder = SourceSet.builder(6, 2);
        callbackSetBuilder.add(reportCallback);
        callbackSetBuilder.add(this.mediaStore);
        callbackSetBuilder.add(this.hostLoader);
        callbackSetBuilder.add(this.sessionCallbacks);
        callbackSetBuilder.addAll(tokenBundle);
        callbackSetBuilder.addAll(configLoader);
        callbackSetBuilder.add(signalsLoaderTask);
        callbackSetBuilder.add(this.hostInfoLoader);
        // This one CallbackSet is shared by networkCallbacks and webCoordinator.
        CallbackSet callbackSet = new CallbackSet(callbackSetBuilder.build());
        NetworkCallbacks networkCallbacks = new NetworkCallbacks(adapters, callbackSet);
        WebClient webClient = new WebClient(AppComponent.appInfoOf(this.parent), AppComponent.executorOf(this.parent));
        WebFetcher webFetcher = new WebFetcher(new WebLoader(webClient), this.adLoaderFactory);
        WebViewSource webViewSource = new WebViewSource(
                AppComponent.appInfoOf(this.parent),
                AppComponent.executorOf(this.parent)
        );
        WebRendererSetup webRenderer = new WebRendererSetup(
                AppComponent.appInfoOf(this.parent),
                AppComponent.deviceInfoOf(this.parent),
                AppComponent.displayInfoOf(this.parent),
                mainExecutor,
                connectionMonitor,
                background,
                connectionPolicy,
                0
        );
        WebPipeline webPipeline = new WebPipeline(webViewSource, webRenderer);
        WebCoordinator webCoordinator = new WebCoordinator(
                callbackSet,
                webPipeline,
                this.adLoaderFactory,
                this.store,
                AppComponent.clockOf(this.parent),
                AppComponent.networkStoreOf(this.parent),
                this.settingsProvider,
                AppComponent.appInfoOf(this.parent)
        );
        // Its thirteen inputs include most of the top-level stages. Any stage added to the loading
        // path has to exist above this point to be passed in.
        this.adLoaderRoot = CachedSources.cached(
                new LoaderRootFactory(
                        this.signalsCollector,
                        this.store,
                        this.adLoaderFactory,
                        this.settingsMutator,
                        renderCoordinator,
                        this.signalsRouter,
                        emptySource,
                        networkPipeline,
                        auctionEngine,
                        networkCallbacks,
                        this.eventBus,
                        webFetcher,
                        webCoordinator
                )
        );
        // Public factories built from tokenListeners and tokenSource: gdCoordinator, jobScheduler,
        // networkCache, bidder and metricsCollector.
        this.gdCoordinator = new CoordinatorFactory(
                tokenListeners,
                this.tokenSource,
                background,
                2
        );
        this.clickLogger = new ClickLoggerFactory(config, 0);
        // Public factories that pair reportListeners with reportingSink: listLoader, hostCache,
        // sessionLoader and queueHolder.
        this.listLoader = new ListLoaderFactory(
                reportListeners,
                this.reportingSink,
                0
        );
        this.jobScheduler = new JobFactory(
                tokenListeners,
                this.tokenSource,
                1
        );
        this.timer = new TimerFactory(1, config);
        this.lifecycleClock = CachedSources.cached(androidx.lifecycle.e0_2.L);
        // Wraps lifecycleClock, so lifecycleClock must be assigned first.
        this.lifecycleHolder = new SettingFactory(this.lifecycleClock, 5);
        this.urlGuard = new UrlGuard(context);
        this.hostCache = new HostCacheFactory(
                reportListeners,
                this.reportingSink,
                1
        );
        // Like errorMapper and reportHolder, this stage combines scheduler with background.
        this.adCache = CachedSources.cached(
                new FetchFactory(
                        this.scheduler,
                        background,
                        1
                )
        );
        this.networkCache = new ChainFactory(
                tokenListeners,
                this.tokenSource
        );
        this.adPolicy = new PolicyFactory(1, config);
        this.screenLogger = new ClickLoggerFactory(config, 1);
        this.sessionLoader = new ListenerFactory(
                reportListeners,
                this.reportingSink,
                1
        );
        this.errorMapper = CachedSources.cached(
                new ErrorMapperFactory(
                        this.scheduler,
                        background,
                        3
                )
        );
        this.bidder = new BidderFactory(
                tokenListeners,
                this.tokenSource
        );
        this.bidderLoader = new BidderLoaderFactory(config, 0);
        this.prefetchLoader = new BidderLoaderFactory(config, 1);
        this.dynamicLoader = new PathStoreFactory(7, config);
        this.queueHolder = CachedSources.cached(
                new QueueFactory(
                        reportListeners,
                        this.reportingSink,
                        0
                )
        );
        this.reportHolder = CachedSources.cached(
                new ReportFactory(
                        this.scheduler,
                        background,
                        3
                )
        );
        this.compositeLoader = CachedSources.cached(
                new DispatchFactory(
                        this.loggerChain,
                        background,
                        this.fallback,
                        2
                )
        );
        this.metricsCollector = new MetricsFactory(
                tokenListeners,
                this.tokenSource
        );
        this.throttler = new OptionFactory(9, config);
        this.storageLoader = new ConfigLoaderFactory(config, 0);
        // The second stage built from auctionResult, after finalizer.
        this.dispatcher = CachedSources.cached(
                new ErrorMapperFactory(
                        this.auctionResult,
                        background,
                        5
                )
        );
        // No single sources and two addAll contributors, matching the builder arguments 0 and 2.
        SourceSetBuilder tickerSetBuilder = SourceSet.builder(0, 2);
        tickerSetBuilder.addAll(
                new BannerFactory(
                        tokenListeners,
                        this.tokenSource
                )
        );
        tickerSetBuilder.addAll(
                new ConsentFactory(
                        1,
                        config
                )
        );
        this.ticker = CachedSources.cached(new TickerFactory(tickerSetBuilder.build(), 3));
        this.consentLoader = new ConsentFactory(0, config);
        this.tokenRegistry = new TokenRegistry();
        this.tokenLoader = new TrackerFactory(5, config);
        // A single addAll contributor built from config, matching the builder arguments 0 and 1.
        SourceSetBuilder shutdownSetBuilder = SourceSet.builder(0, 1);
        shutdownSetBuilder.addAll(new RuntimeConfig(2, config));
        this.shutdownHook = CachedSources.cached(new ServiceFactory(shutdownSetBuilder.build(), 1));
        this.cacheSweeper = new SweeperFactory(1);
        this.idleSweeper = new SweeperFactory(0);
    }

    /**
     * Takes the logger from the AdContext given to the constructor and runs it through
     * ProvidedValues.requirePresent before returning it.
     */
    @Override
    public final AdLogger getLogger() {
        AdLogger logger = context.logger;
        ProvidedValues.requirePresent(logger);
        return logger;
    }

    /**
     * Reads rendererProvider on each call. The cast throws ClassCastException if the source yields
     * something other than an AdRenderer.
     */
    @Override
    public final AdRenderer getRenderer() {
        return (AdRenderer) rendererProvider.get();
    }

    /**
     * Builds a new RequestComponent on every call. It receives both the app component and this
     * component, so it can reach either graph.
     */
    @Override
    public final RequestComponent createRequest(RequestSource source, AdRequest request) {
        return new RequestComponent(parent, self, source, request);
    }

    /**
     * Reads adLoaderRoot on each call. The cast throws ClassCastException if the value is not an
     * AdLoader.
     */
    @Override
    public final AdLoader getAdLoader() {
        return (AdLoader) adLoaderRoot.get();
    }

    /**
     * Returns the event logger held on the config, with no presence check, unlike getLogger.
     */
    @Override
    public final EventLogger getEventLogger() {
        return config.eventLogger;
    }

    /**
     * Returns the same source that many stages above share, cast to SessionTracker.
     */
    @Override
    public final SessionTracker getSessionTracker() {
        return (SessionTracker) settingsProvider.get();
    }
}

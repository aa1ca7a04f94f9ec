/*
 * Assembles the ad component's object graph. The constructor builds every binding as a Provider
 * field in dependency order, and the later methods resolve those providers on demand. Scoped
 * bindings go through a wrap-once check before they are stored. Listener collections are merged
 * through SetProvider builders that combine single providers with whole-set providers. Each result
 * feeds a factory further down, so the chain runs from configuration and storage, through request,
 * video, web-view and signal sources, to the final log and event sources. The build* methods and
 * getters only read from this graph, so it must be fully built before any of them is called.
 */
package ads.injection.component;

import android.content.Context;
import android.view.View;

import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import ads.api.options.AdErrorListener;
import ads.api.rewarded.RewardedListener;
import ads.api.rewarded.events.AdEventListener;

/**
 * Final implementation of ComponentBase. It holds the provider graph for one component instance
 * and overrides the base class's builder and getter methods, each of which calls get() on fields
 * built in the constructor.
 */
public final class AdsComponentImpl extends ComponentBase {

    /**
     * Supplies app-wide inputs used throughout the graph: appContext, context, the core.* sources,
     * timeProvider, clockSource, rewardSource, dataSource, infoModule and the app-level listener
     * providers and sets merged into this component's sets.
     */
    public final AppComponent2 appComponent;
    /**
     * Initialized at its declaration, so it already exists when the constructor body passes it to
     * LoadedListeners, LogFactory and AdEventListenerFactory; field initializers run before the
     * constructor body.
     */
    public final LazyHolder clientSettings = new LazyHolder();
    /**
     * Created at its declaration for the same reason, because the constructor hands it to
     * ListenerFactory for analyticsListener.
     */
    public final ListHolder cookieStore = new ListHolder();
    /**
     * Read by ConfigModule and AdInfoModule in the constructor, and by the static create calls in
     * buildAdComponent, which build their objects from the scope directly instead of going through
     * the provider fields.
     */
    public final Scope2 scope;
    /**
     * Passed to many listener and view factories; buildAdComponent also reads its keyHolder and
     * idSource fields directly.
     */
    public final ExecutorModule executorModule;
    /**
     * Made fresh for each component and used only by RewardedListenerFactory when building
     * rewardedListener.
     */
    public final StateHolder stateHolder;
    /**
     * Made fresh for each component and used only by JobModule.create when building jobConfig.
     */
    public final JobRegistry jobRegistry;
    /**
     * Each Provider field from here down is assigned exactly once, in the constructor. The
     * assignments follow an order in which every factory is built after the fields it reads;
     * reading a field before it is assigned would hand null to that factory.
     */
    public Provider<ConfigHolder> configHolder;
    public Provider appSettings;
    public Provider<Listener<SignalListener>> signalListener;
    public Provider<AnalyticsHolder> analyticsHolder;
    public Provider<JSONObject> jsonConfig;
    public Provider<ClockHolder> clockHolder;
    public Provider<SessionHolder> sessionHolder;
    public Provider<SessionData> sessionData;
    public Provider<StorageHolder> storageHolder;
    public Provider<Set<Listener<SignalListener>>> jsonSignalListeners;
    public Provider<KeyHolder> keyHolder;
    public Provider<Analytics> analytics;
    public Provider<Listener<SignalListener>> analyticsListener;
    public Provider<Set<Listener<SignalListener>>> allSignalListeners;
    public Provider<AdConfig> adConfig;
    public Provider<AdInfo> adInfo;
    public Provider<View> adView;
    public Provider<RequestSource> requestSource;
    public Provider<Listener<AdSignal>> requestSignalListener;
    public Provider<VideoConfig> videoConfig;
    public Provider<Listener<BannerListener>> videoBannerListener;
    public Provider<Set<Listener<NativeListener>>> nativeListeners;
    public Provider<NativeAdHolder> nativeAdHolder;
    public Provider<Listener<BannerListener>> nativeBannerListener;
    public Provider<Listener<BannerListener>> requestBannerListener;
    public Provider<Set<Listener<BannerListener>>> storageBannerListeners;
    public Provider<Set<Listener<BannerListener>>> allBannerListeners;
    public Provider<RewardConfig> rewardConfig;
    public Provider<MediationHolder> mediationHolder;
    public Provider<Set<Listener<AdSignal>>> mediationAdSignals;
    public Provider<ViewConfig> viewConfig;
    public Provider<View> holderView;
    public Provider<AdRequest> adRequest;
    public Provider<Listener<AdSignal>> adRequestSignalListener;
    public Provider<Set<Listener<AdSignal>>> allAdSignalListeners;
    public Provider<ContextualConfig> contextualConfig;
    public Provider<Listener<DispatchListener>> requestDispatchListener;
    public Provider<Set<Listener<DispatchListener>>> allDispatchListeners;
    public Provider<EventConfig> eventConfig;
    public Provider<FormatHolder> formatHolder;
    public Provider<Listener<FormatListener>> formatListener;
    public Provider<Set<Listener<FormatListener>>> allFormatListeners;
    public Provider<FormatSource> formatSource;
    public Provider<Listener<AdFormatListener>> logFormatListener;
    public Provider<Listener<AdFormatListener>> requestFormatListener;
    public Provider<WebViewSource> webViewSource;
    public Provider<Listener<AdFormatListener>> webViewFormatListener;
    public Provider<Listener<AdFormatListener>> contextFormatListener;
    public Provider<Set<Listener<AdFormatListener>>> allAdFormatListeners;
    public Provider<RewardHolder> rewardHolder;
    public Provider<TimerHolder> timerHolder;
    public Provider<Listener<AdEventListener>> timerAdEventListener;
    public Provider<Set<Listener<AdEventListener>>> storageAdEventListeners;
    public Provider<Listener<AdEventListener>> webViewAdEventListener;
    public Provider<Set<Listener<AdEventListener>>> allAdEventListeners;
    public Provider<LogHolder> logHolder;
    public Provider<Set<Listener<AdErrorListener>>> allAdErrorListeners;
    public Provider<WebViewHolder> webViewHolder;
    public Provider<Listener<PingListener>> videoPingListener;
    public Provider<Set<Listener<PingListener>>> allPingListeners;
    public Provider<PingHolder> pingHolder;
    public Provider<Set<Listener<SignalSourceListener>>> allSignalSourceListeners;
    public Provider<SignalHolder> signalHolder;
    public Provider<Listener<SignalEventListener>> videoSignalEventListener;
    public Provider<Set<Listener<SignalEventListener>>> allSignalEventListeners;
    public Provider<SignalSource> signalSource;
    public Provider<VideoSource> videoSource;
    public Provider<Set<Listener<VideoListener>>> videoListeners;
    public Provider<Set<Listener<VideoListener>>> allVideoListeners;
    public Provider<VideoHolder> videoHolder;
    public Provider<VideoConfigHolder> videoConfigHolder;
    public Provider<ViewHolder> viewHolder;
    public Provider<Listener<BannerHolder>> bannerHolderListener;
    public Provider<Set<Listener<BannerHolder>>> allBannerHolderListeners;
    public Provider<ViewSource> viewSource;
    public Provider<Set<Listener<InterstitialListener>>> storageInterstitialListeners;
    public Provider<Set<Listener<InterstitialListener>>> allInterstitialListeners;
    public Provider<InterstitialSource> interstitialSource;
    public Provider<JobConfig> jobConfig;
    public Provider<RewardedListener> rewardedListener;
    public Provider<Listener<LogListener>> executorLogListener;
    public Provider<Set<Listener<LogListener>>> allLogListeners;
    public Provider<EventLogger> eventLogger;
    public Provider<LogSource> logSource;
    public Provider<EventSource> eventSource;

    /**
     * The order of the statements below is the dependency order. To add a binding, place it after
     * every field it takes and before every field that takes it.
     */
    public AdsComponentImpl(AppComponent2 appComponent, Scope2 scope, ExecutorModule executorModule, ComponentModule componentModule) {
        this.appComponent = appComponent;
        this.scope = scope;
        this.executorModule = executorModule;
        this.stateHolder = new StateHolder();
        this.jobRegistry = new JobRegistry();
        // Left unwrapped and shared by reference with more than a dozen factories below, including
        // JSON, device, request, video, native, mediation, format, web-view, view, interstitial
        // and job bindings.
        this.configHolder = new ConfigModule(scope);
        // A single raw local is reused for every binding. Each new factory is assigned to it,
        // passed through the wrap-once check, and then stored in its typed field through an
        // unchecked raw assignment.
        Provider delegate = new AppSettingsProvider(appComponent.appContext, configHolder, appComponent.core.threadSource);
        // every scoped binding is wrapped once so that it is created only once per component
        delegate = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        this.appSettings = delegate;
        // LoadedListeners reads appSettings, so it must follow the assignment above; LogFactory
        // further down takes the same two inputs.
        delegate = new LoadedListeners(clientSettings, appSettings);
        this.signalListener = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        delegate = new DbProvider(appComponent.core.dbSource);
        this.analyticsHolder = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        delegate = new JsonFactory(configHolder);
        this.jsonConfig = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        delegate = new DeviceInfoFactory(configHolder, appComponent.core.idSource, jsonConfig, IdProviderHolder.INSTANCE);
        this.clockHolder = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        delegate = new ClockFactory(appComponent.context, clockHolder);
        this.sessionHolder = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // A shared singleton cast to a raw Provider so it can be passed to SessionFactory
        // alongside the other providers.
        ClockProvider clockProvider = ClockProviderHolder.INSTANCE;
        delegate = new SessionFactory(clockHolder, analyticsHolder, (Provider) clockProvider);
        this.sessionData = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // This binding comes from a static create method rather than a constructor, so the
        // instanceof check matters here: if create already returns a CachedProvider it is stored
        // as is rather than wrapped a second time. The same applies to RequestSourceModule,
        // VideoConfigModule, JobModule and LogSourceModule below.
        delegate = StorageModule.create(analyticsHolder, sessionHolder, appComponent.core.executor, sessionData, appComponent.core.appId);
        this.storageHolder = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // One singleton instance, cast to a raw Provider, is passed to every signal, banner,
        // dispatch, format, ping and storage-set factory below.
        ExecutorProvider executorProvider = ExecutorProviderHolder.INSTANCE;
        // storageHolder, executorProvider and jsonConfig together feed four storage-backed
        // listener sets: this one, storageBannerListeners, storageAdEventListeners and
        // storageInterstitialListeners.
        delegate = new SignalListenerSetFactory(storageHolder, (Provider) executorProvider, jsonConfig);
        this.jsonSignalListeners = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // These three are not passed through CachedProvider, so each get() on them reaches its
        // factory directly. analyticsListener depends on analytics, which depends on keyHolder, so
        // their order cannot change.
        this.keyHolder = new KeyFactory(executorModule);
        this.analytics = new AnalyticsFactory(keyHolder);
        this.analyticsListener = new ListenerFactory(cookieStore, analytics);
        // The two builder arguments match what is added below: two single providers
        // (signalListener and analyticsListener) and three set providers (the two app sets and
        // jsonSignalListeners). The same pattern holds for every builder in this constructor, so
        // adding or removing an entry means updating these counts.
        SetBuilder signalBuilder = SetProvider.builder(2, 3);
        signalBuilder.setProviders.add(appComponent.signalListenerSetA);
        signalBuilder.setProviders.add(appComponent.signalListenerSetB);
        signalBuilder.providers.add(signalListener);
        signalBuilder.setProviders.add(jsonSignalListeners);
        signalBuilder.providers.add(analyticsListener);
        // The assignment expression stores the built set in its field and also keeps a
        // SetProvider-typed local for AdInfoFactory; every later set builder repeats this idiom.
        SetProvider signalSet = (SetProvider) (this.allSignalListeners = signalBuilder.build());
        delegate = new AdInfoFactory(signalSet);
        this.adConfig = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // Both are stored unwrapped, and both feed RequestSourceModule on the next statement, so
        // they must be assigned before it.
        this.adInfo = new AdInfoModule(scope);
        this.adView = new ViewModule(executorModule);
        // requestSource is shared by four listener factories: SignalFactory, InterstitialFactory,
        // DispatchFactory and PingFactory. Each of them pairs it with the shared executorProvider.
        delegate = RequestSourceModule.create(appComponent.context, adInfo, configHolder, appComponent.timeProvider, adView, appComponent.core.clockSource2);
        this.requestSource = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        this.requestSignalListener = new SignalFactory(requestSource, (Provider) executorProvider);
        // videoConfig is the common input to videoBannerListener, videoPingListener and
        // videoSignalEventListener further down.
        delegate = VideoConfigModule.create(appComponent.context, appComponent.core.sessionSource, appComponent.core.deviceSource, adInfo, configHolder);
        this.videoConfig = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        delegate = new NativeSignalFactory(videoConfig, (Provider) executorProvider);
        this.videoBannerListener = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // Zero single providers and one set provider: this set is only the app-level
        // nativeListenerSet, which NativeAdFactory then reads together with configHolder.
        SetBuilder nativeBuilder = SetProvider.builder(0, 1);
        nativeBuilder.setProviders.add(appComponent.nativeListenerSet);
        SetProvider nativeSet = (SetProvider) (this.nativeListeners = nativeBuilder.build());
        delegate = new NativeAdFactory(nativeSet, configHolder);
        this.nativeAdHolder = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        this.nativeBannerListener = new BannerFactory(nativeAdHolder, (Provider) executorProvider);
        // Unwrapped, like nativeBannerListener above; both are single entries in the banner set
        // built next.
        this.requestBannerListener = new InterstitialFactory(requestSource, (Provider) executorProvider);
        delegate = new RewardSetFactory(storageHolder, (Provider) executorProvider, jsonConfig);
        this.storageBannerListeners = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // Counts traced from the adds: bannerListener1, bannerListener2, videoBannerListener,
        // nativeBannerListener and requestBannerListener give 5 single providers;
        // bannerListenerSet1, bannerListenerSet2 and storageBannerListeners give 3 set providers.
        SetBuilder bannerBuilder = SetProvider.builder(5, 3);
        bannerBuilder.providers.add(appComponent.bannerListener1);
        bannerBuilder.providers.add(appComponent.bannerListener2);
        bannerBuilder.setProviders.add(appComponent.bannerListenerSet1);
        bannerBuilder.setProviders.add(appComponent.bannerListenerSet2);
        bannerBuilder.providers.add(videoBannerListener);
        bannerBuilder.providers.add(nativeBannerListener);
        bannerBuilder.providers.add(requestBannerListener);
        bannerBuilder.setProviders.add(storageBannerListeners);
        SetProvider bannerSet = (SetProvider) (this.allBannerListeners = bannerBuilder.build());
        // rewardConfig is derived only from the full banner set, so every banner listener above
        // must exist first. It then feeds mediationHolder, then mediationAdSignals, then the
        // ad-signal set and contextualConfig.
        delegate = new RewardFactory(bannerSet);
        this.rewardConfig = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        delegate = new MediationFactory(rewardConfig, configHolder);
        this.mediationHolder = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        this.mediationAdSignals = new MediationSetFactory(executorModule, mediationHolder);
        // Both view bindings are unwrapped and are consumed only by AdRequestProviderImpl on the
        // next statement.
        this.viewConfig = new ViewRenderer(executorModule, appComponent.context, appComponent.clockSource);
        this.holderView = new ViewHolderSource(executorModule);
        // Unlike executorProvider, this singleton is passed without a raw Provider cast. It is
        // used here and by WebViewFactory.
        ThreadProvider threadProvider = ThreadProviderHolder.INSTANCE;
        delegate = new AdRequestProviderImpl(viewConfig, appComponent.context, appComponent.core.sdkSource, holderView, threadProvider);
        this.adRequest = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        this.adRequestSignalListener = new AdRequestFactory(executorModule, adRequest, (Provider) executorProvider);
        // Counts: signalListener1, signalListener2, requestSignalListener and
        // adRequestSignalListener give 4 single providers; signalListenerSet1, signalListenerSet2
        // and mediationAdSignals give 3 sets. The adds are interleaved, but only these totals have
        // to match.
        SetBuilder adSignalBuilder = SetProvider.builder(4, 3);
        adSignalBuilder.providers.add(appComponent.signalListener1);
        adSignalBuilder.setProviders.add(appComponent.signalListenerSet1);
        adSignalBuilder.setProviders.add(appComponent.signalListenerSet2);
        adSignalBuilder.providers.add(appComponent.signalListener2);
        adSignalBuilder.providers.add(requestSignalListener);
        adSignalBuilder.setProviders.add(mediationAdSignals);
        adSignalBuilder.providers.add(adRequestSignalListener);
        SetProvider adSignalSet = (SetProvider) (this.allAdSignalListeners = adSignalBuilder.build());
        // contextualConfig depends on the whole ad-signal set and is in turn read by timerHolder,
        // viewHolder, logSource, eventSource and every build method, so it sits early in the
        // chain.
        delegate = new ContextualFactory(adSignalSet);
        this.contextualConfig = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        this.requestDispatchListener = new DispatchFactory(requestSource, (Provider) executorProvider);
        // Counts: dispatchListener1, dispatchListener2 and requestDispatchListener give 3 single
        // providers, and the two app dispatch sets give 2.
        SetBuilder dispatchBuilder = SetProvider.builder(3, 2);
        dispatchBuilder.providers.add(appComponent.dispatchListener1);
        dispatchBuilder.providers.add(appComponent.dispatchListener2);
        dispatchBuilder.setProviders.add(appComponent.dispatchListenerSet1);
        dispatchBuilder.setProviders.add(appComponent.dispatchListenerSet2);
        dispatchBuilder.providers.add(requestDispatchListener);
        SetProvider dispatchSet = (SetProvider) (this.allDispatchListeners = dispatchBuilder.build());
        delegate = new EventFactory(dispatchSet);
        this.eventConfig = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // formatHolder feeds formatListener, which joins the format set; that set feeds
        // formatSource. formatSource is read only through getStateProvider.
        delegate = new FormatFactory(configHolder, appComponent.timeProvider);
        this.formatHolder = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        this.formatListener = new FormatProviderFactory(formatHolder, (Provider) executorProvider);
        SetBuilder formatBuilder = SetProvider.builder(1, 1);
        formatBuilder.setProviders.add(appComponent.formatListenerSet);
        formatBuilder.providers.add(formatListener);
        SetProvider formatSet = (SetProvider) (this.allFormatListeners = formatBuilder.build());
        delegate = new TimerFactory(formatSet);
        this.formatSource = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // Takes the same clientSettings and appSettings as LoadedListeners, but yields a
        // format-listener binding rather than a signal listener.
        delegate = new LogFactory(clientSettings, appSettings);
        this.logFormatListener = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        this.requestFormatListener = new PingFactory(requestSource, (Provider) executorProvider);
        // webViewSource is shared by webViewFormatListener and webViewAdEventListener, so both
        // read one cached instance.
        delegate = new WebViewFactory(appComponent.context, keyHolder, configHolder, appComponent.core.idSource, threadProvider);
        this.webViewSource = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        this.webViewFormatListener = new RewardListenerFactory(executorModule, webViewSource);
        this.contextFormatListener = new RewardListenerBFactory(executorModule, appComponent.appContext, appComponent.core.idSource, configHolder, appComponent.clockSource);
        // Counts: adFormatListener1 through 4, logFormatListener, requestFormatListener,
        // webViewFormatListener and contextFormatListener give 8 single providers;
        // adFormatListenerSet1 through 3 give 3 sets.
        SetBuilder adFormatBuilder = SetProvider.builder(8, 3);
        adFormatBuilder.providers.add(appComponent.adFormatListener1);
        adFormatBuilder.providers.add(appComponent.adFormatListener2);
        adFormatBuilder.providers.add(appComponent.adFormatListener3);
        adFormatBuilder.setProviders.add(appComponent.adFormatListenerSet1);
        adFormatBuilder.setProviders.add(appComponent.adFormatListenerSet2);
        adFormatBuilder.setProviders.add(appComponent.adFormatListenerSet3);
        adFormatBuilder.providers.add(appComponent.adFormatListener4);
        adFormatBuilder.providers.add(logFormatListener);
        adFormatBuilder.providers.add(requestFormatListener);
        adFormatBuilder.providers.add(webViewFormatListener);
        adFormatBuilder.providers.add(contextFormatListener);
        SetProvider adFormatSet = (SetProvider) (this.allAdFormatListeners = adFormatBuilder.build());
        delegate = new RewardHolderFactory(adFormatSet);
        this.rewardHolder = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // timerHolder reads contextualConfig, so it must come after that assignment;
        // timerAdEventListener on the next statement reads timerHolder.
        delegate = new TimerHolderFactory(contextualConfig);
        this.timerHolder = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        this.timerAdEventListener = new AdEventListenerFactory(clientSettings, timerHolder);
        delegate = new AdEventListenerSetFactory(storageHolder, (Provider) executorProvider, jsonConfig);
        this.storageAdEventListeners = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        this.webViewAdEventListener = new AdEventListenerBFactory(executorModule, webViewSource);
        // Counts: timerAdEventListener and webViewAdEventListener are the 2 single providers;
        // adEventListenerSet and storageAdEventListeners are the 2 sets.
        SetBuilder adEventBuilder = SetProvider.builder(2, 2);
        adEventBuilder.setProviders.add(appComponent.adEventListenerSet);
        adEventBuilder.providers.add(timerAdEventListener);
        adEventBuilder.setProviders.add(storageAdEventListeners);
        adEventBuilder.providers.add(webViewAdEventListener);
        SetProvider adEventSet = (SetProvider) (this.allAdEventListeners = adEventBuilder.build());
        // logHolder is built from the ad-event set and is reused by videoConfigHolder, logSource,
        // eventSource and the build methods.
        delegate = new LogHolderFactory(adEventSet);
        this.logHolder = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // One set provider and no single providers, so this set contains exactly the app-level
        // error listeners.
        SetBuilder adErrorBuilder = SetProvider.builder(0, 1);
        adErrorBuilder.setProviders.add(appComponent.adErrorListenerSet);
        SetProvider adErrorSet = (SetProvider) (this.allAdErrorListeners = adErrorBuilder.build());
        delegate = new WebViewHolderFactory(adErrorSet);
        this.webViewHolder = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        delegate = new PingListenerFactory(videoConfig, (Provider) executorProvider);
        this.videoPingListener = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // One single provider and no sets; the set holds only videoPingListener.
        SetBuilder pingBuilder = SetProvider.builder(1, 0);
        pingBuilder.providers.add(videoPingListener);
        SetProvider pingSet = (SetProvider) (this.allPingListeners = pingBuilder.build());
        delegate = new PingHolderFactory(pingSet);
        this.pingHolder = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        SetBuilder signalSourceBuilder = SetProvider.builder(0, 1);
        signalSourceBuilder.setProviders.add(appComponent.signalSourceListenerSet);
        SetProvider signalSourceSet = (SetProvider) (this.allSignalSourceListeners = signalSourceBuilder.build());
        // signalHolder is left unwrapped and is read only by SignalConfigFactory below, together
        // with the signal-event set.
        this.signalHolder = new SignalSourceFactory(signalSourceSet);
        delegate = new SignalHolderFactory(videoConfig, (Provider) executorProvider);
        this.videoSignalEventListener = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        SetBuilder signalEventBuilder = SetProvider.builder(1, 0);
        signalEventBuilder.providers.add(videoSignalEventListener);
        SetProvider signalEventSet = (SetProvider) (this.allSignalEventListeners = signalEventBuilder.build());
        delegate = new SignalConfigFactory(signalHolder, signalEventSet, (Provider) executorProvider);
        this.signalSource = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // videoSource reads adConfig, which was built from the full signal-listener set near the
        // top of the constructor.
        delegate = new VideoSourceFactory(adConfig);
        this.videoSource = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        this.videoListeners = new VideoListenerSetFactory(videoSource);
        SetBuilder videoBuilder = SetProvider.builder(0, 1);
        videoBuilder.setProviders.add(videoListeners);
        SetProvider videoSet = (SetProvider) (this.allVideoListeners = videoBuilder.build());
        delegate = new VideoHolderFactory(videoSet);
        this.videoHolder = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // Combines logHolder and videoHolder, so both must already be assigned; the result is read
        // only by getPingProvider.
        delegate = new VideoConfigHolderFactory(logHolder, videoHolder);
        this.videoConfigHolder = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        delegate = new ViewHolderFactory(contextualConfig, configHolder);
        this.viewHolder = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // viewHolder reads contextualConfig and configHolder; the single listener built here forms
        // the whole banner-holder set, which then feeds viewSource.
        this.bannerHolderListener = new BannerHolderFactory(executorModule, viewHolder);
        SetBuilder bannerHolderBuilder = SetProvider.builder(1, 0);
        bannerHolderBuilder.providers.add(bannerHolderListener);
        SetProvider bannerHolderSet = (SetProvider) (this.allBannerHolderListeners = bannerHolderBuilder.build());
        delegate = new ViewSourceFactory(bannerHolderSet);
        this.viewSource = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        delegate = new InterstitialListenerSetFactory(storageHolder, (Provider) executorProvider, jsonConfig);
        this.storageInterstitialListeners = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // Two set providers and no single providers: the app interstitial set plus the
        // storage-backed set built just above.
        SetBuilder interstitialBuilder = SetProvider.builder(0, 2);
        interstitialBuilder.setProviders.add(appComponent.interstitialListenerSet);
        interstitialBuilder.setProviders.add(storageInterstitialListeners);
        SetProvider interstitialSet = (SetProvider) (this.allInterstitialListeners = interstitialBuilder.build());
        delegate = new DispatchSourceFactory(appComponent.appContext, interstitialSet, configHolder);
        this.interstitialSource = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // jobRegistry is owned by this component and is handed to the job binding, which
        // rewardedListener then depends on.
        delegate = JobModule.create(jobRegistry, appComponent.appContext, appComponent.core.idSource, configHolder, appComponent.core.storageSource);
        this.jobConfig = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        delegate = new RewardedListenerFactory(stateHolder, appComponent.appContext, jobConfig);
        this.rewardedListener = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        this.executorLogListener = new RewardSourceFactory(executorModule, appComponent.core.executor);
        SetBuilder logBuilder = SetProvider.builder(1, 1);
        logBuilder.setProviders.add(appComponent.logListenerSet);
        logBuilder.providers.add(executorLogListener);
        SetProvider logSet = (SetProvider) (this.allLogListeners = logBuilder.build());
        // Kept in a final local so that the same provider instance is both stored in eventLogger
        // and passed as the last argument to LogSourceModule.create.
        final NativeSourceFactory nativeSourceFactory = new NativeSourceFactory(logSet);
        final Provider eventLoggerProvider = (Object) nativeSourceFactory instanceof CachedProvider
                ? nativeSourceFactory
                : new CachedProvider(nativeSourceFactory);
        this.eventLogger = eventLoggerProvider;
        // Takes thirteen inputs drawn from almost every branch of the graph, including
        // interstitialSource, rewardedListener, jobConfig and eventLoggerProvider. That is why it
        // comes after all of them.
        delegate = LogSourceModule.create(eventConfig, contextualConfig, appComponent.rewardSource, logHolder, appComponent.dataSource,
                appComponent.core.executor, interstitialSource, storageHolder, rewardedListener, adConfig, jobConfig,
                appComponent.core.clockSource2, eventLoggerProvider);
        this.logSource = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
        // The last binding; it takes ten inputs, among them signalSource, webViewHolder,
        // viewSource and pingHolder, all of which are assigned above.
        delegate = new EventSourceFactory(eventConfig, rewardConfig, contextualConfig, rewardHolder, signalSource, appComponent.dataSource,
                webViewHolder, logHolder, viewSource, pingHolder);
        this.eventSource = delegate instanceof CachedProvider
                ? delegate
                : new CachedProvider(delegate);
    }

    @Override
    public final TokenState buildTokenComponent() {
        // Resolves nine providers at call time. Wrapped ones come back through their
        // CachedProvider, and the argument order must match TokenState's constructor.
        return new TokenState(eventConfig.get(), rewardConfig.get(), contextualConfig.get(), rewardHolder.get(), appComponent.dataSource.get(), logHolder.get(), webViewHolder.get(), pingHolder.get(), signalSource.get());
    }

    @Override
    public final SignalState buildSignalComponent() {
        // Same nine arguments in the same order as buildTokenComponent, but passed to SignalState.
        return new SignalState(eventConfig.get(), rewardConfig.get(), contextualConfig.get(), rewardHolder.get(), appComponent.dataSource.get(), logHolder.get(), webViewHolder.get(), pingHolder.get(), signalSource.get());
    }

    @Override
    public final AdRequestComponent buildAdComponent() {
        // Unlike the other build methods, this one builds several inputs directly from scope
        // through static create calls instead of provider fields. ConfigModule.create is called
        // three times, for config, config2 and config3, and each result goes to a different
        // consumer.
        AdInfo adInfo = AdInfoModule.create(scope);
        ConfigHolder config = ConfigModule.create(scope);
        AdConfig adConfig = this.adConfig.get();
        RewardHolder rewardHolder = this.rewardHolder.get();
        InfoSource infoSource = appComponent.infoModule.appInfo;
        ConfigHolder config2 = ConfigModule.create(scope);
        String appName = AppNameModule.create(scope);
        DeviceInfo deviceInfo = new DeviceInfo(config2, appName);
        AdRequestBuilder builder = new AdRequestBuilder(adInfo, config, adConfig, rewardHolder, infoSource, deviceInfo);
        Context context = appComponent.appContext.get();
        ExecutorModuleBase module = executorModule;
        KeyHolder keyHolder = module.keyHolder;
        IdSource idSource = module.idSource;
        // Fails fast with a NullPointerException carrying this message if executorModule exposes a
        // null idSource; this happens before adRequest and the remaining providers are resolved.
        Objects.requireNonNull(idSource, "Cannot return null from a non-@Nullable @Provides method");
        AdRequest adRequest = this.adRequest.get();
        Scheduler listener = Schedulers.main;
        // Pairs the cached adRequest with the main scheduler. The SingletonSet below gives
        // AdRequestListeners a set containing exactly this one listener.
        Listener requestListener = new Listener<>(adRequest, listener);
        int size = Sizes.DEFAULT;
        SingletonSet listenerSet = new SingletonSet<>(requestListener);
        AdRequestListeners requestListeners = new AdRequestListeners(listenerSet);
        SignalSource signalSource = this.signalSource.get();
        RewardSource rewardSource = appComponent.rewardSource.get();
        TimerHolder timerHolder = this.timerHolder.get();
        ConfigHolder config3 = ConfigModule.create(scope);
        TimeSource timeSource = appComponent.core.timeSource.get();
        return new AdRequestComponent(builder, context, keyHolder, idSource, requestListeners, signalSource, rewardSource, timerHolder, config3, timeSource);
    }

    @Override
    public final EventState buildEventComponent() {
        // Ten arguments: besides the inputs of the token and signal builders, it adds viewSource.
        // The order also differs, with signalSource before dataSource and webViewHolder before
        // logHolder, to match EventState's constructor.
        return new EventState(eventConfig.get(), rewardConfig.get(), contextualConfig.get(), rewardHolder.get(), signalSource.get(), appComponent.dataSource.get(), webViewHolder.get(), logHolder.get(), viewSource.get(),
                pingHolder.get());
    }

    @Override
    public final AdConfig getAdSettings() {
        // Each getter from here on returns get() on a single field. Every one of those fields went
        // through the wrap-once check in the constructor, so the getters and the build methods
        // resolve through the same wrappers.
        return adConfig.get();
    }

    @Override
    public final ContextualConfig getConfigProvider() {
        return contextualConfig.get();
    }

    @Override
    public final EventConfig getEventSource() {
        return eventConfig.get();
    }

    @Override
    public final RewardConfig getSignalSource() {
        return rewardConfig.get();
    }

    @Override
    public final FormatSource getStateProvider() {
        return formatSource.get();
    }

    @Override
    public final LogSource getRequestProvider() {
        return logSource.get();
    }

    @Override
    public final LogHolder getLoggerProvider() {
        return logHolder.get();
    }

    @Override
    public final VideoConfigHolder getPingProvider() {
        // Returns the combined video and log holder built from logHolder and videoHolder, despite
        // the getter's name.
        return videoConfigHolder.get();
    }

    @Override
    public final ViewSource getTimerProvider() {
        return viewSource.get();
    }

    @Override
    public final EventSource getMediationProvider() {
        // Returns the final binding assembled last in the constructor, so it depends on nearly the
        // whole graph.
        return eventSource.get();
    }
}

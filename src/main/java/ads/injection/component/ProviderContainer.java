/*
 * Builds and holds the ad subsystem's object graph. The constructor creates one provider per
 * binding and passes earlier providers into the factories of later ones, so each get() resolves
 * its own dependencies on demand. Many bindings are held in DoubleCheck wrappers. Listener
 * bindings are merged into SetFactory sets that combine single and collection providers from the
 * parent AppComponent with ones made here. After construction, the overriding methods only call
 * get() on stored providers, either returning one object or bundling nine into a TokenState or
 * SignalState.
 */
package ads.injection.component;

import android.view.View;

import java.util.Set;

import org.json.JSONObject;

import ads.api.errors.AdErrorListener;
import ads.api.events.listeners.AdEventListener;

/**
 * Overrides ProviderBase's accessors below. Apart from the four final fields, every field is
 * public and can be reassigned, but factories already hold the provider objects they were given at
 * construction, so reassigning a field afterwards does not rewire them.
 */
public final class ProviderContainer extends ProviderBase {
   /**
    * Kept so the snapshot methods can read adSettingsProvider from the parent at call time; the
    * constructor reads the parent's other providers directly from its argument.
    */
   public final AppComponent parentComponent;
   /**
    * One LazyHolder, created with the container and handed to RequestHandlerFactory,
    * AdFormatFactory and AdEventListenerFactory, so those three bindings share this same instance.
    */
   public final LazyHolder eventHub = new LazyHolder();
   /**
    * Passed to ViewProviderFactory, ExecutorHolderFactory and HostViewFactory during construction.
    */
   public final AppConfig appConfig;
   public final ContextHolder contextHolder;
   public Provider<RequestSession> sessionSource;
   /**
    * Holds the ConfigProvider built from contextModule, stored without a DoubleCheck, and passed
    * into more factories than any other local binding.
    */
   public Provider<AdConfiguration> clockSource;
   public Provider<JSONObject> jsonSource;
   public Provider<NetworkClient> networkClient;
   public Provider<StorageClient> storageClient;
   public Provider<JSONObject> jsonProvider;
   public Provider<RequestBuilder> requestBuilder;
   public Provider<SessionWrapper> sessionWrapper;
   public Provider<EventListenerRegistry> eventListeners;
   public Provider<AdRequestSource> adRequestSource;
   public Provider<Set<ListenerEntry<RequestListener>>> requestListeners;
   /**
    * Declared as a raw Provider; it holds the context factory that both the request handler and
    * the first ad-format listener receive together with eventHub.
    */
   public Provider contextProvider;
   public Provider<ListenerEntry<RequestListener>> requestHandler;
   /**
    * The merged request-listener set, the only input of the AdConfig binding returned by
    * getPrimaryProvider.
    */
   public Provider<Set<ListenerEntry<RequestListener>>> listenerSet;
   public Provider<AdConfig> primaryProvider;
   public Provider<AdTimer> timerProvider;
   public Provider<View> viewProvider;
   public Provider<AdSignals> signalProvider;
   public Provider<ListenerEntry<AdSignalListener>> adSignalListener;
   public Provider<Set<ListenerEntry<AdSignalListener>>> adSignalListeners;
   public Provider<ContextualConfig> secondaryProvider;
   public Provider<ListenerEntry<DispatchListener>> dispatchListener;
   public Provider<Set<ListenerEntry<DispatchListener>>> dispatchListeners;
   public Provider<EventConfig> requestConfigProvider;
   public Provider<Set<ListenerEntry<BannerListener>>> bannerListeners;
   public Provider<VideoConfig> videoConfigProvider;
   public Provider<ListenerEntry<BannerListener>> bannerListener;
   public Provider<AdParams> paramsProvider;
   public Provider<ListenerEntry<NativeListener>> nativeListener;
   public Provider<Set<ListenerEntry<NativeListener>>> nativeListeners;
   public Provider<NativeAdState> nativeAdProvider;
   public Provider<ListenerEntry<BannerListener>> mediaListener;
   public Provider<ListenerEntry<BannerListener>> textListener;
   public Provider<ExecutorHolder> executorHolder;
   public Provider<AdRule> ruleProvider;
   public Provider<ListenerEntry<BannerListener>> templateListener;
   public Provider<Set<ListenerEntry<BannerListener>>> templateListeners;
   public Provider<RewardConfig> rendererProvider;
   public Provider<FormatHolder> formatHolderProvider;
   public Provider<ListenerEntry<FormatListener>> formatListener;
   public Provider<Set<ListenerEntry<FormatListener>>> formatListeners;
   public Provider<FormatSource> trackerProvider;
   public Provider<ListenerEntry<AdFormatListener>> adFormatListener;
   public Provider<ListenerEntry<AdFormatListener>> secondAdFormatListener;
   public Provider<Set<ListenerEntry<AdFormatListener>>> adFormatListeners;
   public Provider<AdSnapshot> snapshotProvider;
   public Provider<TimerHolder> timerHolderProvider;
   public Provider<ListenerEntry<AdEventListener>> adEventListener;
   public Provider<Set<ListenerEntry<AdEventListener>>> adEventListeners;
   public Provider<AdEventDispatcher> adEventProvider;
   public Provider<Set<ListenerEntry<AdErrorListener>>> adErrorListeners;
   /**
    * Holds the dispatcher that AdErrorFactory builds from the error listener set, which contains
    * only the parent's contributions.
    */
   public Provider<AdErrorDispatcher> webViewProvider;
   public Provider<ListenerEntry<PingListener>> pingListener;
   public Provider<Set<ListenerEntry<PingListener>>> pingListeners;
   public Provider<PingDispatcher> pingProvider;
   public Provider<Set<ListenerEntry<SignalSourceListener>>> signalSourceListeners;
   public Provider<SignalSourceDispatcher> signalSourceProvider;
   public Provider<ListenerEntry<SignalListener>> signalListener;
   public Provider<Set<ListenerEntry<SignalListener>>> signalListeners;
   public Provider<SignalConfig> signalConfigProvider;
   public Provider<String> stringProvider;
   public Provider<SessionConfig> sessionConfigProvider;
   public Provider<ActionSource> actionSourceProvider;
   public Provider<DeviceInfo> deviceInfoProvider;
   public Provider<ViewData> viewDataProvider;
   public Provider<Set<ListenerEntry<InterstitialListener>>> interstitialListeners;
   public Provider<Set<ListenerEntry<InterstitialListener>>> allInterstitialListeners;
   public Provider<AdManager> adManager;
   public Provider<AdBuilder> adRequestProvider;
   public Provider<AdLoader> adLoaderProvider;
   /**
    * Holds the SchedulerFactory binding, which TaskSchedulerFactory receives as its first
    * argument.
    */
   public Provider<RequestBuilder> clockHolderProvider;
   public Provider<TaskScheduler> schedulerProvider;
   public Provider<VideoPlayer> videoPlayerProvider;
   public Provider<ViewManager> viewManagerProvider;
   public Provider<ViewFactory> viewFactoryProvider;
   public Provider<AdToken> tokenProvider;
   /**
    * Holds a DelegateFactory that resolves to the host binding only after setDelegate runs near
    * the end of the constructor.
    */
   public Provider<Cache> callbackRegistry;
   public Provider<ImpressionTracker> impressionProvider;
   public Provider<ViewabilityTracker> viewabilityProvider;
   public Provider<MediaViewTracker> mediaViewProvider;
   public Provider<ClickHandler> clickHandlerProvider;
   public Provider<HostView> hostViewProvider;
   public Provider<ContentManager> contentManagerProvider;
   /**
    * Holds the LogFactory binding; it is a separate provider from adManager even though both are
    * typed AdManager.
    */
   public Provider<AdManager> logProvider;
   public Provider<LogDelegate> logDelegateProvider;
   public Provider<AdRenderer> adRendererProvider;

   /**
    * Order matters throughout. Each factory captures the provider objects that exist when it is
    * constructed, and a field read before its assignment would pass null. A new binding must
    * therefore be created after everything it depends on. The constructor itself never calls
    * get().
    */
   public ProviderContainer(AppComponent appComponent, ContextModule contextModule,
                            AppConfig appConfig, ContextHolder contextHolder, ModuleComponent moduleComponent) {
      super();
      this.parentComponent = appComponent;
      this.appConfig = appConfig;
      this.contextHolder = contextHolder;
      Provider sessionFactory = new RequestFactoryModule(appComponent.coreModule.settingsProvider);
      // The instanceof test keeps an already-wrapped provider from being wrapped a second time.
      // The same test repeats for each binding held in a DoubleCheck below, written either as a
      // ternary or as an if block.
      this.sessionSource = !(sessionFactory instanceof DoubleCheck) ? new DoubleCheck<>(sessionFactory) : sessionFactory;
      // Stored unwrapped; the local is also handed straight to NetworkClientFactory.
      ConfigProvider configProvider = new ConfigProvider(contextModule);
      this.clockSource = configProvider;
      JsonSource jsonSourceFactory = new JsonSource(contextHolder);
      this.jsonSource = jsonSourceFactory;
      Provider networkClientFactory = new NetworkClientFactory(configProvider, jsonSourceFactory);
      if (!(networkClientFactory instanceof DoubleCheck)) {
         // The reassigned local is what later factories receive, so they see the wrapper rather
         // than the bare NetworkClientFactory.
         networkClientFactory = new DoubleCheck<>(networkClientFactory);
      }
      this.networkClient = networkClientFactory;
      // Stored unwrapped. It receives the wrapped network client because the local was reassigned
      // just above.
      StorageClientFactory storageClientFactory = new StorageClientFactory(contextHolder, networkClientFactory);
      this.storageClient = storageClientFactory;
      // Takes the unwrapped storage client factory; the DoubleCheck is applied to the JSON
      // provider itself, not to its input.
      Provider jsonProviderFactory = new JsonProviderFactory(contextHolder, storageClientFactory);
      if (!(jsonProviderFactory instanceof DoubleCheck)) {
         jsonProviderFactory = new DoubleCheck<>(jsonProviderFactory);
      }
      this.jsonProvider = jsonProviderFactory;
      // Reads this.clockSource, which is already assigned above; the request builder built here
      // feeds both the session wrapper and the event listeners.
      Provider requestBuilderFactory = new ClockHolderFactory(this.clockSource, appComponent.coreModule.clockProvider, jsonProviderFactory, Transformers.transformer);
      if (!(requestBuilderFactory instanceof DoubleCheck)) {
         requestBuilderFactory = new DoubleCheck<>(requestBuilderFactory);
      }
      this.requestBuilder = requestBuilderFactory;
      Provider sessionWrapperFactory = new SessionWrapperFactory(appComponent.appContext, requestBuilderFactory);
      this.sessionWrapper = !(sessionWrapperFactory instanceof DoubleCheck) ? new DoubleCheck<>(sessionWrapperFactory) : sessionWrapperFactory;
      // Defaults.defaultValue is cast to a raw Provider so it can sit in the factory's third
      // argument.
      Provider eventListenersFactory = new EventListenersFactory(this.requestBuilder, this.sessionSource, (Provider) Defaults.defaultValue);
      if (!(eventListenersFactory instanceof DoubleCheck)) {
         eventListenersFactory = new DoubleCheck<>(eventListenersFactory);
      }
      this.eventListeners = eventListenersFactory;
      // Built through a static create call. This source later feeds three listener factories:
      // request listeners, banner listeners and interstitial listeners.
      Provider adRequestSourceFactory = AdRequestSourceFactory.create(this.sessionSource, this.sessionWrapper, appComponent.coreModule.executorProvider, eventListenersFactory, appComponent.coreModule.handlerProvider);
      if (!(adRequestSourceFactory instanceof DoubleCheck)) {
         adRequestSourceFactory = new DoubleCheck<>(adRequestSourceFactory);
      }
      this.adRequestSource = adRequestSourceFactory;
      // A single executor value is reused for every listener factory below, each time cast to a
      // raw Provider.
      CallbackExecutor callbackExecutor = CallbackExecutors.defaultExecutor;
      Provider requestListenersFactory = new RequestListenersFactory(adRequestSourceFactory, (Provider) callbackExecutor, this.jsonProvider);
      this.requestListeners = !(requestListenersFactory instanceof DoubleCheck) ? new DoubleCheck<>(requestListenersFactory) : requestListenersFactory;
      Provider contextFactory = new ContextProviderFactory(appComponent.context, this.clockSource, appComponent.coreModule.versionInfoProvider);
      if (!(contextFactory instanceof DoubleCheck)) {
         contextFactory = new DoubleCheck<>(contextFactory);
      }
      this.contextProvider = contextFactory;
      // Shares eventHub and the context provider with the first ad-format listener built further
      // down.
      Provider requestHandlerFactory = new RequestHandlerFactory(this.eventHub, contextFactory);
      this.requestHandler = !(requestHandlerFactory instanceof DoubleCheck) ? new DoubleCheck<>(requestHandlerFactory) : requestHandlerFactory;
      // The two arguments equal the number of single and collection providers added afterwards, as
      // they do for every builder in this constructor. Here that is one single (the request
      // handler) and three collections (two from the parent plus this.requestListeners). Keep the
      // counts in step when adding a contributor.
      SetBuilder requestListenerBuilder = SetFactory.builder(1, 3);
      requestListenerBuilder.collectionProviders.add(appComponent.requestListenersA);
      requestListenerBuilder.collectionProviders.add(appComponent.requestListenersB);
      requestListenerBuilder.collectionProviders.add(this.requestListeners);
      requestListenerBuilder.singleProviders.add(this.requestHandler);
      // The built SetFactory is stored unwrapped and is the only input of the AdConfig binding
      // below.
      SetFactory requestListenerSet = requestListenerBuilder.build();
      this.listenerSet = requestListenerSet;
      // Its result is what getPrimaryProvider returns and what ActionFactory receives as
      // primaryProvider.
      Provider primaryFactory = new PrimaryProviderFactory(requestListenerSet);
      this.primaryProvider = !(primaryFactory instanceof DoubleCheck) ? new DoubleCheck<>(primaryFactory) : primaryFactory;
      TimerFactory timerFactory = new TimerFactory(contextModule);
      this.timerProvider = timerFactory;
      ViewProviderFactory viewFactory = new ViewProviderFactory(appConfig);
      this.viewProvider = viewFactory;
      // The wrapped signal provider is shared by four listener factories: the ad-signal, dispatch,
      // text and second ad-format listeners. Each pairs it with the callback executor.
      Provider signalFactory = SignalProviderFactory.create(appComponent.appContext, timerFactory, this.clockSource, appComponent.requestContextProvider, viewFactory, appComponent.coreModule.fileProvider);
      if (!(signalFactory instanceof DoubleCheck)) {
         signalFactory = new DoubleCheck<>(signalFactory);
      }
      this.signalProvider = signalFactory;
      this.adSignalListener = new SecondaryAdSignalFactory(signalFactory, (Provider) callbackExecutor);
      // Two singles (parent adSignalListenerA and the local adSignalListener) and two parent
      // collections, matching builder(2, 2).
      SetBuilder adSignalBuilder = SetFactory.builder(2, 2);
      adSignalBuilder.singleProviders.add(appComponent.adSignalListenerA);
      adSignalBuilder.collectionProviders.add(appComponent.adSignalListenersA);
      adSignalBuilder.collectionProviders.add(appComponent.adSignalListenersB);
      adSignalBuilder.singleProviders.add(this.adSignalListener);
      SetFactory adSignalSet = adSignalBuilder.build();
      this.adSignalListeners = adSignalSet;
      // The ContextualConfig built from this set is returned by getSecondaryProvider. It also
      // feeds TimerHolderFactory, ContentManagerFactory and both snapshot methods.
      Provider secondaryFactory = new SecondaryProviderFactory(adSignalSet);
      this.secondaryProvider = !(secondaryFactory instanceof DoubleCheck) ? new DoubleCheck<>(secondaryFactory) : secondaryFactory;
      this.dispatchListener = new DispatchListenerFactory(this.signalProvider, (Provider) callbackExecutor);
      // Three singles (two parent dispatch listeners plus the local one) and two parent
      // collections, matching builder(3, 2).
      SetBuilder dispatchBuilder = SetFactory.builder(3, 2);
      dispatchBuilder.singleProviders.add(appComponent.dispatchListenerA);
      dispatchBuilder.singleProviders.add(appComponent.dispatchListenerB);
      dispatchBuilder.collectionProviders.add(appComponent.dispatchListenersA);
      dispatchBuilder.collectionProviders.add(appComponent.dispatchListenersB);
      dispatchBuilder.singleProviders.add(this.dispatchListener);
      SetFactory dispatchSet = dispatchBuilder.build();
      this.dispatchListeners = dispatchSet;
      // The resulting EventConfig feeds getRequestConfig, both snapshots, AdBuilderFactory and
      // ContentManagerFactory.
      Provider requestConfigFactory = new RequestConfigFactory(dispatchSet);
      this.requestConfigProvider = !(requestConfigFactory instanceof DoubleCheck) ? new DoubleCheck<>(requestConfigFactory) : requestConfigFactory;
      Provider bannerListenersFactory = new BannerListenersFactory(this.adRequestSource, (Provider) callbackExecutor, this.jsonProvider);
      this.bannerListeners = !(bannerListenersFactory instanceof DoubleCheck) ? new DoubleCheck<>(bannerListenersFactory) : bannerListenersFactory;
      // The wrapped video config feeds three listener factories: the banner listener, the ping
      // listener and the signal listener.
      Provider videoFactory = VideoProviderFactory.create(appComponent.appContext, appComponent.coreModule.mediaSettingsProvider, appComponent.coreModule.cacheDirProvider, this.timerProvider, this.clockSource);
      if (!(videoFactory instanceof DoubleCheck)) {
         videoFactory = new DoubleCheck<>(videoFactory);
      }
      this.videoConfigProvider = videoFactory;
      Provider bannerListenerFactory = new BannerListenerFactory(videoFactory, (Provider) callbackExecutor);
      this.bannerListener = !(bannerListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(bannerListenerFactory) : bannerListenerFactory;
      // The same provider object is given to NativeListenerFactory and later to HostFactory as
      // paramsProvider.
      Provider paramsFactory = EmptyProviders.emptyProvider;
      if (!(paramsFactory instanceof DoubleCheck)) {
         paramsFactory = new DoubleCheck<>(paramsFactory);
      }
      this.paramsProvider = paramsFactory;
      this.nativeListener = new NativeListenerFactory(paramsFactory, (Provider) callbackExecutor);
      // One parent collection plus the local native listener.
      SetBuilder nativeBuilder = SetFactory.builder(1, 1);
      nativeBuilder.collectionProviders.add(appComponent.nativeListenersA);
      nativeBuilder.singleProviders.add(this.nativeListener);
      SetFactory nativeSet = nativeBuilder.build();
      this.nativeListeners = nativeSet;
      // The native ad state combines the native listener set with clockSource and is the input of
      // the media listener.
      Provider nativeAdFactory = new NativeAdProviderFactory(nativeSet, this.clockSource);
      if (!(nativeAdFactory instanceof DoubleCheck)) {
         nativeAdFactory = new DoubleCheck<>(nativeAdFactory);
      }
      this.nativeAdProvider = nativeAdFactory;
      this.mediaListener = new MediaListenerFactory(nativeAdFactory, (Provider) callbackExecutor);
      this.textListener = new TextListenerFactory(this.signalProvider, (Provider) callbackExecutor);
      // Stored unwrapped and passed to many later factories, including RuleFactory,
      // AdBuilderFactory, ViewManagerFactory, TokenFactory, the four tracker and click factories,
      // the renderer wrapper and HostFactory.
      ExecutorHolderFactory executorHolderFactory = new ExecutorHolderFactory(appConfig);
      this.executorHolder = executorHolderFactory;
      Provider ruleFactory = new RuleFactory(executorHolderFactory, this.storageClient);
      if (!(ruleFactory instanceof DoubleCheck)) {
         ruleFactory = new DoubleCheck<>(ruleFactory);
      }
      this.ruleProvider = ruleFactory;
      // Combines contextHolder with the wrapped rule provider built just above.
      this.templateListener = new TemplateListenerFactory(contextHolder, ruleFactory);
      // Six singles: the parent's mediaListenerA and mediaListenerB plus the local bannerListener,
      // mediaListener, textListener and templateListener. Three collections: the parent's two
      // media sets plus bannerListeners. Together they give builder(6, 3).
      SetBuilder templateBuilder = SetFactory.builder(6, 3);
      templateBuilder.singleProviders.add(appComponent.mediaListenerA);
      templateBuilder.singleProviders.add(appComponent.mediaListenerB);
      templateBuilder.collectionProviders.add(appComponent.mediaListenersA);
      templateBuilder.collectionProviders.add(appComponent.mediaListenersB);
      templateBuilder.collectionProviders.add(this.bannerListeners);
      templateBuilder.singleProviders.add(this.bannerListener);
      templateBuilder.singleProviders.add(this.mediaListener);
      templateBuilder.singleProviders.add(this.textListener);
      templateBuilder.singleProviders.add(this.templateListener);
      SetFactory templateSet = templateBuilder.build();
      this.templateListeners = templateSet;
      // The RewardConfig built from the template set is returned by getRenderer and passed to
      // AdBuilderFactory.
      Provider rendererFactory = new RendererFactory(templateSet);
      this.rendererProvider = !(rendererFactory instanceof DoubleCheck) ? new DoubleCheck<>(rendererFactory) : rendererFactory;
      // Uses the parent's requestContextProvider, as SignalProviderFactory does.
      Provider formatHolderFactory = new FormatHolderFactory(this.clockSource, appComponent.requestContextProvider);
      if (!(formatHolderFactory instanceof DoubleCheck)) {
         formatHolderFactory = new DoubleCheck<>(formatHolderFactory);
      }
      this.formatHolderProvider = formatHolderFactory;
      this.formatListener = new FormatListenerFactory(formatHolderFactory, (Provider) callbackExecutor);
      // One parent collection plus the local format listener.
      SetBuilder formatBuilder = SetFactory.builder(1, 1);
      formatBuilder.collectionProviders.add(appComponent.formatListenersA);
      formatBuilder.singleProviders.add(this.formatListener);
      SetFactory formatSet = formatBuilder.build();
      this.formatListeners = formatSet;
      // The FormatSource built from the format set is read in this code only by getTracker.
      Provider trackerFactory = new TrackerFactory(formatSet);
      this.trackerProvider = !(trackerFactory instanceof DoubleCheck) ? new DoubleCheck<>(trackerFactory) : trackerFactory;
      Provider adFormatFactory = new AdFormatFactory(this.eventHub, this.contextProvider);
      this.adFormatListener = !(adFormatFactory instanceof DoubleCheck) ? new DoubleCheck<>(adFormatFactory) : adFormatFactory;
      this.secondAdFormatListener = new SecondAdFormatFactory(this.signalProvider, (Provider) callbackExecutor);
      // Six singles: parent listeners A, B, C and D plus the two local ad-format listeners. Three
      // parent collections. Together they give builder(6, 3).
      SetBuilder adFormatBuilder = SetFactory.builder(6, 3);
      adFormatBuilder.singleProviders.add(appComponent.adFormatListenerA);
      adFormatBuilder.singleProviders.add(appComponent.adFormatListenerB);
      adFormatBuilder.singleProviders.add(appComponent.adFormatListenerC);
      adFormatBuilder.collectionProviders.add(appComponent.adFormatListenersA);
      adFormatBuilder.collectionProviders.add(appComponent.adFormatListenersB);
      adFormatBuilder.collectionProviders.add(appComponent.adFormatListenersC);
      adFormatBuilder.singleProviders.add(appComponent.adFormatListenerD);
      adFormatBuilder.singleProviders.add(this.adFormatListener);
      adFormatBuilder.singleProviders.add(this.secondAdFormatListener);
      SetFactory adFormatSet = adFormatBuilder.build();
      this.adFormatListeners = adFormatSet;
      // The snapshot binding feeds ActionFactory and both snapshot methods.
      Provider snapshotFactory = new SnapshotFactory(adFormatSet);
      this.snapshotProvider = !(snapshotFactory instanceof DoubleCheck) ? new DoubleCheck<>(snapshotFactory) : snapshotFactory;
      // Built from secondaryProvider, so the timer holder depends on the merged ad-signal set.
      Provider timerHolderFactory = new TimerHolderFactory(this.secondaryProvider);
      if (!(timerHolderFactory instanceof DoubleCheck)) {
         timerHolderFactory = new DoubleCheck<>(timerHolderFactory);
      }
      this.timerHolderProvider = timerHolderFactory;
      // Stored unwrapped; pairs eventHub with the wrapped timer holder.
      this.adEventListener = new AdEventListenerFactory(this.eventHub, timerHolderFactory);
      SetBuilder adEventBuilder = SetFactory.builder(1, 1);
      adEventBuilder.collectionProviders.add(appComponent.adEventListenerSet);
      adEventBuilder.singleProviders.add(this.adEventListener);
      SetFactory adEventSet = adEventBuilder.build();
      this.adEventListeners = adEventSet;
      Provider adEventFactory = new AdEventFactory(adEventSet);
      this.adEventProvider = !(adEventFactory instanceof DoubleCheck) ? new DoubleCheck<>(adEventFactory) : adEventFactory;
      // Zero singles and one parent collection; nothing local is added to the error set.
      SetBuilder adErrorBuilder = SetFactory.builder(0, 1);
      adErrorBuilder.collectionProviders.add(appComponent.adErrorListenerSet);
      SetFactory adErrorSet = adErrorBuilder.build();
      this.adErrorListeners = adErrorSet;
      Provider adErrorFactory = new AdErrorFactory(adErrorSet);
      this.webViewProvider = !(adErrorFactory instanceof DoubleCheck) ? new DoubleCheck<>(adErrorFactory) : adErrorFactory;
      Provider pingListenerFactory = new PingListenerFactory(this.videoConfigProvider, (Provider) callbackExecutor);
      this.pingListener = !(pingListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(pingListenerFactory) : pingListenerFactory;
      // One local single and no collections; the parent contributes no ping listeners.
      SetBuilder pingBuilder = SetFactory.builder(1, 0);
      pingBuilder.singleProviders.add(this.pingListener);
      SetFactory pingSet = pingBuilder.build();
      this.pingListeners = pingSet;
      Provider pingFactory = new PingFactory(pingSet);
      this.pingProvider = !(pingFactory instanceof DoubleCheck) ? new DoubleCheck<>(pingFactory) : pingFactory;
      // Only the parent's collection is included. The SignalSourceFactory built from it is stored
      // unwrapped.
      SetBuilder signalSourceBuilder = SetFactory.builder(0, 1);
      signalSourceBuilder.collectionProviders.add(appComponent.signalSourceListenerSet);
      SetFactory signalSourceSet = signalSourceBuilder.build();
      this.signalSourceListeners = signalSourceSet;
      this.signalSourceProvider = new SignalSourceFactory(signalSourceSet);
      Provider signalListenerFactory = new SignalFactory(this.videoConfigProvider, (Provider) callbackExecutor);
      this.signalListener = !(signalListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(signalListenerFactory) : signalListenerFactory;
      SetBuilder signalBuilder = SetFactory.builder(1, 0);
      signalBuilder.singleProviders.add(this.signalListener);
      SetFactory signalSet = signalBuilder.build();
      this.signalListeners = signalSet;
      // Combines the signal-source dispatcher, the local signal listener set and the callback
      // executor; the result is the ninth value of both snapshots.
      Provider signalConfigFactory = new SignalConfigFactory(this.signalSourceProvider, signalSet, (Provider) callbackExecutor);
      this.signalConfigProvider = !(signalConfigFactory instanceof DoubleCheck) ? new DoubleCheck<>(signalConfigFactory) : signalConfigFactory;
      // The string binding from contextModule feeds SessionConfigFactory and the impression,
      // viewability and media-view factories.
      StringModule stringModule = new StringModule(contextModule);
      this.stringProvider = stringModule;
      SessionConfigFactory sessionConfigFactory = new SessionConfigFactory(this.clockSource, stringModule);
      this.sessionConfigProvider = sessionConfigFactory;
      // Stored as returned by create, with no DoubleCheck test, and later passed to HostFactory as
      // its first argument.
      this.actionSourceProvider = ActionFactory.create(this.timerProvider, this.clockSource, this.primaryProvider, this.snapshotProvider, appComponent.actionSettingsProvider, sessionConfigFactory);
      DeviceModule deviceModule = new DeviceModule(contextHolder);
      this.deviceInfoProvider = deviceModule;
      // Pairs device info with the parent's handler provider.
      Provider viewDataFactory = new ViewDataFactory(deviceModule, appComponent.coreModule.handlerProvider);
      this.viewDataProvider = !(viewDataFactory instanceof DoubleCheck) ? new DoubleCheck<>(viewDataFactory) : viewDataFactory;
      Provider interstitialFactory = new InterstitialFactory(this.adRequestSource, (Provider) callbackExecutor, this.jsonProvider);
      this.interstitialListeners = !(interstitialFactory instanceof DoubleCheck) ? new DoubleCheck<>(interstitialFactory) : interstitialFactory;
      // Two collections, the parent's interstitial set and the local one, with no singles.
      SetBuilder interstitialBuilder = SetFactory.builder(0, 2);
      interstitialBuilder.collectionProviders.add(appComponent.interstitialListenerSet);
      interstitialBuilder.collectionProviders.add(this.interstitialListeners);
      SetFactory interstitialSet = interstitialBuilder.build();
      this.allInterstitialListeners = interstitialSet;
      // The AdManager built here receives the merged interstitial set and is passed to
      // AdBuilderFactory.
      Provider adManagerFactory = new AdManagerFactory(appComponent.context, interstitialSet, this.clockSource);
      if (!(adManagerFactory instanceof DoubleCheck)) {
         adManagerFactory = new DoubleCheck<>(adManagerFactory);
      }
      this.adManager = adManagerFactory;
      // Sixteen positional arguments; keep their order when editing. adManagerFactory is the
      // wrapped local from just above.
      Provider adBuilderFactory = new AdBuilderFactory(appComponent.context, appComponent.loaderSettingsProvider, this.jsonSource, this.deviceInfoProvider, this.executorHolder,
              appComponent.coreModule.fileProvider, this.rendererProvider, this.requestConfigProvider, this.clockSource, appComponent.coreModule.clockProvider,
              appComponent.userProvider, this.adRequestSource, this.viewDataProvider, appComponent.coreModule.handlerProvider, adManagerFactory,
              appComponent.requestContextProvider);
      if (!(adBuilderFactory instanceof DoubleCheck)) {
         adBuilderFactory = new DoubleCheck<>(adBuilderFactory);
      }
      this.adRequestProvider = adBuilderFactory;
      // Stored unwrapped; it receives the wrapped ad builder and is used by VideoPlayerFactory and
      // HostFactory.
      this.adLoaderProvider = new AdLoaderFactory(contextHolder, adBuilderFactory);
      // Reuses the same clock provider and Transformers.transformer pairing as the request
      // builder, but as a separate binding.
      Provider schedulerFactory = new SchedulerFactory(appComponent.coreModule.clockProvider, Transformers.transformer);
      if (!(schedulerFactory instanceof DoubleCheck)) {
         schedulerFactory = new DoubleCheck<>(schedulerFactory);
      }
      this.clockHolderProvider = schedulerFactory;
      Provider taskSchedulerFactory = new TaskSchedulerFactory(schedulerFactory, appComponent.coreModule.executorProvider, appComponent.context, appComponent.coreModule.handlerProvider);
      if (!(taskSchedulerFactory instanceof DoubleCheck)) {
         taskSchedulerFactory = new DoubleCheck<>(taskSchedulerFactory);
      }
      this.schedulerProvider = taskSchedulerFactory;
      this.videoPlayerProvider = new VideoPlayerFactory(appComponent.playerSettingsProvider, this.deviceInfoProvider, taskSchedulerFactory, this.adLoaderProvider);
      ViewManagerFactory viewManagerFactory = new ViewManagerFactory(this.executorHolder);
      this.viewManagerProvider = viewManagerFactory;
      Provider viewFactoryModule = new ViewFactoryModule(viewManagerFactory);
      if (!(viewFactoryModule instanceof DoubleCheck)) {
         viewFactoryModule = new DoubleCheck<>(viewFactoryModule);
      }
      this.viewFactoryProvider = viewFactoryModule;
      // Stored as returned by create, with no DoubleCheck test. It is given the wrapped view
      // factory local and is later consumed by the renderer wrapper and HostFactory.
      this.tokenProvider = TokenFactory.create(appComponent.workerProvider, appComponent.userProvider, this.storageClient, this.executorHolder, this.videoPlayerProvider,
              appComponent.coreModule.executorProvider, (Provider) callbackExecutor, viewFactoryModule);
      // The callback registry is bound later, once the host factory that depends on it exists.
      DelegateFactory callbackDelegate = new DelegateFactory<>();
      // Five factories below take this delegate before it is bound: impression, viewability, media
      // view, click handler and renderer wrapper.
      this.callbackRegistry = callbackDelegate;
      // Passes the local callbackDelegate while the next factories read this.callbackRegistry;
      // both refer to the same delegate object.
      Provider impressionFactory = new ImpressionFactory(this.stringProvider, callbackDelegate, this.executorHolder);
      this.impressionProvider = !(impressionFactory instanceof DoubleCheck) ? new DoubleCheck<>(impressionFactory) : impressionFactory;
      Provider viewabilityFactory = new ViewabilityFactory(this.stringProvider, this.callbackRegistry, this.executorHolder);
      this.viewabilityProvider = !(viewabilityFactory instanceof DoubleCheck) ? new DoubleCheck<>(viewabilityFactory) : viewabilityFactory;
      Provider mediaViewFactory = new MediaViewFactory(this.stringProvider, this.callbackRegistry, this.executorHolder);
      this.mediaViewProvider = !(mediaViewFactory instanceof DoubleCheck) ? new DoubleCheck<>(mediaViewFactory) : mediaViewFactory;
      Provider clickHandlerFactory = new ClickHandlerFactory(this.callbackRegistry, this.executorHolder);
      this.clickHandlerProvider = !(clickHandlerFactory instanceof DoubleCheck) ? new DoubleCheck<>(clickHandlerFactory) : clickHandlerFactory;
      // Stored in adRendererProvider and also handed to HostFactory as the wrapped local.
      Provider rendererWrapperFactory = new RendererWrapperFactory(appComponent.appContext, this.executorHolder, this.tokenProvider, this.callbackRegistry);
      if (!(rendererWrapperFactory instanceof DoubleCheck)) {
         rendererWrapperFactory = new DoubleCheck<>(rendererWrapperFactory);
      }
      this.adRendererProvider = rendererWrapperFactory;
      Provider appContextProvider = appComponent.appContext;
      // Stored unwrapped and passed directly to HostFactory.
      HostViewFactory hostViewFactory = new HostViewFactory(appConfig, appContextProvider, appComponent.userProvider);
      this.hostViewProvider = hostViewFactory;
      // Eighteen arguments, including the five providers that already hold callbackRegistry. This
      // is why the registry cannot be built before the host and must go through the delegate.
      Provider hostFactory = HostFactory.create(this.actionSourceProvider, appComponent.coreModule.executorProvider, this.executorHolder, this.adLoaderProvider,
              this.tokenProvider, this.storageClient, appComponent.loaderSettingsProvider, this.impressionProvider, this.viewabilityProvider,
              this.mediaViewProvider, this.clickHandlerProvider, rendererWrapperFactory, hostViewFactory, appComponent.coreModule.fileProvider,
              appComponent.coreModule.clockProvider, appContextProvider, this.viewFactoryProvider, this.paramsProvider);
      // Binds the delegate to the host binding, wrapped in a DoubleCheck unless it already is one.
      // This must stay after HostFactory is created and before any get() reaches callbackRegistry,
      // so it runs before the constructor returns.
      DelegateFactory.setDelegate(this.callbackRegistry, !(hostFactory instanceof DoubleCheck) ? new DoubleCheck<>(hostFactory) : hostFactory);
      // Reads requestConfigProvider, secondaryProvider and adEventProvider, so it must come after
      // all three are assigned.
      Provider contentManagerFactory = new ContentManagerFactory(this.requestConfigProvider, this.secondaryProvider, appComponent.adSpecProvider, this.adEventProvider, appComponent.adSettingsProvider);
      this.contentManagerProvider = !(contentManagerFactory instanceof DoubleCheck) ? new DoubleCheck<>(contentManagerFactory) : contentManagerFactory;
      Provider logFactory = new LogFactory(appComponent.context, this.clockSource);
      if (!(logFactory instanceof DoubleCheck)) {
         logFactory = new DoubleCheck<>(logFactory);
      }
      this.logProvider = logFactory;
      // Uses the wrapped task scheduler and the wrapped log binding built just above.
      Provider logDelegateFactory = new LogDelegateFactory(appComponent.coreModule.executorProvider, this.schedulerProvider, logFactory);
      this.logDelegateProvider = !(logDelegateFactory instanceof DoubleCheck) ? new DoubleCheck<>(logDelegateFactory) : logDelegateFactory;
   }

   @Override
   public final TokenState createPrimarySnapshot() {
      return new TokenState(this.requestConfigProvider.get(), this.rendererProvider.get(), this.secondaryProvider.get(), this.snapshotProvider.get(),
              this.parentComponent.adSettingsProvider.get(), this.adEventProvider.get(), this.webViewProvider.get(), this.pingProvider.get(),
              this.signalConfigProvider.get());
   }

   @Override
   public final SignalState createSecondarySnapshot() {
      return new SignalState(this.requestConfigProvider.get(), this.rendererProvider.get(), this.secondaryProvider.get(), this.snapshotProvider.get(),
              this.parentComponent.adSettingsProvider.get(), this.adEventProvider.get(), this.webViewProvider.get(), this.pingProvider.get(),
              this.signalConfigProvider.get());
   }

   @Override
   public final AdConfig getPrimaryProvider() {
      return this.primaryProvider.get();
   }

   @Override
   public final ContextualConfig getSecondaryProvider() {
      return this.secondaryProvider.get();
   }

   @Override
   public final EventConfig getRequestConfig() {
      return this.requestConfigProvider.get();
   }

   @Override
   public final RewardConfig getRenderer() {
      return this.rendererProvider.get();
   }

   @Override
   public final FormatSource getTracker() {
      return this.trackerProvider.get();
   }

   @Override
   public final Cache getCallbackRegistry() {
      return this.callbackRegistry.get();
   }
}

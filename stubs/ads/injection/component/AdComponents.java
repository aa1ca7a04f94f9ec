// Stands in for the ad SDK's internals (compile-level stand-ins).
package ads.injection.component;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class ActionFactory { static Provider create(Provider a, Provider b, Provider c, Provider d, Provider e, SessionConfigFactory f) { return null; } }
class ActionSource {}
class AdBuilder {}
class AdBuilderFactory implements Provider { AdBuilderFactory(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h, Provider i, Provider j, Provider k, Provider l, Provider m, Provider n, Provider o, Provider p) {} }
class AdConfig {}
class AdConfiguration {}
class AdErrorDispatcher {}
class AdErrorFactory implements Provider { AdErrorFactory(SetFactory a) {} }
class AdEventDispatcher {}
class AdEventFactory implements Provider { AdEventFactory(SetFactory a) {} }
class AdEventListenerBFactory implements Provider { AdEventListenerBFactory(ExecutorModule a, Provider b) {} }
class AdEventListenerFactory implements Provider { AdEventListenerFactory(LazyHolder a, Provider b) {} }
class AdEventListenerSetFactory implements Provider { AdEventListenerSetFactory(Provider a, Provider b, Provider c) {} }
class AdFormatFactory implements Provider { AdFormatFactory(LazyHolder a, Provider b) {} }
class AdFormatListener {}
class AdInfo {}
class AdInfoFactory implements Provider { AdInfoFactory(SetProvider a) {} }
class AdInfoModule implements Provider { AdInfoModule(Scope2 a) {} static AdInfo create(Scope2 a) { return null; } }
class AdLoader {}
class AdLoaderFactory implements Provider { AdLoaderFactory(ContextHolder a, Provider b) {} }
class AdManager {}
class AdManagerFactory implements Provider { AdManagerFactory(Provider a, SetFactory b, Provider c) {} }
class AdParams {}
class AdRenderer {}
class AdRequest {}
class AdRequestBuilder { AdRequestBuilder(AdInfo a, ConfigHolder b, AdConfig c, RewardHolder d, InfoSource e, DeviceInfo f) {} }
class AdRequestComponent { AdRequestComponent(AdRequestBuilder a, Context b, KeyHolder c, IdSource d, AdRequestListeners e, SignalSource f, RewardSource g, TimerHolder h, ConfigHolder i, TimeSource j) {} }
class AdRequestFactory implements Provider { AdRequestFactory(ExecutorModule a, Provider b, Provider c) {} }
class AdRequestListeners { AdRequestListeners(SingletonSet a) {} }
class AdRequestProviderImpl implements Provider { AdRequestProviderImpl(Provider a, Provider b, Provider c, Provider d, ThreadProvider e) {} }
class AdRequestSource {}
class AdRequestSourceFactory { static Provider create(Provider a, Provider b, Provider c, Provider d, Provider e) { return null; } }
class AdRule {}
class AdSignal {}
class AdSignalListener {}
class AdSignals {}
class AdSnapshot {}
class AdTimer {}
class AdToken {}
class Analytics {}
class AnalyticsFactory implements Provider { AnalyticsFactory(Provider a) {} }
class AnalyticsHolder {}
class AppComponent {
    CoreModule coreModule;
    Provider appContext, context, requestListenersA, requestListenersB, requestContextProvider, adSignalListenerA, adSignalListenersA, adSignalListenersB, dispatchListenerA, dispatchListenerB, dispatchListenersA, dispatchListenersB, nativeListenersA, mediaListenerA, mediaListenerB, mediaListenersA, mediaListenersB, formatListenersA, adFormatListenerA, adFormatListenerB, adFormatListenerC, adFormatListenersA, adFormatListenersB, adFormatListenersC, adFormatListenerD, adEventListenerSet, adErrorListenerSet, signalSourceListenerSet, actionSettingsProvider, interstitialListenerSet, loaderSettingsProvider, userProvider, playerSettingsProvider, workerProvider, adSpecProvider, adSettingsProvider;
    static class CoreModule { Provider settingsProvider, clockProvider, executorProvider, handlerProvider, versionInfoProvider, fileProvider, mediaSettingsProvider, cacheDirProvider; }
}
class AppComponent2 {
    Provider<Context> appContext;
    Core core;
    InfoModule infoModule;
    Provider<RewardSource> rewardSource;
    Provider context, signalListenerSetA, signalListenerSetB, timeProvider, nativeListenerSet, bannerListener1, bannerListener2, bannerListenerSet1, bannerListenerSet2, clockSource, signalListener1, signalListenerSet1, signalListenerSet2, signalListener2, dispatchListener1, dispatchListener2, dispatchListenerSet1, dispatchListenerSet2, formatListenerSet, adFormatListener1, adFormatListener2, adFormatListener3, adFormatListenerSet1, adFormatListenerSet2, adFormatListenerSet3, adFormatListener4, adEventListenerSet, adErrorListenerSet, signalSourceListenerSet, interstitialListenerSet, logListenerSet, dataSource;
    static class Core { Provider<TimeSource> timeSource; Provider threadSource, dbSource, idSource, executor, appId, clockSource2, sessionSource, deviceSource, sdkSource, storageSource; }
    static class InfoModule { InfoSource appInfo; }
}
class AppConfig {}
class AppNameModule { static String create(Scope2 a) { return null; } }
class AppSettingsProvider implements Provider { AppSettingsProvider(Provider a, Provider b, Provider c) {} }
class BannerFactory implements Provider { BannerFactory(Provider a, Provider b) {} }
class BannerHolder {}
class BannerHolderFactory implements Provider { BannerHolderFactory(ExecutorModule a, Provider b) {} }
class BannerListener {}
class BannerListenerFactory implements Provider { BannerListenerFactory(Provider a, Provider b) {} }
class BannerListenersFactory implements Provider { BannerListenersFactory(Provider a, Provider b, Provider c) {} }
class Cache {}
class CachedProvider<T> implements Provider<T> {
    static final Object UNINITIALIZED = new Object();
    Provider<T> p;
    volatile Object v = UNINITIALIZED;
    CachedProvider(Provider<T> p) { this.p = p; }
    /**
     * Caches the first result, null included, and drops p afterwards. If p reaches this same get
     * while producing its value, the inner result is stored and then overwritten by the outer one.
     * Dagger's DoubleCheck instead throws IllegalStateException when the two results differ.
     */
    public T get() {
        Object r = v;
        if (r == UNINITIALIZED) synchronized (this) {
            r = v;
            if (r == UNINITIALIZED) { v = r = p.get(); p = null; }
        }
        return (T) r;
    }
}
class CallbackExecutor {}
class CallbackExecutors { static CallbackExecutor defaultExecutor; }
class ClickHandler {}
class ClickHandlerFactory implements Provider { ClickHandlerFactory(Provider a, Provider b) {} }
class ClockFactory implements Provider { ClockFactory(Provider a, Provider b) {} }
class ClockHolder {}
class ClockHolderFactory implements Provider { ClockHolderFactory(Provider a, Provider b, Provider c, Object d) {} }
class ClockProvider {}
class ClockProviderHolder { static ClockProvider INSTANCE; }
abstract class ComponentBase { abstract TokenState buildTokenComponent(); abstract SignalState buildSignalComponent(); abstract AdRequestComponent buildAdComponent(); abstract EventState buildEventComponent(); abstract AdConfig getAdSettings(); abstract ContextualConfig getConfigProvider(); abstract EventConfig getEventSource(); abstract RewardConfig getSignalSource(); abstract FormatSource getStateProvider(); abstract LogSource getRequestProvider(); abstract LogHolder getLoggerProvider(); abstract VideoConfigHolder getPingProvider(); abstract ViewSource getTimerProvider(); abstract EventSource getMediationProvider(); }
class ComponentModule {}
class ConfigHolder {}
class ConfigModule implements Provider { ConfigModule(Scope2 a) {} static ConfigHolder create(Scope2 a) { return null; } }
class ConfigProvider implements Provider { ConfigProvider(ContextModule a) {} }
class ContentManager {}
class ContentManagerFactory implements Provider { ContentManagerFactory(Provider a, Provider b, Provider c, Provider d, Provider e) {} }
class ContextHolder {}
class ContextModule {}
class ContextProviderFactory implements Provider { ContextProviderFactory(Provider a, Provider b, Provider c) {} }
class ContextualConfig {}
class ContextualFactory implements Provider { ContextualFactory(SetProvider a) {} }
class DbProvider implements Provider { DbProvider(Provider a) {} }
class Defaults { static Object defaultValue; }
class DelegateFactory<T> implements Provider<T> {
    Provider<T> d;
    /**
     * Calling get before setDelegate fails here with a NullPointerException, where Dagger's
     * DelegateFactory throws IllegalStateException.
     */
    public T get() { return d.get(); }
    /**
     * Overwrites any earlier delegate without complaint, whereas Dagger's
     * DelegateFactory.setDelegate throws IllegalStateException when a delegate is already set.
     */
    static void setDelegate(Provider a, Provider b) { ((DelegateFactory) a).d = b; }
}
class DeviceInfo { DeviceInfo(ConfigHolder a, String b) {} }
class DeviceInfoFactory implements Provider { DeviceInfoFactory(Provider a, Provider b, Provider c, Object d) {} }
class DeviceModule implements Provider { DeviceModule(ContextHolder a) {} }
class DispatchFactory implements Provider { DispatchFactory(Provider a, Provider b) {} }
class DispatchListener {}
class DispatchListenerFactory implements Provider { DispatchListenerFactory(Provider a, Provider b) {} }
class DispatchSourceFactory implements Provider { DispatchSourceFactory(Provider a, SetProvider b, Provider c) {} }
class DoubleCheck<T> extends CachedProvider<T> { DoubleCheck(Provider<T> a) { super(a); } }
class EmptyProviders { static Provider emptyProvider; }
class EventConfig {}
class EventFactory implements Provider { EventFactory(SetProvider a) {} }
class EventListenerRegistry {}
class EventListenersFactory implements Provider { EventListenersFactory(Provider a, Provider b, Provider c) {} }
class EventLogger {}
class EventSource {}
class EventSourceFactory implements Provider { EventSourceFactory(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h, Provider i, Provider j) {} }
class EventState { EventState(EventConfig a, RewardConfig b, ContextualConfig c, RewardHolder d, SignalSource e, Object f, WebViewHolder g, LogHolder h, ViewSource i, PingHolder j) {} }
class ExecutorHolder {}
class ExecutorHolderFactory implements Provider { ExecutorHolderFactory(AppConfig a) {} }
class ExecutorModule extends ExecutorModuleBase {}
class ExecutorModuleBase { KeyHolder keyHolder; IdSource idSource; }
class ExecutorProvider {}
class ExecutorProviderHolder { static ExecutorProvider INSTANCE; }
class FormatFactory implements Provider { FormatFactory(Provider a, Provider b) {} }
class FormatHolder {}
class FormatHolderFactory implements Provider { FormatHolderFactory(Provider a, Provider b) {} }
class FormatListener {}
class FormatListenerFactory implements Provider { FormatListenerFactory(Provider a, Provider b) {} }
class FormatProviderFactory implements Provider { FormatProviderFactory(Provider a, Provider b) {} }
class FormatSource {}
class HostFactory { static Provider create(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h, Provider i, Provider j, Provider k, Provider l, HostViewFactory m, Provider n, Provider o, Provider p, Provider q, Provider r) { return null; } }
class HostView {}
class HostViewFactory implements Provider { HostViewFactory(AppConfig a, Provider b, Provider c) {} }
class IdProviderHolder { static Object INSTANCE; }
class IdSource {}
class ImpressionFactory implements Provider { ImpressionFactory(Provider a, DelegateFactory b, Provider c) {} }
class ImpressionTracker {}
class InfoSource {}
class InterstitialFactory implements Provider { InterstitialFactory(Provider a, Provider b) {} InterstitialFactory(Provider a, Provider b, Provider c) {} }
class InterstitialListener {}
class InterstitialListenerSetFactory implements Provider { InterstitialListenerSetFactory(Provider a, Provider b, Provider c) {} }
class InterstitialSource {}
class JobConfig {}
class JobModule { static Provider create(JobRegistry a, Provider b, Provider c, Provider d, Provider e) { return null; } }
class JobRegistry {}
class JsonFactory implements Provider { JsonFactory(Provider a) {} }
class JsonProviderFactory implements Provider { JsonProviderFactory(ContextHolder a, StorageClientFactory b) {} }
class JsonSource implements Provider { JsonSource(ContextHolder a) {} }
class KeyFactory implements Provider { KeyFactory(ExecutorModule a) {} }
class KeyHolder {}
class LazyHolder {}
class Listener<T> { Listener(T a, Scheduler b) {} }
class ListenerEntry<T> {}
class ListenerFactory implements Provider { ListenerFactory(ListHolder a, Provider b) {} }
class ListHolder {}
class LoadedListeners implements Provider { LoadedListeners(LazyHolder a, Provider b) {} }
class LogDelegate {}
class LogDelegateFactory implements Provider { LogDelegateFactory(Provider a, Provider b, Provider c) {} }
class LogFactory implements Provider { LogFactory(LazyHolder a, Provider b) {} LogFactory(Provider a, Provider b) {} }
class LogHolder {}
class LogHolderFactory implements Provider { LogHolderFactory(SetProvider a) {} }
class LogListener {}
class LogSource {}
class LogSourceModule { static Provider create(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h, Provider i, Provider j, Provider k, Provider l, Provider m) { return null; } }
class MediaListenerFactory implements Provider { MediaListenerFactory(Provider a, Provider b) {} }
class MediationFactory implements Provider { MediationFactory(Provider a, Provider b) {} }
class MediationHolder {}
class MediationSetFactory implements Provider { MediationSetFactory(ExecutorModule a, Provider b) {} }
class MediaViewFactory implements Provider { MediaViewFactory(Provider a, Provider b, Provider c) {} }
class MediaViewTracker {}
class ModuleComponent {}
class NativeAdFactory implements Provider { NativeAdFactory(SetProvider a, Provider b) {} }
class NativeAdHolder {}
class NativeAdProviderFactory implements Provider { NativeAdProviderFactory(SetFactory a, Provider b) {} }
class NativeAdState {}
class NativeListener {}
class NativeListenerFactory implements Provider { NativeListenerFactory(Provider a, Provider b) {} }
class NativeSignalFactory implements Provider { NativeSignalFactory(Provider a, Provider b) {} }
class NativeSourceFactory implements Provider { NativeSourceFactory(SetProvider a) {} }
class NetworkClient {}
class NetworkClientFactory implements Provider { NetworkClientFactory(ConfigProvider a, JsonSource b) {} }
class PingDispatcher {}
class PingFactory implements Provider { PingFactory(Provider a, Provider b) {} PingFactory(SetFactory a) {} }
class PingHolder {}
class PingHolderFactory implements Provider { PingHolderFactory(SetProvider a) {} }
class PingListener {}
class PingListenerFactory implements Provider { PingListenerFactory(Provider a, Provider b) {} }
class PrimaryProviderFactory implements Provider { PrimaryProviderFactory(SetFactory a) {} }
/**
 * get defaults to null here, so every class in this file that implements Provider without its own
 * get yields null. In javax.inject.Provider, get is abstract.
 */
interface Provider<T> { default T get() { return null; } }
abstract class ProviderBase { abstract TokenState createPrimarySnapshot(); abstract SignalState createSecondarySnapshot(); abstract AdConfig getPrimaryProvider(); abstract ContextualConfig getSecondaryProvider(); abstract EventConfig getRequestConfig(); abstract RewardConfig getRenderer(); abstract FormatSource getTracker(); abstract Cache getCallbackRegistry(); }
class RendererFactory implements Provider { RendererFactory(SetFactory a) {} }
class RendererWrapperFactory implements Provider { RendererWrapperFactory(Provider a, Provider b, Provider c, Provider d) {} }
class RequestBuilder {}
class RequestConfigFactory implements Provider { RequestConfigFactory(SetFactory a) {} }
class RequestFactoryModule implements Provider { RequestFactoryModule(Provider a) {} }
class RequestHandlerFactory implements Provider { RequestHandlerFactory(LazyHolder a, Provider b) {} }
class RequestListener {}
class RequestListenersFactory implements Provider { RequestListenersFactory(Provider a, Provider b, Provider c) {} }
class RequestSession {}
class RequestSource {}
class RequestSourceModule { static Provider create(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f) { return null; } }
class RewardConfig {}
class RewardedListenerFactory implements Provider { RewardedListenerFactory(StateHolder a, Provider b, Provider c) {} }
class RewardFactory implements Provider { RewardFactory(SetProvider a) {} }
class RewardHolder {}
class RewardHolderFactory implements Provider { RewardHolderFactory(SetProvider a) {} }
class RewardListenerBFactory implements Provider { RewardListenerBFactory(ExecutorModule a, Provider b, Provider c, Provider d, Provider e) {} }
class RewardListenerFactory implements Provider { RewardListenerFactory(ExecutorModule a, Provider b) {} }
class RewardSetFactory implements Provider { RewardSetFactory(Provider a, Provider b, Provider c) {} }
class RewardSource {}
class RewardSourceFactory implements Provider { RewardSourceFactory(ExecutorModule a, Provider b) {} }
class RuleFactory implements Provider { RuleFactory(ExecutorHolderFactory a, Provider b) {} }
class Scheduler {}
class SchedulerFactory implements Provider { SchedulerFactory(Provider a, Object b) {} }
class Schedulers { static Scheduler main; }
class Scope2 {}
class SecondAdFormatFactory implements Provider { SecondAdFormatFactory(Provider a, Provider b) {} }
class SecondaryAdSignalFactory implements Provider { SecondaryAdSignalFactory(Provider a, Provider b) {} }
class SecondaryProviderFactory implements Provider { SecondaryProviderFactory(SetFactory a) {} }
class SessionConfig {}
class SessionConfigFactory implements Provider { SessionConfigFactory(Provider a, StringModule b) {} }
class SessionData {}
class SessionFactory implements Provider { SessionFactory(Provider a, Provider b, Provider c) {} }
class SessionHolder {}
class SessionWrapper {}
class SessionWrapperFactory implements Provider { SessionWrapperFactory(Provider a, Provider b) {} }
class SetBuilder {
    /**
     * Unlike Dagger's SetFactory.Builder, this builder has no addProvider or
     * addCollectionProvider, so a built set stays empty unless these lists are filled directly.
     * singleProviders and collectionProviders are the same list objects as providers and
     * setProviders.
     */
    final List<Provider> providers = new ArrayList<>(), setProviders = new ArrayList<>(), singleProviders = providers, collectionProviders = setProviders;
    SetProvider build() { return new SetProvider(this); }
}
class SetFactory implements Provider {
    final SetBuilder b;
    SetFactory(SetBuilder b) { this.b = b; }
    /**
     * Both sizes are ignored here; in Dagger they only presize the builder's lists.
     */
    static SetBuilder builder(int a, int b) { return new SetBuilder(); }
    /**
     * Returns a mutable LinkedHashSet in insertion order that accepts null elements, such as those
     * the default Provider.get yields. Dagger's SetFactory.get throws NullPointerException on a
     * null contribution and returns an unmodifiable set.
     */
    public Object get() {
        Set<Object> s = new LinkedHashSet<>();
        for (Provider<?> p : b.providers) s.add(p.get());
        for (Provider<?> p : b.setProviders) s.addAll((Collection<?>) p.get());
        return s;
    }
}
class SetProvider extends SetFactory { SetProvider(SetBuilder a) { super(a); } }
class SignalConfig {}
class SignalConfigFactory implements Provider { SignalConfigFactory(Provider a, SetFactory b, Provider c) {} }
class SignalEventListener {}
class SignalFactory implements Provider { SignalFactory(Provider a, Provider b) {} }
class SignalHolder {}
class SignalHolderFactory implements Provider { SignalHolderFactory(Provider a, Provider b) {} }
class SignalListener {}
class SignalListenerSetFactory implements Provider { SignalListenerSetFactory(Provider a, Provider b, Provider c) {} }
class SignalProviderFactory { static Provider create(Provider a, TimerFactory b, Provider c, Provider d, ViewProviderFactory e, Provider f) { return null; } }
class SignalSource {}
class SignalSourceDispatcher {}
class SignalSourceFactory implements Provider { SignalSourceFactory(SetFactory a) {} }
class SignalSourceListener {}
class SignalState { SignalState(EventConfig a, RewardConfig b, ContextualConfig c, RewardHolder d, Object e, LogHolder f, WebViewHolder g, PingHolder h, SignalSource i) {} SignalState(EventConfig a, RewardConfig b, ContextualConfig c, AdSnapshot d, Object e, AdEventDispatcher f, AdErrorDispatcher g, PingDispatcher h, SignalConfig i) {} }
class SingletonSet<T> { SingletonSet(T a) {} }
class Sizes { static int DEFAULT; }
class SnapshotFactory implements Provider { SnapshotFactory(SetFactory a) {} }
class StateHolder {}
class StorageClient {}
class StorageClientFactory implements Provider { StorageClientFactory(ContextHolder a, Provider b) {} }
class StorageHolder {}
class StorageModule { static Provider create(Provider a, Provider b, Provider c, Provider d, Provider e) { return null; } }
class StringModule implements Provider { StringModule(ContextModule a) {} }
class TaskScheduler {}
class TaskSchedulerFactory implements Provider { TaskSchedulerFactory(Provider a, Provider b, Provider c, Provider d) {} }
class TemplateListenerFactory implements Provider { TemplateListenerFactory(ContextHolder a, Provider b) {} }
class TextListenerFactory implements Provider { TextListenerFactory(Provider a, Provider b) {} }
class ThreadProvider {}
class ThreadProviderHolder { static ThreadProvider INSTANCE; }
class TimerFactory implements Provider { TimerFactory(SetProvider a) {} TimerFactory(ContextModule a) {} }
class TimerHolder {}
class TimerHolderFactory implements Provider { TimerHolderFactory(Provider a) {} }
class TimeSource {}
class TokenFactory { static Provider create(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h) { return null; } }
class TokenState { TokenState(EventConfig a, RewardConfig b, ContextualConfig c, RewardHolder d, Object e, LogHolder f, WebViewHolder g, PingHolder h, SignalSource i) {} TokenState(EventConfig a, RewardConfig b, ContextualConfig c, AdSnapshot d, Object e, AdEventDispatcher f, AdErrorDispatcher g, PingDispatcher h, SignalConfig i) {} }
class TrackerFactory implements Provider { TrackerFactory(SetFactory a) {} }
class Transformers { static Object transformer; }
class VideoConfig {}
class VideoConfigHolder {}
class VideoConfigHolderFactory implements Provider { VideoConfigHolderFactory(Provider a, Provider b) {} }
class VideoConfigModule { static Provider create(Provider a, Provider b, Provider c, Provider d, Provider e) { return null; } }
class VideoHolder {}
class VideoHolderFactory implements Provider { VideoHolderFactory(SetProvider a) {} }
class VideoListener {}
class VideoListenerSetFactory implements Provider { VideoListenerSetFactory(Provider a) {} }
class VideoPlayer {}
class VideoPlayerFactory implements Provider { VideoPlayerFactory(Provider a, Provider b, Provider c, Provider d) {} }
class VideoProviderFactory { static Provider create(Provider a, Provider b, Provider c, Provider d, Provider e) { return null; } }
class VideoSource {}
class VideoSourceFactory implements Provider { VideoSourceFactory(Provider a) {} }
class ViewabilityFactory implements Provider { ViewabilityFactory(Provider a, Provider b, Provider c) {} }
class ViewabilityTracker {}
class ViewConfig {}
class ViewData {}
class ViewDataFactory implements Provider { ViewDataFactory(DeviceModule a, Provider b) {} }
class ViewFactory {}
class ViewFactoryModule implements Provider { ViewFactoryModule(ViewManagerFactory a) {} }
class ViewHolder {}
class ViewHolderFactory implements Provider { ViewHolderFactory(Provider a, Provider b) {} }
class ViewHolderSource implements Provider { ViewHolderSource(ExecutorModule a) {} }
class ViewManager {}
class ViewManagerFactory implements Provider { ViewManagerFactory(Provider a) {} }
class ViewModule implements Provider { ViewModule(ExecutorModule a) {} }
class ViewProviderFactory implements Provider { ViewProviderFactory(AppConfig a) {} }
class ViewRenderer implements Provider { ViewRenderer(ExecutorModule a, Provider b, Provider c) {} }
class ViewSource {}
class ViewSourceFactory implements Provider { ViewSourceFactory(SetProvider a) {} }
class WebViewFactory implements Provider { WebViewFactory(Provider a, Provider b, Provider c, Provider d, ThreadProvider e) {} }
class WebViewHolder {}
class WebViewHolderFactory implements Provider { WebViewHolderFactory(SetProvider a) {} }
class WebViewSource {}

/*
 * Builds a graph of provider objects in the constructor, stores each one in a field, and serves
 * values from the overriding accessor methods by calling get() on those fields. Most providers are
 * made from providers held by the parent bu, mainly its P, k, U and a1 members and its h2 member,
 * combined with providers built earlier in the same constructor. Construction order is therefore
 * the data flow: the settings provider g feeds the JSON provider k, which feeds the client l, the
 * cache m, storage n and the loader o, and so on down to H0, which takes thirteen inputs. Listener
 * sets are merged through tv1 builders that combine single providers with set providers, and each
 * merged set seeds one holder. f(), g() and i() build a new object from several of these values on
 * every call.
 */
package d.e.b.c.g.a;

import android.content.Context;
import android.view.View;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Extends n80 and overrides its accessor methods a() through k(). The constructor calls the
 * no-argument super() before it assigns any field.
 */
public final class au extends n80 {
    /**
     * Parent component. Its provider fields seed the constructor, and f(), g() and i() read its
     * Y1, P, h and h2 members each time they are called.
     */
    public final bu I0;
    /**
     * Created inline and passed as the first argument to the f10, e10 and a10 factories, so all
     * three receive this same instance.
     */
    public final y00 a = new y00();
    /**
     * Created inline and passed only to the lh0 factory that becomes s.
     */
    public final mh0 b = new mh0();
    /**
     * Kept so that i() can call yz.a, a00.a and xz.a with it on every call. The constructor also
     * passes it to yz and a00.
     */
    public final vz c;
    /**
     * i() reads its a and b members each time it runs. The constructor passes this same object to
     * all ten scheduler-based factories: e90, c90, u80, z80, r80, b90, w80, v80, y80 and d90.
     */
    public final q80 d_4;
    /**
     * Created in the constructor and passed only to z00, the factory behind D0.
     */
    public final w00 e;
    /**
     * Created in the constructor and passed only to g20.a, the factory behind C0.
     */
    public final h20 f;
    /**
     * Settings provider built from c. Twelve later factories read it, from q10 at the start to
     * g20.a near the end, so it is among the first fields assigned.
     */
    public uv1<n71> g;
    /**
     * Raw type. It is filled from q10, and both f10 and e10 read it.
     */
    public uv1 h;
    public uv1<o70<g30>> i;
    public uv1<q8> j;
    public uv1<JSONObject> k;
    public uv1<j62> l;
    public uv1<aw> m;
    public uv1<tv> n;
    public uv1<cw> o;
    public uv1<Set<o70<g30>>> p;
    public uv1<cq> q;
    public uv1<kh0> r;
    public uv1<o70<g30>> s;
    public uv1<Set<o70<g30>>> t;
    public uv1<f30> u;
    public uv1<a81> v;
    public uv1<View> w;
    public uv1<rv> x;
    public uv1<o70<k20>> y;
    public uv1<fj0> z;
    public uv1<o70<d30>> A;
    public uv1<Set<o70<p40>>> B;
    public uv1<o40> C;
    public uv1<o70<d30>> D;
    public uv1<o70<d30>> E;
    public uv1<Set<o70<d30>>> F;
    public uv1<Set<o70<d30>>> G;
    public uv1<c30> H;
    public uv1<u90> I;
    public uv1<Set<o70<k20>>> J;
    public uv1<wg> K;
    public uv1<View> L;
    public uv1<y90> M;
    public uv1<o70<k20>> N;
    public uv1<Set<o70<k20>>> O;
    public uv1<l30> P;
    public uv1<o70<ab2>> Q;
    public uv1<Set<o70<ab2>>> R;
    public uv1<j20> S;
    public uv1<w70> T;
    public uv1<o70<t70>> U;
    public uv1<Set<o70<t70>>> V;
    public uv1<s70> W;
    public uv1<o70<a40>> X;
    public uv1<o70<a40>> Y;
    public uv1<s90> Z;
    public uv1<o70<a40>> a0;
    public uv1<o70<a40>> b0;
    public uv1<Set<o70<a40>>> c0;
    public uv1<w30> d0;
    public uv1<zz> e0;
    public uv1<o70<d.e.b.c.a.u.a.o>> f0;
    public uv1<Set<o70<d.e.b.c.a.u.a.o>>> g0;
    public uv1<o70<d.e.b.c.a.u.a.o>> h0;
    public uv1<Set<o70<d.e.b.c.a.u.a.o>>> i0;
    public uv1<i40> j0;
    public uv1<Set<o70<d.e.b.c.a.o.a_2>>> k0;
    public uv1<c80> l0;
    public uv1<o70<h50>> m0;
    public uv1<Set<o70<h50>>> n0;
    public uv1<d50> o0;
    public uv1<Set<o70<z20>>> p0;
    public uv1<w20> q0;
    public uv1<o70<p20>> r0;
    public uv1<Set<o70<p20>>> s0;
    public uv1<s20> t0;
    public uv1<w90> u0;
    public uv1<Set<o70<h70>>> v0;
    public uv1<Set<o70<h70>>> w0;
    public uv1<k70> x0;
    public uv1<g90> y0;
    public uv1<Set<o70<n62>>> z0;
    public uv1<Set<o70<n62>>> A0;
    public uv1<n70> B0;
    public uv1<tg> C0;
    public uv1<d.e.b.c.a.u.d_2> D0;
    public uv1<o70<e50>> E0;
    public uv1<Set<o70<e50>>> F0;
    public uv1<z40> G0;
    /**
     * Last node of the graph. It is built from thirteen inputs and returned by h().
     */
    public uv1<tg0> H0;

    /**
     * Assigns every field in dependency order. A reference field that has not yet been assigned is
     * null, so moving a step above the step that assigns a field it reads would pass null into
     * that factory.
     */
    public au(bu parentComponent, vz applicationModule, q80 schedulerModule, jt signalingModule) {
        super();
        this.I0 = parentComponent;
        this.c = applicationModule;
        this.d_4 = schedulerModule;
        // e and f are created here rather than at their declarations. Both must exist before z00
        // and g20.a read them much further down.
        this.e = new w00();
        this.f = new h20();
        // Held both in a local and in g. The next factory uses the local, and later steps read the
        // field.
        yz settingsModule = new yz(applicationModule);
        this.g = settingsModule;
        // The parent offers two Context providers, P and k. This step uses P; the cache, tracker,
        // video config, z80 and r90 steps use k.
        uv1<Context> appContextProvider = parentComponent.P;
        uv1<tc> analyticsProvider = parentComponent.h2.V;
        uv1 sessionFactory = new q10(appContextProvider, settingsModule, analyticsProvider);
        // Wraps the factory in lv1 only if it is not already an lv1, so it is never wrapped twice.
        // Storing the result in h means every later reader of the field gets this one wrapped
        // object. The same pattern repeats for every wrapped factory below.
        this.h = sessionFactory instanceof lv1 ? sessionFactory : new lv1<>(sessionFactory);
        uv1 fetcherFactory = new f10(this.a, this.h);
        // f10 receives a and the already-wrapped h. It therefore sees the same object that the
        // field h holds.
        this.i = fetcherFactory instanceof lv1 ? fetcherFactory : new lv1<>(fetcherFactory);
        uv1<l8> cookieProvider = parentComponent.h2.W;
        uv1 pageFactory = new hw(cookieProvider);
        this.j = pageFactory instanceof lv1 ? pageFactory : new lv1<>(pageFactory);
        uv1<n71> settingHolderProvider = this.g;
        uv1 jsonFactory = new qw(settingHolderProvider);
        this.k = jsonFactory instanceof lv1 ? jsonFactory : new lv1<>(jsonFactory);
        uv1<n71> jsonFactoryProvider = this.g;
        uv1<ol> burlyHolderProvider = parentComponent.h2.l;
        // n90.a is a static member passed as the fourth iw argument. iw also reads the field k, so
        // k must be assigned on the line above this one.
        k90 activityHierarchyProvider = n90.a;
        uv1 clientFactory = new iw(jsonFactoryProvider, burlyHolderProvider, this.k, activityHierarchyProvider);
        this.l = clientFactory instanceof lv1 ? clientFactory : new lv1<>(clientFactory);
        uv1<Context> contextHolderProvider = parentComponent.k;
        uv1 cacheFactory = new zv(contextHolderProvider, this.l);
        this.m = cacheFactory instanceof lv1 ? cacheFactory : new lv1<>(cacheFactory);

        uv1<j62> clientProvider = this.l;
        uv1<q8> pageProvider = this.j;
        na1 factoryHierarchyProvider = qa1.a;
        // qa1.a is cast to the raw uv1 type to fit gw's parameter. It is used only here.
        uv1 storageFactory = new gw(clientProvider, pageProvider, (uv1) factoryHierarchyProvider);
        this.n = storageFactory instanceof lv1 ? storageFactory : new lv1<>(storageFactory);

        uv1<q8> factoryProvider = this.j;
        uv1<aw> sessionProvider = this.m;
        kt signalingModule1 = parentComponent.h2;
        // dw.a combines j, m, n and the parent's h2.d_4 and h2.h into the loader o. kw, fw, mw and
        // jw all read o later.
        uv1 loaderFactory = dw.a(factoryProvider, sessionProvider, signalingModule1.d_4, this.n, signalingModule1.h);
        this.o = loaderFactory instanceof lv1 ? loaderFactory : new lv1<>(loaderFactory);

        // sa1.a, cast to raw uv1, is reused as an input to most of the remaining factories, from
        // kw here to jw near the end.
        pa1 factoryHierarchyProvider2 = sa1.a;
        uv1<JSONObject> jsonProvider = this.k;
        uv1 candidateFactory = new kw(this.o, (uv1) factoryHierarchyProvider2, jsonProvider);
        this.p = candidateFactory instanceof lv1 ? candidateFactory : new lv1<>(candidateFactory);

        // q, r and s form a chain: e90 takes the scheduler module, jh0 takes e90, and lh0 pairs b
        // with jh0. None of the three goes through the lv1 wrap.
        e90 storeModule = new e90(schedulerModule);
        this.q = storeModule;
        jh0 factoryModule = new jh0(storeModule);
        this.r = factoryModule;
        this.s = new lh0(this.b, factoryModule);
        // The two arguments to rv1.a equal the number of entries added afterwards. Here list a
        // gets 2 single providers (i and s) and list b gets 3 set providers (x1, y1 and p). Every
        // builder below follows the same pairing, so keep it when adding a contributor.
        tv1 setFactoryBuilder = rv1.a(2, 3);
        uv1<Set<o70<g30>>> listenerSetProvider = parentComponent.x1;
        setFactoryBuilder.b.add(listenerSetProvider);
        uv1<Set<o70<g30>>> listenerSetProvider2 = parentComponent.y1;
        setFactoryBuilder.b.add(listenerSetProvider2);
        uv1<o70<g30>> fetcherProvider = this.i;
        setFactoryBuilder.a.add(fetcherProvider);
        uv1<Set<o70<g30>>> listenerSetProvider3 = this.p;
        setFactoryBuilder.b.add(listenerSetProvider3);
        uv1<o70<g30>> repositoryProvider = this.s;
        setFactoryBuilder.a.add(repositoryProvider);
        // a() produces the merged provider. The assignment stores it in t, and the cast hands the
        // same object to m30 as an rv1; the cast throws ClassCastException if a() returns any
        // other type.
        rv1 repositoryList = (rv1) (this.t = setFactoryBuilder.a());
        uv1 settingsHolderFactory = new m30(repositoryList);
        this.u = settingsHolderFactory instanceof lv1 ? settingsHolderFactory : new lv1<>(settingsHolderFactory);
        // a00 and c90 are stored without the lv1 wrap in v and w. The tracker factory on the next
        // lines reads both through their locals.
        a00 clockModule = new a00(applicationModule);
        this.v = clockModule;

        c90 viewModule = new c90(schedulerModule);
        this.w = viewModule;

        uv1 trackerFactory = uv.a(parentComponent.k, clockModule, this.g, parentComponent.a1, viewModule, parentComponent.h2.z);
        this.x = trackerFactory instanceof lv1 ? trackerFactory : new lv1<>(trackerFactory);

        // s00 reads x, so it must run after the tracker step.
        this.y = new s00(this.x, (uv1) factoryHierarchyProvider2);
        uv1<Context> appContextProvider3 = parentComponent.k;
        kt signalingModule2 = parentComponent.h2;
        uv1 videoConfigFactory = ej0.a(appContextProvider3, signalingModule2.S, signalingModule2.T, this.v, this.g);
        this.z = videoConfigFactory instanceof lv1 ? videoConfigFactory : new lv1<>(videoConfigFactory);

        uv1 bannerListenerFactory = new c10(this.z, (uv1) factoryHierarchyProvider2);
        this.A = bannerListenerFactory instanceof lv1 ? bannerListenerFactory : new lv1<>(bannerListenerFactory);
        // The counts (0, 1) mean this builder gets only the parent's I1 set. B is that merged set,
        // and it feeds q40.
        tv1 statusBuilder2 = rv1.a(0, 1);
        uv1<Set<o70<p40>>> providerList6 = parentComponent.I1;
        statusBuilder2.b.add(providerList6);
        rv1 nativeListenerSet = (rv1) (this.B = statusBuilder2.a());
        uv1<n71> settingsProvider = this.g;
        uv1 nativeAdHolderFactory = new q40(nativeListenerSet, settingsProvider);
        this.C = nativeAdHolderFactory instanceof lv1 ? nativeAdHolderFactory : new lv1<>(nativeAdHolderFactory);
        // D and E are single listeners built from C and x and stored without the wrap. Together
        // with A and the parent's E1 and F1, they make up the five list a entries of the builder
        // below.
        this.D = new b00(this.C, (uv1) factoryHierarchyProvider2);
        uv1<rv> trackerProvider = this.x;
        this.E = new v00(trackerProvider, (uv1) factoryHierarchyProvider2);
        uv1<cw> loaderProvider = this.o;
        uv1<JSONObject> jsonProvider2 = this.k;
        uv1 rewardListenerSetFactory = new fw(loaderProvider, (uv1) factoryHierarchyProvider2, jsonProvider2);
        this.F = rewardListenerSetFactory instanceof lv1 ? rewardListenerSetFactory : new lv1<>(rewardListenerSetFactory);
        // Five single providers (E1, F1, A, D, E) and three sets (G1, H1, F) go into G, which e30
        // turns into H.
        tv1 addFactoryBuilder = rv1.a(5, 3);
        uv1<o70<d30>> listenerProvider = parentComponent.E1;
        addFactoryBuilder.a.add(listenerProvider);
        uv1<o70<d30>> listenerProvider2 = parentComponent.F1;
        addFactoryBuilder.a.add(listenerProvider2);
        uv1<Set<o70<d30>>> listenerListProvider = parentComponent.G1;
        addFactoryBuilder.b.add(listenerListProvider);
        uv1<Set<o70<d30>>> listenerListProvider2 = parentComponent.H1;
        addFactoryBuilder.b.add(listenerListProvider2);
        uv1<o70<d30>> bannerListenerProvider = this.A;
        addFactoryBuilder.a.add(bannerListenerProvider);
        uv1<o70<d30>> bannerSourceProvider = this.D;
        addFactoryBuilder.a.add(bannerSourceProvider);
        uv1<o70<d30>> rewardListenerProvider = this.E;
        addFactoryBuilder.a.add(rewardListenerProvider);
        uv1<Set<o70<d30>>> listenerProvider3 = this.F;
        addFactoryBuilder.b.add(listenerProvider3);
        rv1 bannerListenerSet = (rv1) (this.G = addFactoryBuilder.a());
        uv1 presenterFactory = new e30(bannerListenerSet);
        this.H = presenterFactory instanceof lv1 ? presenterFactory : new lv1<>(presenterFactory);
        uv1<n71> settingsProvider2 = this.g;
        uv1 mediationFactory = new t90(this.H, settingsProvider2);
        this.I = mediationFactory instanceof lv1 ? mediationFactory : new lv1<>(mediationFactory);
        this.J = new u80(schedulerModule, this.I);
        uv1<Context> appContextProvider5 = parentComponent.k;
        uv1<e81> executorProvider = parentComponent.U;
        // z80 and r80 are stored unwrapped in K and L. x90 reads both, plus the parent's Context,
        // its h2.v provider and l90.a; r90 reuses l90.a further down.
        z80 signalModule = new z80(schedulerModule, appContextProvider5, executorProvider);
        this.K = signalModule;
        r80 adContextProtocol = new r80(schedulerModule);
        this.L = adContextProtocol;
        uv1<zg> viewHierarchyProvider = parentComponent.h2.v;
        i90 defaultsProvider = l90.a;
        uv1 adRequestFactory = new x90(signalModule, appContextProvider5, viewHierarchyProvider, adContextProtocol, defaultsProvider);
        this.M = adRequestFactory instanceof lv1 ? adRequestFactory : new lv1<>(adRequestFactory);

        this.N = new b90(schedulerModule, this.M, (uv1) factoryHierarchyProvider2);
        // Counts (4, 3): the single providers are z1, D1, y and N, and the sets are A1, B1 and J.
        // The merged O becomes P through v30.
        tv1 ampBuilder = rv1.a(4, 3);
        uv1<o70<k20>> provider4 = parentComponent.z1;
        ampBuilder.a.add(provider4);
        uv1<Set<o70<k20>>> cacheProvider2 = parentComponent.A1;
        ampBuilder.b.add(cacheProvider2);
        uv1<Set<o70<k20>>> callerFactoryProvider = parentComponent.B1;
        ampBuilder.b.add(callerFactoryProvider);
        uv1<o70<k20>> currencyFactoryProvider = parentComponent.D1;
        ampBuilder.a.add(currencyFactoryProvider);
        uv1<o70<k20>> contextProvider1 = this.y;
        ampBuilder.a.add(contextProvider1);
        uv1<Set<o70<k20>>> cacheProvider4 = this.J;
        ampBuilder.b.add(cacheProvider4);
        uv1<o70<k20>> ampInstanceProvider1 = this.N;
        ampBuilder.a.add(ampInstanceProvider1);
        rv1 listenerListFactory = (rv1) (this.O = ampBuilder.a());
        uv1 contextualConfigFactory = new v30(listenerListFactory);
        this.P = contextualConfigFactory instanceof lv1 ? contextualConfigFactory : new lv1<>(contextualConfigFactory);
        uv1<rv> trackerProvider2 = this.x;
        this.Q = new t00(trackerProvider2, (uv1) factoryHierarchyProvider2);
        // Counts (3, 2): the single providers are J1, K1 and Q, and the sets are L1 and M1. S,
        // built from the merge, is returned by c() and is the first input of gh0.a.
        tv1 dispatchBuilder = rv1.a(3, 2);
        uv1<o70<ab2>> apiFactoryProvider = parentComponent.J1;
        dispatchBuilder.a.add(apiFactoryProvider);
        uv1<o70<ab2>> factoriesProvider = parentComponent.K1;
        dispatchBuilder.a.add(factoriesProvider);
        uv1<Set<o70<ab2>>> dispatchHolderProvider1 = parentComponent.L1;
        dispatchBuilder.b.add(dispatchHolderProvider1);
        uv1<Set<o70<ab2>>> dispatchHolderListProvider = parentComponent.M1;
        dispatchBuilder.b.add(dispatchHolderListProvider);
        uv1<o70<ab2>> moduleScopeProvider = this.Q;
        dispatchBuilder.a.add(moduleScopeProvider);
        rv1 dispatchHolderListFactory = (rv1) (this.R = dispatchBuilder.a());
        uv1 eventConfigFactory = new l20(dispatchHolderListFactory);
        this.S = eventConfigFactory instanceof lv1 ? eventConfigFactory : new lv1<>(eventConfigFactory);
        uv1<n71> settingsProvider3 = this.g;
        uv1<ac1> rawExecutorProvider = parentComponent.a1;
        uv1 atomicFlagFactory = new v70(settingsProvider3, rawExecutorProvider);
        this.T = atomicFlagFactory instanceof lv1 ? atomicFlagFactory : new lv1<>(atomicFlagFactory);
        // q00 turns T into a single t70 entry. The (1, 1) builder merges it with the parent's N1
        // set, and the u70 holder W built from that merge is returned by e().
        this.U = new q00(this.T, (uv1) factoryHierarchyProvider2);
        tv1 dispatcherSetBuilder2 = rv1.a(1, 1);
        uv1<Set<o70<t70>>> providerList9 = parentComponent.N1;
        dispatcherSetBuilder2.b.add(providerList9);
        uv1<o70<t70>> formatListenerProvider = this.U;
        dispatcherSetBuilder2.a.add(formatListenerProvider);
        rv1 providerList10 = (rv1) (this.V = dispatcherSetBuilder2.a());
        uv1 formatSourceFactory = new u70(providerList10);
        this.W = formatSourceFactory instanceof lv1 ? formatSourceFactory : new lv1<>(formatSourceFactory);
        // e10 takes the same a and h that f10 took at the start of the constructor.
        uv1 adNetworkFactoryProvider2 = new e10(this.a, this.h);
        this.X = adNetworkFactoryProvider2 instanceof lv1 ? adNetworkFactoryProvider2 : new lv1<>(adNetworkFactoryProvider2);
        uv1<rv> trackerProvider3 = this.x;
        this.Y = new u00(trackerProvider3, (uv1) factoryHierarchyProvider2);
        uv1<Context> contextProvider3 = parentComponent.k;
        uv1<cq> storeProvider = this.q;
        uv1<n71> settingHolderProvider2 = this.g;
        uv1<ol> burlyHolderProvider3 = parentComponent.h2.l;
        uv1 adRequestSourceFactory = new r90(contextProvider3, storeProvider, settingHolderProvider2, burlyHolderProvider3, defaultsProvider);
        this.Z = adRequestSourceFactory instanceof lv1 ? adRequestSourceFactory : new lv1<>(adRequestSourceFactory);
        this.a0 = new w80(schedulerModule, this.Z);

        // v80 takes its Context from the parent's P, while r90 above takes it from k.
        uv1<Context> appContextProvider4 = parentComponent.P;

        uv1<ol> clockHolderProvider5 = parentComponent.h2.l;
        uv1<n71> settingsProvider5 = this.g;
        uv1<e81> executorProvider2 = parentComponent.U;
        this.b0 = new v80(schedulerModule, appContextProvider4, clockHolderProvider5, settingsProvider5, executorProvider2);
        // The largest merge, with counts (8, 3). Four single providers come from the parent (O1,
        // P1, Q1, U1) and four come from here (X, Y, a0, b0); the three sets are R1, S1 and T1.
        // The result feeds x30, which becomes d0.
        tv1 currencyBuilder = rv1.a(8, 3);
        uv1<o70<a40>> formatListenerProvider4 = parentComponent.O1;
        currencyBuilder.a.add(formatListenerProvider4);
        uv1<o70<a40>> formatListenerProvider5 = parentComponent.P1;
        currencyBuilder.a.add(formatListenerProvider5);
        uv1<o70<a40>> formatListenerProvider6 = parentComponent.Q1;
        currencyBuilder.a.add(formatListenerProvider6);
        uv1<Set<o70<a40>>> formatListenerList1 = parentComponent.R1;
        currencyBuilder.b.add(formatListenerList1);
        uv1<Set<o70<a40>>> formatListenerList2 = parentComponent.S1;
        currencyBuilder.b.add(formatListenerList2);
        uv1<Set<o70<a40>>> formatListenerList3 = parentComponent.T1;
        currencyBuilder.b.add(formatListenerList3);
        uv1<o70<a40>> formatProvider3 = parentComponent.U1;
        currencyBuilder.a.add(formatProvider3);
        uv1<o70<a40>> adViewFactoryProvider1 = this.X;
        currencyBuilder.a.add(adViewFactoryProvider1);
        uv1<o70<a40>> rewardFactoryProvider1 = this.Y;
        currencyBuilder.a.add(rewardFactoryProvider1);
        uv1<o70<a40>> formatFactoryProvider1 = this.a0;
        currencyBuilder.a.add(formatFactoryProvider1);
        uv1<o70<a40>> ampFactoryProvider1 = this.b0;
        currencyBuilder.a.add(ampFactoryProvider1);
        rv1 instanceProvider1 = (rv1) (this.c0 = currencyBuilder.a());
        uv1 rewardHolderFactory = new x30(instanceProvider1);
        this.d0 = rewardHolderFactory instanceof lv1 ? rewardHolderFactory : new lv1<>(rewardHolderFactory);

        uv1<l30> moduleProvider1 = this.P;
        // e0 is built from P. i() also reads e0 directly as its timer holder.
        uv1 timerHolderFactory = new c00(moduleProvider1);
        this.e0 = timerHolderFactory instanceof lv1 ? timerHolderFactory : new lv1<>(timerHolderFactory);
        this.f0 = new a10(this.a, this.e0);

        uv1<cw> loaderProvider2 = this.o;
        uv1<JSONObject> jsonProvider3 = this.k;
        uv1 adEventListenerSetFactory = new mw(loaderProvider2, (uv1) factoryHierarchyProvider2, jsonProvider3);
        this.g0 = adEventListenerSetFactory instanceof lv1 ? adEventListenerSetFactory : new lv1<>(adEventListenerSetFactory);
        uv1<s90> adRequestSourceProvider = this.Z;
        this.h0 = new y80(schedulerModule, adRequestSourceProvider);
        // Counts (2, 2): the single providers are f0 and h0, and the sets are the parent's Z1 and
        // the local g0. The merge becomes j0, which is returned by j() and read by y0 and gh0.a.
        tv1 ampFactoryBuilder7 = rv1.a(2, 2);

        uv1<Set<o70<d.e.b.c.a.u.a.o>>> parentEventListenerSets = parentComponent.Z1;
        ampFactoryBuilder7.b.add(parentEventListenerSets);
        uv1<o70<d.e.b.c.a.u.a.o>> ampFactoryProvider6 = this.f0;
        ampFactoryBuilder7.a.add(ampFactoryProvider6);
        uv1<Set<o70<d.e.b.c.a.u.a.o>>> eventListenerSets = this.g0;
        ampFactoryBuilder7.b.add(eventListenerSets);
        uv1<o70<d.e.b.c.a.u.a.o>> rewardFactoryProvider7 = this.h0;
        ampFactoryBuilder7.a.add(rewardFactoryProvider7);
        rv1 eventListenerSet = (rv1) (this.i0 = ampFactoryBuilder7.a());
        uv1 logHolderFactory = new l40(eventListenerSet);
        this.j0 = logHolderFactory instanceof lv1 ? logHolderFactory : new lv1<>(logHolderFactory);
        // Only the parent's a2 set goes into k0. l0, built from it, is passed to the tt0 and mt0
        // constructors.
        tv1 ampFactoryBuilder8 = rv1.a(0, 1);
        uv1<Set<o70<d.e.b.c.a.o.a_2>>> errorListenerSets = parentComponent.a2;
        ampFactoryBuilder8.b.add(errorListenerSets);
        rv1 errorListenerSet = (rv1) (this.k0 = ampFactoryBuilder8.a());
        uv1 webViewHolderFactory = new h80(errorListenerSet);
        this.l0 = webViewHolderFactory instanceof lv1 ? webViewHolderFactory : new lv1<>(webViewHolderFactory);
        uv1<fj0> videoConfigProvider = this.z;
        uv1 pingListenerFactory = new d10(videoConfigProvider, (uv1) factoryHierarchyProvider2);
        this.m0 = pingListenerFactory instanceof lv1 ? pingListenerFactory : new lv1<>(pingListenerFactory);
        // Counts (1, 0): the only entry is m0. The i50 holder o0 built from it is the eighth value
        // passed to tt0 and mt0.
        tv1 pingBuilder1 = rv1.a(1, 0);
        uv1<o70<h50>> pingFactoryProvider2 = this.m0;
        pingBuilder1.a.add(pingFactoryProvider2);
        rv1 pingListenerList = (rv1) (this.n0 = pingBuilder1.a());
        uv1 pingHolderFactory = new i50(pingListenerList);
        this.o0 = pingHolderFactory instanceof lv1 ? pingHolderFactory : new lv1<>(pingHolderFactory);
        tv1 pingBuilder2 = rv1.a(0, 1);
        uv1<Set<o70<z20>>> signalSourceListenerSets = parentComponent.b2;
        pingBuilder2.b.add(signalSourceListenerSets);
        rv1 signalSourceListenerSet = (rv1) (this.p0 = pingBuilder2.a());
        // q0 is stored without the wrap. a30 reads it through the local that is filled from the
        // field a few lines below.
        this.q0 = new x20(signalSourceListenerSet);
        uv1<fj0> videoConfigProvider2 = this.z;
        uv1 signalHolderListenerFactory = new b10(videoConfigProvider2, (uv1) factoryHierarchyProvider2);
        this.r0 = signalHolderListenerFactory instanceof lv1 ? signalHolderListenerFactory : new lv1<>(signalHolderListenerFactory);
        tv1 pingBuilder3 = rv1.a(1, 0);
        uv1<o70<p20>> pingFactoryProvider5 = this.r0;
        pingBuilder3.a.add(pingFactoryProvider5);
        rv1 signalHolderListenerSet = (rv1) (this.s0 = pingBuilder3.a());
        uv1<w20> signalSourceProvider = this.q0;
        // a30 combines q0, the one-entry set s0 and sa1.a. The resulting t0 is read by f(), g()
        // and i().
        uv1 signalConfigFactory = new a30(signalSourceProvider, signalHolderListenerSet, (uv1) factoryHierarchyProvider2);
        this.t0 = signalConfigFactory instanceof lv1 ? signalConfigFactory : new lv1<>(signalConfigFactory);
        uv1<f30> settingsHolderProvider = this.u;
        uv1 videoSourceFactory = new v90(settingsHolderProvider);
        this.u0 = videoSourceFactory instanceof lv1 ? videoSourceFactory : new lv1<>(videoSourceFactory);
        // v0 comes from u0, which is built from u, the same provider that a() returns. w0 then
        // merges v0 alone.
        this.v0 = new a90(this.u0);
        tv1 pingBuilder4 = rv1.a(0, 1);
        uv1<Set<o70<h70>>> pingFactoryProvider6 = this.v0;
        pingBuilder4.b.add(pingFactoryProvider6);
        rv1 videoListenerSet = (rv1) (this.w0 = pingBuilder4.a());
        uv1 videoHolderFactory = new l70(videoListenerSet);
        this.x0 = videoHolderFactory instanceof lv1 ? videoHolderFactory : new lv1<>(videoHolderFactory);
        uv1<i40> logHolderProvider = this.j0;
        // y0 combines j0 and x0 and is returned by k().
        uv1 runtimeConfigFactory = new f90(logHolderProvider, this.x0);
        this.y0 = runtimeConfigFactory instanceof lv1 ? runtimeConfigFactory : new lv1<>(runtimeConfigFactory);
        uv1<cw> loaderProvider3 = this.o;
        uv1<JSONObject> jsonProvider4 = this.k;
        uv1 interstitialListenerSetFactory = new jw(loaderProvider3, (uv1) factoryHierarchyProvider2, jsonProvider4);
        this.z0 = interstitialListenerSetFactory instanceof lv1 ? interstitialListenerSetFactory : new lv1<>(interstitialListenerSetFactory);
        // Counts (0, 2): the sets are the parent's f2 and the local z0. p70 pairs the merge with
        // the parent's P and the settings provider to give B0.
        tv1 pingBuilder5 = rv1.a(0, 2);
        uv1<Set<o70<n62>>> pingListenerProvider3 = parentComponent.f2;
        pingBuilder5.b.add(pingListenerProvider3);
        uv1<Set<o70<n62>>> pingListenerProvider2 = this.z0;
        pingBuilder5.b.add(pingListenerProvider2);
        rv1 interstitialSet = (rv1) (this.A0 = pingBuilder5.a());
        uv1<Context> ctx = parentComponent.P;
        uv1<n71> settingsProvider6 = this.g;
        uv1 contextHolderFactory = new p70(ctx, interstitialSet, settingsProvider6);
        this.B0 = contextHolderFactory instanceof lv1 ? contextHolderFactory : new lv1<>(contextHolderFactory);
        uv1<Context> ctx2 = parentComponent.P;
        kt signalingModule4 = parentComponent.h2;
        // C0 is read by z00 on the next lines and by gh0.a at the end.
        uv1 rewardSourceFactory = g20.a(this.f, ctx2, signalingModule4.l, this.g, signalingModule4.X);
        this.C0 = rewardSourceFactory instanceof lv1 ? rewardSourceFactory : new lv1<>(rewardSourceFactory);
        uv1<Context> ctx3 = parentComponent.P;
        uv1 rewardedListenerFactory = new z00(this.e, ctx3, this.C0);
        this.D0 = rewardedListenerFactory instanceof lv1 ? rewardedListenerFactory : new lv1<>(rewardedListenerFactory);
        uv1<Executor> executorProvider3 = parentComponent.h2.d_4;
        // E0 is the single entry, and the parent's g2 set is the set entry, of the (1, 1) builder
        // below.
        this.E0 = new d90(schedulerModule, executorProvider3);
        tv1 pingBuilder6 = rv1.a(1, 1);
        uv1<Set<o70<e50>>> logListenerSets = parentComponent.g2;
        pingBuilder6.b.add(logListenerSets);
        uv1<o70<e50>> logListenerProvider = this.E0;
        pingBuilder6.a.add(logListenerProvider);
        rv1 logListenerSet = (rv1) (this.F0 = pingBuilder6.a());
        uv1 nativeSourceFactory = new b50(logListenerSet);
        // Kept in a local as well as in G0 because gh0.a passes it as its last argument.
        uv1 nativeSourceProviderHolder = nativeSourceFactory instanceof lv1 ? nativeSourceFactory : new lv1<>(nativeSourceFactory);

        this.G0 = nativeSourceProviderHolder;
        uv1<j20> settings = this.S;
        uv1<l30> moduleProvider = this.P;
        uv1<z30> rewardConfigProvider = parentComponent.e2;
        uv1<i40> logHolderProvider2 = this.j0;
        uv1<k50> nativeConfigProvider = parentComponent.Y1;
        kt signalingModule3 = parentComponent.h2;
        // Runs last because it reads S, P, j0, B0, o, D0, u and C0, each assigned above. The
        // parent's e2, Y1, h2.d_4 and h2.z fill the remaining slots.
        uv1 logSourceFactory = gh0.a(settings, moduleProvider, rewardConfigProvider, logHolderProvider2, nativeConfigProvider, signalingModule3.d_4, this.B0, this.o, this.D0, this.u, this.C0, signalingModule3.z, nativeSourceProviderHolder);
        this.H0 = logSourceFactory instanceof lv1 ? logSourceFactory : new lv1<>(logSourceFactory);
    }

    /**
     * Builds a new tt0 on every call from nine values. The values are fetched in argument order,
     * and the same nine in the same order are passed to mt0 in g().
     */
    @Override
    public final tt0 f() {

        // Y1 is read from the parent at call time; the other eight values come from this object's
        // fields.
        return new tt0(S.get(),
                H.get(),
                P.get(),
                d0.get(),
                I0.Y1.get(),
                j0.get(),
                l0.get(),
                o0.get(),
                t0.get());
    }

    /**
     * Same inputs and order as f(), but builds an mt0.
     */
    @Override
    public final mt0 g() {

        return new mt0(S.get(),
                H.get(),
                P.get(),
                d0.get(),
                I0.Y1.get(),
                j0.get(),
                l0.get(),
                o0.get(),
                t0.get());
    }

    /**
     * Builds an l80 by hand on every call rather than from a stored provider. It derives the
     * settings and request values from c, takes several shared holders through get(), and wraps
     * M's value with an executor as the single listener.
     */
    @Override
    public final l80 i() {
        a81 adInfo = a00.a(c);
        n71 settings = yz.a(c);
        f30 settingsHolder = u.get();
        w30 rewardHolder = d0.get();
        i61 parentHolder = I0.h.k;
        // yz.a(c) is called again here, separately from the call that fed fz. f20 pairs this
        // result with the string that xz.a returns.
        n71 settings2 = yz.a(c);
        String value = xz.a(c);
        f20 requestInfo = new f20(settings2, value);
        // fz takes six inputs in this order: adInfo, settings, the u and d0 values, the parent's
        // h.k and requestInfo.
        fz factory = new fz(adInfo, settings, settingsHolder, rewardHolder, parentHolder, requestInfo);
        Context context = I0.P.get();
        // The store and the scheduler come straight from d_4's b and a members, not through the q
        // field.
        cq store = this.d_4.b;
        y90 adRequest = M.get();
        wg1 executor = rl.f;
        // M's value is paired with the rl.f executor as an o70, put into a gf1, and then into the
        // b70 that l80 receives.
        o70 listener = new o70<>(adRequest, executor);
        int ignoredValue = xe1.d_4;
        gf1 listenerSet = new gf1<>(listener);
        b70 listenerHolder = new b70(listenerSet);
        p90 scheduler = this.d_4.a;
        // Throws NullPointerException with this message if d_4.a is null, before any l80 is built.
        Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        zz timerHolder = e0.get();
        // Reads the b0 provider on the parent's h2 member.
        rc1 shared = I0.h2.b0.get();
        s20 signalConfig = t0.get();
        return new l80(factory, context, store, listenerHolder, scheduler, timerHolder, shared, signalConfig);
    }

    /**
     * Returns u's value. u is also the input of v90 and a gh0.a argument.
     */
    @Override
    public final f30 a() {

        return u.get();
    }

    /**
     * Returns P's value. P is also the input of e0.
     */
    @Override
    public final l30 b() {

        return P.get();
    }

    /**
     * Returns S's value, the first input of gh0.a.
     */
    @Override
    public final j20 c() {

        return S.get();
    }

    /**
     * Returns H's value. H is also the input of t90 and a tt0 and mt0 argument.
     */
    @Override
    public final c30 d() {

        return H.get();
    }

    /**
     * Returns the value of W, the holder built from the merged t70 set.
     */
    @Override
    public final s70 e() {

        return W.get();
    }

    /**
     * Returns the value of H0, the final thirteen-input node.
     */
    @Override
    public final tg0 h() {

        return H0.get();
    }

    /**
     * Returns j0's value. j0 also feeds y0 and gh0.a.
     */
    @Override
    public final i40 j() {

        return j0.get();
    }

    /**
     * Returns the value of y0, which is built from j0 and x0.
     */
    @Override
    public final g90 k() {

        return y0.get();
    }

}

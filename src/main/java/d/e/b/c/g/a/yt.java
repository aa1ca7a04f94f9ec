/*
 * Builds a graph of lazily linked providers for an ad view from a parent component (N0), an ad
 * module (d_4) and a view module (c), then hands out objects drawn from that graph. The
 * constructor wires every provider in dependency order: each one takes earlier fields or parent
 * providers as inputs, most are wrapped in lv1, and listener sets are merged from this class and
 * the parent through rv1 builders. Methods a through e return get() of stored providers. f and g
 * combine nine such values, including a w30 rebuilt by i() on each call. h assembles an ix
 * directly from module values rather than through the stored y0 provider.
 */
package d.e.b.c.g.a;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Subcomponent that wires the providers used by an ad view.
 */
public final class yt extends hx {
  /**
   * Parent component; its providers (R, m, W, the numbered set providers) and its r2 field feed
   * most of the wiring here and in i() and h().
   */
  public final vt N0;
  /**
   * Module instances a and b are created here, not passed in, so every yt owns its own pair.
   */
  public final y00 a = new y00();
  public final mh0 b = new mh0();
  public final mx c;
  public final vz d_4;
  /**
   * e and f are likewise created locally and later passed to z00 and g20.a.
   */
  public final w00 e;
  public final h20 f;
  /**
   * Provider over the ad module (yz); many providers below take it, and its static form yz.a(d_4)
   * is used again in h() and i().
   */
  public uv1<n71> g;
  /**
   * Raw-typed because it is assigned from the untyped local provider variable; it feeds both i
   * (f10) and X (e10).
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
  public uv1<Set<o70<k20>>> z;
  public uv1<l30> A;
  public uv1<o70<ab2>> B;
  public uv1<Set<o70<ab2>>> C;
  public uv1<j20> D;
  public uv1<vy> E;
  public uv1<o70<d30>> F;
  public uv1<fj0> G;
  public uv1<o70<d30>> H;
  public uv1<Set<o70<p40>>> I;
  public uv1<o40> J;
  public uv1<o70<d30>> K;
  public uv1<o70<d30>> L;
  public uv1<Set<o70<d30>>> M;
  public uv1<Set<o70<d30>>> N;
  public uv1<c30> O;
  public uv1<w70> P;
  public uv1<o70<t70>> Q;
  public uv1<Set<o70<t70>>> R;
  public uv1<s70> S;
  public uv1<o70<f40>> T;
  public uv1<Set<o70<f40>>> U;
  public uv1<e40> V;
  public uv1<xy> W;
  public uv1<o70<a40>> X;
  public uv1<zz> Y;
  public uv1<o70<d.e.b.c.a.u.a.o>> Z;
  public uv1<Set<o70<d.e.b.c.a.u.a.o>>> a0;
  public uv1<i40> b0;
  public uv1<Set<o70<d.e.b.c.a.o.a_2>>> c0;
  public uv1<c80> d0;
  public uv1<o70<h50>> e0;
  public uv1<Set<o70<h50>>> f0;
  public uv1<d50> g0;
  public uv1<Set<o70<z20>>> h0;
  public uv1<w20> i0;
  public uv1<o70<p20>> j0;
  public uv1<Set<o70<p20>>> k0;
  public uv1<s20> l0;
  public uv1<Set<o70<a40>>> m0;
  public uv1<o70<a40>> n0;
  public uv1<o70<a40>> o0;
  public uv1<o70<a40>> p0;
  public uv1<Set<o70<a40>>> q0;
  public uv1<w30> r0;
  public uv1<String> s0;
  public uv1<f20> t0;
  public uv1<fz> u0;
  public uv1<m71> v0;
  public uv1<dz> w0;
  /**
   * Starts as an empty iv1 delegate and is filled only after z0 exists, breaking the cycle x0 →
   * zu0 → z0 → y0 → x0.
   */
  public uv1<wu0> x0;
  public uv1 y0;
  public uv1<ix> z0;
  public uv1<Set<o70<n62>>> A0;
  public uv1<wg> B0;
  public uv1<bz> C0;
  public uv1<o70<n62>> D0;
  public uv1<Set<o70<n62>>> E0;
  public uv1<Set<o70<n62>>> F0;
  public uv1<n70> G0;
  public uv1<tg> H0;
  public uv1<d.e.b.c.a.u.d_2> I0;
  public uv1<o70<e50>> J0;
  public uv1<Set<o70<e50>>> K0;
  public uv1<z40> L0;
  public uv1<tg0> M0;

  /**
   * Field order matters: each provider must be assigned before a later one passes that field as an
   * argument, otherwise the later provider would capture null. Keep new providers after all their
   * inputs when editing.
   */
  public yt(vt parent, vz adModule, mx viewModule, jt extraModule) {
    this.N0 = parent;
    this.c = viewModule;
    this.d_4 = adModule;
    this.e = new w00();
    this.f = new h20();
    yz providerG = new yz(adModule);
    this.g = providerG;
    // Unscoped providers are wrapped so that each is created only once.
    uv1 provider = new q10(parent.R, providerG, parent.r2.V);
    // The instanceof check keeps an already wrapped provider from being wrapped twice; it matters
    // most after factory calls such as dw.a or gh0.a, whose return type is not fixed here. Each
    // wrapped result is then stored and shared by every later consumer.
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.h = provider;
    provider = new f10(this.a, this.h);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.i = provider;
    provider = new hw(parent.r2.W);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.j = provider;
    provider = new qw(this.g);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.k = provider;
    provider = new iw(this.g, parent.r2.l, this.k, jy.a);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.l = provider;
    provider = new zv(parent.m, this.l);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.m = provider;
    provider = new gw(this.l, this.j, (uv1) qa1.a);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.n = provider;
    provider = dw.a(this.j, this.m, parent.r2.d_4, this.n, parent.r2.h);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.o = provider;
    // One executor factory instance is handed, cast to raw uv1, to every provider that pairs a
    // listener with an executor (s00, t00, c10, kw and others).
    pa1 executorFactory = sa1.a;
    provider = new kw(this.o, (uv1) executorFactory, this.k);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.p = provider;
    cy providerQ = new cy(viewModule);
    this.q = providerQ;
    jh0 providerR = new jh0(providerQ);
    this.r = providerR;
    this.s = new lh0(this.b, providerR);
    // rv1.a(x, y) takes the expected counts: x is the number of single o70 providers added to list
    // a, y the number of Set providers added to list b. Here a gets i and s (2) and b gets F1, G1
    // and p (3). Update both numbers whenever an add is inserted or removed.
    tv1 setBuilder = rv1.a(2, 3);
    setBuilder.b.add(parent.F1);
    setBuilder.b.add(parent.G1);
    setBuilder.a.add(this.i);
    setBuilder.b.add(this.p);
    setBuilder.a.add(this.s);
    // Calling a() on the builder yields the combined set provider, typed here as a Set of o70 and
    // cast back to rv1 when passed to m30.
    this.t = setBuilder.a();
    provider = new m30((rv1) this.t);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.u = provider;
    a00 providerV = new a00(adModule);
    this.v = providerV;
    qx providerW = new qx(viewModule);
    this.w = providerW;
    // The factory result is wrapped like the others; x is then shared by the y, B, L and p0
    // providers, so all four draw on one rv.
    provider = uv.a(parent.m, providerV, this.g, parent.e1, providerW, parent.r2.z);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.x = provider;
    this.y = new s00(this.x, (uv1) executorFactory);
    setBuilder = rv1.a(2, 2);
    setBuilder.a.add(parent.H1);
    setBuilder.b.add(parent.I1);
    setBuilder.b.add(parent.J1);
    setBuilder.a.add(this.y);
    this.z = setBuilder.a();
    provider = new v30((rv1) this.z);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.A = provider;
    this.B = new t00(this.x, (uv1) executorFactory);
    setBuilder = rv1.a(3, 2);
    setBuilder.a.add(parent.K1);
    setBuilder.a.add(parent.L1);
    setBuilder.b.add(parent.M1);
    setBuilder.b.add(parent.N1);
    setBuilder.a.add(this.B);
    this.C = setBuilder.a();
    provider = new l20((rv1) this.C);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.D = provider;
    provider = new uy(parent.m, this.q, this.g, parent.r2.l);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.E = provider;
    this.F = new wx(viewModule, this.E);
    provider = ej0.a(parent.m, parent.r2.S, parent.r2.T, this.v, this.g);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.G = provider;
    provider = new c10(this.G, (uv1) executorFactory);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.H = provider;
    // A builder with zero single entries still produces a set provider, here holding only the
    // parent's S1 set.
    setBuilder = rv1.a(0, 1);
    setBuilder.b.add(parent.S1);
    this.I = setBuilder.a();
    provider = new q40((rv1) this.I, this.g);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.J = provider;
    this.K = new b00(this.J, (uv1) executorFactory);
    this.L = new v00(this.x, (uv1) executorFactory);
    provider = new fw(this.o, (uv1) executorFactory, this.k);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.M = provider;
    // Largest set for d30 listeners: a gets O1, P1, F, H, K and L (6) and b gets Q1, R1 and M (3),
    // matching rv1.a(6, 3). F, K and L are stored unwrapped, while H and M are wrapped.
    setBuilder = rv1.a(6, 3);
    setBuilder.a.add(parent.O1);
    setBuilder.a.add(parent.P1);
    setBuilder.b.add(parent.Q1);
    setBuilder.b.add(parent.R1);
    setBuilder.a.add(this.F);
    setBuilder.a.add(this.H);
    setBuilder.a.add(this.K);
    setBuilder.a.add(this.L);
    setBuilder.b.add(this.M);
    this.N = setBuilder.a();
    provider = new e30((rv1) this.N);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.O = provider;
    provider = new v70(this.g, parent.e1);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.P = provider;
    this.Q = new q00(this.P, (uv1) executorFactory);
    setBuilder = rv1.a(1, 1);
    setBuilder.b.add(parent.T1);
    setBuilder.a.add(this.Q);
    this.R = setBuilder.a();
    provider = new u70((rv1) this.R);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.S = provider;
    this.T = new e00(this.J, (uv1) executorFactory);
    setBuilder = rv1.a(1, 1);
    setBuilder.b.add(parent.Y1);
    setBuilder.a.add(this.T);
    this.U = setBuilder.a();
    provider = new g40((rv1) this.U);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.V = provider;
    provider = new wy(this.g, this.O, this.V);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.W = provider;
    provider = new e10(this.a, this.h);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.X = provider;
    provider = new c00(this.A);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.Y = provider;
    this.Z = new a10(this.a, this.Y);
    setBuilder = rv1.a(1, 1);
    setBuilder.b.add(parent.d2);
    setBuilder.a.add(this.Z);
    this.a0 = setBuilder.a();
    provider = new l40((rv1) this.a0);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.b0 = provider;
    setBuilder = rv1.a(0, 1);
    setBuilder.b.add(parent.e2);
    this.c0 = setBuilder.a();
    provider = new h80((rv1) this.c0);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.d0 = provider;
    provider = new d10(this.G, (uv1) executorFactory);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.e0 = provider;
    // Mirror case of the zero-count builders: one single provider (e0) and no set providers.
    setBuilder = rv1.a(1, 0);
    setBuilder.a.add(this.e0);
    this.f0 = setBuilder.a();
    provider = new i50((rv1) this.f0);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.g0 = provider;
    setBuilder = rv1.a(0, 1);
    setBuilder.b.add(parent.f2);
    this.h0 = setBuilder.a();
    // i0 is stored without lv1 wrapping, then passed as the first argument to a30 together with
    // the j0 set.
    this.i0 = new x20((rv1) this.h0);
    provider = new b10(this.G, (uv1) executorFactory);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.j0 = provider;
    setBuilder = rv1.a(1, 0);
    setBuilder.a.add(this.j0);
    this.k0 = setBuilder.a();
    // k0 is cast to rv1 here just as the other builder results are cast when passed on.
    provider = new a30(this.i0, (rv1) this.k0, (uv1) executorFactory);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.l0 = provider;
    this.m0 = new xx(viewModule, this.W);
    this.n0 = new zx(viewModule, this.E);
    this.o0 = new ux(viewModule, parent.R, parent.r2.l, this.g, parent.W);
    this.p0 = new u00(this.x, (uv1) executorFactory);
    // Twelve entries in all: a gets U1, V1, W1, X1, n0, o0, X and p0 (8) and b gets h2, i2, j2 and
    // m0 (4). i() fills a list of the same size 12 with 8 single adds and 4 set adds.
    setBuilder = rv1.a(8, 4);
    setBuilder.a.add(parent.U1);
    setBuilder.a.add(parent.V1);
    setBuilder.a.add(parent.W1);
    setBuilder.b.add(parent.h2);
    setBuilder.b.add(parent.i2);
    setBuilder.b.add(parent.j2);
    setBuilder.a.add(parent.X1);
    setBuilder.b.add(this.m0);
    setBuilder.a.add(this.n0);
    setBuilder.a.add(this.o0);
    setBuilder.a.add(this.X);
    setBuilder.a.add(this.p0);
    this.q0 = setBuilder.a();
    rx providerR0 = new rx(viewModule, (rv1) this.q0);
    this.r0 = providerR0;
    xz providerS0 = new xz(adModule);
    this.s0 = providerS0;
    e20 providerT0 = new e20(this.g, providerS0);
    this.t0 = providerT0;
    // x00.a is typed to return the field's interface type, so the next line casts it back to x00
    // for nx; if the factory ever returned another type, the cast would throw ClassCastException.
    this.u0 = x00.a(this.v, this.g, this.u, providerR0, parent.k2, providerT0);
    x00 providerU0 = (x00) this.u0;
    tx providerV0 = new tx(viewModule);
    this.v0 = providerV0;
    sx providerW0 = new sx(viewModule);
    this.w0 = providerW0;
    // Created empty so it can be passed to nx before its real target exists.
    iv1 delegateX0 = new iv1<>();
    this.x0 = delegateX0;
    // nx receives the still-empty delegate; it must not call through it until iv1.a below has set
    // the target.
    nx providerY0 = new nx(providerU0, parent.R, providerV0, this.w, this.q, providerW0, parent.l2, this.S, delegateX0, parent.r2.d_4);
    this.y0 = providerY0;
    vx providerZ0 = new vx(viewModule, providerY0);
    this.z0 = providerZ0;
    // Sets the delegate's target. This must run after z0 is assigned, because zu0 takes
    // providerZ0.
    iv1.a(delegateX0, new zu0(parent.R, parent.g2, parent.W, providerZ0));
    this.A0 = new yx(viewModule, this.W);
    by providerB0 = new by(viewModule, parent.m, parent.W);
    this.B0 = providerB0;
    provider = new az(providerB0);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.C0 = provider;
    this.D0 = new ay(viewModule, this.C0, (uv1) executorFactory);
    provider = new jw(this.o, (uv1) executorFactory, this.k);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.E0 = provider;
    setBuilder = rv1.a(1, 3);
    setBuilder.b.add(parent.p2);
    setBuilder.b.add(this.A0);
    setBuilder.a.add(this.D0);
    setBuilder.b.add(this.E0);
    this.F0 = setBuilder.a();
    provider = new p70(parent.R, (rv1) this.F0, this.g);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.G0 = provider;
    // H0 is used twice, by z00 for I0 and again as an argument to gh0.a, so wrapping gives both
    // the same provider.
    provider = g20.a(this.f, parent.R, parent.r2.l, this.g, parent.r2.X);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.H0 = provider;
    provider = new z00(this.e, parent.R, this.H0);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.I0 = provider;
    this.J0 = new dy(viewModule, parent.j1);
    setBuilder = rv1.a(1, 1);
    setBuilder.b.add(parent.q2);
    setBuilder.a.add(this.J0);
    this.K0 = setBuilder.a();
    provider = new b50((rv1) this.K0);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.L0 = provider;
    // Final and widest provider; it needs D, A, b0, G0, o, I0, u, H0 and L0, so it must stay last
    // in the constructor.
    provider = gh0.a(this.D, this.A, parent.o2, this.b0, parent.c2, parent.r2.d_4, this.G0, this.o, this.I0, this.u, this.H0, parent.r2.z, this.L0);
    if (!(provider instanceof lv1)) {
      provider = new lv1<>(provider);
    }
    this.M0 = provider;
  }

  @Override
  public final tt0 f() {
    // Every get() here goes through the stored providers, while i() is rebuilt on each call, so
    // two calls to f() pass two separately built w30 values.
    return new tt0(this.D.get(), this.O.get(), this.A.get(), i(), this.N0.c2.get(), this.b0.get(), this.d0.get(), this.g0.get(), this.l0.get());
  }

  @Override
  public final mt0 g() {
    // Takes the same nine arguments in the same order as f(); only the result type differs.
    return new mt0(this.D.get(), this.O.get(), this.A.get(), i(), this.N0.c2.get(), this.b0.get(), this.d0.get(), this.g0.get(), this.l0.get());
  }

  @Override
  public final ix h() {
    // Builds fz directly with static module accessors (a00.a, yz.a, xz.a) instead of reading the
    // u0 provider, so each call gets a new fz.
    fz source = new fz(a00.a(this.d_4), yz.a(this.d_4), this.u.get(), i(), this.N0.i.k, new f20(yz.a(this.d_4), xz.a(this.d_4)));
    Context context = this.N0.R.get();
    m71 providedInfo = this.c.c;
    // A null from the view module makes requireNonNull throw NullPointerException with this
    // message, before nx.a is reached.
    Objects.requireNonNull(providedInfo, "Cannot return null from a non-@Nullable @Provides method");
    View providedView = this.c.b;
    Objects.requireNonNull(providedView, "Cannot return null from a non-@Nullable @Provides method");
    mx viewModule = this.c;
    // The state value is the one view-module value passed on without a requireNonNull check.
    cq providedState = viewModule.d;
    dz providedListener = viewModule.a;
    Objects.requireNonNull(providedListener, "Cannot return null from a non-@Nullable @Provides method");
    // lv1.a(x0) adapts the delegate for nx.a; by the time h() runs, the constructor has already
    // set its target.
    return nx.a(source, context, providedInfo, providedView, providedState, providedListener, da0.a(this.N0.j), this.S.get(), lv1.a(this.x0), this.N0.r2.d_4.get());
  }

  /**
   * Rebuilds the full a40 listener set on every call, combining parent singles, parent-derived
   * sets and locally built listeners, then passes the set to the view module's a(...).
   */
  public final w30 i() {
    mx viewModule = this.c;
    // Capacity 12 matches the adds below: 8 single a(...) calls and 4 d(...) calls that append
    // whole sets.
    we1 listeners = xe1.t(12);
    listeners.a((o70<a40>) this.N0.U1.get());
    listeners.a((o70<a40>) this.N0.V1.get());
    listeners.a((o70<a40>) this.N0.W1.get());
    // gk0.a takes the parent's z value and a fresh pa1.a() executor; a null result is rejected
    // below.
    Set providedSet = gk0.a((pk0) this.N0.z.get(), pa1.a());
    Objects.requireNonNull(providedSet, "Cannot return null from a non-@Nullable @Provides method");
    listeners.d(providedSet);
    Set<o70<a40>> moduleListeners = this.N0.i.e;
    Objects.requireNonNull(moduleListeners, "Cannot return null from a non-@Nullable @Provides method");
    listeners.d(moduleListeners);
    y50 moduleHolder = this.N0.i;
    // Appending an empty set adds no listeners, but keeps the count of set additions at four.
    Set emptyListeners = Collections.emptySet();
    Objects.requireNonNull(emptyListeners, "Cannot return null from a non-@Nullable @Provides method");
    listeners.d(emptyListeners);
    listeners.a((o70<a40>) this.N0.X1.get());
    xy wListener = this.W.get();
    wg1 sharedExecutor = rl.f;
    // The W listener and the px listener below share rl.f, while the E listener uses rl.e and the
    // x listener gets pa1.a().
    Set singleListener = Collections.singleton(new o70<>(wListener, sharedExecutor));
    Objects.requireNonNull(singleListener, "Cannot return null from a non-@Nullable @Provides method");
    listeners.d(singleListener);
    vy eListener = this.E.get();
    listeners.a(new o70<>(eListener, rl.e));
    Context context = this.N0.R.get();
    ol config = at.a(this.N0.r2.c);
    n71 adapter = yz.a(this.d_4);
    e81 info = d20.a(this.N0.c);
    // px is constructed on every call from the parent context, a config from at.a, the ad module
    // adapter and d20.a info.
    listeners.a(new o70<>(new px(context, config, adapter, info), sharedExecutor));
    listeners.a((o70<a40>) this.X.get());
    rv xListener = this.x.get();
    wg1 executor = pa1.a();
    listeners.a(new o70<>(xListener, executor));
    // The view module turns the accumulated entries (listeners.e()) into the w30; a null result
    // throws just like the module checks above.
    w30 result = viewModule.a(listeners.e());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public final f30 a() {
    // a() through e() each return get() of one stored provider: u, A, D, O and S respectively.
    return this.u.get();
  }

  @Override
  public final l30 b() {
    return this.A.get();
  }

  @Override
  public final j20 c() {
    return this.D.get();
  }

  @Override
  public final c30 d() {
    return this.O.get();
  }

  @Override
  public final s70 e() {
    return this.S.get();
  }
}

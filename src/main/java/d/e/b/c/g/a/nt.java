/*
 * Wires one scoped object graph on top of the parent component lt. The constructor turns the
 * request, view and delegate modules, together with the parent's providers, into uv1 providers
 * stored in fields. The overridden methods a() through h() just call get() on those fields. Most
 * factories are wrapped in lv1 unless they already are one. Several listener sets are built with
 * rv1 and tv1, mixing parent providers with local ones, and each set is then fed to an aggregate
 * factory. Construction order matters because each factory captures fields assigned before it;
 * only l0 is filled in after its users.
 */
package d.e.b.c.g.a;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.concurrent.Executor;

public final class nt extends ob0 {
    /**
     * Parent component, read during construction and again by f() and g() for its e2 provider.
     */
    public final lt s0;
    /**
     * Module instance shared by the f10, e10 and a10 factories built in the constructor.
     */
    public final y00 a = new y00();
    public uv1<n71> b;
    public uv1 c;
    public uv1<o70<g30>> d_4;
    public uv1<Set<o70<g30>>> e;
    public uv1<f30> f;
    public uv1<a81> g;
    public uv1<View> h;
    public uv1<rv> i;
    public uv1<o70<k20>> j;
    public uv1<Set<o70<k20>>> k;
    public uv1<l30> l;
    public uv1<o70<ab2>> m;
    public uv1<Set<o70<ab2>>> n;
    public uv1<j20> o;
    public uv1<fj0> p;
    public uv1<o70<d30>> q;
    public uv1<cv0> r;
    public uv1<o70<p40>> s;
    public uv1<Set<o70<p40>>> t;
    public uv1<o40> u;
    public uv1<o70<d30>> v;
    public uv1<o70<d30>> w;
    public uv1<Set<o70<d30>>> x;
    public uv1<c30> y;
    public uv1<w70> z;
    public uv1<o70<t70>> A;
    public uv1<Set<o70<t70>>> B;
    public uv1<s70> C;
    public uv1<o70<a40>> D;
    public uv1<o70<a40>> E;
    public uv1<Set<o70<a40>>> F;
    public uv1<w30> G;
    public uv1<zz> H;
    public uv1<o70<d.e.b.c.a.u.a.o>> I;
    public uv1<Set<o70<d.e.b.c.a.u.a.o>>> J;
    public uv1<i40> K;
    public uv1<nb0> L;
    public uv1<bg0> M;
    public uv1<o70<d.e.b.c.a.o.a_2>> N;
    public uv1<Set<o70<d.e.b.c.a.o.a_2>>> O;
    public uv1<c80> P;
    public uv1<o70<h50>> Q;
    public uv1<Set<o70<h50>>> R;
    public uv1<d50> S;
    public uv1<Set<o70<z20>>> T;
    public uv1<w20> U;
    public uv1<o70<p20>> V;
    public uv1<Set<o70<p20>>> W;
    public uv1<s20> X;
    public uv1<String> Y;
    public uv1<f20> Z;
    public uv1<fz> a0;
    public uv1<v9> b0;
    public uv1<ba> c0;
    public uv1<ca> d0;
    public uv1<bd0> e0;
    public uv1<wb0> f0;
    public uv1<sb0> g0;
    public uv1<sc0> h0;
    public uv1<ab0> i0;
    public uv1<ib0> j0;
    public uv1<kc0> k0;
    public uv1<cb0> l0;
    public uv1<ef0> m0;
    public uv1<cf0> n0;
    public uv1<hf0> o0;
    public uv1<ye0> p0;
    public uv1<gf0> q0;
    public uv1<wg> r0;

    // Factories that are not already lv1 instances get wrapped in one before they are stored.
    public nt(lt parent, vz requestModule, ac0 viewModule, dd0 delegateModule, jt module) {
        super();
        s0 = parent;
        // b must be assigned first because q10, uv, ej0, q40, v70, e20, ed0, ub0 and x00 all
        // capture it.
        yz n71Provider = (yz) (this.b = new yz(requestModule));
        uv1 q10Factory = new q10(parent.E, n71Provider, parent.n2.V);
        if (!(q10Factory instanceof lv1)) {
            q10Factory = new lv1<>(q10Factory);
        }
        this.c = q10Factory;
        uv1 g30ListenerFactory = new f10(this.a, q10Factory);
        this.d_4 = !(g30ListenerFactory instanceof lv1) ? new lv1<>(g30ListenerFactory) : g30ListenerFactory;
        // The two arguments to rv1.a match how many providers are later added to list a and to
        // list b. Here that is 1 and 2: d_4 goes into a, and F1 and G1 go into b. Keep the counts
        // in step when adding members.
        tv1 g30Listeners = rv1.a(1, 2);
        g30Listeners.b.add(parent.F1);
        g30Listeners.b.add(parent.G1);
        g30Listeners.a.add(this.d_4);
        rv1 g30ListenerSet = (rv1) (this.e = g30Listeners.a());
        uv1 f30Factory = new m30(g30ListenerSet);
        f = !(f30Factory instanceof lv1) ? new lv1<>(f30Factory) : f30Factory;
        a00 a81Provider = (a00) (g = new a00(requestModule));
        dc0 viewProvider = (dc0) (h = new dc0(viewModule));
        // rv draws on a81, n71 and the view provider, so g, b and h must already be set. The
        // resulting i is then reused by s00, t00, v00 and u00.
        uv1 rvFactory = uv.a(parent.o, a81Provider, this.b, parent.d1, viewProvider, parent.n2.z);
        if (!(rvFactory instanceof lv1)) {
            rvFactory = new lv1<>(rvFactory);
        }
        this.i = rvFactory;
        // sa1.a is the shared extra argument for every o70 factory built here, and for a30 and
        // oc0.
        pa1 defaultProvider = sa1.a;
        this.j = new s00(rvFactory, (uv1) defaultProvider);
        tv1 k20Listeners = rv1.a(2, 2);
        k20Listeners.a.add(parent.H1);
        k20Listeners.b.add(parent.I1);
        k20Listeners.b.add(parent.J1);
        k20Listeners.a.add(this.j);
        rv1 k20ListenerSet = (rv1) (k = k20Listeners.a());
        uv1 l30Factory = new v30(k20ListenerSet);
        this.l = !(l30Factory instanceof lv1) ? new lv1<>(l30Factory) : l30Factory;
        this.m = new t00(this.i, (uv1) defaultProvider);
        tv1 ab2Listeners = rv1.a(3, 2);
        ab2Listeners.a.add(parent.K1);
        ab2Listeners.a.add(parent.L1);
        ab2Listeners.b.add(parent.M1);
        ab2Listeners.b.add(parent.N1);
        ab2Listeners.a.add(this.m);
        rv1 ab2ListenerSet = (rv1) (n = ab2Listeners.a());
        uv1 j20Factory = new l20(ab2ListenerSet);
        this.o = !(j20Factory instanceof lv1) ? new lv1<>(j20Factory) : j20Factory;
        uv1<Context> appContext = parent.o;
        kt sharedComponent = parent.n2;
        // fj0 feeds c10 (q) here, and later d10 (Q) and b10 (V).
        uv1 fj0Factory = ej0.a(appContext, sharedComponent.S, sharedComponent.T, g, this.b);
        if (!(fj0Factory instanceof lv1)) {
            fj0Factory = new lv1<>(fj0Factory);
        }
        this.p = fj0Factory;
        uv1 c10Factory = new c10(fj0Factory, (uv1) defaultProvider);
        this.q = !(c10Factory instanceof lv1) ? new lv1<>(c10Factory) : c10Factory;
        uv1 cv0Factory = cc0.a;
        if (!(cv0Factory instanceof lv1)) {
            cv0Factory = new lv1<>(cv0Factory);
        }
        r = cv0Factory;
        this.s = new bc0(cv0Factory, (uv1) defaultProvider);
        tv1 p40Listeners = rv1.a(1, 1);
        p40Listeners.b.add(parent.S1);
        p40Listeners.a.add(this.s);
        rv1 p40ListenerSet = (rv1) (t = p40Listeners.a());
        uv1 o40Factory = new q40(p40ListenerSet, this.b);
        if (!(o40Factory instanceof lv1)) {
            o40Factory = new lv1<>(o40Factory);
        }
        u = o40Factory;
        this.v = new b00(o40Factory, (uv1) defaultProvider);
        this.w = new v00(this.i, (uv1) defaultProvider);
        // Worked count: five entries go to a (O1, P1, q, v, w) and two go to b (Q1, R1), hence
        // rv1.a(5, 2).
        tv1 d30Listeners = rv1.a(5, 2);
        d30Listeners.a.add(parent.O1);
        d30Listeners.a.add(parent.P1);
        d30Listeners.b.add(parent.Q1);
        d30Listeners.b.add(parent.R1);
        d30Listeners.a.add(this.q);
        d30Listeners.a.add(this.v);
        d30Listeners.a.add(this.w);
        rv1 d30ListenerSet = (rv1) (x = d30Listeners.a());
        uv1 c30Factory = new e30(d30ListenerSet);
        this.y = !(c30Factory instanceof lv1) ? new lv1<>(c30Factory) : c30Factory;
        uv1 w70Factory = new v70(this.b, parent.d1);
        if (!(w70Factory instanceof lv1)) {
            w70Factory = new lv1<>(w70Factory);
        }
        z = w70Factory;
        A = new q00(w70Factory, (uv1) defaultProvider);
        tv1 t70Listeners = rv1.a(1, 1);
        t70Listeners.b.add(parent.T1);
        t70Listeners.a.add(A);
        rv1 t70ListenerSet = (rv1) (B = t70Listeners.a());
        uv1 s70Factory = new u70(t70ListenerSet);
        C = !(s70Factory instanceof lv1) ? new lv1<>(s70Factory) : s70Factory;
        uv1 e10Factory = new e10(this.a, this.c);
        D = !(e10Factory instanceof lv1) ? new lv1<>(e10Factory) : e10Factory;
        E = new u00(this.i, (uv1) defaultProvider);
        // This is the largest set: six entries go to a (U1, V1, W1, a2, D, E) and three go to b
        // (X1, Y1, Z1).
        tv1 a40Listeners = rv1.a(6, 3);
        a40Listeners.a.add(parent.U1);
        a40Listeners.a.add(parent.V1);
        a40Listeners.a.add(parent.W1);
        a40Listeners.b.add(parent.X1);
        a40Listeners.b.add(parent.Y1);
        a40Listeners.b.add(parent.Z1);
        a40Listeners.a.add(parent.a2);
        a40Listeners.a.add(D);
        a40Listeners.a.add(E);
        rv1 a40ListenerSet = (rv1) (F = a40Listeners.a());
        uv1 w30Factory = new x30(a40ListenerSet);
        G = !(w30Factory instanceof lv1) ? new lv1<>(w30Factory) : w30Factory;
        uv1 zzFactory = new c00(this.l);
        if (!(zzFactory instanceof lv1)) {
            zzFactory = new lv1<>(zzFactory);
        }
        H = zzFactory;
        I = new a10(this.a, zzFactory);
        tv1 oListeners = rv1.a(1, 1);
        oListeners.b.add(parent.f2);
        oListeners.a.add(I);
        rv1 oListenerSet = (rv1) (J = oListeners.a());
        uv1 i40Factory = new l40(oListenerSet);
        K = !(i40Factory instanceof lv1) ? new lv1<>(i40Factory) : i40Factory;
        // L provides the nb0 value used by the ag0, db0, oc0, df0, bf0, kf0, ze0, if0 and jb0
        // factories.
        gc0 nb0Provider = (gc0) (L = new gc0(viewModule));
        ag0 bg0Provider = (ag0) (M = new ag0(nb0Provider));
        uv1<Executor> executor = parent.n2.d_4;
        N = new jd0(delegateModule, bg0Provider, executor);
        tv1 a2Listeners = rv1.a(1, 1);
        a2Listeners.b.add(parent.g2);
        a2Listeners.a.add(N);
        rv1 a2ListenerSet = (rv1) (O = a2Listeners.a());
        uv1 c80Factory = new h80(a2ListenerSet);
        P = !(c80Factory instanceof lv1) ? new lv1<>(c80Factory) : c80Factory;
        uv1 d10Factory = new d10(this.p, (uv1) defaultProvider);
        Q = !(d10Factory instanceof lv1) ? new lv1<>(d10Factory) : d10Factory;
        // The h50 set holds only the local Q, and the z20 set below holds only the parent's h2,
        // hence the zero counts.
        tv1 h50Listeners = rv1.a(1, 0);
        h50Listeners.a.add(Q);
        rv1 h50ListenerSet = (rv1) (R = h50Listeners.a());
        uv1 d50Factory = new i50(h50ListenerSet);
        S = !(d50Factory instanceof lv1) ? new lv1<>(d50Factory) : d50Factory;
        tv1 z20Listeners = rv1.a(0, 1);
        z20Listeners.b.add(parent.h2);
        rv1 z20ListenerSet = (rv1) (T = z20Listeners.a());
        // U is stored unwrapped and is consumed by a30 together with the p20 set.
        U = new x20(z20ListenerSet);
        uv1 b10Factory = new b10(this.p, (uv1) defaultProvider);
        V = !(b10Factory instanceof lv1) ? new lv1<>(b10Factory) : b10Factory;
        tv1 p20Listeners = rv1.a(1, 0);
        p20Listeners.a.add(V);
        rv1 p20ListenerSet = (rv1) (W = p20Listeners.a());
        uv1 s20Factory = new a30(U, p20ListenerSet, (uv1) defaultProvider);
        X = !(s20Factory instanceof lv1) ? new lv1<>(s20Factory) : s20Factory;
        xz stringProvider = (xz) (Y = new xz(requestModule));
        e20 f20Provider = (e20) (Z = new e20(this.b, stringProvider));
        // a0 reads f and G, so it must follow both of those aggregate factories.
        this.a0 = x00.a(g, this.b, f, G, parent.i2, f20Provider);
        fd0 v9Provider = (fd0) (b0 = new fd0(delegateModule));
        id0 baProvider = (id0) (c0 = new id0(delegateModule));
        kd0 caProvider = (kd0) (d0 = new kd0(delegateModule));
        // bd0 captures y and o, so it must come after the d30 and ab2 sets are built.
        uv1 bd0Factory = new ed0(v9Provider, baProvider, caProvider, this.y, this.o, parent.E, this.b, parent.n2.l, parent.l);
        if (!(bd0Factory instanceof lv1)) {
            bd0Factory = new lv1<>(bd0Factory);
        }
        e0 = bd0Factory;
        f0 = new gd0(delegateModule, bd0Factory);
        uv1 sb0Factory = new ub0(this.b);
        g0 = !(sb0Factory instanceof lv1) ? new lv1<>(sb0Factory) : sb0Factory;
        h0 = new hd0(delegateModule);
        db0 ab0Provider = (db0) (i0 = new db0(L));
        uv1 ib0Factory = new lb0(ab0Provider);
        if (!(ib0Factory instanceof lv1)) {
            ib0Factory = new lv1<>(ib0Factory);
        }
        j0 = ib0Factory;
        this.k0 = oc0.a(parent.v, parent.l, g0, L, h0, parent.n2.d_4, (uv1) defaultProvider, ib0Factory);
        // l0 is a delegate whose target is set at the end, once its dependents exist.
        iv1 cb0Delegate = (iv1) (this.l0 = new iv1<>());
        // m0 through q0 capture l0 while it still has no target.
        uv1 ef0Factory = new df0(Y, cb0Delegate, L);
        m0 = !(ef0Factory instanceof lv1) ? new lv1<>(ef0Factory) : ef0Factory;
        uv1 cf0Factory = new bf0(Y, this.l0, L);
        n0 = !(cf0Factory instanceof lv1) ? new lv1<>(cf0Factory) : cf0Factory;
        uv1 hf0Factory = new kf0(Y, this.l0, L);
        o0 = !(hf0Factory instanceof lv1) ? new lv1<>(hf0Factory) : hf0Factory;
        uv1 ye0Factory = new ze0(this.l0, L);
        p0 = !(ye0Factory instanceof lv1) ? new lv1<>(ye0Factory) : ye0Factory;
        if0 gf0Provider = new if0(parent.o, L, this.k0, this.l0);
        uv1 gf0Factory;
        if ((Object) gf0Provider instanceof lv1) {
            gf0Factory = gf0Provider;
        } else {
            gf0Factory = new lv1<>(gf0Provider);
        }
        q0 = gf0Factory;
        uv1<Context> context = parent.o;
        ec0 wgProvider;
        r0 = wgProvider = new ec0(viewModule, context, parent.l);
        uv1<cb0> cb0Target = this.l0;
        kt lastShared = parent.n2;
        // The cb0 factory depends on almost every field built before it (a0, f0, k0, g0, m0 to p0,
        // gf0, r0, j0, r), which is why it is created last.
        uv1 cb0Factory = jb0.a(this.a0, lastShared.d_4, L, f0, this.k0, g0, parent.m0, m0, n0, o0, p0, gf0Factory, wgProvider, lastShared.z, lastShared.l, context, j0, r);
        // Points the delegate at the cb0 factory, wrapped in lv1 like the others. Until this runs
        // l0 has no target, so this must remain the final step.
        iv1.a(cb0Target, !(cb0Factory instanceof lv1) ? new lv1<>(cb0Factory) : cb0Factory);
    }

    /**
     * Builds a new tt0 from nine provider values, with the parent's e2 among them. g() passes the
     * same values in the same order to mt0, so change the two together.
     */
    @Override
    public final tt0 f() {
        return new tt0(o.get(), y.get(), l.get(), G.get(), s0.e2.get(), K.get(), P.get(), S.get(), X.get());
    }

    @Override
    public final mt0 g() {
        return new mt0(o.get(), y.get(), l.get(), G.get(), s0.e2.get(), K.get(), P.get(), S.get(), X.get());
    }

    @Override
    public final f30 a() {
        return f.get();
    }

    @Override
    public final l30 b() {
        return l.get();
    }

    @Override
    public final j20 c() {
        return o.get();
    }

    @Override
    public final c30 d() {
        return y.get();
    }

    @Override
    public final s70 e() {
        return C.get();
    }

    /**
     * Resolves through the l0 delegate that is set at the end of the constructor.
     */
    @Override
    public final cb0 h() {
        return l0.get();
    }
}

// Stands in for the ad SDK's internals (compile-level stand-ins).
package d.e.b.c.g.a;

import android.content.Context;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class a00 implements uv1 { a00(vz a) {} static a81 a(vz a) { return null; } }
class a10 implements uv1 { a10(y00 a, uv1 b) {} }
class a30 implements uv1 { a30(uv1 a, rv1 b, uv1 c) {} }
class a40 {}
class a81 {}
class a90 implements uv1 { a90(uv1 a) {} }
class ab0 {}
class ab2 {}
class ac0 {}
class ac1 {}
class ag0 implements uv1 { ag0(gc0 a) {} }
class at { static ol a(Object a) { return null; } }
class aw {}
class ay implements uv1 { ay(mx a, uv1 b, uv1 c) {} }
class az implements uv1 { az(by a) {} }
class b00 implements uv1 { b00(uv1 a, uv1 b) {} }
class b10 implements uv1 { b10(uv1 a, uv1 b) {} }
class b50 implements uv1 { b50(rv1 a) {} }
class b70 { b70(gf1 a) {} }
class b90 implements uv1 { b90(q80 a, uv1 b, uv1 c) {} }
class ba {}
class bc0 implements uv1 { bc0(uv1 a, uv1 b) {} }
class bd0 {}
class bf0 implements uv1 { bf0(uv1 a, uv1 b, uv1 c) {} }
class bg0 {}
class bp0 {}
class bu { uv1<Context> P; kt h2; y50 h; uv1<k50> Y1; uv1 k, x1, y1, a1, I1, E1, F1, G1, H1, U, z1, A1, B1, D1, J1, K1, L1, M1, N1, O1, P1, Q1, R1, S1, T1, U1, Z1, a2, b2, f2, g2, e2; }
class bw1 {}
class by implements uv1 { by(mx a, uv1 b, uv1 c) {} }
class bz {}
class c00 implements uv1 { c00(uv1 a) {} }
class c10 implements uv1 { c10(uv1 a, uv1 b) {} }
class c30 {}
class c80 {}
class c90 implements uv1 { c90(q80 a) {} }
class ca {}
class cb0 {}
class cc0 { static uv1 a; }
class cf0 {}
class cq {}
class cv0 {}
class cw {}
class cy implements uv1 { cy(mx a) {} }
class d10 implements uv1 { d10(uv1 a, uv1 b) {} }
class d20 { static e81 a(Object a) { return null; } }
class d30 {}
class d50 {}
class d90 implements uv1 { d90(q80 a, uv1 b) {} }
class da0 { static Object a(Object a) { return null; } }
class db0 implements uv1 { db0(uv1 a) {} }
class dc0 implements uv1 { dc0(ac0 a) {} }
class dd0 {}
class df0 implements uv1 { df0(uv1 a, iv1 b, uv1 c) {} }
class dr1 { static class a_2 { boolean d_4; Object c; void n() {} } static class f_2 { static f_2[] a() { return new f_2[7]; } } }
class dw { static uv1 a(uv1 a, uv1 b, uv1 c, uv1 d, uv1 e) { return null; } }
class dy implements uv1 { dy(mx a, uv1 b) {} }
class dz {}
class e00 implements uv1 { e00(uv1 a, uv1 b) {} }
class e10 implements uv1 { e10(y00 a, uv1 b) {} }
class e20 implements uv1<f20> {
    final uv1<n71> a; final xz b;
    e20(uv1<n71> a, xz b) { this.a = a; this.b = b; }
    public f20 get() { return new f20(a.get(), b.get()); }
}
class e30 implements uv1 { e30(rv1 a) {} }
class e40 {}
class e50 {}
class e81 {}
class e90 implements uv1 { e90(q80 a) {} }
class ec0 implements uv1 { ec0(ac0 a, uv1 b, uv1 c) {} }
class ec2 { static J j; static class J { F f; } static class F { Boolean a(rf2<Boolean> a) { return null; } } }
class ed0 implements uv1 { ed0(fd0 a, id0 b, kd0 c, uv1 d, uv1 e, uv1 f, uv1 g, uv1 h, uv1 i) {} }
class ef0 {}
class eg2 { static rf2<Boolean> Y0; }
class ej0 { static uv1 a(uv1 a, uv1 b, uv1 c, uv1 d, uv1 e) { return null; } }
class es0 extends Exception {}
class f10 implements uv1 { f10(y00 a, uv1 b) {} }
class f20 { f20(n71 a, String b) {} }
class f30 {}
class f40 {}
class f90 implements uv1 { f90(uv1 a, uv1 b) {} }
class fd0 implements uv1 { fd0(dd0 a) {} }
class fj0 {}
interface fv1<T> { T get(); }
class fw implements uv1 { fw(uv1 a, uv1 b, uv1 c) {} }
class fz { fz(a81 a, n71 b, f30 c, w30 d, i61 e, f20 f) {} }
class g20 { static uv1 a(h20 a, uv1 b, uv1 c, uv1 d, uv1 e) { return null; } }
class g30 {}
class g40 implements uv1 { g40(rv1 a) {} }
class g90 {}
class gc0 implements uv1 { gc0(ac0 a) {} }
class gd0 implements uv1 { gd0(dd0 a, uv1 b) {} }
class gf0 {}
class gf1<T> { gf1(T a) {} }
class gh0 { static uv1 a(uv1 a, uv1 b, uv1 c, uv1 d, uv1 e, uv1 f, uv1 g, uv1 h, uv1 i, uv1 j, uv1 k, uv1 l, uv1 m) { return null; } }
class gk0 { static Set a(pk0 a, wg1 b) { return null; } }
class gw implements uv1 { gw(uv1 a, uv1 b, uv1 c) {} }
class h20 {}
class h50 {}
class h70 {}
class h80 implements uv1 { h80(rv1 a) {} }
class hd0 implements uv1 { hd0(dd0 a) {} }
class hf0 {}
class ht {}
class hu { Object a; }
class hw implements uv1 { hw(uv1 a) {} }
abstract class hx { abstract tt0 f(); abstract mt0 g(); abstract ix h(); abstract f30 a(); abstract l30 b(); abstract j20 c(); abstract c30 d(); abstract s70 e(); }
class i40 {}
class i50 implements uv1 { i50(rv1 a) {} }
class i61 {}
class i81 extends Exception {}
class i90 {}
class ib0 {}
class id0 implements uv1 { id0(dd0 a) {} }
class if0 implements uv1 { if0(uv1 a, uv1 b, uv1 c, uv1 d) {} }
class iv1<T> implements uv1<T> {
    uv1<T> d;
    public T get() { return d.get(); }
    static void a(uv1 a, uv1 b) { ((iv1) a).d = b; }
}
class iw implements uv1 { iw(uv1 a, uv1 b, uv1 c, k90 d) {} }
class ix {}
class j20 {}
class j62 {}
class jb0 { static uv1 a(uv1 a, uv1 b, uv1 c, uv1 d, uv1 e, uv1 f, uv1 g, uv1 h, uv1 i, uv1 j, uv1 k, uv1 l, ec0 m, uv1 n, uv1 o, uv1 p, uv1 q, uv1 r) { return null; } }
class jd0 implements uv1 { jd0(dd0 a, ag0 b, uv1 c) {} }
class jh0 implements uv1 { jh0(uv1 a) {} }
class jt {}
interface jv { void a(Map<String, String> a); }
interface jv1<T> { T get(); }
class jw implements uv1 { jw(uv1 a, uv1 b, uv1 c) {} }
class jy { static k90 a; }
class k20 {}
class k50 {}
class k70 {}
class k90 {}
class kc0 {}
class kd0 implements uv1 { kd0(dd0 a) {} }
class kf0 implements uv1 { kf0(uv1 a, uv1 b, uv1 c) {} }
class kh0 {}
class kt { uv1<rc1> b0; Object c; uv1 V, W, l, d_4, h, z, S, T, v, X; }
class kw implements uv1 { kw(uv1 a, uv1 b, uv1 c) {} }
class kw0 { String a; }
class l20 implements uv1 { l20(rv1 a) {} }
class l30 {}
class l40 implements uv1 { l40(rv1 a) {} }
class l70 implements uv1 { l70(rv1 a) {} }
class l8 {}
class l80 { l80(fz a, Context b, cq c, b70 d, p90 e, zz f, rc1 g, s20 h) {} }
class l90 { static i90 a; }
class lb0 implements uv1 { lb0(db0 a) {} }
class lh0 implements uv1 { lh0(mh0 a, jh0 b) {} }
class lt { kt n2; uv1<k50> e2; uv1 E, F1, G1, o, d1, H1, I1, J1, K1, L1, M1, N1, S1, O1, P1, Q1, R1, T1, U1, V1, W1, X1, Y1, Z1, a2, f2, g2, h2, i2, l, v, m0; }
class lt0 { B b; static class B { Object b(a81 a, n71 b, bp0 c) { return null; } } }
class lv1<T> implements uv1<T>, fv1<T> {
    static final Object c = new Object();
    uv1<T> p;
    volatile Object v = c;
    lv1(uv1<T> p) { this.p = p; }
    static <T> fv1<T> a(uv1<T> a) { return new lv1<>(a); }
    public T get() {
        Object r = v;
        if (r == c) synchronized (this) {
            r = v;
            if (r == c) { v = r = p.get(); p = null; }
        }
        return (T) r;
    }
}
class m30 implements uv1 { m30(rv1 a) {} }
class m71 {}
class mh0 {}
class mt0 { mt0(j20 a, c30 b, l30 c, w30 d, k50 e, i40 f, c80 g, d50 h, s20 i) {} }
class mw implements uv1 { mw(uv1 a, uv1 b, uv1 c) {} }
class mx { m71 c; View b; cq d; dz a; w30 a(Set a) { return null; } }
abstract class mx1 { Method e; dr1.a_2 d_4; mx1(bw1 a, String b, String c, p60.a_2 d, int e, int f) {} abstract void a() throws IllegalAccessException, InvocationTargetException; }
class n62 {}
class n70 {}
class n71 {}
abstract class n80 { abstract tt0 f(); abstract mt0 g(); abstract l80 i(); abstract f30 a(); abstract l30 b(); abstract j20 c(); abstract c30 d(); abstract s70 e(); abstract tg0 h(); abstract i40 j(); abstract g90 k(); }
class n90 { static k90 a; }
class na1 {}
class nb0 {}
class nx implements uv1 { nx(x00 a, uv1 b, tx c, uv1 d, uv1 e, sx f, uv1 g, uv1 h, iv1 i, uv1 j) {} static ix a(fz a, Context b, m71 c, View d, cq e, dz f, Object g, s70 h, fv1 i, Object j) { return null; } }
class o40 {}
class o70<T> { o70(T a, wg1 b) {} }
abstract class ob0 { abstract tt0 f(); abstract mt0 g(); abstract f30 a(); abstract l30 b(); abstract j20 c(); abstract c30 d(); abstract s70 e(); abstract cb0 h(); }
class oc0 { static uv1 a(uv1 a, uv1 b, uv1 c, uv1 d, uv1 e, uv1 f, uv1 g, uv1 h) { return null; } }
class ol {}
class ou0 { ou0(sh0 a) {} }
class p20 {}
class p40 {}
class p60 { static class a_2 {} static void L(p60 a, long b) {} static void M(p60 a, long b) {} static void q0(p60 a, String b) {} }
class p70 implements uv1 { p70(uv1 a, rv1 b, uv1 c) {} }
class p90 {}
class pa1 { static wg1 a() { return null; } }
class pg {}
class pk0 {}
class px { px(Context a, ol b, n71 c, e81 d) {} }
class q00 implements uv1 { q00(uv1 a, uv1 b) {} }
class q10 implements uv1 { q10(uv1 a, yz b, uv1 c) {} }
class q40 implements uv1 { q40(rv1 a, uv1 b) {} }
class q8 {}
class q80 { cq b; p90 a; }
class qa1 { static na1 a; }
class qw implements uv1 { qw(uv1 a) {} }
class qx implements uv1 { qx(mx a) {} }
class r80 implements uv1 { r80(q80 a) {} }
class r90 implements uv1 { r90(uv1 a, uv1 b, uv1 c, uv1 d, i90 e) {} }
class rc1 {}
class rf2<T> {}
class rl { static wg1 f, e; }
class rv {}
class rv1 implements uv1 {
    final tv1 t;
    rv1(tv1 t) { this.t = t; }
    static tv1 a(int a, int b) { return new tv1(); }
    public Object get() {
        Set<Object> s = new LinkedHashSet<>();
        for (uv1<?> p : t.a) s.add(p.get());
        for (uv1<?> p : t.b) s.addAll((Collection<?>) p.get());
        return s;
    }
}
class rx implements uv1 { rx(mx a, rv1 b) {} }
class s00 implements uv1 { s00(uv1 a, uv1 b) {} }
class s20 {}
class s70 {}
class s90 {}
class sa1 { static pa1 a; }
class sb0 {}
class sc0 {}
class sh0 {}
class sx implements uv1 { sx(mx a) {} }
class t00 implements uv1 { t00(uv1 a, uv1 b) {} }
class t70 {}
class t90 implements uv1 { t90(uv1 a, uv1 b) {} }
class tc {}
class tg {}
class tg0 {}
class tt0 { tt0(j20 a, c30 b, l30 c, w30 d, k50 e, i40 f, c80 g, d50 h, s20 i) {} }
class tv {}
class tv1 {
    final List<uv1> a = new ArrayList<>(), b = new ArrayList<>();
    rv1 a() { return new rv1(this); }
}
class tx implements uv1 { tx(mx a) {} }
class u00 implements uv1 { u00(uv1 a, uv1 b) {} }
class u70 implements uv1 { u70(rv1 a) {} }
class u80 implements uv1 { u80(q80 a, uv1 b) {} }
class u90 {}
class ub0 implements uv1 { ub0(uv1 a) {} }
class uv { static uv1 a(uv1 a, a00 b, uv1 c, uv1 d, uv1 e, uv1 f) { return null; } }
interface uv1<T> { default T get() { return null; } }
class ux implements uv1 { ux(mx a, uv1 b, uv1 c, uv1 d, uv1 e) {} }
class uy implements uv1 { uy(uv1 a, uv1 b, uv1 c, uv1 d) {} }
class v00 implements uv1 { v00(uv1 a, uv1 b) {} }
class v30 implements uv1 { v30(rv1 a) {} }
class v70 implements uv1 { v70(uv1 a, uv1 b) {} }
class v80 implements uv1 { v80(q80 a, uv1 b, uv1 c, uv1 d, uv1 e) {} }
class v9 {}
class v90 implements uv1 { v90(uv1 a) {} }
class vt { uv1<Context> R; kt r2; y50 i; uv1<k50> c2; Object j, c; uv1 m, F1, G1, e1, H1, I1, J1, K1, L1, M1, N1, S1, O1, P1, Q1, R1, T1, Y1, d2, e2, f2, W, U1, V1, W1, h2, i2, j2, X1, k2, l2, g2, p2, j1, q2, o2, z; }
class vx implements uv1 { vx(mx a, nx b) {} }
class vy {}
class vz {}
class w00 {}
class w20 {}
class w30 {}
class w70 {}
class w80 implements uv1 { w80(q80 a, uv1 b) {} }
class w90 {}
class wb0 {}
class we1 {
    final Set<Object> s = new LinkedHashSet<>();
    void a(Object a) { s.add(a); }
    void d(Set<?> a) { s.addAll(a); }
    Set<Object> e() { return s; }
}
class wg {}
class wg1 {}
class wu0 {}
class wx implements uv1 { wx(mx a, uv1 b) {} }
class wy implements uv1 { wy(uv1 a, uv1 b, uv1 c) {} }
class x00 implements uv1<fz> {
    final uv1<a81> a; final uv1<n71> b; final uv1<f30> c; final uv1<w30> d; final uv1<i61> e; final uv1<f20> f;
    x00(uv1<a81> a, uv1<n71> b, uv1<f30> c, uv1<w30> d, uv1<i61> e, uv1<f20> f) { this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; }
    static x00 a(uv1<a81> a, uv1<n71> b, uv1<f30> c, uv1<w30> d, uv1<i61> e, uv1<f20> f) { return new x00(a, b, c, d, e, f); }
    public fz get() { return new fz(a.get(), b.get(), c.get(), d.get(), e.get(), f.get()); }
}
class x20 implements uv1 { x20(rv1 a) {} }
class x30 implements uv1 { x30(rv1 a) {} }
class x90 implements uv1 { x90(z80 a, uv1 b, uv1 c, r80 d, i90 e) {} }
interface xa1 { Object a(Object a) throws es0, i81; }
class xe1 { static int d_4; static we1 t(int a) { return new we1(); } }
class xx implements uv1 { xx(mx a, uv1 b) {} }
class xy {}
class xz implements uv1<String> { xz(vz a) {} static String a(vz a) { return null; } }
class y00 {}
class y50 { i61 k; Set e; }
class y80 implements uv1 { y80(q80 a, uv1 b) {} }
class y90 {}
class ye0 {}
class yx implements uv1 { yx(mx a, uv1 b) {} }
class yz implements uv1 { yz(vz a) {} static n71 a(vz a) { return null; } }
class z00 implements uv1 { z00(w00 a, uv1 b, uv1 c) {} }
class z20 {}
class z30 {}
class z40 {}
class z80 implements uv1 { z80(q80 a, uv1 b, uv1 c) {} }
class ze0 implements uv1 { ze0(uv1 a, uv1 b) {} }
class zg {}
class zu0 implements uv1 { zu0(uv1 a, uv1 b, uv1 c, vx d) {} }
class zv implements uv1 { zv(uv1 a, uv1 b) {} }
class zx implements uv1 { zx(mx a, uv1 b) {} }
class zz {}

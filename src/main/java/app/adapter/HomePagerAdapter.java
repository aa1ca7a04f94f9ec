package app.adapter;

public class HomePagerAdapter extends b.m.a.q {

    public HomePagerAdapter(b.m.a.j fm) {
        super(fm);
    }

    /**
     * Always 2, regardless of any data.
     */
    @Override
    public int c() {
        return 2;
    }
}

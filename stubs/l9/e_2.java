// Stand-in for in-app messaging's campaign (not the real library): its end time, 0 for none.
package l9;

public final class e_2 {
    private final long endTimeMillis;

    public e_2(long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    public long y() {
        return endTimeMillis;
    }
}

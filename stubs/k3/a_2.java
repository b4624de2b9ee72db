// Stand-in for Firebase datatransport's event (not the real library): a payload with an optional
// product code and a priority.
package k3;

public final class a_2<T> {
    public final Integer a;
    public final T b;
    public final d_2 c;

    public a_2(Integer code, T payload, d_2 priority) {
        a = code;
        b = payload;
        c = priority;
    }
}

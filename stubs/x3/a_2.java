// Stand-in for Firebase datatransport's priority mapping (not the real library).
package x3;

public final class a_2 {
    public static int a(k3.d_2 priority) {
        return priority.ordinal();
    }
}

// Stand-in for Firebase datatransport's payload encoding name (not the real library).
package k3;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        a = name;
    }
}

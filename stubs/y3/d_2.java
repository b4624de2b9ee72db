// Stand-in for the mobile ads SDK's ad request and its builder (not the real SDK).
package y3;

public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}

// Stand-in for the mobile ads SDK's full-screen content callback (not the real SDK): d() is called
// when the ad is dismissed.
package m;

public abstract class c_2 {
    public c_2(int kind) {
    }

    public void d() {
    }
}

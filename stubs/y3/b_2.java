// Stand-in for the mobile ads SDK's ad listener (not the real SDK): e() is called once an ad has
// loaded.
package y3;

public abstract class b_2 {
    public void e() {
    }
}

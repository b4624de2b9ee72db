// Stand-in for in-app messaging's subscriber holder (not the real library).
package z8;

public final class n_2 {
    public Object a;
}

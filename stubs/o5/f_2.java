// Stand-in for Google Play services' task success listener (not the real library).
package o5;

public interface f_2 {
    void f(Object result);
}

// Stand-in for Google Play services' task continuation (not the real library).
package o5;

public interface a_2 {
    Object i(i_2 task);
}

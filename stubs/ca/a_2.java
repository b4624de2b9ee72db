// Stand-in for RxJava's action (not the real library).
package ca;

public interface a_2 {
    void run();
}

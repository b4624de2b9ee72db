// Stand-in for RxJava's on-subscribe callback (not the real library).
package x9;

public interface f_2 {
    void d(e_2 emitter);
}

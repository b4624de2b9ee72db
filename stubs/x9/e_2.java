// Stand-in for RxJava's emitter (not the real library).
package x9;

public interface e_2 {
}

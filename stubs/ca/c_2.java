// Stand-in for RxJava's predicate (not the real library).
package ca;

public interface c_2 {
    boolean a(Object value);
}

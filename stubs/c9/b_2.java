// Stand-in for Firebase components' provider (not the real library).
package c9;

public interface b_2 {
    Object get();
}

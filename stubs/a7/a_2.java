// Stand-in for Play Core's task completion listener (not the real library).
package a7;

public interface a_2 {
    void g(k_2 task);
}

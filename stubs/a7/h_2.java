// Stand-in for Play Core's task completion source (not the real library): the task it completes.
package a7;

public final class h_2<T> {
    public final k_2<T> a = new k_2<>();
}

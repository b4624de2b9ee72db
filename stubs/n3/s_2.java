// Stand-in for Firebase datatransport's schedule callback (not the real library): o ignores the
// outcome.
package n3;

public interface s_2 {
    s_2 o = error -> {
    };

    void a(Exception error);
}

// Stand-in for Firebase datatransport's upload work scheduler (not the real library): the
// platform job scheduling is the host's, so the program hands one in.
package t3;

public interface WorkScheduler {
    void b(n3.q_2 transportContext, int attempt);
}

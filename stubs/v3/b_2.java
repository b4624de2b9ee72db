// Stand-in for Firebase datatransport's synchronization guard (not the real library): the work
// that runs inside it.
package v3;

public interface b_2 {

    interface a_2 {
        Object c();
    }
}

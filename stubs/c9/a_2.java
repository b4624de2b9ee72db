// Stand-in for Firebase components' deferred provider (not the real library): the handler told
// once the provider is available.
package c9;

public interface a_2 {

    interface a_3 {
        void e(b_2 provider);
    }
}

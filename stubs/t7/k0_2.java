// Stand-in for Crashlytics' report sender (not the real library): the report file store.
package t7;

public final class k0_2 {
    public final y7.g_2 b;

    public k0_2(y7.g_2 fileStore) {
        b = fileStore;
    }
}

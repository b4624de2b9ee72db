// Stand-in for Firebase datatransport's transport context (not the real library): backend name,
// extras and priority.
package n3;

public final class q_2 {
    private final String backendName;
    private final byte[] extras;
    private final k3.d_2 priority;

    public q_2(String backendName, byte[] extras, k3.d_2 priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public String b() {
        return backendName;
    }

    public byte[] c() {
        return extras;
    }

    public k3.d_2 d() {
        return priority;
    }
}

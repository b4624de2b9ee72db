// Stand-in for Crashlytics' report with its session id (not the real library).
package t7;

public final class z_2 {
    private final String sessionId;

    public z_2(String sessionId) {
        this.sessionId = sessionId;
    }

    public String b() {
        return sessionId;
    }
}

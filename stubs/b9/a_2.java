// Stand-in for in-app messaging's action (not the real library): the URL it opens.
package b9;

public final class a_2 {
    public final String a;

    public a_2(String actionUrl) {
        a = actionUrl;
    }
}

// Stand-in for Crashlytics' native component (not the real library).
package q7;

public interface a_2 {
}

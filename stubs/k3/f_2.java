// Stand-in for Firebase datatransport's transport interface (not the real library).
package k3;

public interface f_2 {
}

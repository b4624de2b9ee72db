// Stand-in for in-app messaging's installation token (not the real library).
package x8;

public final class x0_2 {
}

// Stand-in for Firebase encoders' data encoder (not the real library).
package g8;

public interface a_2 {
}

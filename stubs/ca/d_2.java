// Stand-in for an RxJava callback interface the app's handler implements (not the real library);
// nothing calls it.
package ca;

public interface d_2 {
}

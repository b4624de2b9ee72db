// Stand-in for a Firebase callback interface the app's handler implements (not the real library);
// nothing calls it.
package k4;

public interface b_2 {

    interface c_2 {
    }
}

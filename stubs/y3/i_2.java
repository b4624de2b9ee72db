// Stand-in for the mobile ads SDK's load error (not the real SDK).
package y3;

public class i_2 {
}

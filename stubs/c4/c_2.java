// Stand-in for the mobile ads SDK's initialization callback (not the real SDK).
package c4;

public interface c_2 {
    void a(b_2 status);
}

// Stand-in for the mobile ads SDK's interstitial load callback (not the real SDK): a(error) when
// the load failed, b(ad) with the loaded interstitial.
package g4;

import y3.i_2;

public interface b_2 {
    void a(i_2 error);

    void b(Object ad);
}

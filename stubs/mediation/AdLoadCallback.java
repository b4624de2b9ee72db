// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package mediation;

public interface AdLoadCallback {
    void onMediationFailed(core.AdFailure value);
}

// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package shared;

public class TripleInputFactory extends ads.PlainFactory {
    public TripleInputFactory(Object responseTrackerProvider, Object directExecutor, Object requestOutcomeReporterProvider, int selector) {
    }
}

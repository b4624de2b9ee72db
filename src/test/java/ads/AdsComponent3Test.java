/*
 * Builds the root AdsComponent3 from empty anonymous modules and a chosen rewarded controller. It
 * checks what the root hands out: itself as the ad manager, the controller as the ad id source, an
 * executor, a cached request queue and listener sets.
 */
package ads;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class AdsComponent3Test {

    /**
     * Every module is an empty anonymous implementation; only the rewarded controller varies
     * between callers.
     */
    static AdsComponent3 build(common.RewardedController rewardedController) {
        return new AdsComponent3(new AdsModule() {
        }, new AppModule() {
        }, new common.Clock() {
        }, new metrics.Analytics() {
        }, rewardedController);
    }

    final AdsComponent3 root = build(new common.RewardedController() {
    });

    @Test
    public void theRootHandsOutItselfAndOneAdIdentifier() {
        common.RewardedController rewardedController = new common.RewardedController() {
        };
        AdsComponent3 component = build(rewardedController);
        // The ad manager provider returns the component itself.
        assertSame(component, component.adManagerProvider.get());
        Object identifier = AdsComponent3.getAdIdSource(component).get();
        // The ad id source hands out the rewarded controller given to build, and the same object
        // on each call.
        assertSame(rewardedController, identifier);
        assertSame(identifier, AdsComponent3.getAdIdSource(component).get());
    }

    @Test
    public void theRootsExecutorRunsATaskAndACachedAccessorGivesOneObject() {
        List<String> ran = new ArrayList<>();
        root.executor().execute(() -> ran.add("task"));
        // The task has already run when execute returns, so the root's executor runs work on the
        // calling thread.
        assertEquals(List.of("task"), ran);
        ComponentsTest.one(root::requestQueue);
    }

    @Test
    public void theMergedListenerSetIsTheUnionOfItsParts() {
        // The merged set starts empty with no contributions.
        assertEquals(Set.of(), root.mergedListenerSetProvider.get());
        ListenerPair<LoadListener> pair = new ListenerPair<>(null, root.executor());
        root.listenerSetProvider.get().add(pair);
        // Adding to the set from listenerSetProvider shows up in the next merged result, so both
        // providers share one mutable set.
        assertEquals(Set.of(pair), root.mergedListenerSetProvider.get());
    }
}

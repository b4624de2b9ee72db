package ads;

import static org.junit.Assert.*;

import org.junit.Test;

public class AdsComponent3Test {

    static AdsComponent3 build(common.RewardedController rewardedController) {
        return new AdsComponent3(new AdsModule() {
        }, new AppModule() {
        }, new common.Clock() {
        }, new metrics.Analytics() {
        }, rewardedController);
    }

    @Test
    public void theRootHandsOutItselfAndOneAdIdentifier() {
        common.RewardedController rewardedController = new common.RewardedController() {
        };
        AdsComponent3 component = build(rewardedController);
        assertSame(component, component.adManagerProvider.get());
        Object identifier = AdsComponent3.getAdIdSource(component).get();
        assertSame(rewardedController, identifier);
        assertSame(identifier, AdsComponent3.getAdIdSource(component).get());
    }
}

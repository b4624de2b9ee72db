/*
 * Checks that a proxy reads the advertising id and the limit-tracking flag through a binder, that
 * disabling tracking flips the flag it reads back, and that an exception thrown inside the service
 * reaches the caller with its message. Runs under Robolectric so the Android framework classes are
 * available.
 */
package app.adid;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdIdServiceProxyTest {

    @Test
    public void readsTheIdAndTheFlagsThroughTheBinder() throws Exception {
        AdIdServiceProxy proxy = new AdIdServiceProxy(new AdIdServiceBinder("ad-id-1", false));
        assertEquals("ad-id-1", proxy.getId());
        assertFalse(proxy.isLimitAdTrackingEnabled());
        assertTrue(proxy.setAdTrackingDisabled(true));
        assertTrue(proxy.isLimitAdTrackingEnabled());
    }

    @Test
    public void anExceptionWrittenByTheServiceIsThrownToTheCaller() {
        AdIdServiceProxy proxy = new AdIdServiceProxy(new AdIdServiceBinder(null, false) {
            @Override
            public String getId() {
                throw new IllegalStateException("no id yet");
            }
        });
        IllegalStateException thrown = assertThrows(IllegalStateException.class, proxy::getId);
        assertEquals("no id yet", thrown.getMessage());
    }
}

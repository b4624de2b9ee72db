package listeners;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import app.quotes2.MultiTask;

import b9.CampaignMetadata;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportImpl;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inappmessaging.e_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app messaging callbacks of MultiTaskHandler (selectors 12, 13, 15 to 17) and MultiTask (kinds 6 to 8). */
@RunWith(RobolectricTestRunner.class)
public class InAppMessagingTest {

    static final long DAY = TimeUnit.DAYS.toMillis(1);
    static final b9.a_2 ACTION = new b9.a_2("https://example.test");

    final List<byte[]> sent = new ArrayList<>();
    final List<String> logged = new ArrayList<>();
    final Set<String> handedOver = new HashSet<>();
    final AnalyticsConnector analytics = new AnalyticsConnector() {
        @Override
        public AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener) {
            return handedOver::addAll;
        }

        @Override
        public void logEvent(String origin, String name, Bundle params) {
            logged.add(name + " " + params.getBoolean("conversion"));
        }
    };
    final x8.k_2 listeners = new x8.k_2();
    final x8.o0_2 logger = new x8.o0_2(sent::add, () -> new Task("install-1", null), listeners, analytics);

    static CampaignMetadata campaign(boolean test) {
        return new CampaignMetadata("campaign-1", test);
    }

    @Test
    public void campaignsAreEligibleUntilTheirEndOrADayAfterTheCacheWasWritten() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        long now = 10 * DAY;
        MultiTaskHandler eligibility = new MultiTaskHandler(new x8.g_2(context, () -> now));
        assertTrue(eligibility.a(new l9.e_2(now + 1)));
        assertFalse(eligibility.a(new l9.e_2(now)));

        assertTrue(eligibility.a(new l9.e_2(0)));
        File cache = new File(context.getFilesDir(), "fiam_eligible_campaigns_cache_file");
        cache.createNewFile();
        cache.setLastModified(now - DAY + 1000);
        assertTrue(eligibility.a(new l9.e_2(0)));
        cache.setLastModified(now - DAY);
        assertFalse(eligibility.a(new l9.e_2(0)));
    }

    void show(b9.h_2 message) {
        new MultiTaskHandler(new x8.p_2(logger, message)).run();
    }

    @Test
    public void impressionsAreLoggedByMessageTypeAndEveryListenerIsTold() throws Exception {
        CountDownLatch told = new CountDownLatch(10);
        listeners.d.put("first", message -> told.countDown());
        listeners.d.put("second", message -> told.countDown());

        show(new b9.i_2(campaign(false), ACTION));
        show(new b9.c_2(campaign(false), null));
        show(new b9.g_2(campaign(false), ACTION));
        show(new b9.e_2(campaign(false), null, ACTION));
        show(new b9.e_2(campaign(false), null, new b9.a_2("")));
        assertEquals(Arrays.asList("fiam_impression false", "fiam_impression true", "fiam_impression false",
                "fiam_impression false", "fiam_impression true"), logged);
        assertEquals(5, sent.size());
        assertTrue(told.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void aTestMessageIsNotLoggedButListenersAreStillTold() throws Exception {
        CountDownLatch told = new CountDownLatch(1);
        listeners.d.put("listener", message -> told.countDown());
        show(new b9.i_2(campaign(true), ACTION));
        assertTrue(told.await(5, TimeUnit.SECONDS));
        assertTrue(logged.isEmpty());
        assertTrue(sent.isEmpty());
    }

    @Test
    public void aDismissOrARenderErrorIsSentAsBytesThroughTheEngagementTransport() {
        SQLiteEventStore store = new SQLiteEventStore(RuntimeEnvironment.getApplication(), () -> 0L, EventStoreConfig.DEFAULT, () -> "");
        TransportImpl transport = new TransportImpl(new TransportContext("cct", null, Priority.DEFAULT), "FIREBASE_INAPPMESSAGING",
                new Encoding("proto"), new DefaultScheduler(store, (context, attempt) -> {
                }));
        x8.o0_2 engagementLogger = new x8.o0_2(new MultiTaskHandler(transport), null, listeners, analytics);
        b9.h_2 message = new b9.i_2(campaign(false), ACTION);
        new MultiTask(engagementLogger, message, e_2.b_2.CLICK).onSuccess("install-1");
        new MultiTask(engagementLogger, message, e_2.a_2.IMAGE_DISPLAY_ERROR).onSuccess("install-1");

        Cursor cursor = store.getDb().rawQuery("SELECT payload FROM events ORDER BY _id", null);
        assertEquals(2, cursor.getCount());
        // Field 4 is the dismiss type (CLICK is 2), field 5 the render error (IMAGE_DISPLAY_ERROR is 2).
        cursor.moveToNext();
        byte[] dismiss = cursor.getBlob(0);
        assertArrayEquals(new byte[] {4 << 3, 2}, Arrays.copyOfRange(dismiss, dismiss.length - 2, dismiss.length));
        assertTrue(new String(dismiss).contains("campaign-1"));
        cursor.moveToNext();
        byte[] error = cursor.getBlob(0);
        assertArrayEquals(new byte[] {5 << 3, 2}, Arrays.copyOfRange(error, error.length - 2, error.length));
    }

    @Test
    public void pendingEventNamesGoToTheAnalyticsListenerOnceItIsAvailable() {
        x8.u0_2.b_2 handOver = new x8.u0_2.b_2();
        handOver.a.add("fiam_impression");
        new MultiTask(handOver, "fiam", new AnalyticsConnector.AnalyticsConnectorListener() {
        }).handle(() -> analytics);
        assertEquals(Set.of("fiam_impression"), handedOver);
        assertTrue(handOver.a.isEmpty());
        assertNotNull(handOver.b);

        x8.u0_2.b_2 unwanted = new x8.u0_2.b_2();
        unwanted.a.add("late");
        unwanted.b = x8.u0_2.b_2.c;
        new MultiTask(unwanted, "fiam", new AnalyticsConnector.AnalyticsConnectorListener() {
        }).handle(() -> analytics);
        assertEquals(Set.of("fiam_impression"), handedOver);
        assertSame(x8.u0_2.b_2.c, unwanted.b);
    }

    @Test
    public void theOtherHandlersDoWhatTheirCodeStates() {
        x8.u0_2 holder = new x8.u0_2();
        new MultiTaskHandler(holder).handle(() -> "provided");
        assertEquals("provided", holder.a);

        x8.x0_2 token = new x8.x0_2();
        x8.b1_2 step = new x8.b1_2(looked -> next -> looked == token && next.b == token ? "continued" : "wrong");
        assertEquals("continued", new MultiTaskHandler(step).apply(token));

        z8.n_2 subscriber = new z8.n_2();
        MultiTaskHandler subscribe = new MultiTaskHandler(subscriber);
        assertThrows(NullPointerException.class, () -> subscribe.d(new x9.e_2() {
        }));
    }
}

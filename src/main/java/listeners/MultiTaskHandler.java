/*
 * Bundles many callback interfaces into one class: each constructor stores a selector code and a
 * target object, and each interface method casts the target back to the type it expects, some of
 * them first switching on the selector. The work covers deleting a session's Crashlytics files
 * once its report is enqueued, posting a gzipped JSON batch over HTTP and reading the reply, and
 * grouping SQLite metadata rows by event id. It also returns a writable database or a
 * TransactionStart result, stores deferred components, checks in-app campaign expiry, logs
 * impressions and looks up tokens. Selector and target are final, so calling a method meant for
 * another target type fails at its cast.
 */
package listeners;

import static com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence.combineReportFiles;
import static com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence.getAllFilesInDirectory;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import app.common.ListenerNotifier;
import app.quotes2.AdConfig;
import app.quotes2.AdManager;

import com.elytelabs.statusquotes.MainActivity;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.CctTransportBackend.HttpRequest;
import com.google.android.datatransport.cct.CctTransportBackend.HttpResponse;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;
import com.google.android.datatransport.runtime.scheduling.persistence.TransactionStart;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.crashlytics.internal.persistence.SessionFileFilter;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DeveloperListenerManager;
import com.google.firebase.inappmessaging.internal.DeveloperListenerManager.ImpressionListener;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.ImpressionLogger;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient.EngagementMetricsLoggerInterface;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.TokenContinuation;
import com.google.firebase.inappmessaging.internal.TokenRequestStep;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.model.BannerMessage;
import com.google.firebase.inappmessaging.model.CardMessage;
import com.google.firebase.inappmessaging.model.ImageOnlyMessage;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.ModalMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// Combines several callback implementations; the constructor argument decides which one an instance performs
public final class MultiTaskHandler implements k4.b_2.c_2, OnCompleteListener, SynchronizationGuard.CriticalSection,
        SQLiteEventStore.Function, Deferred.DeferredHandler, Continuation, Function, Action, Predicate,
        FlowableOnSubscribe, EngagementMetricsLoggerInterface {
    public final int selector; // which callback this instance performs
    /**
     * Its real type is fixed by whichever constructor set selector; every method recovers it with
     * a cast.
     */
    public final Object target;

    public MultiTaskHandler(MainActivity target) {
        this.selector = 0;
        this.target = target;
    }

    /**
     * Selector 1 is read by no switch; onComplete casts the target to AdConfig without checking
     * the selector.
     */
    public MultiTaskHandler(AdConfig target) {
        this.selector = 1;
        this.target = target;
    }

    /**
     * apply with selector 8 fills this map in place and returns null, so the grouped rows are read
     * from the map itself.
     */
    public MultiTaskHandler(Map target) {
        this.selector = 8;
        this.target = target;
    }

    /**
     * then has no case 11; its default branch counts this latch down.
     */
    public MultiTaskHandler(CountDownLatch target) {
        this.selector = 11;
        this.target = target;
    }

    /**
     * Used by logEvent, which casts the target to Transport without checking the selector.
     */
    public MultiTaskHandler(Transport target) {
        this.selector = 19;
        this.target = target;
    }

    /**
     * Selector 2 picks the HTTP upload branch of apply, which takes an HttpRequest argument and
     * returns an HttpResponse.
     */
    public MultiTaskHandler(CctTransportBackend target) {
        this.selector = 2;
        this.target = target;
    }

    public MultiTaskHandler(Task target) {
        this.selector = 14;
        this.target = target;
    }

    /**
     * Selector 9 is the handle branch that stores the native component.
     */
    public MultiTaskHandler(CrashlyticsNativeComponentDeferredProxy target) {
        this.selector = 9;
        this.target = target;
    }

    /**
     * Selector 5 reaches the default branch of execute, which schedules every active context.
     */
    public MultiTaskHandler(WorkInitializer target) {
        this.selector = 5;
        this.target = target;
    }

    /**
     * Selector 10 is the then branch that returns whether the report was enqueued.
     */
    public MultiTaskHandler(SessionReportingCoordinator target) {
        this.selector = 10;
        this.target = target;
    }

    /**
     * Selector 4 makes execute return what begin yields on this TransactionStart.
     */
    public MultiTaskHandler(TransactionStart target) {
        this.selector = 4;
        this.target = target;
    }

    /**
     * Selector 3 makes execute return the writable database from this SchemaManager.
     */
    public MultiTaskHandler(SchemaManager target) {
        this.selector = 3;
        this.target = target;
    }

    /**
     * Selector 16 is served by the default branch of apply, which starts a token lookup.
     */
    public MultiTaskHandler(TokenRequestStep target) {
        this.selector = 16;
        this.target = target;
    }

    /**
     * Used by test, which casts the target to CampaignCacheClient without checking the selector.
     */
    public MultiTaskHandler(CampaignCacheClient target) {
        this.selector = 12;
        this.target = target;
    }

    /**
     * Used by run, which reads the message and the metrics logger from this target.
     */
    public MultiTaskHandler(DisplayCallbacksImpl target) {
        this.selector = 13;
        this.target = target;
    }

    /**
     * Selector 15 reaches the default branch of handle, which assigns the provided value to this
     * connector's instance field.
     */
    public MultiTaskHandler(ProxyAnalyticsConnector target) {
        this.selector = 15;
        this.target = target;
    }

    /**
     * Used by subscribe, which only reads the module's triggers.
     */
    public MultiTaskHandler(ProgrammaticContextualTriggerFlowableModule target) {
        this.selector = 17;
        this.target = target;
    }

    /**
     * Only instances built from an AdConfig can take this callback. The task is not
     * inspected, and ads are started anyway.
     */
    @Override
    public void onComplete(com.google.android.play.core.tasks.Task task) {
        AdConfig adConfig = (AdConfig) this.target;
        AdManager.loadInterstitial(adConfig.context);
    }

    /**
     * Selector 10 returns a Boolean telling whether the report task succeeded, deleting that
     * session's stored files when it did; every other selector counts the target latch down and
     * returns null.
     */
    @Override
    public Object then(Task task) {
        switch (selector) {
            case 10 -> {
                SessionReportingCoordinator coordinator = (SessionReportingCoordinator) target;
                Objects.requireNonNull(coordinator);
                boolean enqueued;
                // A successful task's result is the enqueued report, whose session id selects the
                // files to remove.
                if (task.isSuccessful()) {
                    CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
                    String message =
                            "Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId();
                    // The message is built first but logged only when the tag allows DEBUG.
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
                        Log.d("FirebaseCrashlytics", message, null);

                    CrashlyticsReportPersistence reportPersistence = coordinator.reportPersistence;
                    String sessionId = report.getSessionId();
                    SessionFileFilter filter = new SessionFileFilter(sessionId);
                    // Matching files from the regular, native and priority report directories are
                    // gathered into one list so a single loop deletes them.
                    ArrayList<File> files = combineReportFiles(
                            getAllFilesInDirectory(reportPersistence.reportsDirectory, filter),
                            getAllFilesInDirectory(reportPersistence.nativeReportsDirectory, filter),
                            getAllFilesInDirectory(reportPersistence.priorityReportsDirectory, filter));
                    // The boolean from delete is ignored, so a file that stays on disk raises no
                    // error and enqueued is still true.
                    for (File file : files) file.delete();


                    enqueued = true;
                } else {
                    // No files are deleted on failure, and the task's exception is logged as the
                    // cause.
                    Log.w("FirebaseCrashlytics",
                            "Crashlytics report could not be enqueued to DataTransport",
                            task.getException());
                    enqueued = false;
                }

                // Autoboxed to Boolean because then returns Object.
                return enqueued;
            }
            default -> {
                // The task's outcome is ignored here: success or failure releases one count, e.g.
                // for selector 11 from the CountDownLatch constructor.
                CountDownLatch countDownLatch = (CountDownLatch) target;
                countDownLatch.countDown();
            }
        }
        // Reached only after the default branch; case 10 has already returned.
        return null;
    }

    /**
     * Checked exceptions from any branch leave through rethrow unwrapped, although apply declares
     * none.
     */
    @Override
    public Object apply(Object argument) {
        try {
            switch (selector) {
                case 2 -> { // posts the gzipped JSON request and reads the response
                    // The URL, API key and body come from the HttpRequest argument, while the read
                    // timeout and encoder come from the backend.
                    CctTransportBackend transportBackend = (CctTransportBackend) target;
                    HttpRequest request = (HttpRequest) argument;
                    Objects.requireNonNull(transportBackend);
                    URL url = request.url;

                    Logging.d("CctTransportBackend", "Making request to: %s", url);
                    // openConnection does not contact the server yet; the settings below must be
                    // applied before the output stream is opened.
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                    // Connecting may take up to 30000 ms, that is 30 seconds, while reading waits
                    // for the backend's readTimeout.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(transportBackend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed; a 301, 302 or 307 is handed back below with its
                    // Location URL instead.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent",
                            String.format("datatransport/%s android/", "3.1.0"));
                    // The gzip Content-Encoding matches the GZIPOutputStream the body is written
                    // through, and Accept-Encoding lets the server compress the reply, which is
                    // unwrapped below.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries one.
                    if (apiKey != null) connection.setRequestProperty("X-Goog-Api-Key", apiKey);

                    // The nested try blocks close the gzip stream and then the connection stream,
                    // adding any failure from close as suppressed to the first error, as
                    // try-with-resources would.
                    try {
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            OutputStream gzipStream = new GZIPOutputStream(outputStream);
                            try {
                                DataEncoder requestEncoder = transportBackend.dataEncoder;
                                BatchedLogRequest requestBody = request.requestBody;
                                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                                // The encoder writes the batched request into the gzip stream
                                // through the buffered writer as the request body.
                                requestEncoder.encode(requestBody, writer);
                            } catch (Throwable cause) {
                                try {
                                    gzipStream.close();
                                } catch (Throwable cause1) {
                                    cause.addSuppressed(cause1);
                                }

                                throw cause;
                            }

                            // Closing the gzip stream finishes the compressed data, which
                            // completes the body.
                            gzipStream.close();
                        } catch (Throwable cause) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable cause1) {
                                    cause.addSuppressed(cause1);
                                }
                            }

                            throw cause;
                        }

                        if (outputStream != null) outputStream.close();
                    } catch (ConnectException|UnknownHostException cause) {
                        // Both exceptions are IOExceptions, so this clause must come before the
                        // next one; an unreachable host yields a synthetic 500 with no redirect
                        // and zero wait.
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500",
                                cause);
                        return new HttpResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
                    } catch (EncodingException|IOException cause) {
                        // Any other IOException, or an EncodingException from the encoder, while
                        // writing yields a synthetic 400.
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400",
                                cause);
                        return new HttpResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
                    }

                    // Reached only after the body is fully written; this waits for the server's
                    // status line.
                    int responseCode = connection.getResponseCode();
                    Logging.i("CctTransportBackend", "Status Code: " + responseCode);
                    Logging.i(
                            "CctTransportBackend",
                            "Content-Type: " + connection.getHeaderField("Content-Type"));
                    Logging.i(
                            "CctTransportBackend",
                            "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // HttpURLConnection has no constant for 307, hence the literal; a missing
                    // Location header makes new URL throw, and that exception leaves through
                    // rethrow.
                    if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                            || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307) {
                        String redirectURL = connection.getHeaderField("Location");
                        return new HttpResponse(responseCode, new URL(redirectURL), 0L);
                    }

                    // Any other code, e.g. 404 or 503, is returned as is with zero wait and its
                    // body left unread.
                    if (responseCode != HttpURLConnection.HTTP_OK) return new HttpResponse(responseCode, null, 0L);

                    InputStream inputStream = connection.getInputStream();
                    HttpResponse response;
                    try {
                        // The reply is unzipped only when its Content-Encoding header says gzip;
                        // otherwise the raw stream is parsed.
                        InputStream decodedStream = "gzip".equals(
                                connection.getHeaderField("Content-Encoding"))
                                ? new GZIPInputStream(inputStream)
                                : inputStream;

                        try {
                            // Only nextRequestWaitMillis is kept from the parsed JSON, e.g. a
                            // reply asking for a 60000 ms wait yields HttpResponse(200, null,
                            // 60000).
                            long nextRequestMillis =
                                    LogResponse.fromJson(new BufferedReader(new InputStreamReader(decodedStream)))
                                            .nextRequestWaitMillis;
                            response = new HttpResponse(responseCode, null, nextRequestMillis);
                        } catch (Throwable cause) {
                            if (decodedStream != null) {
                                try {
                                    decodedStream.close();
                                } catch (Throwable cause1) {
                                    cause.addSuppressed(cause1);
                                }
                            }

                            throw cause;
                        }

                        if (decodedStream != null) decodedStream.close();
                    } catch (Throwable cause) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable cause1) {
                                cause.addSuppressed(cause1);
                            }
                        }

                        throw cause;
                    }

                    if (inputStream != null) inputStream.close();
                    return response;
                }
                case 8 -> { // groups the rows of the cursor by the id in column 0
                    Map<Long, Set<SQLiteEventStore.Metadata>> result =
                            (Map<Long, Set<SQLiteEventStore.Metadata>>) target;
                    Cursor cursor = (Cursor) argument;
                    // Each row is read as an event id followed by two strings for one Metadata;
                    // rows (7,a,1), (7,b,2) and (9,a,1) give key 7 with two entries and key 9 with
                    // one.
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        Set<SQLiteEventStore.Metadata> attributes = result.get(eventId);
                        // A set is created the first time an id appears, so only ids present in
                        // the cursor get keys.
                        if (attributes == null) {
                            attributes = new HashSet<>();
                            result.put(eventId, attributes);
                        }
                        attributes.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
                    }
                }
                // Any selector other than 2 and 8 treats the target as a TokenRequestStep and the
                // argument as an InstallationIdResult.
                default -> {
                    TokenRequestStep step = (TokenRequestStep) target;
                    InstallationIdResult token = (InstallationIdResult) argument;
                    // The lookup Task is chained with continueWith, so the returned Task completes
                    // with whatever TokenContinuation makes of the lookup for this step and token.
                    return step.source.lookUp(token).continueWith(new TokenContinuation(step, token));
                }
            }
            // Reached only from selector 8, whose output lives in the target map; case 2 and the
            // default branch return directly.
            return null;
        } catch (Throwable thrown) {
            // rethrow never returns; throwing its declared RuntimeException result only satisfies
            // the compiler.
            throw rethrow(thrown);
        }
    }

    // wraps the bytes in a default-priority event and hands it to the transport
    public void logEvent(byte[] bytes) {
        // Valid only on instances built from a Transport, selector 19.
        Transport transportInternal = (Transport) target;
        // The first argument is passed as null; only the bytes and DEFAULT priority are supplied.
        Event transportEvent = new Event<>(null, bytes, Priority.DEFAULT);
        // With TransportScheduleCallback.NO_OP, whether scheduling succeeds is not reported back
        // to this method.
        transportInternal.schedule(transportEvent, TransportScheduleCallback.NO_OP);
    }

    /**
     * Selector 3 returns the writable database and 4 returns the result of begin; every other
     * selector schedules each active context and returns null.
     */
    @Override
    public Object execute() {
        switch (selector) {
            case 3 -> {
                SchemaManager schemaManager = (SchemaManager) target;
                return schemaManager.getWritableDatabase();
            }
            case 4 -> {
                TransactionStart transactionStart = (TransactionStart) target;
                return transactionStart.begin();
            }
            default -> {
                WorkInitializer initializer = (WorkInitializer) target;
                // Each context loaded as active is passed to the scheduler with 1 as its second
                // argument; with none loaded, nothing is scheduled.
                for (TransportContext next : initializer.store.loadActiveContexts())
                    initializer.scheduler.schedule(next, 1);
            }
        }

        // Reached only after the default branch; cases 3 and 4 return their results directly.
        return null;
    }

    @Override
    public void handle(Provider provider) {
        // Selector 9 logs and stores the value. Any other selector writes it to the instance of a
        // ProxyAnalyticsConnector target.
        switch (selector) {
            case 9 -> {
                CrashlyticsNativeComponentDeferredProxy proxy = (CrashlyticsNativeComponentDeferredProxy) target;
                Objects.requireNonNull(proxy);

                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                // The provider's value is cast to CrashlyticsNativeComponent and stored in
                // availableNativeComponent after the debug line.
                proxy.availableNativeComponent.set((CrashlyticsNativeComponent) provider.get());
            }
            // Each call reads provider.get once and overwrites any earlier instance.
            default -> ((ProxyAnalyticsConnector) this.target).instance = provider.get();
        }

    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        ProgrammaticContextualTriggerFlowableModule module = (ProgrammaticContextualTriggerFlowableModule) target;
        // Only checks that the target's triggers are non-null.
        Objects.requireNonNull(module.triggers);
    }

    // true while the campaign has not ended, or, without an end time, while the cache file is less than a day old
    @Override
    public boolean test(Object obj) {
        CampaignCacheClient eligibility = (CampaignCacheClient) target;
        FetchEligibleCampaignsResponse campaign = (FetchEligibleCampaignsResponse) obj;
        Objects.requireNonNull(eligibility);
        // An expiration of 0 means the campaign has no end time, so the cache file's age decides
        // instead.
        long campaignEndTimeInMillis = campaign.getExpirationEpochTimestampMillis();
        long nowAsTimestampMillis = eligibility.clock.getTime();
        Context applicationContext = eligibility.application.getApplicationContext();
        // The cache file is looked up by its fixed name in the app's private files directory.
        File storageFile =
                new File(applicationContext.getFilesDir(), "fiam_eligible_campaigns_cache_file");
        boolean isEligible;
        // The comparison is strict, e.g. end 1000 with now 999 is eligible but now 1000 is not;
        // with no end time, a missing cache file returns true at once.
        if (campaignEndTimeInMillis != 0L) isEligible = nowAsTimestampMillis < campaignEndTimeInMillis;
        else if (!storageFile.exists()) return true;
        else {
            long campaignTimestampInMillis = storageFile.lastModified();
            // A day is 86400000 ms, so a file last modified at 0 keeps the campaign eligible at
            // 86399999 but not at 86400000.
            isEligible = nowAsTimestampMillis < campaignTimestampInMillis + TimeUnit.DAYS.toMillis(1L);
        }

        return isEligible;
    }

    /**
     * Logs an impression for the target's message unless it is a test message, then queues one
     * notification for each registered impression listener.
     */
    @Override
    public void run() {
        DisplayCallbacksImpl callback = (DisplayCallbacksImpl) target;
        MetricsLoggerClient logger = callback.metricsLoggerClient;
        InAppMessage message = callback.inAppMessage;
        Objects.requireNonNull(logger);

        // For a test message no impression is logged, but listeners are still notified below.
        if (!message.campaignMetadata.isTestMessage) {
            // ImpressionLogger runs only if getId succeeds, so the impression is logged
            // asynchronously, possibly after this method has returned.
            logger.firebaseInstallations.getId().addOnSuccessListener(new ImpressionLogger(logger, message));

            // Stays false for message types the switch does not classify, where only an error is
            // logged.
            boolean isNonModalFiamMessage = false;
            switch (message.messageType) {
                case MODAL -> {
                    ModalMessage modalMessage = (ModalMessage) message;
                    // For a single-action message the flag is simply the inverse of isValidAction
                    // on that action.
                    isNonModalFiamMessage = !logger.isValidAction(modalMessage.action);
                }
                case BANNER -> {
                    BannerMessage bannerMessage = (BannerMessage) message;
                    isNonModalFiamMessage = !logger.isValidAction(bannerMessage.action);
                }
                case IMAGE_ONLY -> {
                    ImageOnlyMessage imageOnlyMessage = (ImageOnlyMessage) message;
                    isNonModalFiamMessage = !logger.isValidAction(imageOnlyMessage.action);
                }
                case CARD -> {
                    CardMessage cardMessage = (CardMessage) message;
                    // A card counts only when isValidAction is false for both its primary and its
                    // secondary action.
                    boolean primaryActionIsCampaignCompletionAction =
                            !logger.isValidAction(cardMessage.primaryAction);
                    boolean secondaryActionIsCampaignCompletionAction =
                            !logger.isValidAction(cardMessage.secondaryAction);
                    isNonModalFiamMessage =
                            primaryActionIsCampaignCompletionAction && secondaryActionIsCampaignCompletionAction;
                }
                default -> Log.e("FIAM.Headless",
                        "Unable to determine if impression should be counted as conversion.");
            }

            // The flag computed above is passed as the third argument to logEventAsync.
            logger.logEventAsync(message, "fiam_impression", isNonModalFiamMessage);
        }

        // Each listener runs as its own task on DeveloperListenerManager's executor instead of being
        // called inline.
        for (ImpressionListener listener :
                logger.developerListenerManager.registeredImpressionListeners.values()) {
            // A null listener throws here, stopping the loop before later listeners are queued.
            Objects.requireNonNull(listener);
            DeveloperListenerManager.CALLBACK_EXECUTOR.execute(new ListenerNotifier(listener, message));
        }
    }

    // lets checked exceptions pass through methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so no throws clause is needed, and the
        // erased cast does no runtime check; the original throwable leaves unchanged.
        throw (T) thrown;
    }
}

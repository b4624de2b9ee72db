// Stand-in for the ad SDK (not the real SDK): types that AdEventForwarder uses and no file holds.
package ads;

/**
 * Empty types and value holders that stand in for the ad SDK's load, extractor, listener and
 * reporting types, so nothing here shows how the real ones behave. Every generic method returns
 * null, and constructors other than BannerAdResult's, ListenerAggregate's and NotifyRunnable's
 * ignore their arguments. Static fields such as ExceptionMappers.UNWRAP and NullCallable.NULL are
 * never assigned, so code that reads them sees null.
 */
interface AdEvent {
}

class AdLoadError {
    AdLoadError(int selector, Object text) {
    }
}

class AdLoadResult {
    Response response;
}

interface AdModule {
}

interface AdPreloader {
}

class AdResult {
    Components components;
}

class AdapterInfo {
    String name;
}

class AdapterLoadHolder {
    Object loadedAd;
}

class AdapterResultHolder {
    Object loadedAd;
}

class BannerAdResult {
    AdapterInfo adapterInfo;
    Components components;
    final android.view.View view;
    final int refreshInterval;

    BannerAdResult(android.view.View view, int refreshInterval) {
        this.view = view;
        this.refreshInterval = refreshInterval;
    }

    int getRefreshInterval() {
        return refreshInterval;
    }

    android.view.View getView() {
        return view;
    }
}

class BufferedExtractorInput {
    Object peekPosition;
    long position;

    BufferedExtractorInput(Object input, long number, long number2) {
    }
}

class ChainedTask {
    ChainedTask(Object chain, Object secondary, Object future, Object extra, Object value) {
    }
}

class Components {
    ListenerRegistry listenerRegistry;
}

interface DataReader {
}

class DelayedPreloadTask {
    DelayedPreloadTask(Object preloader, Object request, Object callback, int selector) {
    }
}

interface EventProvider {
}

class EventReport {
    Params params;

    <R> R send() {
        return null;
    }

    <R> R setCommon(Object extra) {
        return null;
    }
}

interface EventTarget {
}

class ExceptionMappers {
    static Object UNWRAP;
}

interface ExtractorFactory {
    default <R> R createExtractors(Object uri, Object responseHeaders) {
        return null;
    }
}

interface ExtractorInput {
    default <R> R getPosition() {
        return null;
    }
}

interface ExtractorOutput {
}

class FallbackStreamLoader<T> {
    FallbackStreamLoader(Object value, Object fallbackSource, Object request, Object transform) {
    }
}

class FluentAdFuture {
    static <R> R from(Object streamFuture) {
        return null;
    }
}

interface FutureCombiner {
    default <R> R call(Object nULL, Object dEFAULT) {
        return null;
    }
}

interface HtmlVideoAd {
    default WebView getWebView() {
        return null;
    }
}

class HtmlVideoRenderer {
    Config config;
}

class ListenerAggregate {
    final Object listeners;
    Object appEventListener;
    Object rewardedListener;

    ListenerAggregate(Object listeners) {
        this.listeners = listeners;
    }
}

class ListenerForwarder {
    ListenerForwarder(Object secondary) {
    }
}

interface ListeningExecutor {
}

interface LoadCallbackBinder {
    default <R> R onFailure(Object toParcel) throws android.os.RemoteException {
        return null;
    }
    default <R> R onFailureMessage(Object text) throws android.os.RemoteException {
        return null;
    }
    default <R> R onSuccess() throws android.os.RemoteException {
        return null;
    }
}

interface LoadStateListener {
    void onHtmlVideoLoaded(boolean flag);
}

interface MediaExtractor {
    default <R> R init(Object output) {
        return null;
    }
    default <R> R sniff(Object bufferedInput) throws java.io.EOFException {
        return null;
    }
}

interface MediationListener {
    default <R> R onAdClicked() throws android.os.RemoteException {
        return null;
    }
    default <R> R onAdClosed() throws android.os.RemoteException {
        return null;
    }
    default <R> R onAdFailedToLoad(int number) throws android.os.RemoteException {
        return null;
    }
    default <R> R onAdFailedWithError(Object toParcel) throws android.os.RemoteException {
        return null;
    }
    default <R> R onAdFailedWithMessage(int number, Object message) throws android.os.RemoteException {
        return null;
    }
    default <R> R onAdImpression() throws android.os.RemoteException {
        return null;
    }
    default <R> R onAdLeftApplication() throws android.os.RemoteException {
        return null;
    }
    default <R> R onAdLoaded() throws android.os.RemoteException {
        return null;
    }
    default <R> R onAdOpened() throws android.os.RemoteException {
        return null;
    }
}

interface NativeEventSource {
}

/** Tells the listener it is given that an ad has loaded; given a native load's forwarder, its loader's listener. */
class NotifyRunnable implements Runnable {
    final Object value;

    NotifyRunnable(Object value) {
        this.value = value;
    }

    public void run() {
        Object listener = value instanceof AdEventForwarder forwarder
                ? ((ListenerHolder) ((NativeAdLoader) forwarder.primary).listenerHolder).listener : value;
        ((AdLoadedListener) listener).onLoaded();
    }
}

class NullCallable {
    static Object NULL;
}

interface ObjectConsumer {
    void accept(Object value);
    Object transform(Object value);
}

class Params {
    <R> R put(Object sIGNALS, Object signalsHandler) {
        return null;
    }
}

class Ping {
    Params params;

    static <R> R create(Object text) {
        return null;
    }

    <R> R setCommon(Object extra) {
        return null;
    }
}

interface PingSender {
    default <R> R send(Object ping) {
        return null;
    }
}

interface PreloadCallback {
}

interface PreloadRequest {
}

class PrimaryProcessor implements Processor {
}

interface Processor {
}

interface ReportFactory {
    default <R> R newReport() {
        return null;
    }
}

class RequestParcel {
    Object url;
}

interface RequestProvider {
}

class Response {
    Object extra;
}

class ResponseParseException extends Throwable {
    ResponseParseException(Object e) {
    }
}

interface ResultCallback {
    void onLoadFailure(Throwable value);
    void onResult(Object value);
}

class ResultListenerForwarder {
    ResultListenerForwarder(Object extra) {
    }
}

class RewardedAdResult extends AdResult {
}

class SecondaryProcessor implements Processor {
}

class SettableResult {
    Object value;

    <R> R set(Object value) {
        return null;
    }

    <R> R setException(Object value) {
        return null;
    }
}

interface StreamExtractor {
    default <R> R init(Object output) {
        return null;
    }
    default <R> R sniff(Object bufferedInput) throws java.io.EOFException {
        return null;
    }
}

class StreamExtractorInput {
    Object peekPosition;
}

interface StreamExtractorOutput {
}

class StreamFormatException extends RuntimeException {
    StreamFormatException(Object text, Object uri) {
    }
}

class StreamLoadException {
    StreamLoadException(int selector) {
    }
}

interface StreamRequestFactory {
}

interface StreamSource<T> {
    default <R> R open(Object request) {
        return null;
    }
}

interface StreamTransform<T, U> {
}

class TaskChain {
    ValueSource<java.util.concurrent.Executor> executor;
}

class UnrecognizedFormatException extends Throwable {
    UnrecognizedFormatException(Object text, Object uri) {
    }
}

class VideoLifecycleListener {
}

class WebView {
    <R> R applySettings(Object webViewSettings) {
        return null;
    }
}

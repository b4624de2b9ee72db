/*
 * Receives status events carrying a time and message, and ticks of an event type.
 */
package ads;

public interface StreamEventListener {

    void onEvent(int status, long time, String message);

    void onTick(int eventType, long timestamp);
}

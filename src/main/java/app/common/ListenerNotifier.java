/*
 * Wraps one impression listener and one in-app message as a Runnable. The notification can then go
 * wherever a Runnable is taken, and run later calls impressionDetected with the stored message.
 */
package app.common;

import com.google.firebase.inappmessaging.internal.DeveloperListenerManager.ImpressionListener;
import com.google.firebase.inappmessaging.model.InAppMessage;

/**
 * Hands an in-app message's impression to one registered listener.
 */
public final class ListenerNotifier implements Runnable {
    public final ImpressionListener listener;
    public final InAppMessage message;

    public ListenerNotifier(ImpressionListener listener, InAppMessage message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void run() {
        listener.impressionDetected(message);
    }
}

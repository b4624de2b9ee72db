// Stand-in for in-app messaging's developer listener manager (not the real library): the
// registered impression listeners and the executor they are told on.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class DeveloperListenerManager {
    public static final Executor CALLBACK_EXECUTOR = Executors.newCachedThreadPool();

    public final Map<Object, ImpressionListener> registeredImpressionListeners = new LinkedHashMap<>();

    /** An impression listener. */
    public interface ImpressionListener {
        void impressionDetected(InAppMessage message);
    }
}

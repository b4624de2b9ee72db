package app.common;

import b9.h_2;

import x8.k_2;

/**
 * Hands an in-app message's impression to one registered listener.
 */
public final class ListenerNotifier implements Runnable {
    public final k_2.f_2 listener;
    public final h_2 message;

    public ListenerNotifier(k_2.f_2 listener, h_2 message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void run() {
        listener.a(message);
    }
}

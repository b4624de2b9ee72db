// Stand-in for Firebase datatransport's event (not the real library): a payload with an optional
// product code and a priority.
package com.google.android.datatransport;

public final class Event<T> {
    public final Integer code;
    public final T payload;
    public final Priority priority;

    public Event(Integer code, T payload, Priority priority) {
        this.code = code;
        this.payload = payload;
        this.priority = priority;
    }
}

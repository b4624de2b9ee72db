// Stand-in for Firebase datatransport's internal event (not the real library): transport name,
// times, payload, optional code and metadata; its builder's field code is the event code.
package com.google.android.datatransport.runtime;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    private final String transportName;
    private final long eventMillis;
    private final long uptimeMillis;
    private final EncodedPayload payload;
    private final Integer code;
    private final Map<String, String> metadata = new HashMap<>();

    EventInternal(String transportName, long eventMillis, long uptimeMillis, EncodedPayload payload, Integer code) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.payload = payload;
        this.code = code;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getTransportName() {
        return transportName;
    }

    public long getEventMillis() {
        return eventMillis;
    }

    public long getUptimeMillis() {
        return uptimeMillis;
    }

    public EncodedPayload getEncodedPayload() {
        return payload;
    }

    public Integer getCode() {
        return code;
    }

    /** The metadata, which the event's owner fills. */
    public Map<String, String> getMetadata() {
        // Unlike the library, whose getMetadata returns an unmodifiable view, this stub hands out
        // the mutable map itself.
        return metadata;
    }

    public static final class Builder {
        public Integer code;
        private String transportName;
        private long eventMillis;
        private long uptimeMillis;
        private EncodedPayload payload;

        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        public Builder setEventMillis(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        public Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        public Builder setEncodedPayload(EncodedPayload payload) {
            this.payload = payload;
            return this;
        }

        /**
         * Nothing is checked here, whereas the library's builder throws IllegalStateException when
         * the transport name, payload or times are unset.
         */
        public EventInternal build() {
            return new EventInternal(transportName, eventMillis, uptimeMillis, payload, code);
        }
    }
}

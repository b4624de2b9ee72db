// Stand-in for Crashlytics' session file filter (not the real library): the files whose names
// start with the session id.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;
import java.io.FilenameFilter;

public final class SessionFileFilter implements FilenameFilter {
    private final String sessionId;

    public SessionFileFilter(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean accept(File directory, String name) {
        return name.startsWith(sessionId);
    }
}

// Stand-in for in-app messaging's token-to-request step (not the real library): the source a
// token is looked up in, and the pending lookup that the next step continues.
package com.google.firebase.inappmessaging.internal;

public final class TokenRequestStep {
    public final TokenSource source;

    public TokenRequestStep(TokenSource source) {
        this.source = source;
    }

    public interface TokenSource {
        PendingLookup lookUp(InstallationIdResult token);
    }

    public interface PendingLookup {
        Object continueWith(TokenContinuation next);
    }
}

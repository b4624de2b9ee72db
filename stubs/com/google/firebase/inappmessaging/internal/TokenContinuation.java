// Stand-in for in-app messaging's next step after a token lookup (not the real library): it only
// carries the step and the token.
package com.google.firebase.inappmessaging.internal;

public final class TokenContinuation {
    public final TokenRequestStep step;
    public final InstallationIdResult token;

    public TokenContinuation(TokenRequestStep step, InstallationIdResult token) {
        this.step = step;
        this.token = token;
    }
}

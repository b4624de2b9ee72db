// Stand-in for in-app messaging's installation token (not the real library).
package com.google.firebase.inappmessaging.internal;

public final class InstallationIdResult {
}

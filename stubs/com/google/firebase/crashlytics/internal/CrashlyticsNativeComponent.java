// Stand-in for Crashlytics' native component (not the real library).
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}

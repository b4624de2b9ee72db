// Stand-in for in-app messaging's display callbacks (not the real library): the reasons a message
// failed to render and the ways it was dismissed.
package com.google.firebase.inappmessaging;

public final class FirebaseInAppMessagingDisplayCallbacks {

    public enum InAppMessagingErrorReason {
        UNSPECIFIED_RENDER_ERROR, IMAGE_FETCH_ERROR, IMAGE_DISPLAY_ERROR, IMAGE_UNSUPPORTED_FORMAT
    }

    public enum InAppMessagingDismissType {
        AUTO, CLICK, SWIPE, UNKNOWN_DISMISS_TYPE
    }
}

// Stand-in for in-app messaging's logged dismiss type (not the real library); its number is the
// ordinal.
package com.google.firebase.inappmessaging;

public enum DismissType {
    UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE
}

// Stand-in for in-app messaging's message types (not the real library).
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    UNSUPPORTED, MODAL, BANNER, IMAGE_ONLY, CARD
}

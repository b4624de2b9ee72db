// Stand-in for in-app messaging's message types (not the real library).
package b9;

public enum MessageType {
    UNSUPPORTED, MODAL, BANNER, IMAGE_ONLY, CARD
}

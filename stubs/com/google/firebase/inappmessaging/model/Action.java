// Stand-in for in-app messaging's action (not the real library): the URL it opens.
package com.google.firebase.inappmessaging.model;

public final class Action {
    public final String actionUrl;

    public Action(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}

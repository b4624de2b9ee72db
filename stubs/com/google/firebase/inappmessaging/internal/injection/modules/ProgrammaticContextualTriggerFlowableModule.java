// Stand-in for in-app messaging's programmatic trigger stream module (not the real library): the
// triggers its stream subscribes to.
package com.google.firebase.inappmessaging.internal.injection.modules;

public final class ProgrammaticContextualTriggerFlowableModule {
    public Object triggers;
}

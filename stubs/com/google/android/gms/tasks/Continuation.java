// Stand-in for Google Play services' task continuation (not the real library).
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task);
}

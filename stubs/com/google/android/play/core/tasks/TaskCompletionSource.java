// Stand-in for Play Core's task completion source (not the real library): the task it completes.
package com.google.android.play.core.tasks;

public final class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();
}

// Stand-in for Play Core's task completion listener (not the real library).
package com.google.android.play.core.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}

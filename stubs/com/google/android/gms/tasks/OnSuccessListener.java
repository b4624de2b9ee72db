// Stand-in for Google Play services' task success listener (not the real library).
package com.google.android.gms.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}

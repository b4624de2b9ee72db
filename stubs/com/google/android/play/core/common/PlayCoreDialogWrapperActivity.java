// Stand-in for Play Core's review dialog activity (not the real library): the review dialog is
// Google Play's, and without Google Play installed the flow counts as shown at once: it is recorded,
// the result receiver is told, and the activity finishes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    /** Where the stand-in review manager reads that the flow has run. */
    public static final String PREFERENCES = "play_core_review";
    public static final String SHOWN = "shown";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putBoolean(SHOWN, true).apply();
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        receiver.send(0, null);
        finish();
    }
}

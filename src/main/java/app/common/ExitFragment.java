/*
 * Builds the exit confirmation dialog from the exit_dialog layout and gives each of its two
 * buttons its own ExitClickListener: the cancel button's listener holds the dialog, and the exit
 * button's listener holds this fragment.
 */
package app.common;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.elytelabs.statusquotes.R;

import listeners.ExitClickListener;

/**
 * Asks before leaving: cancel dismisses the dialog, exit finishes the activity.
 */
public class ExitFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.exit_dialog);
        // The dialog's own findViewById is used here, because these buttons are in the dialog's
        // layout and not in the activity's view tree.
        dialog.findViewById(R.id.exit_cancel_button).setOnClickListener(new ExitClickListener(dialog));
        dialog.findViewById(R.id.exit_button).setOnClickListener(new ExitClickListener(this));
        return dialog;
    }
}

/*
 * Click handler for an exit prompt: one built from a Dialog dismisses it, and one built from an
 * ExitFragment finishes the activity that hosts the fragment.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import app.common.ExitFragment;

public final class ExitClickListener implements View.OnClickListener {
    // 0 dismisses the dialog, 1 finishes the fragment's activity
    public final int selector;
    public final Object target;


    public ExitClickListener(Dialog dialog) {
        this.selector = 0;
        this.target = dialog;
    }

    public ExitClickListener(ExitFragment fragment) {
        this.selector = 1;
        this.target = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0 -> {
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
            }
            default -> {
                ExitFragment fragment = (ExitFragment) target;
                // getActivity is null while the fragment is not attached, so the click has to
                // arrive while it is attached.
                fragment.getActivity().finish();
            }
        }

    }
}

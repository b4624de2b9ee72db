/*
 * Click handler whose action is chosen by its constructor: instances built from a MainActivity or
 * a QuotesAdapter share the text, while one built from a plain Context copies it to the clipboard.
 */
package listeners;

import android.content.Context;
import android.view.View;

import app.quotes.QuotesAdapter;

import app.quotes2.QuoteActions;

import com.elytelabs.statusquotes.MainActivity;

import java.util.Objects;

public final class CopyClickListener implements View.OnClickListener {
    // 0 MainActivity 1 QuotesAdapter 2 Context
    public final int selector;
    public final Object target;
    public final String text;


    public CopyClickListener(Context context, String text) {
        this.selector = 2;
        this.target = context;
        this.text = text;
    }

    public CopyClickListener(QuotesAdapter adapter, String text) {
        this.selector = 1;
        this.target = adapter;
        this.text = text;
    }

    public CopyClickListener(MainActivity mainActivity, String text) {
        this.selector = 0;
        this.target = mainActivity;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        // Selectors 0 and 1 both share, so selector 2 reaches the copy only through the default
        // branch.
        switch (selector) {
            case 0 -> {
                MainActivity mainActivity = (MainActivity) target;
                Objects.requireNonNull(mainActivity);
                QuoteActions.shareQuote(mainActivity, text);
            }
            case 1 -> { // share
                QuotesAdapter quotes = (QuotesAdapter) target;
                // The adapter's own context field supplies the Context for the share.
                QuoteActions.shareQuote(quotes.context, text);
            }
            default -> QuoteActions.copyToClipboard(((Context) this.target), this.text);
        }

    }

}

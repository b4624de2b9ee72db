/*
 * Favourite-toggle handler with two forms chosen by the constructor. Mode 0 serves a list row and
 * holds the adapter and view holder; mode 1 serves a detail page and holds a context and the
 * button. Both forms pass the same quote id, text and category to QuoteActions.toggleFavourite.
 */
package app.quotes;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import app.quotes.QuotesAdapter.QuoteViewHolder;
import app.quotes2.QuoteActions;

public final class QuoteActionListener implements View.OnClickListener {
	
	public final int mode;
	/**
	 * The types depend on mode: Context and ImageButton for mode 1, QuotesAdapter and
	 * QuoteViewHolder for mode 0.
	 */
	public final Object first, second;
	public final String quoteId, quoteText, category;
	
	public QuoteActionListener(Context first, ImageButton second, String quoteId, String quoteText, String category) {
		mode = 1;
		this.first = first;
		this.second = second;
		this.quoteId = quoteId;
		this.quoteText = quoteText;
		this.category = category;
	}

    public QuoteActionListener(QuotesAdapter quotesAdapter, QuoteViewHolder quoteViewHolder, String quoteId, String quoteText, String category) {
    	mode = 0;
        this.first = quotesAdapter;
        this.second = quoteViewHolder;
        this.quoteId = quoteId;
        this.quoteText = quoteText;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
			case 0:
				QuotesAdapter quotesAdapter = (QuotesAdapter) first;
				QuoteActions.toggleFavourite(quotesAdapter.context, ((QuoteViewHolder) second).favouriteButton, quoteId, quoteText, category);
				break;
            case 1:
            	QuoteActions.toggleFavourite((Context) first, (ImageButton) second, quoteId, quoteText, category);
            	break;
        }
    }

}

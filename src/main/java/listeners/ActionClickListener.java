/*
 * Click handler whose action is fixed when it is built: each constructor stores a selector code
 * with a target and an argument, and onClick switches on the selector to cast them back. Selectors
 * 0, 2 and 3 copy the string argument to the clipboard using a Context taken from the target.
 * Selector 1 opens the quote list for the tapped category row, and 4 shares the string.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.quotes.CategoryAdapter;
import app.quotes.FavouritesAdapter;
import app.quotes.QuotesAdapter;

import app.quotes2.AdManager;
import app.quotes2.QuoteActions;

import com.elytelabs.statusquotes.MainActivity;
import com.elytelabs.statusquotes.activities.QuotesActivity;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    // 0 MainActivity, 1 CategoryViewHolder, 2 FavouritesAdapter, 3 QuotesAdapter, 4 Context
    public final int selector;
    /**
     * Its real type depends on selector; only the constructors pair them, and onClick casts it
     * back.
     */
    public final Object target;
    /**
     * The text to copy or share, except with selector 1, where it holds the Context that starts
     * the activity.
     */
    public final Object argument;


    public ActionClickListener(Context context, String argument) {
        this.selector = 4;
        this.target = context;
        this.argument = argument;
    }

    public ActionClickListener(CategoryAdapter.CategoryViewHolder holder, Context context) {
        this.selector = 1;
        this.target = holder;
        this.argument = context;
    }

    public ActionClickListener(FavouritesAdapter adapter, String argument) {
        this.selector = 2;
        this.target = adapter;
        this.argument = argument;
    }

    public ActionClickListener(QuotesAdapter adapter, String argument) {
        this.selector = 3;
        this.target = adapter;
        this.argument = argument;
    }

    public ActionClickListener(MainActivity mainActivity, String argument) {
        this.selector = 0;
        this.target = mainActivity;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0 -> { // copy
                MainActivity mainActivity = (MainActivity) target;
                QuoteActions.copyToClipboard(mainActivity, (String) argument);
            }
            case 1 -> { // open the quotes of the selected category
                CategoryAdapter.CategoryViewHolder holder = ((CategoryAdapter.CategoryViewHolder) target);
                Context context = ((Context) argument);
                Objects.requireNonNull(holder);
                AdManager.incrementCounter();
                // The holder's current row moves the adapter's shared cursor before any column is
                // read, e.g. the third row of the adapter gives position 2.
                int pos = holder.getAdapterPosition();
                holder.adapter.cursor.moveToPosition(pos);
                Intent quoteList = new Intent(context, QuotesActivity.class);
                // Columns 0, 1 and 2 of that row travel to QuotesActivity as the ID, author and
                // author_id extras.
                quoteList.putExtra("ID", holder.adapter.cursor.getString(0));
                quoteList.putExtra("author", holder.adapter.cursor.getString(1));
                quoteList.putExtra("author_id", holder.adapter.cursor.getString(2));
                context.startActivity(quoteList);
            }
            case 2 -> { // copy
                FavouritesAdapter fav = ((FavouritesAdapter) this.target);
                QuoteActions.copyToClipboard(fav.context, (String) argument);
            }
            case 3 -> { // copy
                QuotesAdapter quotes = ((QuotesAdapter) this.target);
                QuoteActions.copyToClipboard(quotes.context, (String) argument);
            }
            default -> { // share
                // Selector 4 reaches this branch, and so would any other code not matched above.
                QuoteActions.shareQuote(((Context) this.target), (String) this.argument);
            }
        }

    }

}

package app.quotes;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.view.View;

import app.bradelin.QuotesDatabaseHelper;
import app.quotes2.QuoteActions;

public final class ActionClickListener implements View.OnClickListener {
	
	public final int mode;
    public final FavouritesAdapter adapter;
    public final String quote;
 public ActionClickListener(FavouritesAdapter adapter, String quote, int mode) {
     this.mode = mode;
  this.adapter = adapter;
  this.quote = quote;
 }

    @Override
    public final void onClick(View view) {
        // Mode 0 deletes by quote id; any other mode shares the quote text.
        switch (mode) {
            case 0:
                FavouritesAdapter favouritesAdapter = adapter;
                QuotesDatabaseHelper databaseHelper = new QuotesDatabaseHelper(favouritesAdapter.context);
                databaseHelper.removeFavourite(quote);
                // Re-queries after the delete so the list no longer shows the removed row; "ORDER
                // BY date DESC" is appended to the table name so newest favourites stay first.
                // The new cursor's database stays open while the list shows it; the previous cursor
                // and its database are closed once replaced.
                Cursor previous = favouritesAdapter.cursor;
                favouritesAdapter.cursor = databaseHelper.getReadableDatabase().query("favourites ORDER BY date DESC", null, null, null, null, null, null);
                previous.close();
                ((SQLiteCursor) previous).getDatabase().close();
                favouritesAdapter.notifyDataSetChanged();
                break;
            default:
                QuoteActions.shareQuote(adapter.context, quote);
                break;	
        }
    }
}

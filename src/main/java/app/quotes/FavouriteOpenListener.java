/*
 * Opens the quote detail screen from a tapped favourite, after bumping the ad counter, passing the
 * list position and marking the source as the favourites list.
 */
package app.quotes;

import android.content.Intent;
import android.view.View;

import app.quotes2.AdManager;

import com.elytelabs.statusquotes.activities.QuoteDetailActivity;

public final class FavouriteOpenListener implements View.OnClickListener {
 public final FavouritesAdapter adapter;
 public final int position;

 public FavouriteOpenListener(FavouritesAdapter adapter, int position) {
  this.adapter = adapter;
  this.position = position;
 }

    @Override
    public final void onClick(View v) {
        AdManager.incrementCounter();
        Intent intent = new Intent(this.adapter.context, QuoteDetailActivity.class);
        // The row position, not the quote id, identifies the quote to the detail screen.
        intent.putExtra("position", this.position);
        intent.putExtra("INCOMING ACTIVITY", "FAVOURITE");
        this.adapter.context.startActivity(intent);
    }
}

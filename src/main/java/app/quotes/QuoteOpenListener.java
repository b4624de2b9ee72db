/*
 * Opens the quote detail screen from a tapped quote in the main list, after bumping the ad
 * counter. It sends the row position, the source marker QUOTES and the row's author id.
 */
package app.quotes;

import android.content.Intent;
import android.view.View;

import app.quotes2.AdManager;

import com.elytelabs.statusquotes.activities.QuoteDetailActivity;

public final class QuoteOpenListener implements View.OnClickListener {
 public final QuotesAdapter adapter;
 public final int position;
 public final String authorId;

 public QuoteOpenListener(QuotesAdapter adapter, int position, String authorId) {
  this.adapter = adapter;
  this.position = position;
  this.authorId = authorId;
 }

    @Override
    public final void onClick(View v) {
        AdManager.incrementCounter();
        Intent intent = new Intent(this.adapter.context, QuoteDetailActivity.class);
        intent.putExtra("position", this.position);
        intent.putExtra("INCOMING ACTIVITY", "QUOTES");
        // The author id comes from column 2 of the row that was bound.
        intent.putExtra("author_id", this.authorId);
        this.adapter.context.startActivity(intent);
    }
}

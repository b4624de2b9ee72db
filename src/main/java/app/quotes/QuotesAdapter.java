/*
 * RecyclerView adapter over a cursor of quotes, reading column 0 as the id, 1 as HTML text, 2 as
 * the author id and 4 as the category. Each bind sets the favourite icon from the database, shows
 * the text and gives the row fresh listeners. A tap on the text opens the detail screen at this
 * position for the author, and the favourite button toggles through QuoteActionListener in its
 * list form.
 */
package app.quotes;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listeners.ActionClickListener;
import listeners.CopyClickListener;
import app.bradelin.QuotesDatabaseHelper;

import com.elytelabs.statusquotes.R;

public class QuotesAdapter extends RecyclerView.Adapter {

    public Context context;
    public Cursor cursor;

    public QuotesAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.quotes_list_item, viewGroup, false);

        return new QuoteViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QuoteViewHolder quoteViewHolder = (QuoteViewHolder) viewHolder;

        // One cursor serves every row, so it is repositioned before each read.
        cursor.moveToPosition(i);

        String quoteId = cursor.getString(0);
        String quoteText = cursor.getString(1);
        String authorId = cursor.getString(2);
        String category = cursor.getString(4);

        // A new helper and a database lookup run on every bind; the icon mirrors the stored state
        // and is filled when the id is a favourite.
        if(new QuotesDatabaseHelper(context).isFavourite(quoteId)) {
            quoteViewHolder.favouriteButton.setImageResource(R.drawable.ic_favorite);
        } else {
            quoteViewHolder.favouriteButton.setImageResource(R.drawable.ic_favorite_border);
        }

        quoteViewHolder.quoteText.setText(Html.fromHtml(quoteText));

        // Listeners are replaced on each bind because a recycled holder may now show a different
        // row.
        quoteViewHolder.quoteText.setOnClickListener(new QuoteOpenListener(this, i, authorId));

        //Copy Button Click Listener
        quoteViewHolder.copyButton.setOnClickListener(new ActionClickListener(this, quoteText));
        quoteViewHolder.shareButton.setOnClickListener(new CopyClickListener(this, quoteText));

        //Favourite Button Click Listener
        quoteViewHolder.favouriteButton.setOnClickListener(new QuoteActionListener(this, quoteViewHolder, quoteId, quoteText, category));
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, there is no null check here, so the cursor must be non-null
        // before the list is laid out.
        return cursor.getCount();
    }

    public static class QuoteViewHolder extends RecyclerView.ViewHolder {

        public TextView quoteText;
        public ImageButton favouriteButton, copyButton, shareButton;

        public QuoteViewHolder(View view, Context context) {
            super(view);

            quoteText = view.findViewById(R.id.quote_text_view);
            shareButton = view.findViewById(R.id.quote_share_button);
            copyButton = view.findViewById(R.id.quote_copy_button);
            favouriteButton = view.findViewById(R.id.quote_favourite_button);
        }

    }
}

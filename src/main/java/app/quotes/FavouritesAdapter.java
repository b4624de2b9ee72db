/*
 * RecyclerView adapter over a cursor of favourite quotes, with column 0 as the quote id and column
 * 1 as its HTML text. Each bind wires the row's buttons: delete (ActionClickListener mode 0, given
 * the id), share (mode 1, given the text), copy, and a tap on the text that opens the detail
 * screen at that position. The delete listener swaps this adapter's cursor for a fresh query and
 * refreshes the list, so the cursor field changes while the adapter lives.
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

import com.elytelabs.statusquotes.R;

public class FavouritesAdapter extends RecyclerView.Adapter{

	public Context context;
	/**
	 * A null cursor shows an empty list; the delete listener replaces this cursor with a new one
	 * and closes the old one.
	 */
	public Cursor cursor;
	
	public FavouritesAdapter(Context context, Cursor cursor){
		this.context = context;
		this.cursor = cursor;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		
		Context context = viewGroup.getContext();
		View view = LayoutInflater.from(context).inflate(R.layout.favourites_list_item, viewGroup, false);
		return new FavouriteViewHolder(view, context);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		FavouriteViewHolder favouriteViewHolder = (FavouriteViewHolder) viewHolder;
		
		cursor.moveToPosition(position);
		
		String quoteId = cursor.getString(0);
		final String quoteText = cursor.getString(1);
		
		// Html.fromHtml renders any markup stored in the quote text.
		favouriteViewHolder.quoteText.setText(Html.fromHtml(quoteText));
		favouriteViewHolder.quoteText.setOnClickListener(new FavouriteOpenListener(this, position));
		favouriteViewHolder.deleteButton.setOnClickListener(new ActionClickListener(this, quoteId, 0));
		favouriteViewHolder.copyButton.setOnClickListener(new listeners.ActionClickListener(this, quoteText));
		favouriteViewHolder.shareButton.setOnClickListener(new ActionClickListener(this, quoteText, 1));
	}

	@Override
	public int getItemCount() {
		return cursor == null ? 0 : cursor.getCount();	
	}
	
	public static class FavouriteViewHolder extends RecyclerView.ViewHolder{
		
		public TextView quoteText;
		public ImageButton deleteButton, copyButton, shareButton;
		
		public FavouriteViewHolder(View view, Context context){
			super(view);
			
			quoteText = view.findViewById(R.id.favourites_tv_quote);
			shareButton = view.findViewById(R.id.favourites_share_button);
			copyButton = view.findViewById(R.id.favourites_copy_button);
			deleteButton = view.findViewById(R.id.favourites_delete_button);
		
		}
		
	}
}

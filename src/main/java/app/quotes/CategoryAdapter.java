/*
 * RecyclerView adapter that shows one category name per cursor row. The cursor is assigned from
 * outside after construction, and each row's view holder attaches a click listener that is given
 * the holder itself and the inflating context.
 */
package app.quotes;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listeners.ActionClickListener;

import com.elytelabs.statusquotes.R;

public class CategoryAdapter extends RecyclerView.Adapter{

    /**
     * Until it is assigned, the list reports zero items; column 1 of each row holds the displayed
     * name.
     */
    public Cursor cursor;

    public CategoryAdapter(Context context) {}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        final Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.categories_item_layout, viewGroup, false);

        return new CategoryViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;

        // The cursor is shared across binds, so it is moved to the row before reading.
        cursor.moveToPosition(i);

        String category = cursor.getString(1);
        categoryViewHolder.title.setText(category);
    }


    @Override
    public int getItemCount() {
        return cursor == null ?  0 : cursor.getCount();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;
        public TextView title;
        /**
         * Exposes the enclosing adapter so the click listener can reach it through the holder.
         */
        public final CategoryAdapter adapter = CategoryAdapter.this;

        public CategoryViewHolder(final View itemView, final Context context) {
            super(itemView);

            title = itemView.findViewById(R.id.categories_textView);
            itemView.setOnClickListener(new ActionClickListener(this, context));
        }

    }

}

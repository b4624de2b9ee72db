/*
 * ViewPager adapter that builds one quote page per cursor row, styled with the background and
 * typeface stored in default shared preferences. backgroundIndex and typefaceIndex are the shared
 * cycling positions that StyleCycleListener advances through BACKGROUNDS and TYPEFACES. After a
 * change the listener calls notifyDataSetChanged, and because getItemPosition returns
 * POSITION_NONE every page is rebuilt and rereads the preferences.
 */
package app.quotes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;

import app.bradelin.QuotesDatabaseHelper;

import com.elytelabs.statusquotes.R;

import listeners.ActionClickListener;
import listeners.CopyClickListener;

public class PagerCursorAdapter extends PagerAdapter {

	/**
	 * Seven backgrounds that the background button cycles through, in this order.
	 */
	public static final int[] BACKGROUNDS = {R.drawable.background_gradient_1, R.drawable.background_gradient_2,
			R.drawable.background_gradient_3, R.drawable.background_gradient_4, R.drawable.background_gradient_5,
			R.drawable.background_gradient_6, R.drawable.background_gradient_7};
	/**
	 * Two fonts that the font button alternates between.
	 */
	public static final int[] TYPEFACES = {R.font.artifika, R.font.dejavu_sans_mono};

	public Cursor cursor;
	public int backgroundIndex;
	public int typefaceIndex;
	
	public PagerCursorAdapter(Activity activity, Cursor cursor) {
		backgroundIndex = 0;
		typefaceIndex = 0;
		this.cursor = cursor;
	}

	@Override
	public int getCount() {
		// There is no null check, so the cursor must be set before the pager asks for a count.
		return cursor.getCount();
	}

	/**
	 * Builds the page at a position: the quote in the stored typeface on the stored background, with
	 * favourite, copy, share, background and font buttons.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Context context = container.getContext();
		View page = LayoutInflater.from(context).inflate(R.layout.quote_detail_page, container, false);
		// Each row supplies column 0 as the id, column 1 as the HTML text, and the category looked
		// up by column name, which throws if that column is absent.
		cursor.moveToPosition(position);
		String quoteId = cursor.getString(0);
		String quoteText = cursor.getString(1);
		String category = cursor.getString(cursor.getColumnIndexOrThrow("category_name"));

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		RelativeLayout layout = page.findViewById(R.id.detail_page);
		// Falls back to the seventh gradient, and to artifika below, until a style button has
		// stored a choice.
		layout.setBackgroundResource(preferences.getInt("background", R.drawable.background_gradient_7));
		TextView textView = page.findViewById(R.id.detail_quote_text);
		textView.setText(Html.fromHtml(quoteText));
		textView.setTypeface(ResourcesCompat.getFont(context, preferences.getInt("typeface", R.font.artifika)));

		ImageButton favouriteButton = page.findViewById(R.id.detail_favourite_button);
		// Favourite state is queried from the database each time the page is built, so a rebuilt
		// page shows the current state.
		favouriteButton.setImageResource(new QuotesDatabaseHelper(context).isFavourite(quoteId)
				? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
		favouriteButton.setOnClickListener(new QuoteActionListener(context, favouriteButton, quoteId, quoteText, category));
		page.findViewById(R.id.detail_copy_button).setOnClickListener(new CopyClickListener(context, quoteText));
		page.findViewById(R.id.detail_share_button).setOnClickListener(new ActionClickListener(context, quoteText));
		// The overload picked by the view type sets the mode: a RelativeLayout cycles backgrounds
		// and a TextView cycles typefaces.
		page.findViewById(R.id.detail_background_button).setOnClickListener(new StyleCycleListener(this, BACKGROUNDS, context, layout));
		page.findViewById(R.id.detail_font_button).setOnClickListener(new StyleCycleListener(this, TYPEFACES, context, textView));

		// The inflated view itself is the page key, which matches the identity check in
		// isViewFromObject.
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object page) {
		container.removeView((View) page);
	}

	@Override
	public boolean isViewFromObject(View view, Object page) {
		return view == page;
	}

	/**
	 * Every page is rebuilt on notifyDataSetChanged, so a new background or typeface reaches the
	 * pages already built.
	 */
	@Override
	public int getItemPosition(Object page) {
		return POSITION_NONE;
	}
	
}

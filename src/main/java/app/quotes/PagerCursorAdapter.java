package app.quotes;

import android.app.Activity;
import android.database.Cursor;

/**
 * Pager adapter over a cursor, holding the current background and typeface cycle positions; the
 * activity argument is not stored.
 */
public class PagerCursorAdapter extends k1.a_2 {

	public Cursor cursor;
	public int backgroundIndex;
	public int typefaceIndex;
	
	public PagerCursorAdapter(Activity activity, Cursor cursor) {
		backgroundIndex = 0;
		typefaceIndex = 0;
		this.cursor = cursor;
	}

	@Override
	public int a() {
		// The page count is the cursor's row count; a null cursor throws here.
		return cursor.getCount();
	}
	
}

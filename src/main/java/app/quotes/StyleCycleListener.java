/*
 * Click handler for the detail page's background and font buttons. Each click stores the next
 * value from its array in default shared preferences and applies it to the given view at once. It
 * then advances the matching index on the shared PagerCursorAdapter, which wraps to zero at the
 * end.
 */
package app.quotes;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.elytelabs.statusquotes.R;

public final class StyleCycleListener implements View.OnClickListener {
	
	public final int mode;
	/**
	 * Holds the cycling indexes, which every page's listeners share, so the cycle continues across
	 * pages.
	 */
	public final PagerCursorAdapter state;
	public final Context context;
	public final Object view;
	public final int[] values;
	
	public StyleCycleListener(PagerCursorAdapter state, int[] values, Context context, RelativeLayout layout) {
		mode = 0;
		this.state = state;
		this.values = values;
		this.context = context;
		this.view = layout;
	}
	
	public StyleCycleListener(PagerCursorAdapter state, int[] values, Context context, TextView textView) {
		mode = 1;
		this.state = state;
		this.values = values;
		this.context = context;
		this.view = textView;
	}

    @Override
    public final void onClick(final View view) {
        switch(mode) {
			case 0:
				// With seven backgrounds: index 0 stores values[0] and becomes 1; when index 6
				// stores values[6] it becomes 7, which equals the length, so it resets to 0.
				int i = state.backgroundIndex;
				state.backgroundIndex++;
				if(i < values.length) {
					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
					editor.putInt("background", values[i]);
					editor.apply();
					((RelativeLayout) this.view).setBackgroundResource( PreferenceManager.getDefaultSharedPreferences(context).getInt("background", R.drawable.background_gradient_7));
				}
				if(state.backgroundIndex == values.length) {
					state.backgroundIndex = 0;
				}
				// Rebuilds every page so each picks up the new background; the font branch does
				// this only when a value was stored.
				state.notifyDataSetChanged();
				break;
			case 1:
				int k = state.typefaceIndex;
				state.typefaceIndex++;
				if(k < values.length) {
					SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(context).edit();
					editor1.putInt("typeface", values[k]);
					editor1.apply();
					((TextView) this.view).setTypeface(ResourcesCompat.getFont(context, PreferenceManager.getDefaultSharedPreferences(context).getInt("typeface", R.font.artifika)));
					state.notifyDataSetChanged();
				}
				if(state.typefaceIndex == values.length) {
					state.typefaceIndex = 0;
				}
				break;
        }
    }
}

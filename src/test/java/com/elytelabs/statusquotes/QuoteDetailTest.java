/*
 * Checks the quote pager opened from the Life category: it starts on the tapped quote and pages
 * only through that category's three quotes. The background and font buttons step through
 * PagerCursorAdapter's arrays in order and wrap back to the first entry. Each choice is saved in
 * default shared preferences, and the font is applied at once; a pager opened later starts with
 * the saved font.
 */
package com.elytelabs.statusquotes;

import static com.elytelabs.statusquotes.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import app.quotes.PagerCursorAdapter;

import com.elytelabs.statusquotes.activities.QuoteDetailActivity;
import com.elytelabs.statusquotes.activities.QuotesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuoteDetailTest {

    /**
     * Opens the Life quotes with author id 30, taps the quote text in the given row and returns
     * the detail activity that tap starts.
     */
    static Activity openLifeAt(int position) throws Exception {
        QuotesActivity quotes = start(QuotesActivity.class, new Intent().putExtra("author", "Life").putExtra("author_id", "30"));
        row(quotes, R.id.list_recycler, position).findViewById(R.id.quote_text_view).performClick();
        return next(quotes);
    }

    @Test
    public void opensAtTheTappedQuoteAndPagesWithinItsSet() throws Exception {
        Activity detail = openLifeAt(1);
        assertTrue(detail instanceof QuoteDetailActivity);
        assertEquals("Every day is a second chance.", text(currentPage(detail), R.id.detail_quote_text));

        ViewPager pager = detail.findViewById(R.id.quote_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // false jumps without smooth scrolling, so page 2 is current at once.
        pager.setCurrentItem(2, false);
        assertEquals("Do more of what makes you happy.", text(currentPage(detail), R.id.detail_quote_text));
    }

    @Test
    public void backgroundAndFontButtonsApplyInOrderWrapAndPersist() throws Exception {
        Activity detail = openLifeAt(0);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(detail);
        int[] backgrounds = PagerCursorAdapter.BACKGROUNDS;
        // One click more than the array length: the first click saves entry 0, and the last,
        // number length, wraps back to entry 0.
        for (int click = 0; click <= backgrounds.length; click++) {
            currentPage(detail).findViewById(R.id.detail_background_button).performClick();
            assertEquals(backgrounds[click % backgrounds.length], preferences.getInt("background", 0));
        }
        int[] typefaces = PagerCursorAdapter.TYPEFACES;
        // Two clicks past the array length end on entry 1, the typeface the reopened pager is
        // checked against.
        for (int click = 0; click <= typefaces.length + 1; click++) {
            currentPage(detail).findViewById(R.id.detail_font_button).performClick();
            int expected = typefaces[click % typefaces.length];
            assertEquals(expected, preferences.getInt("typeface", 0));
            TextView text = currentPage(detail).findViewById(R.id.detail_quote_text);
            // assertSame compares instances, so the view must hold the very font object getFont
            // returns.
            assertSame(ResourcesCompat.getFont(detail, expected), text.getTypeface());
        }

        // A newly opened pager shows the saved typeface before any click.
        TextView reopened = currentPage(openLifeAt(2)).findViewById(R.id.detail_quote_text);
        assertSame(ResourcesCompat.getFont(detail, typefaces[1]), reopened.getTypeface());
    }
}

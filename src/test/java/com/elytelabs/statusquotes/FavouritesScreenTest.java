/*
 * Checks the favourites screen after both friendship quotes are favourited: the newest favourite
 * comes first, deleting a row refreshes the list, copy puts the quote on the clipboard, share
 * wraps it in a chooser, and a tap on the text opens the quote pager marked as coming from
 * favourites.
 */
package com.elytelabs.statusquotes;

import static com.elytelabs.statusquotes.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.elytelabs.statusquotes.activities.FavouritesActivity;
import com.elytelabs.statusquotes.activities.QuoteDetailActivity;
import com.elytelabs.statusquotes.activities.QuotesActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavouritesScreenTest {

    /**
     * The two friendship quotes, in the order the quotes list shows them.
     */
    static final String FIRST = "A friend is someone who knows all about you and stays.";
    static final String SECOND = "Good friends are like stars: you do not always see them, but they are there.";

    static FavouritesActivity favouriteBothFriendshipQuotes() throws Exception {
        // Author id 20 selects the two friendship quotes; the heart on each row is the favourite
        // button.
        QuotesActivity quotes = start(QuotesActivity.class, new Intent().putExtra("author_id", "20"));
        row(quotes, R.id.list_recycler, 0).findViewById(R.id.quote_favourite_button).performClick();
        // The pause separates the two favourite taps in time, which the newest-first order below
        // relies on.
        Thread.sleep(5);
        row(quotes, R.id.list_recycler, 1).findViewById(R.id.quote_favourite_button).performClick();
        return start(FavouritesActivity.class, null);
    }

    @Test
    public void newestFirstAndDeleteRefreshes() throws Exception {
        FavouritesActivity favourites = favouriteBothFriendshipQuotes();
        assertEquals(Arrays.asList(SECOND, FIRST), texts(favourites, R.id.list_recycler, R.id.favourites_tv_quote));

        // Deleting row 0, the newest, leaves only FIRST; idle lets the list refresh before it is
        // read.
        row(favourites, R.id.list_recycler, 0).findViewById(R.id.favourites_delete_button).performClick();
        idle();
        assertEquals(Collections.singletonList(FIRST), texts(favourites, R.id.list_recycler, R.id.favourites_tv_quote));
    }

    @Test
    public void copyShareAndTapOpenThePager() throws Exception {
        FavouritesActivity favourites = favouriteBothFriendshipQuotes();
        // Row 1 holds FIRST, since SECOND was favourited later and sorts above it.
        row(favourites, R.id.list_recycler, 1).findViewById(R.id.favourites_copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) favourites.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(FIRST, clipboard.getPrimaryClip().getItemAt(0).getText());

        row(favourites, R.id.list_recycler, 0).findViewById(R.id.favourites_share_button).performClick();
        Intent chooser = shadowOf(favourites).getNextStartedActivity();
        // Share starts a chooser whose wrapped intent carries the quote as its text.
        assertEquals(SECOND, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        row(favourites, R.id.list_recycler, 1).findViewById(R.id.favourites_tv_quote).performClick();
        // peek leaves the intent in place so that next below can start the detail activity from
        // it.
        assertEquals("FAVOURITE", shadowOf(favourites).peekNextStartedActivity().getStringExtra("INCOMING ACTIVITY"));
        Activity detail = next(favourites);
        assertTrue(detail instanceof QuoteDetailActivity);
        // The pager opens on the tapped quote, FIRST.
        assertEquals(FIRST, text(currentPage(detail), R.id.detail_quote_text));
    }
}

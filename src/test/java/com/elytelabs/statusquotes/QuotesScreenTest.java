/*
 * Drives the quote list for the author "Attitude" under Robolectric and checks what each row's
 * buttons do: copy puts the text on the clipboard, share opens a chooser, and the heart toggles
 * the favourite in the quotes database along with its icon and toast. Each test starts its own
 * activity with attitude() and reaches rows through Screens.row. Those rows must therefore already
 * be laid out when start returns.
 */
package com.elytelabs.statusquotes;

import static com.elytelabs.statusquotes.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import app.bradelin.QuotesDatabaseHelper;

import com.elytelabs.statusquotes.activities.QuotesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuotesScreenTest {

    static QuotesActivity attitude() {
        // The extras give the author and its id as strings. Every assertion below depends on the
        // quotes this id yields and on their order; row 1, for example, is the quote whose id is
        // "2".
        return start(QuotesActivity.class, new Intent().putExtra("author", "Attitude").putExtra("author_id", "10"));
    }

    @Test
    public void copyPutsTheQuoteOnTheClipboard() {
        QuotesActivity quotes = attitude();
        row(quotes, R.id.list_recycler, 0).findViewById(R.id.quote_copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) quotes.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("I am not perfect, but I am always myself.", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheQuoteThroughAChooser() {
        QuotesActivity quotes = attitude();
        row(quotes, R.id.list_recycler, 2).findViewById(R.id.quote_share_button).performClick();
        // Sharing is expected to start a chooser rather than the send intent itself, so the quote
        // text is read from the send intent wrapped in EXTRA_INTENT.
        Intent chooser = shadowOf(quotes).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Silence is also an answer.", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theHeartTogglesTheFavourite() {
        QuotesActivity quotes = attitude();
        View row = row(quotes, R.id.list_recycler, 1);
        ImageButton heart = row.findViewById(R.id.quote_favourite_button);
        // A separate helper opened on the activity's context reads the stored flag, so the
        // assertions check what the button wrote rather than the row's own state.
        QuotesDatabaseHelper database = new QuotesDatabaseHelper(quotes);

        heart.performClick();
        assertTrue(database.isFavourite("2"));
        assertEquals(R.drawable.ic_favorite, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals("Favourite Added", ShadowToast.getTextOfLatestToast());

        // A second click on the same view must undo the first: the flag is cleared, and the
        // outline icon and the delete toast replace the filled heart.
        heart.performClick();
        assertFalse(database.isFavourite("2"));
        assertEquals(R.drawable.ic_favorite_border, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals("Favourite Deleted", ShadowToast.getTextOfLatestToast());
    }
}

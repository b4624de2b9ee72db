/*
 * Covers the main screen against the bundled quotes database: the three categories, a favourite
 * written through one helper and seen through another, a stale database file replaced on start,
 * the intent and list a category tap opens, the favourites entry, and the exit dialog's two
 * buttons.
 */
package com.elytelabs.statusquotes;

import static com.elytelabs.statusquotes.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import app.bradelin.QuotesDatabaseHelper;

import com.elytelabs.statusquotes.activities.FavouritesActivity;
import com.elytelabs.statusquotes.activities.QuotesActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void listsTheBundledCategories() {
        MainActivity main = start(MainActivity.class, null);
        assertEquals(Arrays.asList("Attitude", "Friendship", "Life"),
                texts(main, R.id.categories_recycler, R.id.categories_textView));
    }

    @Test
    public void aFavouriteSurvivesARestart() {
        Context context = RuntimeEnvironment.getApplication();
        // The row is written through one helper and checked through a new one on the same context.
        new QuotesDatabaseHelper(context).database.execSQL("INSERT INTO favourites (id, quote) VALUES (?, ?)",
                new Object[] {7, "kept"});
        assertTrue(new QuotesDatabaseHelper(context).isFavourite("7"));
    }

    @Test
    public void anOlderCopyIsReplaced() {
        Context context = RuntimeEnvironment.getApplication();
        // Places a database holding only an unrelated table at the app's database path before the
        // app starts.
        File file = context.getDatabasePath("status_quotes.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE stale (id INTEGER)");
        // The handle is closed before the activity starts, so the app opens the file itself.
        old.close();

        MainActivity main = start(MainActivity.class, null);
        // All three categories still appear, so the stale file did not stay in use.
        assertEquals(3, texts(main, R.id.categories_recycler, R.id.categories_textView).size());
    }

    @Test
    public void aCategoryTapOpensItsQuotesOnly() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // Row 1 is Friendship, the second category.
        row(main, R.id.categories_recycler, 1).performClick();

        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals(QuotesActivity.class.getName(), intent.getComponent().getClassName());
        // The extras carry category id 2, its title and author id 20, which selects the two
        // friendship quotes.
        assertEquals("2", intent.getStringExtra("ID"));
        assertEquals("Friendship", intent.getStringExtra("author"));
        assertEquals("20", intent.getStringExtra("author_id"));
        Activity quotes = next(main);
        assertEquals(Arrays.asList("A friend is someone who knows all about you and stays.",
                        "Good friends are like stars: you do not always see them, but they are there."),
                texts(quotes, R.id.list_recycler, R.id.quote_text_view));
        // The quotes screen's title equals the author extra.
        assertEquals("Friendship", quotes.getTitle());
    }

    @Test
    public void theFavouritesEntryOpensFavourites() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.main_favourites_button).performClick();
        assertTrue(next(main) instanceof FavouritesActivity);
    }

    @Test
    public void leavingAsksThenExitFinishesAndCancelStays() {
        MainActivity main = start(MainActivity.class, null);
        // Back shows an exit dialog fragment tagged exit instead of finishing, and idle lets the
        // fragment show.
        main.onBackPressed();
        idle();
        Dialog dialog = ((DialogFragment) main.getFragmentManager().findFragmentByTag("exit")).getDialog();
        dialog.findViewById(R.id.exit_cancel_button).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        idle();
        // The dialog is looked up again after the second back press, since the first one was
        // dismissed.
        dialog = ((DialogFragment) main.getFragmentManager().findFragmentByTag("exit")).getDialog();
        // Exit finishes the activity at once, with no idle needed before the check.
        dialog.findViewById(R.id.exit_button).performClick();
        assertTrue(main.isFinishing());
    }
}

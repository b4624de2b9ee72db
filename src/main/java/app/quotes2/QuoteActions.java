/*
 * Performs the user actions on one quote: toggling it in the favourites table with a matching icon
 * and toast, copying it to the clipboard, sharing it through a chooser, and opening a URL in
 * another app. Each method is static and works only from the Context and values it is given.
 */
package app.quotes2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.ImageButton;
import android.widget.Toast;

import app.bradelin.QuotesDatabaseHelper;

import com.elytelabs.statusquotes.R;

public class QuoteActions {
    public static void toggleFavourite(Context context,ImageButton favorite, String id, String quote, String categoryName) {
        QuotesDatabaseHelper databaseHelper = new QuotesDatabaseHelper(context);
        // The favourite state is read from the database rather than from the button, so each
        // toggle sets the icon to match the stored state.
        if (databaseHelper.isFavourite(id)) {
            databaseHelper.removeFavourite(id);
            favorite.setImageResource(R.drawable.ic_favorite_border);
            showToast(context,"Favourite Deleted");
        } else {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("id", id);
            cv.put("quote", quote);
            cv.put("category_name",categoryName);
            db.insert("favourites", null, cv);
            favorite.setImageResource(R.drawable.ic_favorite);
            showToast(context,"Favourite Added");
        }
        // The helper is closed after either branch, so each call opens and releases its own
        // database connection.
        databaseHelper.close();
    }

    public static void copyToClipboard(Context context, String quote) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip; the quote itself becomes the clipboard
        // content.
        ClipData clip = ClipData.newPlainText("text", quote);
        clipboard.setPrimaryClip(clip);
        showToast(context,"Copied to Clipboard");
    }

    public static void shareQuote(Context context, String quote) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, quote);
        // The chooser lets the user pick the receiving app each time, instead of going straight to
        // a default handler.
        context.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void openUrl(Context context, String url) {
        Uri urlUri = Uri.parse(url);
        Intent urlIntent = new Intent(Intent.ACTION_VIEW, urlUri);
        // Callers may pass the application context, which can only start an activity in a new task.
        urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The activity starts only when some installed app can handle the URI, so a link with no
        // handler does nothing instead of failing to start.
        if (urlIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(urlIntent);
        }
    }
}

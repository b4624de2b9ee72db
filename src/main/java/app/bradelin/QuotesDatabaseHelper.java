/*
 * Makes sure a prebuilt quotes database file is in place and current, then serves favourites and
 * category queries from it. The constructor reads the file's SQLite header version and calls
 * DatabaseCopier.copyDatabase when the file is missing, unreadable or older than DATABASE_VERSION.
 * Only after that does it open the database, so the helper attaches to the copied file. The opened
 * handle is kept in the public database field, which reopenDatabase refreshes and close releases
 * before the parent helper closes.
 */
package app.bradelin;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class QuotesDatabaseHelper extends SQLiteOpenHelper {
  private static final String DATABASE_NAME = "status_quotes.db";
  private static final int DATABASE_VERSION = 1;
  /**
   * Negative sentinel that is always below DATABASE_VERSION, so an existing file whose header was
   * never read is replaced.
   */
  private static final int IGNORE_VERSION = -666666666;
  public  SQLiteDatabase database;

  public QuotesDatabaseHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);

    int _CURRENT_DATABASE_VERSION = IGNORE_VERSION; // kept when the file can't be opened, which forces a copy

    File dbFile = new File(context.getDatabasePath(DATABASE_NAME).getPath());
    boolean dbExist = dbFile.exists();

    if (dbExist) {
      // Database exists.

      // Check current database version.
      InputStream is = null;
      try {
        is = new FileInputStream(context.getDatabasePath(DATABASE_NAME));
      } catch (IOException e) {
        // version stays at IGNORE_VERSION
      }

      if (is != null) {
        byte[] _BUFFER_HEADER = new byte[64];  // Database version is in bytes 60,61,62,63 of header.
        byte[] _version = new byte[4];

        try {
          is.read(_BUFFER_HEADER); // Reads 64 bytes
          is.close();

          for (int i = 0; i < 4; i++) {
            _version[i] = _BUFFER_HEADER[i + 60];
          }

          // ByteBuffer reads big-endian by default, matching the SQLite header layout; bytes 00 00
          // 00 01 give version 1.
          _CURRENT_DATABASE_VERSION = ByteBuffer.wrap(_version).getInt();
        } catch (IOException e) {
          e.printStackTrace();
          // A failed header read also stays below DATABASE_VERSION, so the file is copied again.
          _CURRENT_DATABASE_VERSION = -1;
        }
      }

      // With DATABASE_VERSION 1, a header version of 0, -1 or the sentinel triggers a copy, while
      // 1 or higher keeps the file.
      if (_CURRENT_DATABASE_VERSION < DATABASE_VERSION) // Replace database if version is old.
        DatabaseCopier.copyDatabase(context, DATABASE_NAME, DATABASE_VERSION);
    } else {
      // Database does not exist, create its folder and copy.
      File parentDir = dbFile.getParentFile();
      if (!parentDir.exists()) {
        parentDir.mkdirs();
      }
      DatabaseCopier.copyDatabase(context, DATABASE_NAME, DATABASE_VERSION);
    }
    // Opening only after any copy has finished makes the helper attach to the new file rather than
    // the stale one.
    database = this.getWritableDatabase();
  }

  // check if the given id is in favourites
  public boolean isFavourite(String id) {
    SQLiteDatabase db = this.getWritableDatabase();
    Cursor cursor = db.rawQuery("Select * from favourites where id = ?", new String[]{String.valueOf(id)});
    // Any matching row counts, so duplicate ids in favourites still give true.
    int count = cursor.getCount();
    cursor.close();
    return count > 0;
  }

  public void reopenDatabase() {
    database = getWritableDatabase();
  }

  public Integer removeFavourite(String id) {
    SQLiteDatabase db = this.getWritableDatabase();
    // SQLiteDatabase.delete returns the number of rows removed, so 0 means the id was not a
    // favourite.
    return db.delete("favourites", "id = ?", new String[]{id});
  }

  @Override
  public synchronized void close() {
    // The handle held in the field is closed first, then the parent helper releases its own.
    if (database != null)
      database.close();

    super.close();
  }

  /**
   * Both hooks are empty because the tables come from the copied file rather than being created or
   * migrated here.
   */
  @Override
  public void onCreate(SQLiteDatabase db) {}

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

  /**
   * Returns all favourites, newest first, or null if the query fails.
   */
  public Cursor getFavourites() {
    String selectQuery = "SELECT * FROM favourites ORDER BY Date DESC";
    SQLiteDatabase db = this.getReadableDatabase();
    Cursor c = null;
    try {
      reopenDatabase();
      c = db.rawQuery(selectQuery, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return c;
  }

  public Cursor getQuotesByCategory(String category) {
    String inner_join = "SELECT * FROM quotes_table INNER JOIN categories  ";
    String on_condition = "ON quotes_table.category_id = categories.category_id ";
    String where_condition = "WHERE quotes_table.category_id = ?";
    String selectQuery = inner_join + on_condition + where_condition;

    SQLiteDatabase db = this.getReadableDatabase();
    Cursor c = null;
    try {
      reopenDatabase();
      // The category is bound as a query argument instead of being joined into the SQL text.
      c = db.rawQuery(selectQuery, new String[]{String.valueOf(category)});
    } catch (Exception e) {
      e.printStackTrace();
    }
    return c;
  }
}

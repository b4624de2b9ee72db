package app.bradelin;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled database from the assets over the app's database file.
 */
public class DatabaseCopier {

  /**
   * The bundled file carries its own header version, so version is what the caller expects of it.
   */
  public static void copyDatabase(Context context, String name, int version) {
    // The asset and the database file share one name. FileOutputStream truncates any file already
    // there, and both streams close even when the copy throws.
    try (InputStream input = context.getAssets().open(name);
         OutputStream output = new FileOutputStream(context.getDatabasePath(name))) {
      byte[] buffer = new byte[8192];
      int length;
      // read returns -1 at the end of the asset, which ends the loop.
      while ((length = input.read(buffer)) > 0) {
        output.write(buffer, 0, length);
      }
    } catch (IOException e) {
      throw new RuntimeException("Could not copy the bundled database " + name, e);
    }
  }
}

package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The quotes database: assets/hindi_quotes.db (tables categories and quotes, user_version 1),
 * copied into the app's databases folder by createDatabase.
 */
public class QuotesDatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "hindi_quotes.db";
    public final Context context;
    public SQLiteDatabase database;

    public QuotesDatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /**
     * Copies the database from the assets unless a copy is there already.
     */
    public void createDatabase() throws IOException {
        File dbFile = context.getDatabasePath(DB_NAME);
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * The quotes of one category, in the order they are stored.
     */
    public ArrayList<String> getQuotes(String categoryId) {
        ArrayList<String> quotes = new ArrayList<>();
        database = getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT quote FROM quotes WHERE category_id = ? ORDER BY id", new String[]{categoryId});
        while (cursor.moveToNext()) {
            quotes.add(cursor.getString(0));
        }
        cursor.close();
        database.close();
        return quotes;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The schema and the quotes come with the copied asset, which already has version 1.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is only version 1.
    }
}

/*
 * Gives access to a prebuilt SQLite database shipped in the app's assets. ensureDatabase copies it
 * into the app's database directory when it cannot be opened there; after that, calls read
 * practice text by serial number or insert test records. The schema comes from the copied file, so
 * the create and upgrade hooks do nothing. Each read opens the database, runs one query and closes
 * it again.
 */
package app.typing.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class TypingSpeedDbHelper extends SQLiteOpenHelper {

    // Database path and name
    public static String dbDirectory = "";
    private static final String dbName = "typing_speed.db";

    public final Context context;

    public TypingSpeedDbHelper(final Context context) {
        super(context, dbName, null, 1);
        this.context = context;
        // Sets the shared static directory from the database file's parent and adds a slash so the
        // file name can be appended; probeDatabase and ensureDatabase need a constructor to have
        // run first.
        dbDirectory = context.getDatabasePath(dbName).getParent() + "/";
        Log.e("Path of Db :", dbDirectory);
    }

    // Fetch single Character Value
    public final String getCharacter(final int i) {
        Cursor cursor;
        final SQLiteDatabase dbHandler = getReadableDatabase();
        cursor = dbHandler.rawQuery("select charStr from sampleTypingData where serialNo = "
                + i, null);
        // Starts as an empty string, which is returned when no row has this serial number.
        String retStr = new String();
        if (cursor.moveToFirst()) {
            retStr = cursor.getString(cursor.getColumnIndex("charStr"));
        }
        cursor.close();
        // Because the database is closed after each read, the next call reopens it through
        // getReadableDatabase.
        dbHandler.close();
        return retStr;
    }

    // Fetch single Easy Level Paragraph
    public final String getEasyParagraph(final int i) {
        Cursor cursor;
        final SQLiteDatabase dbHandler = getReadableDatabase();
        cursor = dbHandler.rawQuery("select paraStrEasy from sampleTypingData where serialNo = "
                + i, null);
        String retStr = new String();
        if (cursor.moveToFirst()) {
            retStr = cursor.getString(cursor.getColumnIndex("paraStrEasy"));
        }
        cursor.close();
        dbHandler.close();
        return retStr;
    }

    // Fetch single Hard Level Paragraph
    public final String getHardParagraph(final int i) {
        Cursor cursor;
        final SQLiteDatabase dbHandler = getReadableDatabase();
        cursor = dbHandler.rawQuery("select paraStrHard from sampleTypingData where serialNo = "
                + i, null);
        String retStr = new String();
        if (cursor.moveToFirst()) {
            retStr = cursor.getString(cursor.getColumnIndex("paraStrHard"));
        }
        cursor.close();
        dbHandler.close();
        return retStr;
    }

    // Store a test record in the database
    public final void saveRecord(final String correctWord, final String wrongWord, final String wpm, final String accuracy, final String level, final String date, final String orgString, final String textString, final String durationString, final String testType) {
        final SQLiteDatabase dbHandler = getWritableDatabase();
        // Values are bound as arguments so quotes in the typed text cannot break the statement
        dbHandler.execSQL("insert into typingSpeedRecords(correctWord,wrongWord,typingSpeed,accuracy,name,date,originalData,enteredData,testDuration,testMode) values(?,?,?,?,?,?,?,?,?,?)",
                new Object[]{correctWord, wrongWord, wpm, accuracy, level, date, orgString, textString, durationString, testType});
    }

    /**
     * Empty because the tables come from the asset copy; a database created through this hook has
     * no tables until the copy replaces it.
     */
    @Override
    public final void onCreate(final SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }

    /**
     * With write-ahead logging off, changes go straight into the main database file instead of a
     * separate log file beside it.
     */
    @Override
    public final void onOpen(final SQLiteDatabase db) {
        super.onOpen(db);
        db.disableWriteAheadLogging();
    }

    // Probe database to see if it exists
    public static void probeDatabase() {
        // Only tests whether the file opens read-only; a failure is ignored, and any handle that
        // did open is closed at once.
        SQLiteDatabase tempSqLiteDatabase = null;
        try {
            tempSqLiteDatabase = SQLiteDatabase.openDatabase(dbDirectory
                    + dbName, null, SQLiteDatabase.OPEN_READONLY);
        } catch (final Exception exception) {
        }
        if (tempSqLiteDatabase != null)
            tempSqLiteDatabase.close();
    }

    public void ensureDatabase() {
        SQLiteDatabase tempSqLiteDatabase = null;
        // A SQLiteException while opening is taken to mean the database is not there yet.
        try {
            tempSqLiteDatabase = SQLiteDatabase.openDatabase(dbDirectory
                    + dbName, null, SQLiteDatabase.OPEN_READONLY);
        } catch (final SQLiteException sqLiteException) {
            // database doesn't exist yet.
            sqLiteException.toString();
        }

        if (tempSqLiteDatabase != null)
            tempSqLiteDatabase.close();


        // getReadableDatabase runs first so the helper creates the database file, and its
        // directory if needed, which the copy then overwrites.
        if (tempSqLiteDatabase == null) {
            // If database does not exist, copy it from the assets.
            getReadableDatabase();

            // copyDatabaseFromAssets handles IOException itself, so only other exceptions reach
            // this catch, where they become an Error that stops the caller.
            try {
                copyDatabaseFromAssets();
            } catch (final Exception exception) {
                throw new Error("Error copying database");
            }
        }
    }


    // Copy database from local assets folder to create one inside the app.
    public void copyDatabaseFromAssets() {
        try {
            final InputStream inputStream = context.getAssets().open(dbName);
            final FileOutputStream fileOutputStream = new FileOutputStream(dbDirectory + dbName);

            // Copies in 1024-byte chunks until read returns -1 at the end of the stream; a
            // 2500-byte asset is written as 1024, 1024 and 452 bytes.
            final byte[] buffer = new byte[1024];
            int length = 0;
            do {
                try {
                    length = inputStream.read(buffer);
                } catch (final IOException iOException) {
                    iOException.printStackTrace();
                }
                if (length <= 0)
                    break;
                fileOutputStream.write(buffer, 0, length);

            } while (true);

            fileOutputStream.close();
            fileOutputStream.flush();
            inputStream.close();
            Log.i("Database", "New database has been copied to device!");
        } catch (final IOException iOException) {
            iOException.printStackTrace();
        }
    }

}

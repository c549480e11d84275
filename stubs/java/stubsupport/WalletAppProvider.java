// Stand-in for the wallet app on the phone (another program): its content provider, which serves the signed-in account's userdetails row from wallet-app-user.json.
package stubsupport;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

/**
 * Answers content://com.jas.digitalkyats.provider/userdetails with one row: each key of the data
 * file (but "_comment") is a column. Installed on a test's phone with
 * Robolectric.setupContentProvider(WalletAppProvider.class, AUTHORITY).
 */
public class WalletAppProvider extends ContentProvider {

    public static final String AUTHORITY = "com.jas.digitalkyats.provider";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!"userdetails".equals(uri.getLastPathSegment())) {
            return null;
        }
        try (InputStream in = WalletAppProvider.class.getResourceAsStream("/wallet-app-user.json")) {
            JSONObject row = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            List<String> columns = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.equals("_comment")) {
                    columns.add(key);
                    values.add(row.getString(key));
                }
            }
            MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
            cursor.addRow(values);
            return cursor;
        } catch (Exception e) {
            throw new IllegalStateException("wallet-app-user.json", e);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

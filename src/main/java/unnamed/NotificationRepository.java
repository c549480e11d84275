/*
 * Opens one shared helper on the application context, creates the table from DatabaseSchema on
 * first use, and maps NotificationMessage objects to rows and back. addNotification writes the
 * type, the data map as JSON, the date, and the server text and title. getNotifications reads
 * every row in descending _id order. Version 1 has no upgrade steps.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarizo.onestopkitchen.model.NotificationMessage;

import java.util.ArrayList;
import java.util.Map;

/**
 * The inbox's store of push messages: the table notify_msg_storage of DatabaseSchema in an SQLite
 * database on the device. The push service adds each message; the inbox lists them, newest first.
 */
public class NotificationRepository extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "notifications.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_NOTIFY = "notify_msg_storage";

    private static NotificationRepository instance;

    private NotificationRepository(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so two threads cannot build two helpers. The helper keeps only the application
     * context, never the context passed in, so a screen is not held by the singleton.
     */
    public static synchronized NotificationRepository getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationRepository(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet.
        db.execSQL(new DatabaseSchema().getNotifyTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores one message; the message's data map is kept as JSON.
     */
    public void addNotification(NotificationMessage message) {
        ContentValues values = new ContentValues();
        values.put("notify_type", message.getType());
        // A null data map is written as the JSON text null, which reads back as a null map.
        values.put("notify_message", new Gson().toJson(message.getMessage()));
        values.put("notify_date", message.getDateAndTime());
        values.put("KEY_SERVER_MSG", message.getMsg());
        values.put("KEY_SERVER_TITLE", message.getTitle());
        getWritableDatabase().insert(TABLE_NOTIFY, null, values);
    }

    /**
     * Every stored message, newest first.
     */
    public ArrayList<NotificationMessage> getNotifications() {
        ArrayList<NotificationMessage> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_NOTIFY, null, null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                NotificationMessage message = new NotificationMessage();
                // getColumnIndexOrThrow fails with IllegalArgumentException if the table lacks any
                // of these column names.
                message.setSno(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
                message.setType(cursor.getString(cursor.getColumnIndexOrThrow("notify_type")));
                // The TypeToken gives Gson the generic Map<String, String> type, which a plain
                // class literal would lose.
                message.setMessage(new Gson().<Map<String, String>>fromJson(
                        cursor.getString(cursor.getColumnIndexOrThrow("notify_message")),
                        new TypeToken<Map<String, String>>() {
                        }.getType()));
                message.setDateAndTime(cursor.getString(cursor.getColumnIndexOrThrow("notify_date")));
                message.setMsg(cursor.getString(cursor.getColumnIndexOrThrow("KEY_SERVER_MSG")));
                message.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("KEY_SERVER_TITLE")));
                list.add(message);
            }
        } finally {
            // Closed in finally so a parse error does not leave the cursor open.
            cursor.close();
        }
        return list;
    }
}

/*
 * Supplies SQLite CREATE TABLE statements for a contacts table and a notification-message table;
 * only the contacts statement tolerates a table that already exists.
 */
package unnamed;

public class DatabaseSchema {


    public String getContactsTableSql() {
        // Only _id declares a type; the other columns are untyped, so SQLite stores each value as
        // given.
        return "CREATE TABLE IF NOT EXISTS Contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "name, email, id, photourl, mobileNumber, isContactUpload, vcfUri, "
                + "IsVerify"
                + ");";
    }

    public String getNotifyTableSql() {
        return " CREATE TABLE notify_msg_storage ( "
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "notify_type, "
                + "notify_message, "
                + "notify_date,"
                + "KEY_SERVER_MSG,"
                + "KEY_SERVER_TITLE "
                + ");";
    }

}

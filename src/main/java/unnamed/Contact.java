/*
 * Holds one contact's fields as strings plus an integer id, and can fill itself from the current
 * row of an Android database Cursor. The Cursor constructor checks each known column with
 * hasColumn before reading it, so a query that selects only some columns still builds an object.
 * Fields whose column is absent keep their defaults. Instances are Serializable, so a whole
 * contact can be written out or passed on as one value.
 */
package unnamed;

import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;

public class Contact implements Serializable {

    /**
     * Every string field starts as an empty string rather than null, so a caller reading a field
     * that was never set gets "".
     */
    public String name = "";
    public String mobileNumber = "";
    public String email = "";
    public String photoUrl = "";
    public String remoteId = "";
    public String contactUploaded = "";
    public String vcfUri = "";
    /**
     * Verification is kept as text, and its default is the string "false", not a boolean.
     */
    public String verified = "false";
    public int contactId = 0;

    public Contact() {
        new ArrayList<>();
    }

    /**
     * Returns true only when cursor is non-null and getColumnIndex finds the column at index 0 or
     * more. A null cursor, or a column that getColumnIndex reports as -1, gives false.
     */
    public boolean hasColumn(String columnName, Cursor cursor) {
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(columnName);
            if (columnIndex >= 0) {
                return true;
            }
        }
        return false;
    }

    public String getEmail() {
        return email;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getContactUploaded() {
        return contactUploaded;
    }

    public String getVerified() {
        return verified;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getVcfUri() {
        return vcfUri;
    }

    public int getContactId() {
        return contactId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setContactUploaded(String contactUploaded) {
        this.contactUploaded = contactUploaded;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setVcfUri(String vcfUri) {
        this.vcfUri = vcfUri;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    /**
     * The cursor must already be moved to a row, because each read takes values from its current
     * position. A null cursor makes every hasColumn check false and leaves all defaults in place.
     * A column holding SQL NULL yields null from getString, and that null replaces the
     * empty-string default.
     */
    public Contact(Cursor cursor) {
        new ArrayList<>();
        if (hasColumn("_id", cursor)) {
            setContactId(cursor.getInt(cursor.getColumnIndex("_id")));
        }
        if (hasColumn("name", cursor)) {
            setName(cursor.getString(cursor.getColumnIndex("name")));
        }
        if (hasColumn("mobileNumber", cursor)) {
            setMobileNumber(cursor.getString(cursor.getColumnIndex("mobileNumber")));
        }
        if (hasColumn("email", cursor)) {
            setEmail(cursor.getString(cursor.getColumnIndex("email")));
        }
        // The column "id" fills remoteId as text, separate from "_id" above, which fills the
        // integer contactId.
        if (hasColumn("id", cursor)) {
            setRemoteId(cursor.getString(cursor.getColumnIndex("id")));
        }
        if (hasColumn("photourl", cursor)) {
            setPhotoUrl(cursor.getString(cursor.getColumnIndex("photourl")));
        }
        if (hasColumn("isContactUpload", cursor)) {
            setContactUploaded(cursor.getString(cursor.getColumnIndex("isContactUpload")));
        }
        if (hasColumn("vcfUri", cursor)) {
            setVcfUri(cursor.getString(cursor.getColumnIndex("vcfUri")));
        }
        // The stored text replaces the "false" default.
        if (hasColumn("IsVerify", cursor)) {
            setVerified(cursor.getString(cursor.getColumnIndex("IsVerify")));
        }
    }

}

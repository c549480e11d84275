/*
 * Stores and reads card details in cardDetailTable through Room. The constructor prepares two
 * statement adapters on the same RoomDatabase: one for INSERT OR REPLACE and one for an UPDATE
 * keyed on userId. Each write method wraps its adapter call in a database transaction. The read
 * method runs one query that returns the row with the highest userId, or null when the table is
 * empty. Every method first checks that it is not running inside a suspending transaction.
 */
package com.quarizo.onestopkitchen.model.creditcarddao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CreditCardDao_Impl implements CreditCardDao {
    /**
     * Shared by both adapters and all three methods; every transaction and query goes through it.
     */
    private final RoomDatabase db;

    private final EntityInsertionAdapter<CardDetailModel> insertionAdapterOfCardDetailModel;

    private final EntityDeletionOrUpdateAdapter<CardDetailModel> updateAdapterOfCardDetailModel;

    public CreditCardDao_Impl(RoomDatabase db) {
        this.db = db;
        // Placeholders 1 to 6 follow the column list in the SQL, so the bind calls below must keep
        // the same order if a column is added or moved.
        this.insertionAdapterOfCardDetailModel = new EntityInsertionAdapter<CardDetailModel>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a new row that clashes with an existing row on a unique or
                // primary key removes the old row instead of failing.
                return "INSERT OR REPLACE INTO `cardDetailTable` (`userId`,`cardHolderName`,`cardNumber`,`cardCvv`,`cardExpMonth`,`cardExpYear`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CardDetailModel value) {
                // Each field is bound as SQL NULL when null, because bindLong and bindString need
                // a value; userId is unboxed and widened to long.
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getUserId());
                }
                if (value.getCardHolderName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCardHolderName());
                }
                if (value.getCardNumber() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCardNumber());
                }
                if (value.getCardCvv() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCardCvv());
                }
                if (value.getCardExpMonth() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCardExpMonth());
                }
                if (value.getCardExpYear() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCardExpYear());
                }
            }
        };
        // The update reuses the same six SET placeholders in the same order and adds a seventh for
        // the WHERE clause.
        this.updateAdapterOfCardDetailModel = new EntityDeletionOrUpdateAdapter<CardDetailModel>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure abort this statement and throw instead of
                // skipping the row.
                return "UPDATE OR ABORT `cardDetailTable` SET `userId` = ?,`cardHolderName` = ?,`cardNumber` = ?,`cardCvv` = ?,`cardExpMonth` = ?,`cardExpYear` = ? WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CardDetailModel value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getUserId());
                }
                if (value.getCardHolderName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCardHolderName());
                }
                if (value.getCardNumber() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCardNumber());
                }
                if (value.getCardCvv() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCardCvv());
                }
                if (value.getCardExpMonth() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCardExpMonth());
                }
                if (value.getCardExpYear() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCardExpYear());
                }
                // userId is bound a second time for WHERE. When it is null, the clause userId =
                // NULL matches no row in SQL, so the update changes nothing and returns 0.
                if (value.getUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getUserId());
                }
            }
        };
    }

    @Override
    public void insertCardDetails(CardDetailModel productModel) {
        // Room's guard that fails fast when this blocking call is made inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        db.beginTransaction();
        try {
            insertionAdapterOfCardDetailModel.insert(productModel);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int updateCardDetails(CardDetailModel productModel) {
        db.assertNotSuspendingTransaction();
        int total = 0;
        db.beginTransaction();
        try {
            // handle returns how many rows the update touched, so total is 0 when no row has this
            // userId; otherwise it is the number of matching rows.
            total += updateAdapterOfCardDetailModel.handle(productModel);
            db.setTransactionSuccessful();
            // Returning inside try still runs the finally block, and the transaction commits
            // because it was marked successful first.
            return total;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public CardDetailModel getCardDetails() {
        // Sorting by userId descending and keeping one row returns the highest userId: with rows 3
        // and 7 it returns 7. SQLite sorts NULL below every value, so a row with a null userId
        // comes back only if every row has a null userId.
        final String _sql = "Select * From cardDetailTable order by userId desc Limit 1 ";
        // The query has no placeholders, so it acquires zero arguments; the statement is released
        // in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Each index lookup throws if the column is missing from the result, so a schema
            // change without matching columns fails here rather than reading the wrong data.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHolderName");
            final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
            final int _cursorIndexOfCardCvv = CursorUtil.getColumnIndexOrThrow(_cursor, "cardCvv");
            final int _cursorIndexOfCardExpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpMonth");
            final int _cursorIndexOfCardExpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpYear");
            final CardDetailModel _result;
            // An empty table leaves moveToFirst false and the method returns null, so callers must
            // check for null.
            if(_cursor.moveToFirst()) {
                _result = new CardDetailModel();
                // userId is checked for NULL because getInt cannot express NULL; the string
                // columns need no check, since getString returns null for a NULL column.
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _result.setUserId(null);
                } else {
                    _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
                }
                _result.setCardHolderName(_cursor.getString(_cursorIndexOfCardHolderName));
                _result.setCardNumber(_cursor.getString(_cursorIndexOfCardNumber));
                _result.setCardCvv(_cursor.getString(_cursorIndexOfCardCvv));
                _result.setCardExpMonth(_cursor.getString(_cursorIndexOfCardExpMonth));
                _result.setCardExpYear(_cursor.getString(_cursorIndexOfCardExpYear));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement run even when reading a column
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}

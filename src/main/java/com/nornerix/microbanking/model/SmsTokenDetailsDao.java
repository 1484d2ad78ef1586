/*
 * Maps SmsTokenDetails objects to and from the SMS_TOKEN_DETAILS table through greenDAO's
 * AbstractDao, keyed by the Long id. The column order _id then CLIENT is repeated in Properties
 * (ordinals 0 and 1), in the CREATE TABLE text, in the 1-based bind indexes 1 and 2 and in the
 * cursor offsets offset+0 and offset+1. A new column must take the same position in all of these
 * places, or reads and writes will mix up fields.
 */
package com.nornerix.microbanking.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SMS_TOKEN_DETAILS" (written in the style of greenDAO's generator).
 */
public class SmsTokenDetailsDao extends AbstractDao<SmsTokenDetails, Long> {

    public static final String TABLENAME = "SMS_TOKEN_DETAILS";

    /**
     * Properties of entity SmsTokenDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Client = new Property(1, String.class, "client", false, "CLIENT");
    }


    public SmsTokenDetailsDao(DaoConfig config) {
        super(config);
    }

    public SmsTokenDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "SMS_TOKEN_DETAILS" and leaves an existing table alone; with false, SQLite fails if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SMS_TOKEN_DETAILS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"  + // 0: id
                "\"CLIENT\" TEXT);"); // 1: client
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SMS_TOKEN_DETAILS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SmsTokenDetails entity) {
        // The statement is reused between entities, and a null field is simply not bound, so
        // without this clear it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key assigns a row id, which
            // updateKeyAfterInsert copies back.
            stmt.bindLong(1, id);
        }

        String client = entity.getClient();
        if (client != null) {
            stmt.bindString(2, client);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SmsTokenDetails entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String client = entity.getClient();
        if (client != null) {
            stmt.bindString(2, client);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SmsTokenDetails readEntity(Cursor cursor, int offset) {
        // Offsets are relative because a query may put these columns after others; a NULL column
        // becomes a null field, not 0 or empty text.
        SmsTokenDetails entity = new SmsTokenDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // client
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SmsTokenDetails entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClient(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SmsTokenDetails entity, long rowId) {
        // Writing SQLite's row id into the entity lets later updates or deletes by key find the
        // inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SmsTokenDetails entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SmsTokenDetails entity) {
        // Unlike getKey, this dereferences entity, so it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

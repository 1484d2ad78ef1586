/*
 * Maps AirlinesNationality objects (an id, a code and a name) to rows of the AIRLINES_NATIONALITY
 * table for greenDAO's AbstractDao. Column ordinals 0 to 2 tie together Properties, createTable,
 * the bind indices 1 to 3 in bindValues, and the readEntity offsets, so these must change
 * together. An insert leaves a null id unbound so SQLite generates one, and updateKeyAfterInsert
 * then copies that row id into the entity.
 */
package com.nornerix.microbanking.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nornerix.microbanking.model.airlines.AirlinesNationality;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AIRLINES_NATIONALITY" (written in the style of greenDAO's generator).
 */
public class AirlinesNationalityDao extends AbstractDao<AirlinesNationality, Long> {

    public static final String TABLENAME = "AIRLINES_NATIONALITY";

    /**
     * Properties of entity AirlinesNationality.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset used by readEntity; true marks id as the primary key in
         * the "_id" column, while code and name follow at ordinals 1 and 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }


    public AirlinesNationalityDao(DaoConfig config) {
        super(config);
    }

    public AirlinesNationalityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, so repeated calls on an existing
        // table do nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AIRLINES_NATIONALITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"  + // 0: id
                "\"CODE\" TEXT,"  + // 1: code
                "\"NAME\" TEXT);"); // 2: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AIRLINES_NATIONALITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AirlinesNationality entity) {
        // Clearing first means a null code or name ends up as SQL NULL instead of a value left
        // over from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // The index is the ordinal plus one. A null id stays unbound, so SQLite assigns the
            // next AUTOINCREMENT id.
            stmt.bindLong(1, id);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    /**
     * Mirror of the DatabaseStatement version; both must bind code to 2 and name to 3.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AirlinesNationality entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AirlinesNationality readEntity(Cursor cursor, int offset) {
        // Reads the columns at offset, offset + 1 and offset + 2 into id, code and name, turning
        // SQL NULL into null.
        AirlinesNationality entity = new AirlinesNationality( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AirlinesNationality entity, int offset) {
        // Refills an existing entity with the same offsets and null handling as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AirlinesNationality entity, long rowId) {
        // Stores the id SQLite generated, after which hasKey reports the entity as stored and
        // getKey returns that id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AirlinesNationality entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AirlinesNationality entity) {
        // Expects a non-null entity, unlike getKey above.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows AbstractDao to issue updates for this table.
        return true;
    }
    
}

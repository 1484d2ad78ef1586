/*
 * Maps BranchDetail objects to and from the three-column BRANCH_DETAIL table for greenDAO's
 * AbstractDao, which calls these methods. For writes, bindValues fills a compiled statement, and
 * after an insert updateKeyAfterInsert stores the new row id in the entity. For reads, readKey and
 * readEntity read a row starting at a cursor offset the caller gives. The Properties ordinals, the
 * CREATE TABLE column order and the bind and cursor indexes must stay aligned.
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
 * DAO for table "BRANCH_DETAIL" (written in the style of greenDAO's generator).
 */
public class BranchDetailDao extends AbstractDao<BranchDetail, Long> {

    public static final String TABLENAME = "BRANCH_DETAIL";

    /**
     * Properties of entity BranchDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are cursor column indexes and bind indexes run one higher, so BranchName,
         * ordinal 2, binds at parameter 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BranchCode = new Property(1, String.class, "branchCode", false, "BRANCH_CODE");
        public final static Property BranchName = new Property(2, String.class, "branchName", false, "BRANCH_NAME");
    }


    public BranchDetailDao(DaoConfig config) {
        super(config);
    }

    public BranchDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BRANCH_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"  + // 0: id
                "\"BRANCH_CODE\" TEXT,"  + // 1: branchCode
                "\"BRANCH_NAME\" TEXT);"); // 2: branchName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BRANCH_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BranchDetail entity) {
        // Statements are reused and keep earlier bindings, so clearing first makes each unbound
        // field go in as NULL instead of taking the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so AUTOINCREMENT picks the key; an entity with id
        // null and code B01 might get row id 7, which updateKeyAfterInsert then stores as its id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String branchCode = entity.getBranchCode();
        if (branchCode != null) {
            stmt.bindString(2, branchCode);
        }

        String branchName = entity.getBranchName();
        if (branchName != null) {
            stmt.bindString(3, branchName);
        }
    }

    /**
     * Same binding for Android's SQLiteStatement; both forms must bind the same fields at the same
     * indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BranchDetail entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String branchCode = entity.getBranchCode();
        if (branchCode != null) {
            stmt.bindString(2, branchCode);
        }

        String branchName = entity.getBranchName();
        if (branchName != null) {
            stmt.bindString(3, branchName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin, so a cursor that holds other columns first
        // still reads the key correctly.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BranchDetail readEntity(Cursor cursor, int offset) {
        BranchDetail entity = new BranchDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // branchCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // branchName
        );
        return entity;
    }
     
    /**
     * Refills an existing object in place, with the same null handling as the constructing form.
     */
    @Override
    public void readEntity(Cursor cursor, BranchDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBranchCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBranchName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BranchDetail entity, long rowId) {
        // Without this the object keeps a null id, and later updates or deletes through the DAO
        // could not find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BranchDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BranchDetail entity) {
        // Unlike getKey, this needs a non-null entity; false means no key has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

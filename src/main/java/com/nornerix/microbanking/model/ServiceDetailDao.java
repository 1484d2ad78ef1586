/*
 * Maps ServiceDetail objects to and from the ten-column SERVICE_DETAIL table for greenDAO's
 * AbstractDao, which calls these methods. Writes go through bindValues, which binds each non-null
 * field at its 1-based parameter index and always binds the favourite flag; after an insert,
 * updateKeyAfterInsert stores the new row id in the entity. Reads start at a cursor offset the
 * caller gives, and either build a new entity or refill an existing one. The Properties ordinals,
 * the CREATE TABLE column order, the bind indexes and the cursor indexes must stay aligned, so
 * adding a field means changing all four along with the entity constructor.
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
 * DAO for table "SERVICE_DETAIL" (written in the style of greenDAO's generator).
 */
public class ServiceDetailDao extends AbstractDao<ServiceDetail, Long> {

    public static final String TABLENAME = "SERVICE_DETAIL";

    /**
     * Properties of entity ServiceDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor column index and the bind index is the ordinal plus one,
         * so Favourite, ordinal 9, binds at parameter 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Service = new Property(1, String.class, "service", false, "SERVICE");
        public final static Property Instructions = new Property(2, String.class, "instructions", false, "INSTRUCTIONS");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property UniqueIdentifier = new Property(4, String.class, "uniqueIdentifier", false, "UNIQUE_IDENTIFIER");
        public final static Property LabelName = new Property(5, String.class, "labelName", false, "LABEL_NAME");
        /**
         * The label length columns are TEXT, so a query that orders or compares them does so as
         * strings, and "10" sorts before "9".
         */
        public final static Property LabelMinLength = new Property(6, String.class, "labelMinLength", false, "LABEL_MIN_LENGTH");
        public final static Property LabelMaxLength = new Property(7, String.class, "labelMaxLength", false, "LABEL_MAX_LENGTH");
        public final static Property CategoryId = new Property(8, Long.class, "categoryId", false, "CATEGORY_ID");
        public final static Property Favourite = new Property(9, boolean.class, "favourite", false, "FAVOURITE");
    }


    public ServiceDetailDao(DaoConfig config) {
        super(config);
    }

    public ServiceDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the CREATE fails on an existing table; DaoMaster's onCreate
        // relies on running only for a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FAVOURITE is the only NOT NULL column, which is why bindValues binds it unconditionally;
        // a NULL key on insert makes SQLite assign the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"  + // 0: id
                "\"SERVICE\" TEXT,"  + // 1: service
                "\"INSTRUCTIONS\" TEXT,"  + // 2: instructions
                "\"ICON\" TEXT,"  + // 3: icon
                "\"UNIQUE_IDENTIFIER\" TEXT,"  + // 4: uniqueIdentifier
                "\"LABEL_NAME\" TEXT,"  + // 5: labelName
                "\"LABEL_MIN_LENGTH\" TEXT,"  + // 6: labelMinLength
                "\"LABEL_MAX_LENGTH\" TEXT,"  + // 7: labelMaxLength
                "\"CATEGORY_ID\" INTEGER,"  + // 8: categoryId
                "\"FAVOURITE\" INTEGER NOT NULL);"); // 9: favourite
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true lets dropAllTables run on a database that never had this table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceDetail entity) {
        // Compiled statements are reused and keep old bindings, so clearing first makes each
        // unbound parameter NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving parameter 1 NULL on insert lets AUTOINCREMENT choose the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String service = entity.getService();
        if (service != null) {
            stmt.bindString(2, service);
        }

        String instructions = entity.getInstructions();
        if (instructions != null) {
            stmt.bindString(3, instructions);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }

        String uniqueIdentifier = entity.getUniqueIdentifier();
        if (uniqueIdentifier != null) {
            stmt.bindString(5, uniqueIdentifier);
        }

        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(6, labelName);
        }

        String labelMinLength = entity.getLabelMinLength();
        if (labelMinLength != null) {
            stmt.bindString(7, labelMinLength);
        }

        String labelMaxLength = entity.getLabelMaxLength();
        if (labelMaxLength != null) {
            stmt.bindString(8, labelMaxLength);
        }

        Long categoryId = entity.getCategoryId();
        // A null category leaves parameter 9 NULL, which readEntity turns back into null.
        if (categoryId != null) {
            stmt.bindLong(9, categoryId);
        }
        // Bound with no null check because the field is a primitive and the column is NOT NULL;
        // true binds 1 and false binds 0.
        stmt.bindLong(10, entity.isFavourite() ? 1L: 0L);
    }

    /**
     * Mirrors the DatabaseStatement form for Android's SQLiteStatement, and both forms must bind
     * the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceDetail entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String service = entity.getService();
        if (service != null) {
            stmt.bindString(2, service);
        }

        String instructions = entity.getInstructions();
        if (instructions != null) {
            stmt.bindString(3, instructions);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }

        String uniqueIdentifier = entity.getUniqueIdentifier();
        if (uniqueIdentifier != null) {
            stmt.bindString(5, uniqueIdentifier);
        }

        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(6, labelName);
        }

        String labelMinLength = entity.getLabelMinLength();
        if (labelMinLength != null) {
            stmt.bindString(7, labelMinLength);
        }

        String labelMaxLength = entity.getLabelMaxLength();
        if (labelMaxLength != null) {
            stmt.bindString(8, labelMaxLength);
        }

        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(9, categoryId);
        }
        stmt.bindLong(10, entity.isFavourite() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, turning NULL into null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ServiceDetail readEntity(Cursor cursor, int offset) {
        // isNull is checked first because Cursor's numeric getters do not return null, so a NULL
        // CATEGORY_ID comes back as null rather than as a number.
        ServiceDetail entity = new ServiceDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // service
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // instructions
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uniqueIdentifier
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // labelName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // labelMinLength
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // labelMaxLength
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // categoryId
            cursor.getShort(offset + 9) != 0 // favourite
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ServiceDetail entity, int offset) {
        // Refills an existing entity with the same column handling as the constructing form, and
        // overwrites every field, so none keeps its earlier value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setService(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInstructions(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUniqueIdentifier(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLabelName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLabelMinLength(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLabelMaxLength(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCategoryId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false; no null check
        // is needed because the column is NOT NULL.
        entity.setFavourite(cursor.getShort(offset + 9) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ServiceDetail entity, long rowId) {
        // Without this the in-memory entity keeps a null id, and later updates or deletes through
        // the DAO could not locate its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ServiceDetail entity) {
        // Returns null both for a null entity and for one that has no key yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ServiceDetail entity) {
        // Unlike getKey, this needs a non-null entity; false means no key has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

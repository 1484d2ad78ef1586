/*
 * Maps BeneficiaryDetail objects to rows of the BENEFICIARY_DETAIL table for greenDAO's
 * AbstractDao. One column order runs through Properties (ordinals 0 to 4), the CREATE TABLE text,
 * bindValues (indices 1 to 5) and readEntity (offset plus ordinal). That order also matches the
 * BeneficiaryDetail constructor, so a new or moved column must change all of them. Inserts leave a
 * null id unbound for SQLite to fill, and updateKeyAfterInsert copies the resulting row id back
 * into the entity.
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
 * DAO for table "BENEFICIARY_DETAIL" (written in the style of greenDAO's generator).
 */
public class BeneficiaryDetailDao extends AbstractDao<BeneficiaryDetail, Long> {

    public static final String TABLENAME = "BENEFICIARY_DETAIL";

    /**
     * Properties of entity BeneficiaryDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and, plus one, the bind index; true marks id as the
         * primary key stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property AccountNumber = new Property(2, String.class, "accountNumber", false, "ACCOUNT_NUMBER");
        public final static Property BankName = new Property(3, String.class, "bankName", false, "BANK_NAME");
        public final static Property BranchName = new Property(4, String.class, "branchName", false, "BRANCH_NAME");
    }


    public BeneficiaryDetailDao(DaoConfig config) {
        super(config);
    }

    public BeneficiaryDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true produces CREATE TABLE IF NOT EXISTS, so a call on an existing table
        // does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every data column is nullable TEXT, and AUTOINCREMENT keeps ids increasing without reuse
        // after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"BENEFICIARY_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"  + // 0: id
                "\"NAME\" TEXT,"  + // 1: name
                "\"ACCOUNT_NUMBER\" TEXT,"  + // 2: accountNumber
                "\"BANK_NAME\" TEXT,"  + // 3: bankName
                "\"BRANCH_NAME\" TEXT);"); // 4: branchName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BENEFICIARY_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BeneficiaryDetail entity) {
        // The statement is reused across entities, so clearing it first makes each null field
        // below end up as SQL NULL instead of keeping the previous value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so the insert lets SQLite pick the next AUTOINCREMENT id.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            // Ordinal plus one: name at ordinal 1 goes to index 2, and branchName at ordinal 4
            // goes to index 5.
            stmt.bindString(2, name);
        }

        String accountNumber = entity.getAccountNumber();
        if (accountNumber != null) {
            stmt.bindString(3, accountNumber);
        }

        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(4, bankName);
        }

        String branchName = entity.getBranchName();
        if (branchName != null) {
            stmt.bindString(5, branchName);
        }
    }

    /**
     * Mirror of the DatabaseStatement version; both must keep the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BeneficiaryDetail entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String accountNumber = entity.getAccountNumber();
        if (accountNumber != null) {
            stmt.bindString(3, accountNumber);
        }

        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(4, bankName);
        }

        String branchName = entity.getBranchName();
        if (branchName != null) {
            stmt.bindString(5, branchName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; _id sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BeneficiaryDetail readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 4 in constructor order, checking isNull first so NULL
        // becomes null instead of 0 for the id.
        BeneficiaryDetail entity = new BeneficiaryDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accountNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bankName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // branchName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BeneficiaryDetail entity, int offset) {
        // Refills an existing entity in place with the same offsets and null handling.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccountNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBankName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBranchName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BeneficiaryDetail entity, long rowId) {
        // Stores the id SQLite returned for the inserted row, so getKey and hasKey now see the
        // entity as stored.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BeneficiaryDetail entity) {
        // Null-safe for the entity; hasKey below requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeneficiaryDetail entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows AbstractDao to run UPDATE statements for beneficiaries.
        return true;
    }
    
}

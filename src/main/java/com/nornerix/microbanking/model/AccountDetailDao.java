/*
 * Maps AccountDetail objects to rows of the ACCOUNT_DETAIL SQLite table for greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues copies an entity's 13
 * fields into a prepared statement by position for inserts and updates, and readKey and the two
 * readEntity methods copy a cursor row back. All of these share one column order (the ordinals 0
 * to 12 in Properties, the CREATE TABLE text and the AccountDetail constructor), so adding or
 * moving a column means changing them together. After an insert, updateKeyAfterInsert writes the
 * generated row id back into the entity.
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
 * DAO for table "ACCOUNT_DETAIL" (written in the style of greenDAO's generator).
 */
public class AccountDetailDao extends AbstractDao<AccountDetail, Long> {

    /**
     * Bare table name; the SQL built below wraps it in double quotes.
     */
    public static final String TABLENAME = "ACCOUNT_DETAIL";

    /**
     * Properties of entity AccountDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which readEntity uses as the cursor offset and
         * bindValues uses plus one as the bind index. true marks the primary key, and "_id" is the
         * column name created in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountNumber = new Property(1, String.class, "accountNumber", false, "ACCOUNT_NUMBER");
        public final static Property AccountMode = new Property(2, String.class, "accountMode", false, "ACCOUNT_MODE");
        public final static Property Maincode = new Property(3, String.class, "maincode", false, "MAINCODE");
        public final static Property AccountHolderName = new Property(4, String.class, "accountHolderName", false, "ACCOUNT_HOLDER_NAME");
        public final static Property AccountType = new Property(5, String.class, "accountType", false, "ACCOUNT_TYPE");
        public final static Property BranchCode = new Property(6, String.class, "branchCode", false, "BRANCH_CODE");
        /**
         * PRIMARY is an SQL keyword; the double quotes that createTable puts around each column
         * name let it serve as a column name.
         */
        public final static Property Primary = new Property(7, String.class, "primary", false, "PRIMARY");
        public final static Property AvailableBalance = new Property(8, String.class, "availableBalance", false, "AVAILABLE_BALANCE");
        public final static Property ActualBalance = new Property(9, String.class, "actualBalance", false, "ACTUAL_BALANCE");
        public final static Property AccruedInterest = new Property(10, String.class, "accruedInterest", false, "ACCRUED_INTEREST");
        public final static Property ClientCode = new Property(11, String.class, "clientCode", false, "CLIENT_CODE");
        public final static Property InterestRate = new Property(12, String.class, "interestRate", false, "INTEREST_RATE");
    }


    public AccountDetailDao(DaoConfig config) {
        super(config);
    }

    public AccountDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "ACCOUNT_DETAIL"
        // (...), so a call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Data columns are TEXT with no NOT NULL, matching the nullable String fields.
        // AUTOINCREMENT on _id makes SQLite hand out increasing ids that are not reused after
        // deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"  + // 0: id
                "\"ACCOUNT_NUMBER\" TEXT,"  + // 1: accountNumber
                "\"ACCOUNT_MODE\" TEXT,"  + // 2: accountMode
                "\"MAINCODE\" TEXT,"  + // 3: maincode
                "\"ACCOUNT_HOLDER_NAME\" TEXT,"  + // 4: accountHolderName
                "\"ACCOUNT_TYPE\" TEXT,"  + // 5: accountType
                "\"BRANCH_CODE\" TEXT,"  + // 6: branchCode
                "\"PRIMARY\" TEXT,"  + // 7: primary
                "\"AVAILABLE_BALANCE\" TEXT,"  + // 8: availableBalance
                "\"ACTUAL_BALANCE\" TEXT,"  + // 9: actualBalance
                "\"ACCRUED_INTEREST\" TEXT,"  + // 10: accruedInterest
                "\"CLIENT_CODE\" TEXT,"  + // 11: clientCode
                "\"INTEREST_RATE\" TEXT);"); // 12: interestRate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; with true
        // the call is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_DETAIL\"";
        db.execSQL(sql);
    }

    /**
     * Bind indices are 1-based, so field ordinal n goes to index n + 1: id to 1, accountNumber to
     * 2, and so on up to interestRate at 13.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountDetail entity) {
        // The prepared statement is reused across entities. Clearing it first makes each null
        // field below end up as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so the insert writes NULL into _id and SQLite assigns the
            // next AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }

        String accountNumber = entity.getAccountNumber();
        if (accountNumber != null) {
            stmt.bindString(2, accountNumber);
        }

        String accountMode = entity.getAccountMode();
        if (accountMode != null) {
            stmt.bindString(3, accountMode);
        }

        String maincode = entity.getMaincode();
        if (maincode != null) {
            stmt.bindString(4, maincode);
        }

        String accountHolderName = entity.getAccountHolderName();
        if (accountHolderName != null) {
            stmt.bindString(5, accountHolderName);
        }

        String accountType = entity.getAccountType();
        if (accountType != null) {
            stmt.bindString(6, accountType);
        }

        String branchCode = entity.getBranchCode();
        if (branchCode != null) {
            stmt.bindString(7, branchCode);
        }

        String primary = entity.getPrimary();
        if (primary != null) {
            stmt.bindString(8, primary);
        }

        String availableBalance = entity.getAvailableBalance();
        if (availableBalance != null) {
            stmt.bindString(9, availableBalance);
        }

        String actualBalance = entity.getActualBalance();
        if (actualBalance != null) {
            stmt.bindString(10, actualBalance);
        }

        String accruedInterest = entity.getAccruedInterest();
        if (accruedInterest != null) {
            stmt.bindString(11, accruedInterest);
        }

        String clientCode = entity.getClientCode();
        if (clientCode != null) {
            stmt.bindString(12, clientCode);
        }

        String interestRate = entity.getInterestRate();
        if (interestRate != null) {
            stmt.bindString(13, interestRate);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for AbstractDao paths that use the Android
     * SQLiteStatement directly. Both methods must bind the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountDetail entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String accountNumber = entity.getAccountNumber();
        if (accountNumber != null) {
            stmt.bindString(2, accountNumber);
        }

        String accountMode = entity.getAccountMode();
        if (accountMode != null) {
            stmt.bindString(3, accountMode);
        }

        String maincode = entity.getMaincode();
        if (maincode != null) {
            stmt.bindString(4, maincode);
        }

        String accountHolderName = entity.getAccountHolderName();
        if (accountHolderName != null) {
            stmt.bindString(5, accountHolderName);
        }

        String accountType = entity.getAccountType();
        if (accountType != null) {
            stmt.bindString(6, accountType);
        }

        String branchCode = entity.getBranchCode();
        if (branchCode != null) {
            stmt.bindString(7, branchCode);
        }

        String primary = entity.getPrimary();
        if (primary != null) {
            stmt.bindString(8, primary);
        }

        String availableBalance = entity.getAvailableBalance();
        if (availableBalance != null) {
            stmt.bindString(9, availableBalance);
        }

        String actualBalance = entity.getActualBalance();
        if (actualBalance != null) {
            stmt.bindString(10, actualBalance);
        }

        String accruedInterest = entity.getAccruedInterest();
        if (accruedInterest != null) {
            stmt.bindString(11, accruedInterest);
        }

        String clientCode = entity.getClientCode();
        if (clientCode != null) {
            stmt.bindString(12, clientCode);
        }

        String interestRate = entity.getInterestRate();
        if (interestRate != null) {
            stmt.bindString(13, interestRate);
        }
    }

    /**
     * offset is the index of this entity's first column in the cursor row; the key is always at
     * offset + 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AccountDetail readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal and checked with isNull first, so NULL
        // becomes a null field instead of 0 for the id. With offset 0, column 8 fills
        // availableBalance.
        AccountDetail entity = new AccountDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accountMode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // maincode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // accountHolderName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // accountType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // branchCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // primary
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // availableBalance
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // actualBalance
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // accruedInterest
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // clientCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // interestRate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AccountDetail entity, int offset) {
        // Refills an existing entity in place, using the same offsets and null handling as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccountMode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMaincode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAccountHolderName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccountType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBranchCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPrimary(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAvailableBalance(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setActualBalance(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAccruedInterest(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setClientCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInterestRate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AccountDetail entity, long rowId) {
        // rowId is the id SQLite gave the new row. Storing it lets later update or delete calls
        // find that row through getKey.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AccountDetail entity) {
        // Null-safe for the entity itself; hasKey below instead requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountDetail entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run UPDATE statements for this entity type.
        return true;
    }
    
}

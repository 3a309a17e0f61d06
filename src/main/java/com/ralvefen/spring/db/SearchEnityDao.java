/*
 * Maps SearchEnity objects to rows of a two-column SQLite table for greenDAO. createTable and
 * dropTable manage the schema, the bindValues overloads write an entity's fields into an insert or
 * update statement, and readEntity and readKey turn a cursor row back into an entity. Column order
 * is fixed by the Properties ordinals, so statement position n+1 and cursor offset+n both refer to
 * property n.
 */
package com.ralvefen.spring.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_ENITY", in the form greenDAO's generator gives.
 */
public class SearchEnityDao extends AbstractDao<SearchEnity, Long> {

    public static final String TABLENAME = "SEARCH_ENITY";

    /**
     * Properties of entity SearchEnity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the id column, stored as "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
    }


    public SearchEnityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // DaoMaster.OpenHelper.onCreate passes false here, so creation there fails with an SQL
        // error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_ENITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEYWORD\" TEXT);"); // 1: keyword
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_ENITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchEnity entity) {
        // Clearing first matters because the statement is reused: a null keyword would otherwise
        // keep the previous entity's value at position 2.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves position 1 as NULL, so SQLite's AUTOINCREMENT picks the key; for
        // example, inserting keyword "shoes" with a null id may yield rowid 5.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchEnity entity) {
        // Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; the two must
        // stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchEnity readEntity(Cursor cursor, int offset) {
        SearchEnity entity = new SearchEnity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // keyword
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchEnity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchEnity entity, long rowId) {
        // Writes the new rowid back, so after the insert above the entity's id becomes 5 and
        // hasKey turns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchEnity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchEnity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps GameCategoryBean to a three-column table with no primary key, so its key type is Void.
 * Every key method reports that no key exists, which leaves insert and load-all as the usable
 * operations; DataBaseHelper uses these through saveList and queryAll. bindValues and readEntity
 * share the ID, TITLE, IMG column order.
 */
package com.eltator.gamebox.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltator.commonlib.db.entity.GameCategoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the table "GAME_CATEGORY_BEAN", written in the form greenDAO's generator gives. The table
 * has no key column, so rows come back in the order they were inserted (the user's tab order).
 */
public class GameCategoryBeanDao extends AbstractDao<GameCategoryBean, Void> {

    public static final String TABLENAME = "GAME_CATEGORY_BEAN";

    public static class Properties {
        /**
         * ID is an ordinary nullable column, not a primary key (the fourth argument is false).
         */
        public static final Property Id = new Property(0, Integer.class, "id", false, "ID");
        public static final Property Title = new Property(1, String.class, "title", false, "TITLE");
        public static final Property Img = new Property(2, String.class, "img", false, "IMG");
    }

    public GameCategoryBeanDao(Database db) {
        super(new DaoConfig(db, GameCategoryBeanDao.class));
    }

    public static void createTable(Database db) {
        // With no key or unique constraint, inserting the same category twice stores two rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + TABLENAME + "\" (\"ID\" INTEGER,\"TITLE\" TEXT,\"IMG\" TEXT);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, GameCategoryBean entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getTitle() != null) {
            stmt.bindString(2, entity.getTitle());
        }
        if (entity.getImg() != null) {
            stmt.bindString(3, entity.getImg());
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GameCategoryBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected GameCategoryBean readEntity(Cursor cursor, int offset) {
        // Columns are read from offset in ID, TITLE, IMG order, with NULL text becoming null.
        return new GameCategoryBean(cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected void readEntity(Cursor cursor, GameCategoryBean entity, int offset) {
        // Filling an existing entity, which refresh would need, is not supported.
        throw new UnsupportedOperationException("GameCategoryBean is read whole");
    }

    @Override
    protected Void readKey(Cursor cursor, int offset) {
        // With no key column, there is no key to read.
        return null;
    }

    @Override
    protected Void updateKeyAfterInsert(GameCategoryBean entity, long rowId) {
        // The SQLite row id from the insert is discarded, so the entity carries no link to its
        // row.
        return null;
    }

    @Override
    protected Void getKey(GameCategoryBean entity) {
        return null;
    }

    @Override
    protected boolean hasKey(GameCategoryBean entity) {
        // Reporting no key means greenDAO cannot locate a row to update or delete for these
        // entities.
        return false;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Together with hasKey, this leaves rows to be inserted and read back, not changed in
        // place.
        return false;
    }
}

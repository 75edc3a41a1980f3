/*
 * Maps DownloadBean to the five-column table, with the columns in the order the Properties
 * ordinals give. bindValues fills statement slots 1–5 in that order, and readEntity reads the
 * cursor from the given offset in the same order, so all three must change together. After an
 * insert, updateKeyAfterInsert writes the new row id back into the bean, which lets DBUtil later
 * update that bean by its id. DataBaseHelper creates the table on first open.
 */
package com.eltator.gamebox.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltator.commonlib.db.entity.DownloadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the table "DOWNLOAD_BEAN", written in the form greenDAO's generator gives; the key is
 * the row id "_id".
 */
public class DownloadBeanDao extends AbstractDao<DownloadBean, Long> {

    public static final String TABLENAME = "DOWNLOAD_BEAN";

    public static class Properties {
        /**
         * Ordinal n is statement slot n+1 in bindValues and cursor column offset+n in readEntity.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Url = new Property(1, String.class, "url", false, "URL");
        public static final Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public static final Property File_img = new Property(3, String.class, "file_img", false, "FILE_IMG");
        public static final Property State = new Property(4, int.class, "state", false, "STATE");
    }

    public DownloadBeanDao(Database db) {
        super(new DaoConfig(db, DownloadBeanDao.class));
    }

    public static void createTable(Database db) {
        // IF NOT EXISTS makes a repeat call harmless; STATE is NOT NULL because state is bound
        // from a primitive int.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + TABLENAME + "\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"URL\" TEXT,\"FILE_NAME\" TEXT,\"FILE_IMG\" TEXT,\"STATE\" INTEGER NOT NULL);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, DownloadBean entity) {
        // Clearing first makes a null field go in as NULL, not as a value left over from the
        // previous entity bound to this reused statement.
        stmt.clearBindings();
        // A null id stays NULL, so SQLite assigns the next AUTOINCREMENT row id.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getUrl() != null) {
            stmt.bindString(2, entity.getUrl());
        }
        if (entity.getFileName() != null) {
            stmt.bindString(3, entity.getFileName());
        }
        if (entity.getFile_img() != null) {
            stmt.bindString(4, entity.getFile_img());
        }
        // Bound without a null check because state is a primitive int.
        stmt.bindLong(5, entity.getState());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DownloadBean entity) {
        // Wraps the raw statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected DownloadBean readEntity(Cursor cursor, int offset) {
        // With offset 0, _id is column 0, URL 1, FILE_NAME 2, FILE_IMG 3 and STATE 4; SQL NULL
        // text becomes a Java null.
        return new DownloadBean(readKey(cursor, offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getInt(offset + 4));
    }

    @Override
    protected void readEntity(Cursor cursor, DownloadBean entity, int offset) {
        // Filling an existing bean is not supported, so greenDAO calls that need it, such as
        // refresh, throw.
        throw new UnsupportedOperationException("DownloadBean is read whole");
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives a null key rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected Long updateKeyAfterInsert(DownloadBean entity, long rowId) {
        // Writes the generated id into the bean that was just inserted.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(DownloadBean entity) {
        return entity.getId();
    }

    @Override
    protected boolean hasKey(DownloadBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Tells greenDAO that entities of this type can be updated by key, which
        // DBUtil.updateDownload relies on.
        return true;
    }
}

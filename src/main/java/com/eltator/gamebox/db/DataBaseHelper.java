package com.eltator.gamebox.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.eltator.gamebox.GApplication;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

import java.util.List;

/**
 * The app's local store: one SQLite file opened once and shared, with greenDAO DAOs over its
 * tables (the home categories and the download records).
 */
public class DataBaseHelper {

    private static final String DB_NAME = "gamebox.db";
    private static Database database;

    private GameCategoryBeanDao gameCategoryBeanDao;

    static synchronized Database getDatabase() {
        if (database == null) {
            SQLiteOpenHelper openHelper = new SQLiteOpenHelper(GApplication.getInstance(), DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    Database created = new StandardDatabase(db);
                    GameCategoryBeanDao.createTable(created);
                    DownloadBeanDao.createTable(created);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            database = new StandardDatabase(openHelper.getWritableDatabase());
        }
        return database;
    }

    public GameCategoryBeanDao getGameCategoryBeanDao() {
        if (gameCategoryBeanDao == null) {
            gameCategoryBeanDao = new GameCategoryBeanDao(getDatabase());
        }
        return gameCategoryBeanDao;
    }

    /**
     * Every row of the DAO's table, in the order they were saved.
     */
    public <T> List<T> queryAll(AbstractDao<T, ?> dao) {
        return dao.loadAll();
    }

    /**
     * Appends the list in one transaction, keeping its order.
     */
    public <T> void saveList(List<T> list, AbstractDao<T, ?> dao) {
        dao.insertInTx(list);
    }
}

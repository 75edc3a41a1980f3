package com.eltator.gamebox.db;

import com.eltator.commonlib.db.entity.DownloadBean;

/**
 * The stored download records, looked up by the file's URL.
 */
public class DBUtil {

    private static DownloadBeanDao downloadBeanDao;

    private static synchronized DownloadBeanDao getDownloadBeanDao() {
        if (downloadBeanDao == null) {
            downloadBeanDao = new DownloadBeanDao(DataBaseHelper.getDatabase());
        }
        return downloadBeanDao;
    }

    /**
     * The first record for url, or null when there is none.
     */
    public static DownloadBean getDownloadBean(String url) {
        return getDownloadBeanDao().queryBuilder()
                .where(DownloadBeanDao.Properties.Url.eq(url))
                .limit(1)
                .unique();
    }

    /**
     * Writes the record back under its id.
     */
    public static void updateDownload(DownloadBean bean) {
        getDownloadBeanDao().update(bean);
    }
}

/* Working replacement for Aria (com.arialyy.aria), an HTTP download library: written for this project from its callers, with only the members they use. */
package com.arialyy.aria.core.download;

import android.util.Log;

import com.arialyy.aria.ProxyClassCounter;
import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What Aria.download(obj) returns: registers obj for the task callbacks and loads tasks by URL.
 */
public class DownloadReceiver {
    private static final String TAG = "Aria";

    /**
     * The listener proxy of each registered object; every task's callbacks go to all of them.
     */
    static final Map<Object, AbsSchedulerListener<DownloadTask, AbsNormalEntity>> LISTENERS = new ConcurrentHashMap<>();

    private final Object obj;

    public DownloadReceiver(Object obj) {
        this.obj = obj;
    }

    /**
     * Loads the class "<obj's class>$$DownloadListenerProxy" by name, when ProxyClassCounter lists
     * obj's class, and hands it obj.
     */
    @SuppressWarnings("unchecked")
    public void register() {
        String name = obj.getClass().getName();
        Set<String> classes = new ProxyClassCounter().getDownloadCounter();
        if (classes == null || !classes.contains(name)) {
            Log.w(TAG, name + " has no download listener proxy");
            return;
        }
        try {
            AbsSchedulerListener<DownloadTask, AbsNormalEntity> proxy = (AbsSchedulerListener<DownloadTask, AbsNormalEntity>)
                    Class.forName(name + "$$DownloadListenerProxy").getConstructor().newInstance();
            proxy.setListener(obj);
            LISTENERS.put(obj, proxy);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot load the listener proxy of " + name, e);
        }
    }

    public void unRegister() {
        LISTENERS.remove(obj);
    }

    public DownloadTarget load(String url) {
        return new DownloadTarget(url);
    }
}

/*
 * Receives Aria scheduler callbacks for download tasks and forwards each to the matching method of
 * the DownloadService given through setListener. Every callback follows the same filter: it looks
 * up a key set stored under the callback's own name in keyMapping. With no set, every task is
 * forwarded; with a set, only tasks whose key it contains are forwarded. setListener must run
 * before any callback, since each one forwards to the stored service.
 */
package com.eltator.commonlib.service;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Forwards Aria download callbacks to DownloadService.
 */
public final class DownloadService$$DownloadListenerProxy extends AbsSchedulerListener<DownloadTask, AbsNormalEntity> {

    /**
     * Maps a callback name such as "onTaskFail" to the task keys that callback accepts; a missing
     * entry means that callback is not filtered.
     */
    private Map<String, Set<String>> keyMapping = new HashMap<>();

    private DownloadService service;

    @Override
    public void setListener(Object reference) {
        // The reference must be a DownloadService, otherwise the cast throws ClassCastException.
        this.service = (DownloadService) reference;
    }

    @Override
    public void onTaskFail(DownloadTask task) {
        Set<String> keys = keyMapping.get("onTaskFail");
        // Example: if "onTaskFail" maps to {"u1"}, a failure of task "u1" reaches the service,
        // while a failure of "u2" is dropped.
        if (keys != null) {
            if (keys.contains(task.getKey())) {
                service.onTaskFail(task);
            }
        } else {
            service.onTaskFail(task);
        }
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        Set<String> keys = keyMapping.get("onTaskStop");
        if (keys != null) {
            if (keys.contains(task.getKey())) {
                service.onTaskStop(task);
            }
        } else {
            service.onTaskStop(task);
        }
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {
        Set<String> keys = keyMapping.get("onNoSupportBreakPoint");
        if (keys != null) {
            if (keys.contains(task.getKey())) {
                service.onNoSupportBreakPoint(task);
            }
        } else {
            service.onNoSupportBreakPoint(task);
        }
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        Set<String> keys = keyMapping.get("onTaskComplete");
        if (keys != null) {
            if (keys.contains(task.getKey())) {
                service.onTaskComplete(task);
            }
        } else {
            service.onTaskComplete(task);
        }
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        Set<String> keys = keyMapping.get("onTaskCancel");
        if (keys != null) {
            if (keys.contains(task.getKey())) {
                service.onTaskCancel(task);
            }
        } else {
            service.onTaskCancel(task);
        }
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        // Running events follow the same rule, so an unfiltered callback forwards every progress
        // update to the service.
        Set<String> keys = keyMapping.get("onTaskRunning");
        if (keys != null) {
            if (keys.contains(task.getKey())) {
                service.onTaskRunning(task);
            }
        } else {
            service.onTaskRunning(task);
        }
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        Set<String> keys = keyMapping.get("onTaskStart");
        if (keys != null) {
            if (keys.contains(task.getKey())) {
                service.onTaskStart(task);
            }
        } else {
            service.onTaskStart(task);
        }
    }
}

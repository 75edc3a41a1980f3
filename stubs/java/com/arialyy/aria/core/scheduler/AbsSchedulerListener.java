/* Working replacement for Aria (com.arialyy.aria), an HTTP download library: written for this project from its callers, with only the members they use. */
package com.arialyy.aria.core.scheduler;

/**
 * Base of the generated "$$DownloadListenerProxy" classes: each callback is called on the main
 * thread, and a proxy forwards the ones it overrides to the object given to setListener.
 */
public abstract class AbsSchedulerListener<TASK, ENTITY> {

    public void setListener(Object reference) {
    }

    public void onTaskStart(TASK task) {
    }

    public void onTaskRunning(TASK task) {
    }

    public void onTaskStop(TASK task) {
    }

    public void onTaskCancel(TASK task) {
    }

    public void onTaskFail(TASK task) {
    }

    public void onTaskComplete(TASK task) {
    }

    public void onNoSupportBreakPoint(TASK task) {
    }
}

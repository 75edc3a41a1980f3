/* Working replacement for Aria (com.arialyy.aria), an HTTP download library: written for this project from its callers, with only the members they use. */
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

public class Aria {

    /**
     * Downloads for obj: obj registers for callbacks and loads tasks by URL.
     */
    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}

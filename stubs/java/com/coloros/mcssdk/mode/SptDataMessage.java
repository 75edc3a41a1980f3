/* Plain stand-in for the OPPO push SDK (com.coloros.mcssdk), a push service that is not rebuilt here: written for this project from its callers, with only the members they use. */
package com.coloros.mcssdk.mode;

public class SptDataMessage {
    private final String content;

    public SptDataMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}

/* Plain stand-in for the OPPO push SDK (com.coloros.mcssdk), a push service that is not rebuilt here: written for this project from its callers, with only the members they use. */
package com.coloros.mcssdk.mode;

public class CommandMessage {
    private final int command;
    private final String content;

    public CommandMessage(int command, String content) {
        this.command = command;
        this.content = content;
    }

    @Override
    public String toString() {
        return "CommandMessage{command=" + command + ", content=" + content + "}";
    }
}

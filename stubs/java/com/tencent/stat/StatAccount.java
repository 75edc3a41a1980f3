/* Plain stand-in for Tencent MTA analytics (com.tencent.stat), an analytics service that is not rebuilt here: written for this project from its callers, with only the members they use. */
package com.tencent.stat;

public class StatAccount {
    private final String account;
    private final int type;

    public StatAccount(String account, int type) {
        this.account = account;
        this.type = type;
    }

    @Override
    public String toString() {
        return "StatAccount{account=" + account + ", type=" + type + "}";
    }
}

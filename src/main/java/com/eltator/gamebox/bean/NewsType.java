/*
 * Maps four constants to the codes 1 to 4, so RAIDER's code is 3 while its ordinal is 2.
 */
package com.eltator.gamebox.bean;

public enum NewsType {
    NOTICE(1), ACTIVITY(2), RAIDER(3), OTHER(4);

    private final int type;

    NewsType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

package com.eltator.gamebox.bean;

/**
 * Maps push-message type strings to constants. typeOf scans values() in declaration order and
 * returns null for an unknown or null string. The string "new" yields NEWS.
 */
public enum PushMsgType {
    LIKE("like"),
    UNLIKE("unlike"),
    NEWS("new"),
    OTHER("other");
    String type;

    PushMsgType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public static PushMsgType typeOf(String type) {
        PushMsgType[] pushMsgTypes = PushMsgType.values();
        for (int i = 0; i < pushMsgTypes.length; i++) {
            if (pushMsgTypes[i].getType().equals(type)) {
                return pushMsgTypes[i];
            }
        }
        return null;
    }
}

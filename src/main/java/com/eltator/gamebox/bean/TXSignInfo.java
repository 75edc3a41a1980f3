package com.eltator.gamebox.bean;

/**
 * Holds a single sign string, readable through getSign and never set here.
 */
public class TXSignInfo {
    private String sign;

    public String getSign() {
        return sign;
    }
}

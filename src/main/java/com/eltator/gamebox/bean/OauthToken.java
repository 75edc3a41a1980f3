/*
 * Mutable holder of a token, a refreshToken and a long expiresIn, each with a getter and a setter.
 * Nothing ties the three together, so setting one leaves the others as they were.
 */
package com.eltator.gamebox.bean;

public class OauthToken {
    private String token;
    private String refreshToken;
    private long expiresIn;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }
}

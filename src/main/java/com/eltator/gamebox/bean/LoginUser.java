/*
 * Holds a username and password through setters only; no getters exist to read them back.
 */
package com.eltator.gamebox.bean;

public class LoginUser {
    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

package com.eltator.gamebox.bean;

public class LoginUser {
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}

package com.eltator.gamebox.bean;

import java.io.Serializable;

/**
 * Carries a token-login result: ret and uid strings, a mobile number, a bind flag, a type, a
 * session id, a user name and a password. It is Serializable and extends BaseData, and fields
 * inherited from BaseData are written out only if BaseData is itself Serializable.
 */
public class TokenLoginBean extends BaseData implements Serializable {
    private String ret;
    private String uid;
    private String mobile;
    private int isbind;
    private int type;
    private String sessionid;
    private String uname;
    /**
     * pwd has a setter but no getter, so a stored password cannot be read back through this class.
     */
    private String pwd;

    public String getRet() {
        return ret;
    }

    public String getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIsbind() {
        return isbind;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}

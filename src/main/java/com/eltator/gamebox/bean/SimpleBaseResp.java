/*
 * Uses the same code and msg envelope as BaseResp, but leaves data untyped.
 */
package com.eltator.gamebox.bean;

public class SimpleBaseResp {
    public int code;
    public String msg;
    public Object data;
}

/*
 * Holds an int id, a title and a jump_value string, all exposed through getters only.
 */
package com.eltator.gamebox.bean;

public class HeadLineBean {
    private int id;
    private String title;
    private String jump_value;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getJump_value() {
        return jump_value;
    }
}

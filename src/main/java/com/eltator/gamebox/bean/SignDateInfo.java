package com.eltator.gamebox.bean;

import java.util.List;

/**
 * Holds a list of integer years and the current month number, both read through getters.
 */
public class SignDateInfo {
    private List<Integer> year_list;
    private int cur_month;

    public List<Integer> getYear_list() {
        return year_list;
    }

    public int getCur_month() {
        return cur_month;
    }
}

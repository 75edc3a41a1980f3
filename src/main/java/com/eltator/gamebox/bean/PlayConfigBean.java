/*
 * Wraps data holding an info list of boxed Integers and an int score; the list elements may be
 * null, unlike score.
 */
package com.eltator.gamebox.bean;

import java.util.List;

public class PlayConfigBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Integer> info;
        private int score;

        public List<Integer> getInfo() {
            return info;
        }

        public int getScore() {
            return score;
        }
    }
}

/*
 * An outer class and two nested classes, none with fields or methods.
 */
package com.eltator.gamebox.bean;

public class PlatformListBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}

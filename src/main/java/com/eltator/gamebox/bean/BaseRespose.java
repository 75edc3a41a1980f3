/*
 * Adds one generic payload of type T to BaseData's code and message.
 */
package com.eltator.gamebox.bean;

public class BaseRespose<T> extends BaseData {
    private T data;

    public T getData() {
        return data;
    }
}

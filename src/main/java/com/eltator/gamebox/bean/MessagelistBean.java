/*
 * Empty BaseData subclass that works with GetDataObserver through the inherited getCode and
 * getMsg.
 */
package com.eltator.gamebox.bean;

public class MessagelistBean extends BaseData {
}

/*
 * Adds nothing to BaseData, so only the code and message are carried.
 */
package com.eltator.gamebox.bean;

public class BaseSucBean extends BaseData {
}

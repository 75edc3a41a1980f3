/*
 * Adds no fields to BaseData, so a response yields only its code and message.
 */
package com.eltator.gamebox.bean;

public class CheckNickBean extends BaseData {
}

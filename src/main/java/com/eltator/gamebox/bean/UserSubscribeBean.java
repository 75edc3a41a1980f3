package com.eltator.gamebox.bean;

/**
 * Extends BaseData and adds no fields or methods of its own.
 */
public class UserSubscribeBean extends BaseData {
}

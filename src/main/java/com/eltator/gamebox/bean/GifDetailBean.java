/*
 * An empty class with no fields, methods or superclass besides Object.
 */
package com.eltator.gamebox.bean;

public class GifDetailBean {
}

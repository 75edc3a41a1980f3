/*
 * Declares a class with no fields, methods or behavior.
 */
package com.eltator.gamebox.widget;

public class SendCommentPupopWindow{
}

/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry serves: written for this project
 * from its callers, with only the members that they use.
 */
package com.zhihu.matisse.internal.entity;

/**
 * Where a camera shot goes: the public Pictures folder or the app's own, shared through the
 * FileProvider of this authority.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}

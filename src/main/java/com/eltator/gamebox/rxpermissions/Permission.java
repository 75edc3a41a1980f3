/*
 * Immutable value holding one permission result: its name, whether it was granted, and whether a
 * rationale should be shown. equals, hashCode and toString all use these three fields together, so
 * two results count as the same only when every field matches.
 */
package com.eltator.gamebox.rxpermissions;

/**
 * 权限类
 */
public class Permission {

    /**
     * 授权的名字
     */
    public final String name;

    /**
     * 是否允许
     */
    public final boolean granted;

    /**
     * 是否应该显示请求权限的说明
     */
    public final boolean shouldShowRequestPermissionRationale;

    /**
     * 构造函数
     *
     * @param name              授权的名字
     * @param granted           是否允许
     * @param shouldShowRequest 是否应该显示请求权限的说明
     */
    public Permission(String name, boolean granted, boolean shouldShowRequest) {
        this.name = name;
        this.granted = granted;
        shouldShowRequestPermissionRationale = shouldShowRequest;
    }

    /**
     * Shorthand for a result with the rationale flag off, e.g. Permission(n, true) equals
     * Permission(n, true, false).
     */
    public Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    /**
     * equals函数
     *
     * @param o 权限类的实体
     * @return 各个字段都相同时返回true
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Permission that = (Permission) o;

        if (granted != that.granted) return false;
        if (shouldShowRequestPermissionRationale != that.shouldShowRequestPermissionRationale) return false;
        return name.equals(that.name);
    }

    /**
     * hashCode函数
     *
     * @return 该类各个字段的Hash
     */
    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31, booleans as 1 or 0; e.g. name hash h,
        // granted, no rationale gives (31h + 1) * 31 + 0 = 961h + 31. A null name throws
        // NullPointerException here, as it does in equals on its last comparison.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
        return result;
    }

    /**
     * toString函数
     *
     * @return string
     */
    @Override
    public String toString() {
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale +
                '}';
    }
}

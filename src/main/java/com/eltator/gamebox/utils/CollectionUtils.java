/*
 * Null-safe emptiness check for any Collection, treating null the same as an empty collection.
 */
package com.eltator.gamebox.utils;

import java.util.Collection;

public class CollectionUtils {
    /**
     * 集合是否为 null 或 空
     */
    public static boolean isNullOrEmpty(Collection collection){
        return collection == null || collection.isEmpty();
    }
}

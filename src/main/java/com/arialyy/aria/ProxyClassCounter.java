/*
 * Maps task type keys to sets of class names. Only the download key is ever filled, with one
 * service class name, so every getter except getDownloadCounter returns null.
 */
package com.arialyy.aria;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ProxyClassCounter {

  private Map<String, Set<String>> typeMapping = new HashMap<>();

  /**
   * The set is built per instance, and getDownloadCounter returns that same mutable set, not a
   * copy.
   */
  public ProxyClassCounter() {
        {
            Set<String> sub = new HashSet<String>();
            sub.add("com.eltator.commonlib.service.DownloadService");
            typeMapping.put("download", sub);
        }
  }

  public final Set<String> getDownloadCounter() {
        return typeMapping.get("download");
  }

  public final Set<String> getUploadCounter() {
        return typeMapping.get("upload");
  }

  public final Set<String> getDownloadGroupCounter() {
        return typeMapping.get("downloadGroup");
  }

  public final Set<String> getDownloadGroupSubCounter() {
        return typeMapping.get("downloadGroupSub");
  }
}

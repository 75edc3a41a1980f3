package com.eltator.gamebox;

/**
 * Custom permission names, all prefixed with the app package com.eltator.gamebox.
 */
public  final class Manifest {
  public  static final class permission {
    public static final String C2D_MESSAGE="com.eltator.gamebox.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.eltator.gamebox.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.eltator.gamebox.permission.MIPUSH_RECEIVE";
  }
}

/*
 * Exposes the app's custom permission names as string constants in a nested permission class, so
 * code can refer to them by field.
 */
package com.elvevio.net;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.biaoyuan.transfernet.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.biaoyuan.transfernet.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.biaoyuan.transfernet.permission.MIPUSH_RECEIVE";
  }
}

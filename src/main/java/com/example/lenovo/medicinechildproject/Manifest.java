/*
 * Custom permission names under the app's package, kept as string constants so code can refer to
 * them without repeating the strings.
 */
package com.example.lenovo.medicinechildproject;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.example.lenovo.medicinechildproject.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.example.lenovo.medicinechildproject.permission.JPUSH_MESSAGE";
    public static final String MESSAGE = "com.example.lenovo.medicinechildproject.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.example.lenovo.medicinechildproject.permission.MIPUSH_RECEIVE";
  }
}

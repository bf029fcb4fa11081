/*
 * Holds the app's push-message permission name as a constant string.
 */
package com.example.hegangresident;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.example.hegangresident.permission.JPUSH_MESSAGE";
  }
}

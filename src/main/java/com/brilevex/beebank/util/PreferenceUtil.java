/*
 * Stores strings in the app's private "beebank" preference file under the key constants here;
 * DECODE is the DES key used for the stored gesture code.
 */
package com.brilevex.beebank.util;

import android.content.*;

public class PreferenceUtil {
  public static final String USERID = "USERID";
  public static final String GESTUREPASS = "GESTUREPASS";
  public static final String GESTURESWITCH = "GESTURESWITCH";
  public static final String DECODE = "beebank2";

  private final SharedPreferences mPreferences;

  public PreferenceUtil(Context context) {
    mPreferences = context.getSharedPreferences("beebank", Context.MODE_PRIVATE);
  }

  public void put(String key, String value) {
    // apply updates the in-memory values at once and writes to disk later, so an immediate read
    // sees the new value.
    mPreferences.edit().putString(key, value).apply();
  }

  public String getString(String key, String defValue) {
    return mPreferences.getString(key, defValue);
  }
}

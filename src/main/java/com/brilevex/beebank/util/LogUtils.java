package com.brilevex.beebank.util;

import android.util.Log;

public class LogUtils {
  private static final String TAG = "BeeBank";

  public static void e(String msg) {
    Log.e(TAG, String.valueOf(msg));
  }
}

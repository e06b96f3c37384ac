package com.brilevex.beebank.util;

import android.util.*;

public class LogUtils {
  private static final String TAG = "BeeBank";

  public static void e(String msg) {
    Log.e(TAG, String.valueOf(msg));
  }
}

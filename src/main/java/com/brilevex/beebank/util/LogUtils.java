/*
 * Logs errors under the BeeBank tag; valueOf turns a null message into "null", which Log.e would
 * reject.
 */
package com.brilevex.beebank.util;

import android.util.*;

public class LogUtils {
  public static void e(String msg) {
    Log.e("BeeBank", String.valueOf(msg));
  }
}

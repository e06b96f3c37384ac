// Stand-in for Umeng analytics (its service can't be had here): logs what it would send.
package com.umeng.analytics;

import android.content.*;
import android.util.*;

import java.util.*;

public class MobclickAgent {
  /**
   * Only logs under tag MobclickAgent; Umeng's library records the data and sends it to its
   * service.
   */
  private static void send(String what) {
    Log.i("MobclickAgent", what);
  }

  public static void onResume(Context context) {
    send("resume " + context.getClass().getSimpleName());
  }

  public static void onPause(Context context) {
    send("pause " + context.getClass().getSimpleName());
  }

  public static void onPageStart(String page) {
    send("page start " + page);
  }

  public static void onPageEnd(String page) {
    send("page end " + page);
  }

  public static void onEvent(Context context, String eventId) {
    send("event " + eventId);
  }

  public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
    send("event " + eventId + " " + map + " value " + value);
  }
}

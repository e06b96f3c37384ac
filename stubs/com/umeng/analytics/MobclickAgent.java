// Stand-in for the Umeng analytics SDK, whose service can't be had here: it logs what the SDK would send.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
  public static void onResume(Context context) {
    Log.i("MobclickAgent", "resume " + context);
  }

  public static void onPause(Context context) {
    Log.i("MobclickAgent", "pause " + context);
  }

  public static void onPageStart(String page) {
    Log.i("MobclickAgent", "page start " + page);
  }

  public static void onPageEnd(String page) {
    Log.i("MobclickAgent", "page end " + page);
  }

  public static void onEvent(Context context, String eventId) {
    Log.i("MobclickAgent", "event " + eventId);
  }

  public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
    Log.i("MobclickAgent", "event " + eventId + " " + map + " value " + value);
  }
}

// Stand-in for Umeng analytics (its service can't be had here): logs what it would send.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
  public static void onResume(Context context) {
    Log.i("MobclickAgent", "resume " + context.getClass().getSimpleName());
  }

  public static void onPause(Context context) {
    Log.i("MobclickAgent", "pause " + context.getClass().getSimpleName());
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

/*
 * Passes page starts, page ends and click events straight to Umeng's MobclickAgent. Page stay time
 * is sent as a pageStayTime event, with the page as its attribute and the seconds as its value.
 */
package com.brilevex.beebank.util;

import android.content.*;

import com.umeng.analytics.*;

import java.util.*;

public class Umeng_Statistics_Util {
  public static void onPageStart(String page) {
    MobclickAgent.onPageStart(page);
  }

  public static void onPageEnd(String page) {
    MobclickAgent.onPageEnd(page);
  }

  public static void ClickEvent(Context context, String event) {
    MobclickAgent.onEvent(context, event);
  }

  public static void pageStayTime(Context context, String page, int seconds) {
    MobclickAgent.onEventValue(context, "pageStayTime", Collections.singletonMap("page", page), seconds);
  }
}

/*
 * Forwards page analytics events from the web page to Umeng_Statistics_Util, chosen by the action
 * name. args[1] is the page or event name, and "pageStayTime" also parses a number from args[2].
 * Unknown actions are ignored and nothing is returned to the page.
 */
package com.brilevex.beebank.plugins;

import android.content.Context;

import com.brilevex.beebank.util.LogUtils;
import com.brilevex.beebank.util.Umeng_Statistics_Util;

import io.dcloud.DHInterface.AbsMgr;
import io.dcloud.DHInterface.IFeature;
import io.dcloud.DHInterface.IWebview;

// 统计插件类
public class StatisticsPlugin implements IFeature {
  @Override
  public void dispose(String id) {

  }

  @Override
  public String execute(IWebview pWebview, String action, String[] args) {
      Context con = pWebview.getContext();
      LogUtils.e("action=" + action + "arg2[0]" + args[0] + "arg2[1]" + args[1]);
      if ("onPageStart".equals(action)) {
          // "onPageStart" starts and ends the page record in the same call.
          Umeng_Statistics_Util.onPageStart(args[1]);
          Umeng_Statistics_Util.onPageEnd(args[1]);
      } else if ("onPageEnd".equals(action)) {
          Umeng_Statistics_Util.onPageEnd(args[1]);
      } else if ("clickEvent".equals(action)) {
          Umeng_Statistics_Util.ClickEvent(con, args[1]);
      } else if ("pageStayTime".equals(action)) {
          LogUtils.e("arg2[2]==" + args[2]);
          // A non-numeric args[2] makes Integer.parseInt throw NumberFormatException.
          Umeng_Statistics_Util.pageStayTime(con, args[1], Integer.parseInt(args[2]));
      }
      return null;
  }

  @Override
  public void init(AbsMgr manager, String name) {

  }
}

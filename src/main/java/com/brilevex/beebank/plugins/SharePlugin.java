/*
 * Shares content to a social target picked by the web page. execute stores the webview and
 * callback id in static fields, parses args[2] into a ShareContentBean and hands it to the
 * matching Umeng_Share_Util method for the target name in args[1]. Success and Failed are static
 * so the sharing code can answer the last request later with an empty message.
 */
package com.brilevex.beebank.plugins;

import com.alibaba.fastjson.JSON;
import com.brilevex.beebank.share.ShareContentBean;
import com.brilevex.beebank.share.Umeng_Share_Util;
import com.brilevex.beebank.util.LogUtils;

import io.dcloud.DHInterface.AbsMgr;
import io.dcloud.DHInterface.IFeature;
import io.dcloud.DHInterface.IWebview;
import io.dcloud.util.JSUtil;

// 分享插件类
public class SharePlugin implements IFeature {
  /**
   * Shared with the static result methods and overwritten on each execute call, so only the latest
   * share gets a result.
   */
  static String CallBackID;
  private static IWebview pWebview;

  public static void Success() {
    if (pWebview != null) {
      LogUtils.e("通知成功");
      LogUtils.e("CallBackID==" + CallBackID);
      // The page tells success from failure by status alone; the message is always empty.
      JSUtil.execCallback(pWebview, CallBackID, "",
          JSUtil.OK, false);
    }
  }

  public static void Failed() {
    if (pWebview != null) {
      LogUtils.e("通知失败");
      JSUtil.execCallback(pWebview, CallBackID, "",
          JSUtil.ERROR, false);
    }
  }

  @Override
  public void dispose(String id)
  {
    LogUtils.e("dispose");
  }

  @Override
  public String execute(IWebview pWebview, String action, String[] args)
  {
    SharePlugin.pWebview = pWebview;
    LogUtils.e("action==" + action);
    LogUtils.e("arg2==" + args[0]);
    LogUtils.e("arg2==" + args[1]);
    LogUtils.e("arg2==" + args[2]);
    CallBackID = args[0];
    String type = args[1];
    String data = args[2];
    // args[2] must be a JSON string; a null result from parsing would make the toString call below
    // throw.
    ShareContentBean bean = JSON.parseObject(data,ShareContentBean.class);
      LogUtils.e("bean==" + bean.toString());

    // Names are matched exactly and are case-sensitive; an unknown target shares nothing and sends
    // no callback.
    if ("wechat_friends".equals(type)) {
      Umeng_Share_Util.shareToWXF(pWebview.getContext(),bean);
    }else if ("wechat_Qzone".equals(type)) {
      Umeng_Share_Util.shareToWXC(pWebview.getContext(),bean);
    }else if ("QQ_friends".equals(type)) {
      Umeng_Share_Util.shareToQQ(pWebview.getContext(),bean);
    }else if ("QQ_Qzone".equals(type)) {
      Umeng_Share_Util.shareToQzone(pWebview.getContext(),bean);
    }else if ("sina".equals(type)) {
      Umeng_Share_Util.shareToSina(pWebview.getContext(),bean);
    }else if ("note".equals(type)) {
        Umeng_Share_Util.shareToEVEN(pWebview.getContext(),bean);
    }
    return null;
  }
  //初始化
  @Override
  public void init(AbsMgr manager, String name)
  {
    LogUtils.e("init");
  }

}

/*
 * Opens the native PDF viewer for a web-page request. pArgs[1] holds a JSON object whose "title"
 * and "url" strings are passed to PDFViewActivity_ as extras. Any failure in parsing, casting or
 * starting the screen is sent to the callback id in pArgs[0] as an error with the exception
 * message; on success no callback is sent.
 */
package com.brilevex.beebank.plugins;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brilevex.beebank.pdf.PDFViewActivity_;
import com.brilevex.beebank.util.LogUtils;

import io.dcloud.DHInterface.AbsMgr;
import io.dcloud.DHInterface.IFeature;
import io.dcloud.DHInterface.IWebview;
import io.dcloud.util.JSUtil;

public class ReadPdf implements IFeature
{

  @Override
  public void init(AbsMgr manager, String name) {

  }

  @Override
  public void dispose(String id) {

  }

  @Override
  public String execute(IWebview pWebview, String action, String[] pArgs) {
    LogUtils.e("action == " + action + "     pArgs0==" + pArgs[0] + "   pArgs[1]" + pArgs[1]);
    try {
      JSONObject job = JSON.parseObject(pArgs[1]);
      // A non-string value makes this cast throw, which is caught below and reported to the page.
      String title = (String) job.get("title");
      String url = (String) job.get("url");
      LogUtils.e("title=" + title + "url=" + url);
      Intent intent = new Intent(pWebview.getContext(),PDFViewActivity_.class);
      intent.putExtra("title",title);
      intent.putExtra("url",url);
      pWebview.getContext().startActivity(intent);
    } catch (Exception e) {
      LogUtils.e(e.getMessage());
      JSUtil.execCallback(pWebview, pArgs[0], e.getMessage(), JSUtil.ERROR, false);
    }


    // Always null; the page only hears back on failure.
    return null;
  }
}

// Stand-in for the DCloud 5+ runtime (not served): hands a result to the page's callback.
package io.dcloud.util;

import io.dcloud.DHInterface.*;

import org.json.*;

public class JSUtil {
  public static final int OK = 1;
  public static final int ERROR = 9;

  public static void execCallback(IWebview webview, String callbackId, Object message, int status, boolean keepCallback) {
    webview.evalJS("plus.bridge.callbackFromNative(" + JSONObject.quote(callbackId) + ", {\"status\":" + status
        + ",\"message\":" + (message instanceof JSONObject ? message : JSONObject.quote((String) message))
        + ",\"keepCallback\":" + keepCallback + "});");
  }
}

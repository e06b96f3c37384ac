/*
 * Connects the hybrid web page to the native gesture screens. execute handles the "SetGesture"
 * action and chooses a screen or task by the integer code in pArgs[1]. The webview and callback id
 * are kept in static fields, so the static Success, Failed and reLogin methods, called later by
 * the native screens, answer the most recent request only. If execute has never run, those methods
 * do nothing because pWebview is still null.
 */
package com.brilevex.beebank.plugins;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.brilevex.beebank.main.BeeBankApplication;
import com.brilevex.beebank.main.GestureEditActivity;
import com.brilevex.beebank.main.GestureVerifyActivity;
import com.brilevex.beebank.util.LogUtils;
import com.brilevex.beebank.util.PreferenceUtil;

import io.dcloud.DHInterface.AbsMgr;
import io.dcloud.DHInterface.IFeature;
import io.dcloud.DHInterface.IWebview;
import io.dcloud.util.JSUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GesturePlugin implements IFeature {
    private BeeBankApplication mApplication;
    /**
     * Replaced by every SetGesture call with at least two arguments; the static result methods
     * always reply to this id.
     */
    static String CallBackID;
    private static IWebview pWebview;
    @Override
    public void dispose(String id) {

    }
    public static void Success() {
        if (pWebview != null) {
            LogUtils.e("通知成功");
            LogUtils.e("CallBackID==" + CallBackID);
            // The last argument, false, means the page callback is not kept for further results.
            JSUtil.execCallback(pWebview, CallBackID, "设置手势密码成功",
                    JSUtil.OK, false);
        }
    }
    /**
     * Called by GestureVerifyActivity when turning protection off is cancelled with back.
     */
    public static void Failed() {
        if (pWebview != null) {
            LogUtils.e("通知失败");
            JSUtil.execCallback(pWebview, CallBackID, "设置手势密码失败",
                    JSUtil.ERROR, false);
        }
    }
    
    public static void reLogin(){
        if (pWebview != null) {
        	JSONObject retJSONObj = new JSONObject();
    		
    		try {
    			// The page receives {"reLogin":1} as a success result and decides what to do with
    			// it.
    			retJSONObj.putOpt("reLogin", 1);
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}
            LogUtils.e("retJSONObj == " + retJSONObj.toString());
            JSUtil.execCallback(pWebview, CallBackID, retJSONObj, JSUtil.OK,
                    false);
        }
    }
    

    @Override
    public void init(AbsMgr manager, String name) {

    }

    @Override
    public String execute(IWebview pWebview, String action, String[] pArgs) {
        LogUtils.e("action==" + action + "-----pArgs【0】==" + pArgs[0]
                + "pArgs【1】====" + pArgs[1]);
        // Stored before the action is checked, so any action changes which webview later results
        // go to.
        GesturePlugin.pWebview = pWebview;
        mApplication = (BeeBankApplication) pWebview.getActivity().getApplication();
        if ("SetGesture".equals(action)) { 
            // Needs at least the callback id and the code; a non-numeric code makes
            // Integer.parseInt throw NumberFormatException.
            if (pArgs.length > 1) {
            	CallBackID = pArgs[0];
                LogUtils.e("pArgs[1]==" + pArgs[1]);
                switch (Integer.parseInt(pArgs[1])) {
              // Code 0 opens the verify screen in close mode, turning gesture protection off after
              // a correct pattern.
              case 0:
                  Intent intent = new Intent(pWebview.getContext(),GestureVerifyActivity.class);
                  intent.putExtra("Lock",false);
                  pWebview.getContext().startActivity(intent);
                  break;

            case 1:
            	// Codes 1, 2 and 3 open GestureEditActivity with GESTURE_STATE 3, 2 and 1
            	// respectively.
            	Intent intent1 = new Intent(pWebview.getContext(),GestureEditActivity.class);
                intent1.putExtra("GESTURE_STATE",3);
                pWebview.getContext().startActivity(intent1);
                break;
            case 2:
            	Intent intent2 = new Intent(pWebview.getContext(),GestureEditActivity.class);
                intent2.putExtra("GESTURE_STATE",2);
                pWebview.getContext().startActivity(intent2);
                break;
            case 3:
            	// Saves the user id from pArgs[2] before opening the editor, so this code needs a
            	// third argument.
            	mApplication.getKv().put(PreferenceUtil.USERID, pArgs[2]);
                LogUtils.e("pArgs[2]===" + pArgs[2]);
            	Intent intent3 = new Intent(pWebview.getContext(),GestureEditActivity.class);
                intent3.putExtra("GESTURE_STATE",1);
                pWebview.getContext().startActivity(intent3);
                break;
            case 4:
                // 进入手势登录页面
                Intent intent4 = new Intent(pWebview.getContext(),GestureVerifyActivity.class);
                // Code 4 opens the verify screen in unlock mode, where back is ignored.
                intent4.putExtra("Lock",true);
                pWebview.getContext().startActivity(intent4);
                break;
            case 5:
                // 保存用户标识
            	LogUtils.e("pArgs[2]======" + "pArgs[2]=====" + pArgs[2]);
            	// Code 5 only saves the user id and sends no callback.
            	mApplication.getKv().put(PreferenceUtil.USERID, pArgs[2]);
                break;	
            case 6:
            	LogUtils.e("6666666666666" + "获取渠道号=");
            	try
                {
                  ApplicationInfo appInfo = pWebview.getContext().getPackageManager()
                      .getApplicationInfo(pWebview.getContext().getPackageName(),
                                          PackageManager.GET_META_DATA);
                  // Reads the UMENG_CHANNEL entry from the manifest meta-data and returns it as
                  // {"channelNum": value}; if the package lookup fails, only a stack trace is
                  // printed and the page gets no callback.
                  String msg = appInfo.metaData.getString("UMENG_CHANNEL");
                  LogUtils.e("6666666666666" + "获取渠道号=" + msg);
                  JSONObject retJSONObj = new JSONObject();
                  try {
                      retJSONObj.putOpt("channelNum", msg);
                  } catch (JSONException e) {
                      e.printStackTrace();
                  }
                  LogUtils.e("retJSONObj == " + retJSONObj.toString());
                  JSUtil.execCallback(pWebview, CallBackID, retJSONObj, JSUtil.OK,
                      false);
                } catch (PackageManager.NameNotFoundException e)
                {
                  e.printStackTrace();
                }
                break;	
            default:
                break;
            }

            }
          }

        // Always null; results reach the page only through the asynchronous callbacks.
        return null;
    }


}

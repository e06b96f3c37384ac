/*
 * Shares a ShareContentBean to one platform through Umeng's ShareAction, each public method fixing
 * the platform and going through share. A new instance listens to each share, turning Umeng's
 * result into SharePlugin.Success and its error into SharePlugin.Failed.
 */
package com.brilevex.beebank.share;

import android.app.*;
import android.content.*;

import com.brilevex.beebank.plugins.*;
import com.umeng.socialize.*;
import com.umeng.socialize.bean.*;

public class Umeng_Share_Util implements UMShareListener {
  @Override
  public void onResult(SHARE_MEDIA platform) {
    SharePlugin.Success();
  }

  @Override
  public void onError(SHARE_MEDIA platform, Throwable t) {
    SharePlugin.Failed();
  }

  private static void share(Context context, ShareContentBean bean, SHARE_MEDIA platform) {
    // The context must be an Activity; any other context fails the cast before anything is shared.
    new ShareAction((Activity) context).setPlatform(platform).withTitle(bean.title).withText(bean.content)
        .withTargetUrl(bean.url).setCallback(new Umeng_Share_Util()).share();
  }

  public static void shareToWXF(Context context, ShareContentBean bean) {
    share(context, bean, SHARE_MEDIA.WEIXIN);
  }

  public static void shareToWXC(Context context, ShareContentBean bean) {
    share(context, bean, SHARE_MEDIA.WEIXIN_CIRCLE);
  }

  public static void shareToQQ(Context context, ShareContentBean bean) {
    share(context, bean, SHARE_MEDIA.QQ);
  }

  public static void shareToQzone(Context context, ShareContentBean bean) {
    share(context, bean, SHARE_MEDIA.QZONE);
  }

  public static void shareToSina(Context context, ShareContentBean bean) {
    share(context, bean, SHARE_MEDIA.SINA);
  }

  public static void shareToEVEN(Context context, ShareContentBean bean) {
    share(context, bean, SHARE_MEDIA.EVERNOTE);
  }
}

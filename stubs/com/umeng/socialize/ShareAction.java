// Stand-in for Umeng share (needs the platforms' apps): shares as an ACTION_SEND intent naming the platform.
package com.umeng.socialize;

import android.app.*;
import android.content.*;

import com.umeng.socialize.bean.*;

public class ShareAction {
  private final Activity activity;
  private final Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
  private SHARE_MEDIA platform;
  private UMShareListener listener;

  public ShareAction(Activity activity) {
    this.activity = activity;
  }

  public ShareAction setPlatform(SHARE_MEDIA platform) {
    this.platform = platform;
    intent.putExtra("platform", platform.name());
    return this;
  }

  public ShareAction withTitle(String title) {
    intent.putExtra(Intent.EXTRA_SUBJECT, title);
    return this;
  }

  public ShareAction withText(String text) {
    intent.putExtra(Intent.EXTRA_TEXT, text);
    return this;
  }

  public ShareAction withTargetUrl(String url) {
    intent.putExtra("url", url);
    return this;
  }

  public ShareAction setCallback(UMShareListener listener) {
    this.listener = listener;
    return this;
  }

  public void share() {
    try {
      activity.startActivity(intent);
      // Reports success as soon as the intent starts; Umeng's ShareAction reports when the
      // platform finishes sharing.
      listener.onResult(platform);
    } catch (RuntimeException e) {
      listener.onError(platform, e);
    }
  }
}

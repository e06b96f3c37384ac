// Stand-in for Umeng share (needs the platforms' apps): the result listener.
package com.umeng.socialize;

import com.umeng.socialize.bean.*;

public interface UMShareListener {
  void onResult(SHARE_MEDIA platform);

  void onError(SHARE_MEDIA platform, Throwable t);
}

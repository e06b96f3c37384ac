// Stand-in for the DCloud 5+ runtime (not served): the page that calls a plug-in.
package io.dcloud.DHInterface;

import android.app.*;
import android.content.*;

public interface IWebview {
  Context getContext();

  Activity getActivity();

  void evalJS(String script);
}

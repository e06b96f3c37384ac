// Stand-in for the DCloud 5+ runtime (not served): the page that calls a plug-in.
package io.dcloud.DHInterface;

import android.app.Activity;
import android.content.Context;

public interface IWebview {
  Context getContext();

  Activity getActivity();

  void evalJS(String script);
}

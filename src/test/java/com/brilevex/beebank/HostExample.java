/*
 * Acts as the page that calls a DCloud plug-in, with a Robolectric Activity as context and every
 * evaluated script printed and kept in scripts. exec finds the class registered for a feature in
 * the app's dcloud_properties.xml asset, creates it and runs one action. openStarted then builds
 * whatever activity that action started.
 */
package com.brilevex.beebank;

import android.app.*;
import android.content.*;

import com.alibaba.fastjson.*;

import io.dcloud.DHInterface.*;

import org.androidannotations.api.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

// Plays the DCloud runtime for -Dexec='["Feature","action","callbackId",...]' from a plain Activity.
@RunWith(RobolectricTestRunner.class)
public class HostExample implements IWebview {
  public final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
  public final List<String> scripts = new ArrayList<>();

  {
    // @Background methods run inline, so a plug-in's background work is done when exec returns.
    BackgroundExecutor.setExecutor(Runnable::run);
  }

  public Context getContext() {
    return page;
  }

  public Activity getActivity() {
    return page;
  }

  public void evalJS(String script) {
    System.out.println(script);
    scripts.add(script);
  }

  public void exec(String feature, String action, String... args) throws Exception {
    String properties = new String(page.getAssets().open("data/dcloud_properties.xml").readAllBytes());
    // Takes the value quoted after the feature's name; a feature that isn't listed throws
    // ArrayIndexOutOfBoundsException here.
    String name = properties.split("\"" + feature + "\" value=\"")[1].split("\"")[0];
    IFeature plugin = (IFeature) Class.forName(name).getConstructor().newInstance();
    plugin.init(null, feature);
    plugin.execute(this, action, args);
  }

  public Activity openStarted() throws Exception {
    // get consumes the intent, while the test method below only peeks, so openStarted can still
    // use it there.
    Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
    return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
  }

  @Test
  public void exec() throws Exception {
    ShadowLog.stream = System.out;
    List<String> call = JSON.parseArray(System.getProperty("exec"), String.class);
    exec(call.get(0), call.get(1), call.subList(2, call.size()).toArray(new String[0]));
    Intent intent = Shadows.shadowOf(page).peekNextStartedActivity();
    if (intent != null) {
      System.out.println(intent + " " + intent.getExtras());
      // Intents without a component, such as a plain ACTION_SEND, are only printed.
      if (intent.getComponent() != null) {
        System.out.println(ShadowView.innerText(openStarted().getWindow().getDecorView()));
      }
    }
  }
}

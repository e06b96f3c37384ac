package com.brilevex.beebank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.dcloud.DHInterface.IFeature;
import io.dcloud.DHInterface.IWebview;

/**
 * The start: does the DCloud runtime's part for a page's call -Dexec='["Feature","action","callbackId",...]'
 * over a plain Activity as the page, prints the callback scripts and shows the screen that the call opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample implements IWebview {
  public final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
  public final List<String> scripts = new ArrayList<>();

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
    Matcher plugin = Pattern.compile("name=\"" + feature + "\" value=\"(.+?)\"").matcher(properties);
    plugin.find();
    IFeature instance = (IFeature) Class.forName(plugin.group(1)).getConstructor().newInstance();
    instance.init(null, feature);
    instance.execute(this, action, args);
  }

  public Activity openStarted() throws Exception {
    Intent intent = shadowOf(page).getNextStartedActivity();
    return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
  }

  public static void idleUntil(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void exec() throws Exception {
    ShadowLog.stream = System.out;
    List<String> call = JSON.parseArray(System.getProperty("exec"), String.class);
    exec(call.get(0), call.get(1), call.subList(2, call.size()).toArray(new String[0]));
    Intent intent = shadowOf(page).peekNextStartedActivity();
    System.out.println(intent == null ? "no screen" : intent + " " + intent.getExtras());
    if (intent != null && intent.getComponent() != null) {
      View screen = openStarted().getWindow().getDecorView();
      idleUntil(() -> false);
      show(screen);
    }
  }

  private static void show(View view) {
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        show(((ViewGroup) view).getChildAt(i));
      }
    } else if (view.isShown()) {
      System.out.println(view instanceof TextView ? ((TextView) view).getText() : view);
    }
  }
}

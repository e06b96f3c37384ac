/*
 * Drives the plug-ins through HostExample as the page would, then works the activities they open
 * and checks stored preferences, Umeng log lines and callback scripts. Gesture screens get
 * synthetic touches on the grid, and PDF reading gets a two-page document written with PDFBox.
 */
package com.brilevex.beebank.plugins;

import static com.brilevex.beebank.util.PreferenceUtil.*;
import static org.junit.Assert.*;

import android.app.*;
import android.content.*;
import android.text.*;
import android.view.*;
import android.widget.*;

import com.brilevex.beebank.*;
import com.brilevex.beebank.main.*;
import com.brilevex.beebank.util.*;

import org.apache.pdfbox.pdmodel.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
  private final HostExample host = new HostExample();
  /**
   * Reads the same preference file the app writes, so stored gesture values can be checked.
   */
  private final PreferenceUtil kv = ((BeeBankApplication) RuntimeEnvironment.getApplication()).getKv();

  private Activity open(String... args) throws Exception {
    host.exec("GesturePlugin", "SetGesture", args);
    return host.openStarted();
  }

  private static void draw(Activity screen, String code) {
    ViewGroup points = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.gesture_container)).getChildAt(0);
    // Sends a down, then moves, then an up in code order, one pixel inside each node because the
    // hit test is strict; the up repeats the last node. For "1236" that is a down on node 0, moves
    // on nodes 1, 2 and 5, and an up on node 5.
    for (int i = 0; i <= code.length(); i++) {
      View point = points.getChildAt(code.charAt(Math.min(i, code.length() - 1)) - '1');
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i < code.length() ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
      points.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point.getLeft() + 1, point.getTop() + 1, 0));
    }
    // Runs the delayed reset now, so the next draw isn't ignored and starts on a blank grid.
    ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
  }

  private static CharSequence text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText();
  }

  private void calledBack(String script) {
    // Substring match over all scripts so far, so neither order nor the trailing keepCallback is
    // checked.
    assertTrue(host.scripts.toString().contains(script));
  }

  @Test
  public void gestureCodesWork() throws Exception {
    Activity screen = open("cb1", "3", "u1");
    // 1235 and then 1236 differ, so setting restarts with the mismatch tip; the two 1236 drawings
    // that follow store the code.
    draw(screen, "1235");
    draw(screen, "1236");
    assertEquals("两次绘制不一致", text(screen, R.id.text_tip).toString());
    draw(screen, "1236");
    draw(screen, "1236");
    assertEquals("1", kv.getString(GESTURESWITCH, ""));
    screen = open("cb2", "4");
    // Back is pressed on the verify screen, which is still expected to stay open.
    screen.onBackPressed();
    draw(screen, "1235");
    // Expects u1, the user id passed with cb1, as the phone number, followed by the wrong-password
    // tip.
    assertEquals("u1密码错误", "" + text(screen, R.id.text_phone_number) + text(screen, R.id.text_tip));
    assertEquals(1, ((Spanned) text(screen, R.id.text_tip)).getSpans(0, 4, Object.class).length);
    assertFalse(screen.isFinishing());
    draw(screen, "1236");
    assertTrue(screen.isFinishing());
    open("cb3", "4").findViewById(R.id.text_other_account).performClick();
    open("cb4", "1").findViewById(R.id.text_cancel).performClick();
    open("cb5", "0").findViewById(R.id.gesture_Back_ImageView).performClick();
    open("cb6", "0").onBackPressed();
    draw(open("cb7", "0"), "1236");
    host.exec("GesturePlugin", "SetGesture", "cb8", "5", "u2");
    host.exec("GesturePlugin", "SetGesture", "cb9", "6");
    screen = open("cb10", "4");
    // Five wrong one-node drawings are expected to close the screen and turn the gesture off.
    for (int i = 0; i < 5; i++) {
      draw(screen, "1");
    }
    assertTrue(screen.isFinishing());
    assertEquals("u2", kv.getString(USERID, ""));
    assertEquals("0", kv.getString(GESTURESWITCH, "") + kv.getString(GESTUREPASS, null));
    calledBack("cb1\", {\"status\":1,\"message\":\"设置手势密码成功\"");
    calledBack("cb3\", {\"status\":1,\"message\":{\"reLogin\":1}");
    calledBack("cb4\", {\"status\":9,\"message\":\"设置手势密码失败\"");
    calledBack("cb5\", {\"status\":9");
    calledBack("cb6\", {\"status\":9");
    calledBack("cb7\", {\"status\":1");
    calledBack("cb9\", {\"status\":1,\"message\":{\"channelNum\":\"official\"}");
    // Exactly eight scripts, so an extra or missing callback from any call fails.
    assertEquals(8, host.scripts.size());
  }

  @Test
  public void statisticsReachUmeng() throws Exception {
    host.exec("StatisticsPlugin", "onPageStart", "cb1", "s");
    host.exec("StatisticsPlugin", "onPageEnd", "cb1", "a");
    host.exec("StatisticsPlugin", "clickEvent", "cb1", "b");
    host.exec("StatisticsPlugin", "pageStayTime", "cb1", "c", "12");
    open("cb1", "4");
    String log = "";
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
      log += item.msg + ";";
    }
    // Ending page "a" is expected to end the open page "s" first; opening the verify screen logs
    // its resume and its page start.
    assertEquals("page start s;page end s;page end a;event b;event pageStayTime {page=c} value 12;resume GestureVerifyActivity;"
        + "page start GestureVerifyActivity;", log);
  }

  @Test
  public void sharesToEachPlatform() throws Exception {
    // Pairs of share type and the SHARE_MEDIA name it must reach.
    String[] types = "wechat_friends WEIXIN wechat_Qzone WEIXIN_CIRCLE QQ_friends QQ QQ_Qzone QZONE sina SINA note EVERNOTE".split(" ");
    for (int i = 0; i < types.length; i += 2) {
      host.exec("SharePlugin", "share", "cb" + i, types[i], "{\"title\":\"T\",\"content\":\"C\",\"url\":\"U\"}");
      Intent intent = Shadows.shadowOf(host.page).getNextStartedActivity();
      assertEquals(types[i + 1] + "TCU", intent.getStringExtra("platform") + intent.getStringExtra(Intent.EXTRA_SUBJECT)
          + intent.getStringExtra(Intent.EXTRA_TEXT) + intent.getStringExtra("url"));
      // Callback ids follow the even index, so they are cb0, cb2 and so on.
      calledBack("cb" + i + "\", {\"status\":1");
    }
  }

  private ViewGroup readPdf(String url, int views) throws Exception {
    host.exec("ReadPdf", "open", "cb1", "{\"title\":\"Report\",\"url\":\"" + url + "\"}");
    Activity screen = host.openStarted();
    ViewGroup pages = screen.findViewById(R.id.pdf_pages);
    assertEquals("Report", text(screen, R.id.text_title).toString());
    // Background work runs inline, so all page views are expected right after setup.
    assertEquals(views, pages.getChildCount());
    return pages;
  }

  @Test
  public void readPdfShowsThePagesOrAMessage() throws Exception {
    File file = File.createTempFile("pdf", null);
    try (PDDocument document = new PDDocument()) {
      document.addPage(new PDPage());
      document.addPage(new PDPage());
      document.save(file);
    }
    // A default PDPage is 612 by 792 points, so on a 320-pixel-wide display each page bitmap is
    // 320*792/612 = 414 pixels tall.
    assertEquals(414, readPdf(file.toURI().toString(), 2).getChildAt(1).getHeight());
    // A missing file fails the download, leaving only the pdf_error message.
    assertEquals("文件加载失败", ((TextView) readPdf("file:///no/such.pdf", 1).getChildAt(0)).getText());
  }
}

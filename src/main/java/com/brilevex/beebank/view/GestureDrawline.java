/*
 * Turns touches on the grid into a digit code. Each event adds any node it falls inside that is
 * not yet chosen, so a node counts once. On finger up the chosen nodes' 1-based positions form the
 * code, which goes to onGestureCodeInput when setting or is checked against passWord when
 * verifying. onDraw joins the chosen nodes' centres.
 */
package com.brilevex.beebank.view;

import android.content.*;
import android.graphics.*;
import android.view.*;
import android.widget.*;

import com.brilevex.beebank.R;

import java.util.*;

public class GestureDrawline extends View {
  private final List<ImageView> mPoints;
  private final List<ImageView> mChosen = new ArrayList<>();
  private final boolean isVerify;
  private final String passWord;
  private final GestureCallBack callBack;
  private final Paint mPaint = new Paint();
  private boolean mClearing;

  public GestureDrawline(Context context, List<ImageView> points, boolean isVerify, String passWord, GestureCallBack callBack) {
    super(context);
    mPoints = points;
    this.isVerify = isVerify;
    this.passWord = passWord;
    this.callBack = callBack;
    mPaint.setStrokeWidth(8);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // While a reset is pending, touches are consumed and dropped, so the finished or failed
    // pattern stays as shown.
    if (mClearing) {
      return true;
    }
    float x = event.getX(), y = event.getY();
    for (ImageView point : mPoints) {
      // Bounds are strict, so a touch exactly on a node's edge misses it. Coordinates compare
      // directly because this view sits at the parent's origin.
      if (!mChosen.contains(point) && x > point.getLeft() && x < point.getRight() && y > point.getTop() && y < point.getBottom()) {
        mChosen.add(point);
        point.setImageResource(R.drawable.gesture_node_pressed);
      }
    }
    // An up with no node chosen reports nothing.
    if (event.getAction() == MotionEvent.ACTION_UP && !mChosen.isEmpty()) {
      String code = "";
      for (ImageView point : mChosen) {
        // For example, the top row left to right and then the middle right node gives "1236".
        code += mPoints.indexOf(point) + 1;
      }
      if (!isVerify) {
        callBack.onGestureCodeInput(code);
      } else if (code.equals(passWord)) {
        callBack.checkedSuccess();
      } else {
        for (ImageView point : mChosen) {
          point.setImageResource(R.drawable.gesture_node_wrong);
        }
        callBack.checkedFail();
      }
    }
    invalidate();
    return true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    for (int i = 1; i < mChosen.size(); i++) {
      View from = mChosen.get(i - 1), to = mChosen.get(i);
      canvas.drawLine(from.getX() + from.getWidth() / 2f, from.getY() + from.getHeight() / 2f,
          to.getX() + to.getWidth() / 2f, to.getY() + to.getHeight() / 2f, mPaint);
    }
  }

  /**
   * Chosen nodes stay until this reset runs, so callers must call it after each reported code, or
   * the next touches extend the old pattern.
   */
  public void clearDrawlineState(long delayTime) {
    mClearing = true;
    postDelayed(() -> {
      mClearing = false;
      mChosen.clear();
      for (ImageView point : mPoints) {
        point.setImageResource(R.drawable.gesture_node_normal);
      }
      invalidate();
    }, delayTime);
  }

  public interface GestureCallBack {
    void onGestureCodeInput(String inputCode);

    default void checkedSuccess() {
    }

    default void checkedFail() {
    }
  }
}

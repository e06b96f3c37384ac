/*
 * Builds the 3x3 gesture grid: nine node images, then one GestureDrawline added last over the
 * whole area to take touches and draw lines. onLayout relies on this child order, and the order of
 * the node list gives the digits 1 to 9 of a code.
 */
package com.brilevex.beebank.view;

import android.content.*;
import android.view.*;
import android.widget.*;

import com.brilevex.beebank.R;

import java.util.*;

public class GestureContentView extends ViewGroup {
  private final GestureDrawline mDrawline;

  public GestureContentView(Context context, boolean isVerify, String passWord, GestureDrawline.GestureCallBack callBack) {
    super(context);
    List<ImageView> points = new ArrayList<>();
    for (int i = 0; i < 9; i++) {
      ImageView point = new ImageView(context);
      point.setImageResource(R.drawable.gesture_node_normal);
      addView(point);
      points.add(point);
    }
    mDrawline = new GestureDrawline(context, points, isVerify, passWord, callBack);
    addView(mDrawline);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int block = (r - l) / 3;
    for (int i = 0; i < 9; i++) {
      // Nodes are half a cell wide with a quarter-cell margin; at width 300 a cell is 100, so node
      // i=4 spans 125 to 175 both ways.
      int left = i % 3 * block + block / 4, top = i / 3 * block + block / 4;
      getChildAt(i).layout(left, top, left + block / 2, top + block / 2);
    }
    mDrawline.layout(0, 0, r - l, b - t);
  }

  public void setParentView(ViewGroup parent) {
    parent.addView(this);
  }

  public void clearDrawlineState(long delayTime) {
    mDrawline.clearDrawlineState(delayTime);
  }
}

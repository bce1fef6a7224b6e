package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.selveria.mobile.MainActivity;

import m.B0_2;

public final class PopupTouchListener implements View.OnTouchListener {

  private final int mode;
  private final Object target;

  public PopupTouchListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    switch (mode) {
      case 0:
        {
          if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((MainActivity) target).dialog.dismiss();
          }
          // Returning true consumes every event, not only the press that dismisses.
          return true;
        }
      default:
        {
          int action = event.getAction();
          int x = (int) event.getX();
          int y = (int) event.getY();
          B0_2 itemClickListener = (B0_2) target;
          if (action == MotionEvent.ACTION_DOWN) {
            // The bounds are half-open: with I 300 px wide, x = 0 and x = 299 pass but x = 300
            // does not.
            if (itemClickListener.I != null && itemClickListener.I.isShowing() && x >= 0 && x < itemClickListener.I.getWidth() && y >= 0 && y < itemClickListener.I.getHeight()) {
              itemClickListener.E.postDelayed(itemClickListener.A, 250);
            }
          }
          if (action == MotionEvent.ACTION_UP) {
            itemClickListener.E.removeCallbacks(itemClickListener.A);
          }
          // Returning false leaves the event for the view's normal touch handling.
          return false;
        }
    }
  }
}

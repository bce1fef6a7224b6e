/*
 * Handles clicks from MainActivity's navigation drawer, picking the action by the mode fixed at
 * construction. Mode 0 looks up the drawer child with left gravity and passes it to o. Mode 1
 * calls b() on the drawer and starts SettingsActivity. Any other mode builds and shows a
 * full-screen account dialog. That dialog stores the selected profile in activity.mainState and
 * itself in activity.dialog, where ActivityClickListener and PopupTouchListener later read them.
 */
package app.listeners;

import app.player.KeyNavigationListener;
import app.player.StreamItem;
import app.player.ActionClickListener2;
import app.player.ActionClickListener3;
import app.player.SearchEditorActionListener;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.selveria.Functions;
import com.selveria.R;
import com.selveria.SettingsActivity;
import com.selveria.mobile.MainActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;

public final class NavigationClickListener implements View.OnClickListener {

  private final int mode;
  private final MainActivity activity;

  public NavigationClickListener(MainActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        {
          Functions.language.equals("en");
          View childView = ((DrawerLayout) activity.binding.drawer).e(Gravity.LEFT);
          // A drawer with no left-gravity child throws IllegalArgumentException rather than
          // passing null on to o.
          if (childView == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.j(Gravity.LEFT));
          }
          ((DrawerLayout) activity.binding.drawer).o(childView);
          break;
        }
      case 1:
        {
          // Settings
          ((DrawerLayout) activity.binding.drawer).b();
          activity.startActivity(new Intent(activity, SettingsActivity.class));
          break;
        }
      default:
        {
          // Account info: show dialog
          activity.mainState = (StreamItem) Functions.profiles.get(Functions.profileIndex);
          // Each click builds a new Dialog and overwrites activity.dialog.
          activity.dialog = new Dialog(activity);
          activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          // The no-title feature is requested before setContentView, because Android requires
          // window features to be requested before content is added.
          activity.dialog.setContentView(R.layout.account_dialog);
          activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
          CircleImageView accountImageView = activity.dialog.findViewById(R.id.accountImage);
          TextView categoryTextView = activity.dialog.findViewById(R.id.categoryTextView);
          EditText editText = activity.dialog.findViewById(R.id.editText);
          Button logoutButton = activity.dialog.findViewById(R.id.buttonAccount);
          TextView usernameTextView = activity.dialog.findViewById(R.id.username);
          View layoutBackground = activity.dialog.findViewById(R.id.layoutBackground);
          // Mode 0 of PopupTouchListener dismisses activity.dialog on a press, so touching the
          // background closes the dialog.
          layoutBackground.setOnTouchListener(new PopupTouchListener(activity, 0));
          // image size
          accountImageView.setClickable(true);
          ViewGroup.LayoutParams layoutParams = accountImageView.getLayoutParams();
          // getDimension returns pixels as a float, and the int cast truncates, so 70.8 px becomes
          // 70. The text sizes below use Math.round instead, so 15.5 px becomes 16.
          layoutParams.width = (int) activity.getResources().getDimension(R.dimen._70sdp);
          layoutParams.height = (int) activity.getResources().getDimension(R.dimen._70sdp);
          accountImageView.setLayoutParams(layoutParams);
          // category text size
          categoryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(activity.getResources().getDimension(R.dimen._15sdp)));
          categoryTextView.setClickable(true);
          categoryTextView.setText(activity.mainState.name);
          // editText size
          editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(activity.getResources().getDimension(R.dimen.searchIconLen)));
          // The category text's click listener and the edit text's editor-action listener are
          // built on the same pair of views, both with mode 1.
          categoryTextView.setOnClickListener(new ActionClickListener3(activity, editText, categoryTextView, 1));
          editText.setOnEditorActionListener(new SearchEditorActionListener(activity, editText, categoryTextView, 1));
          try (InputStream avatar = activity.getAssets().open("avatar/" + activity.mainState.page + ".png")) {
            // The asset path comes from the page, for example page 3 gives "avatar/3.png". A
            // missing file throws IOException, which is ignored, so the image is simply left
            // unset. The stream is closed once decoded.
            accountImageView.setImageBitmap(BitmapFactory.decodeStream(avatar));
          } catch (IOException ignored) {
          }
          accountImageView.setOnClickListener(new ActionClickListener2(activity, 5, accountImageView));
          accountImageView.setOnKeyListener(new KeyNavigationListener(activity, 4, accountImageView));
          // Mode 5 falls into ActivityClickListener's default branch, so this button logs out,
          // first cancelling activity.timer when one exists.
          logoutButton.setOnClickListener(new ActivityClickListener(activity, 5));
          // display user info
          if (Functions.daysRemaining == null) {
            usernameTextView.setText(activity.getString(R.string.username) + " : " + Functions.username + "\n" + activity.getString(R.string.expireDate) + " : " + Functions.expireDate);
          } else {
            usernameTextView.setText("Username : " + Functions.username + "\n" + "Expire Date : " + Functions.expireDate + "\n" + "Days Remaining : " + Functions.daysRemaining);
          }
          logoutButton.requestFocus();
          // The immersive flags go on the decor view before show(), hiding the navigation bar in
          // sticky immersive mode while the dialog is up.
          activity.dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
          activity.dialog.show();
          // set full screen
          WindowManager.LayoutParams param = activity.dialog.getWindow().getAttributes();
          param.width = WindowManager.LayoutParams.MATCH_PARENT;
          param.height = WindowManager.LayoutParams.MATCH_PARENT;
          // The MATCH_PARENT width and height are written back through the window attributes after
          // show().
          activity.dialog.getWindow().setAttributes(param);
          ((DrawerLayout) activity.binding.drawer).b();
          break;
        }
    }
  }
}

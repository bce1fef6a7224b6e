/*
 * Routes clicks from several unrelated widgets through one listener. The mode fixed at
 * construction picks the branch, and each branch casts the stored target to the type it expects,
 * so a mode paired with a target of another type fails with ClassCastException at click time.
 * Branch 1 rebuilds a details screen's episode list from the static Functions.currentItem and the
 * static MediaListAdapter.listener. The other branches act on the target alone, mostly by calling
 * into it or sending messages.
 */
package app.listeners;

import app.ui.ContextHolder;

import app.player.StreamItem;
import app.player.ContentAdapter;
import app.player.ConfigFetchTask;

import adapters.MediaListAdapter;
import adapters.SeasonViewHolder;

import app.player.ScrollRunnable;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.A_2;
import androidx.leanback.widget.G_2;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.x_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.selveria.Functions;
import com.selveria.mobile.DetailsActivity;
import com.selveria.mobile.MoreActivity;

import java.util.ArrayList;

import l.o_2;

import m.U0_2;

public final class MultiActionClickListener implements View.OnClickListener {

  private final int mode;
  private final Object target;

  public MultiActionClickListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0:
        {
          ((MoreActivity) target).finish();
          break;
        }
      case 1:
        {
          // Nothing happens until a season picker has been stored in the static
          // MediaListAdapter.listener. Its client field is then used as the DetailsActivity.
          if (null != MediaListAdapter.listener) {
            int position = ((SeasonViewHolder) target).d();
            // The value from d() is used as the season position and is ignored when it equals
            // RecyclerView.NO_POSITION.
            if (position != RecyclerView.NO_POSITION) {
              // switch the details screen to the selected season
              ConfigFetchTask seasonPicker = MediaListAdapter.listener;
              DetailsActivity details = (DetailsActivity) seasonPicker.client;
              // initialIndex is stored first because the season lookups below read it rather than
              // position.
              details.initialIndex = position;
              // Detaching the old adapter before the new one is built means a failure inside the
              // try leaves the list with no adapter instead of the previous season's episodes.
              details.episodeList.setAdapter(null);
              try {
                ArrayList episodes = ((StreamItem) Functions.currentItem.seasons.get(details.initialIndex)).episodes;
                ContextHolder holder = new ContextHolder(details, 7);
                ContentAdapter adapter = new ContentAdapter(3);
                adapter.items = episodes;
                adapter.context = holder;
                details.episodeList.setAdapter(adapter);
                Integer lastEpisode = Functions.currentItem.episode;
                // Only when the current item holds an episode is the list moved. findEpisodeIndex
                // maps that episode and the season position to an index, which goes both to i0 and
                // to a ScrollRunnable posted on the list.
                if (lastEpisode != null) {
                  int scrollPosition = Functions.findEpisodeIndex(lastEpisode, position);
                  details.episodeList.i0(scrollPosition);
                  details.episodeList.post(new ScrollRunnable(details.episodeList, scrollPosition, 1));
                }
              } catch (Exception ignored) {
              }
              // Any exception in the block above was swallowed, so this line still runs. Example:
              // a season whose number is 2 gives the title "Season 2". After the title, the
              // authTokenTask RecyclerView and the fetchTime image are hidden, and the episode
              // list and the customAttributes layout are shown.
              String seasonTitle = "Season " + ((StreamItem) Functions.currentItem.seasons.get(details.initialIndex)).number;
              ((TextView) seasonPicker.installationIdTask).setText(seasonTitle);
              ((RecyclerView) seasonPicker.authTokenTask).setVisibility(View.GONE);
              ((ImageView) seasonPicker.fetchTime).setVisibility(View.GONE);
              details.episodeList.setVisibility(View.VISIBLE);
              ((RelativeLayout) seasonPicker.customAttributes).setVisibility(View.VISIBLE);
            }
          }
          break;
        }
      case 2:
        {
          // The click is dropped when there is no view or when the view is not attached to a
          // window.
          if (v == null) {
            return;
          }
          if (v.getWindowToken() == null) {
            return;
          }
          A_2 object = (A_2) target;
          if (!object.d.C) {
            return;
          }
          // The holder for the clicked view comes from L(v). Its u value is passed to k only when
          // a() is true, bit 8 of its d field is clear and k is set. For example, d = 12 blocks
          // the call because 12 & 8 is 8, while d = 4 lets it through.
          G_2 itemHolder = (G_2) object.d.L(v);
          x_2 result = itemHolder.u;
          boolean viewable = object.d.C;
          if ((result.a()) && (result.d & 8) != 8) {
            androidx.leanback.app.g listener = object.k;
            if (listener != null) {
              listener.a(itemHolder.u);
            }
          }
          break;
        }
      case 3:
        {
          // Flag F selects whether c() or b() is called.
          if (((SearchBar) target).F) {
            ((SearchBar) target).c();
          } else {
            ((SearchBar) target).b();
          }
          break;
        }
      case 4:
        {
          int modeType = ((com.google.android.material.datepicker.j_2) target).i0;
          // i0 is swapped between 2 and 1 through P; any other value makes the click do nothing.
          if (modeType == 2) {
            ((com.google.android.material.datepicker.j_2) target).P(1);
          } else if (modeType == 1) {
            ((com.google.android.material.datepicker.j_2) target).P(2);
          }
          break;
        }
      case 5:
        {
          Message message = null;
          // The clicked view is matched against h, k and n in turn, and the paired message j, m or
          // p is sent if it is set. Message.obtain copies the stored message, so sending does not
          // consume the original. Whatever matched, message 1 carrying b is then always sent
          // through D.
          if (v == ((f.d) target).h && ((f.d) target).j != null) {
            message = Message.obtain(((f.d) target).j);
          } else if (v == ((f.d) target).k && ((f.d) target).m != null) {
            message = Message.obtain(((f.d) target).m);
          } else if (v == ((f.d) target).n && ((f.d) target).p != null) {
            message = Message.obtain(((f.d) target).p);
          }
          if (message != null) {
            message.sendToTarget();
          }
          ((f.d) target).D.obtainMessage(1, ((f.d) target).b).sendToTarget();
          break;
        }
      case 6:
        {
          ((k.a_2) target).a();
          break;
        }
      case 7:
        {
          // A null U or a null k makes the click do nothing; otherwise that view's
          // collapseActionView is called.
          U0_2 menu = ((Toolbar) target).U;
          o_2 expandedActionView = menu == null ? null : menu.k;
          if (expandedActionView != null) {
            expandedActionView.collapseActionView();
          }
          break;
        }
      default:
        {
          if (v == ((TrackSelectionView) target).b) {
            ((TrackSelectionView) target).o = true;
            ((TrackSelectionView) target).l.clear();
          } else if (v == ((TrackSelectionView) target).k) {
            ((TrackSelectionView) target).o = false;
            ((TrackSelectionView) target).l.clear();
          } else {
            ((TrackSelectionView) target).o = false;
            throw new ClassCastException();
          }
          ((TrackSelectionView) target).b.setChecked(((TrackSelectionView) target).o);
          ((TrackSelectionView) target).k.setChecked(!((TrackSelectionView) target).o && ((TrackSelectionView) target).l.size() == 0);
          throw null;
        }
    }
  }
}

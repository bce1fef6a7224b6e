/*
 * Binds five kinds of list rows with one adapter class. viewType, fixed at construction, decides
 * how items and context are cast and which layout is inflated. Type 0 shows playable episodes with
 * a resume bar, type 1 shows seasons with episode counts, and type 2 shows a String[] menu. Type 3
 * shows episode detail rows and marks the current episode, and type 4 shows category rows that
 * each host a horizontal PosterListAdapter. Resume progress and the current-episode mark come from
 * Functions.currentItem, which must be set before types 0 and 3 bind. Clicks go to
 * ActionClickListener2, SettingsMenuClickListener or ActionClickListener, each given this adapter
 * or holder and an action code.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.ActivityRef;
import app.model.CategoryRow;
import adapters.DetailViewHolder;
import adapters.PosterListAdapter;
import adapters.SeasonsViewHolder;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.ActionRunnable;

import com.selveria.Functions;
import com.selveria.R;

import java.util.ArrayList;

public final class ContentAdapter extends RecyclerView.Adapter {

    /**
     * Untyped backing data: ArrayList<StreamItem> for types 0, 1 and 3, String[] for type 2, and
     * ArrayList<CategoryRow> for type 4. A null or mismatched value fails on the first
     * getItemCount or bind.
     */
    public Object items;
    /**
     * An ActivityRef for type 1. For type 4 it is a Context, and the inflater uses it instead of
     * the parent's context.
     */
    public Object context;
    public final int viewType;

    @Override
    public int getItemCount() {
        // Every type except 2 reads the size of a list; type 2 counts the entries of a String
        // array.
        switch (viewType) {
            case 0:
                return ((ArrayList) items).size();

            case 1:
                return ((ArrayList) items).size();
            case 2:
                return ((String[]) items).length;
            case 3:
                return ((ArrayList)items).size();
            default:
                return ((ArrayList)items).size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        switch (viewType) {
            case 0:
                final StreamItem item = ((ArrayList<StreamItem>) items).get(position);
                ((PlayerItemHolder) viewHolder).title.setText(item.title);
                ((PlayerItemHolder) viewHolder).subtitle.setText(item.plot);
                // The duration label is visible only if durationText is non-empty and formatLabel
                // turns it into non-blank text; a recycled row is made visible again first.
                if(!item.durationText.isEmpty()) {
                    ((PlayerItemHolder) viewHolder).duration.setText(Functions.formatLabel(item.durationText));
                    ((PlayerItemHolder) viewHolder).duration.setVisibility(View.VISIBLE);
                    if (((PlayerItemHolder) viewHolder).duration.getText().toString().trim().isEmpty())
                        ((PlayerItemHolder) viewHolder).duration.setVisibility(View.GONE);
                }
                else
                    ((PlayerItemHolder) viewHolder).duration.setVisibility(View.GONE);

                // Only these two exact density values allow five subtitle lines and enlarge the
                // subtitle and duration text. Any other value leaves the layout's defaults.
                if(Functions.screenDensity ==160)
                {
                    ((PlayerItemHolder) viewHolder).subtitle.setMaxLines(5);
                    ((PlayerItemHolder) viewHolder).subtitle.setTextSize(18);
                    ((PlayerItemHolder) viewHolder).duration.setTextSize(15);
                    ((PlayerItemHolder) viewHolder).container.getLayoutParams();
                }
                else if(Functions.screenDensity ==213)
                {
                    ((PlayerItemHolder) viewHolder).subtitle.setMaxLines(5);
                    ((PlayerItemHolder) viewHolder).subtitle.setTextSize(18);
                    ((PlayerItemHolder) viewHolder).duration.setTextSize(15);
                }

                com.bumptech.glide.b_2.e(((PlayerItemHolder) viewHolder).itemView.getContext()).p(item.description).y(((PlayerItemHolder) viewHolder).image);
                ((PlayerItemHolder) viewHolder).progress.setVisibility(View.GONE);
                ((PlayerItemHolder) viewHolder).progress.setVisibility(View.GONE);
                // A progress bar appears only when selectedItem holds an entry for this seriesId
                // with a non-zero position. Progress is scaled to 0..1000, using long arithmetic
                // so position × 1000 cannot overflow int. Example: position 300000, duration
                // 1200000 gives 250. Functions.currentItem must be non-null.
                if(Functions.currentItem.streamsById.get(item.seriesId)!=null)
                {
                    StreamItem resumeEntry = (StreamItem) Functions.currentItem.streamsById.get(item.seriesId);
                    // The bar stays hidden at position 0, so an episode with an entry but no
                    // progress shows nothing. Both progress calls above hide the bar first, so a
                    // recycled row never keeps a stale bar.
                    if(resumeEntry.position!=0)
                    {
                        ((PlayerItemHolder) viewHolder).progress.setMax(1000);
                        ((PlayerItemHolder) viewHolder).progress.setProgress((int) (resumeEntry.position * 1000L / resumeEntry.duration));
                        ((PlayerItemHolder) viewHolder).progress.setVisibility(View.VISIBLE);
                    }
                }
                ((PlayerItemHolder) viewHolder).itemView.setOnClickListener(new ActionClickListener2(this, 0, item));

                break;

            case 1:
                ((TextViewHolder) viewHolder).titleView.setText("Season "+((ArrayList<StreamItem>) items).get(position).number);
                // The label and subtitle are built from number and episodeCount; number 2 and
                // episodeCount 10 show Season 2 and 10 episodes. Clicks for this type are attached
                // once in onCreateViewHolder, not here.
                String stringResult = ((ArrayList<StreamItem>) items).get(position).episodeCount + " episodes";
                ((TextViewHolder) viewHolder).subtitleView.setText(stringResult);
                break;
            case 2:
                ((TitleViewHolder) viewHolder).titleView.setText(((String[]) items)[position]);
                // A new listener on each bind carries the current position, so a recycled row
                // reports its new index.
                viewHolder.itemView.setOnClickListener(new SettingsMenuClickListener(this, position));
                break;
            case 3:
                // Type 3 fills text, image, duration label and resume bar like type 0, with the
                // label shown in ratingView.
                final StreamItem item2 = ((ArrayList<StreamItem>) items).get(position);
                ((DetailViewHolder) viewHolder).titleView.setText(item2.title);
                ((DetailViewHolder) viewHolder).overviewView.setText(item2.plot);
                ((DetailViewHolder) viewHolder).overviewView.post(new ActionRunnable((DetailViewHolder) viewHolder, 13));
                com.bumptech.glide.b_2.e(((DetailViewHolder) viewHolder).itemView.getContext()).p(item2.description).y(((DetailViewHolder) viewHolder).bannerView);
                if(!item2.durationText.isEmpty()) {
                    ((DetailViewHolder) viewHolder).ratingView.setText(Functions.formatLabel(item2.durationText));
                    ((DetailViewHolder) viewHolder).ratingView.setVisibility(View.VISIBLE);
                    if (((DetailViewHolder) viewHolder).ratingView.getText().toString().trim().isEmpty())
                        ((DetailViewHolder) viewHolder).ratingView.setVisibility(View.GONE);
                }
                else
                    ((DetailViewHolder) viewHolder).ratingView.setVisibility(View.GONE);

                ((DetailViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
                ((DetailViewHolder) viewHolder).logoView.setVisibility(View.GONE);
                // Resume bar as in type 0: it is hidden first, then shown with position × 1000 /
                // duration only when the position is non-zero.
                if(Functions.currentItem.streamsById.get(item2.seriesId)!=null)
                {
                    StreamItem resumeEntry = (StreamItem) Functions.currentItem.streamsById.get(item2.seriesId);
                    if(resumeEntry.position!=0)
                    {
                        ((DetailViewHolder) viewHolder).progressBar.setMax(1000);
                        ((DetailViewHolder) viewHolder).progressBar.setProgress((int) (resumeEntry.position * 1000L / resumeEntry.duration));
                        ((DetailViewHolder) viewHolder).progressBar.setVisibility(View.VISIBLE);
                    }
                }
                // Marks the row whose season and episode both match Functions.currentItem. The
                // else branch hides the mark again on recycled rows.
                if(item2.season == Functions.currentItem.season && item2.episode == Functions.currentItem.episode)
                    ((DetailViewHolder) viewHolder).logoView.setVisibility(View.VISIBLE);
                else
                    ((DetailViewHolder) viewHolder).logoView.setVisibility(View.GONE);
                ((DetailViewHolder) viewHolder).itemView.setOnClickListener(new ActionClickListener2(this, 7, item2));
                break;
            default:
                // Category row. Before binding, tablets rescale density through
                // Functions.applyDensity, using the activity that owns the nested list.
                SeasonsViewHolder seasonsViewHolder = (SeasonsViewHolder) viewHolder;
                LinearLayoutManager layoutManager;
                if (Functions.isTablet()) {
                    if (Functions.largeScreen) {
                        // Large tablets use 320 on the detail screen, 250 on the more screen and
                        // 230 elsewhere, matched by the exact currentActivity string. Smaller
                        // tablets reapply screenDensity, and phones skip this step.
                        if (Functions.currentActivity.equals("mobile.Activity_Detail"))
                            Functions.applyDensity(320, (Activity) seasonsViewHolder.seasonsList.getContext());
                        else if (Functions.currentActivity.equals("mobile.MoreActivity"))
                            Functions.applyDensity(250, (Activity) seasonsViewHolder.seasonsList.getContext());
                        else
                            Functions.applyDensity(230, (Activity) seasonsViewHolder.seasonsList.getContext());
                    }
                    else
                        Functions.applyDensity(Functions.screenDensity, (Activity) ((SeasonsViewHolder) viewHolder).seasonsList.getContext());
                }

                // The row's header StreamItem supplies the title, the show-more link state and the
                // seriesId for the nested adapter.
                CategoryRow categoryRowItem = ((ArrayList<CategoryRow>) items).get(position);
                StreamItem item3 = categoryRowItem.header;

                ((SeasonsViewHolder) viewHolder).titleView.setText(item3.title);

                ((SeasonsViewHolder) viewHolder).subtitleView.setVisibility(View.VISIBLE);
                // The show-more link is first reset to visible, then hidden when runtime is below
                // 21 or views equals 1. Runtime 20 hides it; runtime 21 with views 0 shows it.
                if (item3.runtime < 21 || item3.views == 1)
                    ((SeasonsViewHolder) viewHolder).subtitleView.setVisibility(View.GONE);

                ((SeasonsViewHolder) viewHolder).subtitleView.setOnClickListener(new ActionClickListener2(item3, seasonsViewHolder, 8));



                // Large tablets also get 30 sp title and link text; other devices keep the
                // layout's sizes.
                if (Functions.isTablet()) {
                    if (Functions.largeScreen) {
                        ((SeasonsViewHolder) viewHolder).subtitleView.setTextSize(30);
                        ((SeasonsViewHolder) viewHolder).titleView.setTextSize(30);
                    }
                }
                // A fresh layout manager and PosterListAdapter are created on every bind, so a
                // recycled row drops its old nested list and scroll position.
                layoutManager =  new LinearLayoutManager(0);
                ((SeasonsViewHolder) viewHolder).seasonsList.setLayoutManager(layoutManager);
                PosterListAdapter adapter = new PosterListAdapter(item3.seriesId, categoryRowItem.items);
                ((SeasonsViewHolder) viewHolder).seasonsList.setAdapter(adapter);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's own field and ignores the parameter, so every row of one
        // adapter uses the same layout.
        switch (this.viewType) {
            case 0:
                View playerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player, parent, false);
                PlayerItemHolder playerItemHolder = new PlayerItemHolder(playerView);
                playerItemHolder.container = playerView.findViewById(R.id.contentContainer);
                playerItemHolder.image = playerView.findViewById(R.id.contentImage);
                playerItemHolder.progress = playerView.findViewById(R.id.progress11);
                playerItemHolder.title = playerView.findViewById(R.id.contentTitle);
                playerItemHolder.subtitle = playerView.findViewById(R.id.contentSubtitle);
                playerItemHolder.duration = playerView.findViewById(R.id.contentDuration);
                return playerItemHolder;

            case 1:
                View textView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_with_subtitle, parent, false);
                TextViewHolder textViewHolder = new TextViewHolder(textView);
                textViewHolder.titleView = textView.findViewById(R.id.textTitle);
                textViewHolder.subtitleView = textView.findViewById(R.id.textSubtitle);
                // Type 1 attaches its click listener once per holder, passing the holder and the
                // ActivityRef in context, so context must be set before the first row is created.
                textView.setOnClickListener(new ActionClickListener(textViewHolder, 0, (ActivityRef) context));
                return textViewHolder;
            case 2:
                View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_title, parent, false);
                TitleViewHolder titleViewHolder = new TitleViewHolder(titleView);
                titleViewHolder.titleView = titleView.findViewById(R.id.titleText);
                return titleViewHolder;
            case 3:
                View detailView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail, parent, false);
                DetailViewHolder detailViewHolder = new DetailViewHolder(detailView);
                detailViewHolder.bannerView = detailView.findViewById(R.id.detailBannerImage);
                detailViewHolder.logoView = detailView.findViewById(R.id.logo);
                detailViewHolder.progressBar = detailView.findViewById(R.id.progress11);
                detailViewHolder.titleView = detailView.findViewById(R.id.detailTitle);
                detailViewHolder.overviewView = detailView.findViewById(R.id.detailOverview);
                detailViewHolder.ratingView = detailView.findViewById(R.id.detailRating);
                return detailViewHolder;
            default:
                // Inflates with the stored context rather than the parent's, so for type 4 that
                // field must hold a Context.
                View seasonsView = LayoutInflater.from((Context) context).inflate(R.layout.item_more_category, parent, false);
                SeasonsViewHolder seasonsViewHolder = new SeasonsViewHolder(seasonsView);
                seasonsViewHolder.titleView = seasonsView.findViewById(R.id.categoryTitle);
                seasonsViewHolder.subtitleView = seasonsView.findViewById(R.id.showMore);
                seasonsViewHolder.seasonsList = seasonsView.findViewById(R.id.categoryList);
                return seasonsViewHolder;
        }
    }

    /**
     * Leaves items and context null; the caller must set them before the adapter is attached, or
     * getItemCount throws.
     */
    public ContentAdapter(int viewType) {
        this.viewType = viewType;
    }


    /**
     * Category-row adapter: viewType 4 takes the default branch of every switch.
     */
    public ContentAdapter(Context context, ArrayList<CategoryRow> items) {
        viewType = 4;
        this.context = context;
        this.items = items;
    }
}

/*
 * Backs two list styles with one ArrayAdapter of StreamItem rows. A viewType of 0 draws numbered
 * channel rows with a thumbnail and a favorite badge, and any other viewType draws category rows.
 * Each item's votes field is the row's highlight state: 0 is normal, 1 is selected and 2 is
 * moving. markSelected writes that field and getView turns it into colors and a background
 * drawable. markSelected does not notify the list, so a redraw needs notifyDataSetChanged. Rows
 * are recycled through the view tag, so getView rewrites on every call the text, colors,
 * background, image and badge it sets.
 */
package app.player;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.selveria.Functions;
import com.selveria.LiveActivity;
import com.selveria.R;

public final class ChannelListAdapter extends ArrayAdapter {

    /**
     * Holds the holder of the row being bound. getView reassigns it on every call, as a
     * ChannelItemViewHolder for viewType 0 and as a ViewHolder otherwise, so its value only means
     * something within one getView call.
     */
    public Object holder;
    /**
     * Fixed at construction for the whole adapter: 0 gives channel rows and any other value gives
     * category rows.
     */
    public final int viewType;
    public final LiveActivity activity;
    public final Activity context;

    public ChannelListAdapter(LiveActivity liveActivity, Activity activity, int viewType) {
        // Resource id 0 is passed because getView inflates its own layouts and never falls back to
        // the ArrayAdapter default view.
        super(activity, 0);
        this.viewType = viewType;
        this.activity = liveActivity;
        this.context = activity;
    }

    /**
     * Makes selectedIndex the only row with votes 1 and sets every other row to 0, which also
     * clears a moving state of 2. With three rows and selectedIndex 1, the votes become 0, 1, 0.
     * An index outside 0 to getCount()-1 leaves every row at 0. Both viewType branches give the
     * same result.
     */
    public final void markSelected(int selectedIndex) {
        switch (viewType) {
            case 0:
                for (int index = 0; index < getCount(); index++) {
                    StreamItem item = (StreamItem) getItem(index);
                    if (index == selectedIndex) {
                        item.votes = 1;
                    } else {
                        item.votes = 0;
                    }
                }
                break;
            default:
                for (int index = 0; index < getCount(); index++) {
                    StreamItem item = (StreamItem) getItem(index);
                    item.votes = index == selectedIndex ? 1 : 0;
                }
                break;
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (viewType) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        StreamItem item;
        switch (viewType) {
            case 0:
                item = (StreamItem) getItem(position);
                Activity activity = this.context;
                LiveActivity liveActivity = this.activity;
                // A null convertView means no recycled row is available, so a new row is inflated
                // and its views are looked up once.
                if (convertView == null) {
                    holder = new ChannelItemViewHolder();
                    // Inflated with a null root, so the row is not attached here; the list
                    // attaches the returned view.
                    convertView = activity.getLayoutInflater().inflate(R.layout.item_live_channel, null);
                    ((ChannelItemViewHolder) holder).layout = convertView.findViewById(R.id.item_layout);
                    ((ChannelItemViewHolder) holder).indexView = convertView.findViewById(R.id.tv_channel_number);
                    ((ChannelItemViewHolder) holder).titleView = convertView.findViewById(R.id.tv_channel_name);
                    ImageView logoView = convertView.findViewById(R.id.logo_view);
                    ((ChannelItemViewHolder) holder).badgeView = convertView.findViewById(R.id.fav_badge);
                    ((ChannelItemViewHolder) holder).thumbnailView = convertView.findViewById(R.id.tv_thumb);
                    // The size follows largeScreen. Unit 0 is TypedValue.COMPLEX_UNIT_PX, as
                    // getDimension returns pixels, applied to both the index and the title.
                    float dimension = Functions.largeScreen ? liveActivity.getResources().getDimension(R.dimen.channel_text_large) : liveActivity.getResources().getDimension(R.dimen.channel_text_size);
                    ((ChannelItemViewHolder) holder).indexView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
                    ((ChannelItemViewHolder) holder).titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
                    // The tag carries the holder to later calls that get this view back as
                    // convertView. Text size is set only here, so a recycled row keeps the size
                    // chosen when it was inflated.
                    convertView.setTag(holder);
                } else {
                    // Recycled row: the holder stored at inflation is reused, so everything below
                    // must overwrite what the row showed for its previous item.
                    holder = (ChannelItemViewHolder) convertView.getTag();
                }
                ((ChannelItemViewHolder) holder).indexView.setText(String.valueOf(position + 1));
                ((ChannelItemViewHolder) holder).titleView.setText(item.title);
                // The index text set just above is 1-based, so position 0 shows 1. Highlight
                // follows votes: 0 gives the themed list text color with row_normal, 1 gives
                // yellow text with row_selected, and 2 gives yellow text with row_moving. Any
                // other value keeps whatever colors and background the recycled row already had.
                if (item.votes == 0) {
                    ((ChannelItemViewHolder) holder).titleView.setTextColor(activity.getResources().getColorStateList(R.color.list_text_color));
                    ((ChannelItemViewHolder) holder).indexView.setTextColor(activity.getResources().getColorStateList(R.color.list_text_color));
                    ((ChannelItemViewHolder) holder).layout.setBackground(activity.getResources().getDrawable(R.drawable.row_normal));
                } else if (item.votes == 1) {
                    ((ChannelItemViewHolder) holder).titleView.setTextColor(Color.parseColor("#FFE84F"));
                    ((ChannelItemViewHolder) holder).indexView.setTextColor(Color.parseColor("#FFE84F"));
                    ((ChannelItemViewHolder) holder).layout.setBackground(activity.getResources().getDrawable(R.drawable.row_selected));
                    Integer.parseInt(((ChannelItemViewHolder) holder).indexView.getText().toString());
                } else if (item.votes == 2) {
                    ((ChannelItemViewHolder) holder).titleView.setTextColor(Color.parseColor("#FFE84F"));
                    ((ChannelItemViewHolder) holder).indexView.setTextColor(Color.parseColor("#FFE84F"));
                    ((ChannelItemViewHolder) holder).layout.setBackground(activity.getResources().getDrawable(R.drawable.row_moving));
                    Integer.parseInt(((ChannelItemViewHolder) holder).indexView.getText().toString());
                }
                ((ChannelItemViewHolder) holder).layout.setPadding(0, 0, 0, 0);
                // Thumbnails are loaded for every row but the current one, which shows none.
                if (liveActivity.autoPlay && position != liveActivity.currentPosition) {
                    // With directImages set, the URL in item.cast is loaded as it is. When cast is
                    // the string "a", the image comes from serverUrl plus images?i= and the
                    // seriesId, so seriesId 42 gives serverUrl + "images?i=42". In every other
                    // case the row shows the ic_channel resource.
                    if (Functions.directImages) {
                        ((RequestBuilder) Glide.with(liveActivity.getApplicationContext()).load(item.cast).f(R.mipmap.ic_channel)).into(((ChannelItemViewHolder) holder).thumbnailView);
                    } else if ("a".equals(item.cast)) {
                        ((RequestBuilder) Glide.with(liveActivity.getApplicationContext()).load(Functions.serverUrl + "images?i=" + item.seriesId).f(R.mipmap.ic_channel)).into(((ChannelItemViewHolder) holder).thumbnailView);
                    } else {
                        // No image source applies, so the same Glide call the recycle path uses
                        // runs, and then the static ic_channel icon is set.
                        RequestManager requestManager = Glide.with(liveActivity.getApplicationContext());
                        requestManager.m(new com.bumptech.glide.k_2(((ChannelItemViewHolder) holder).thumbnailView));
                        ((ChannelItemViewHolder) holder).thumbnailView.setImageResource(R.mipmap.ic_channel);
                    }
                } else {
                    // A recycled row drops the image and any pending load of its previous item.
                    Glide.with(liveActivity.getApplicationContext()).m(new com.bumptech.glide.k_2(((ChannelItemViewHolder) holder).thumbnailView));
                    ((ChannelItemViewHolder) holder).thumbnailView.setImageDrawable(null);
                }
                ((ChannelItemViewHolder) holder).badgeView.setVisibility(item.favorite ? View.VISIBLE : View.GONE);
                // The badge set above is GONE rather than INVISIBLE for non-favorites, so it takes
                // no space in the row.
                return convertView;
            default:
                // Category rows follow the same holder and votes scheme, with a single label and
                // no index or thumbnail.
                item = (StreamItem) getItem(position);
                Activity activity2 = this.context;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = activity2.getLayoutInflater().inflate(R.layout.item_live_category, null);
                    ((ViewHolder) holder).layout = convertView.findViewById(R.id.item_layout);
                    ((ViewHolder) holder).label = convertView.findViewById(R.id.name_text);
                    ((ViewHolder) holder).poster = convertView.findViewById(R.id.logo_view);
                    ((ViewHolder) holder).label.setTextSize(TypedValue.COMPLEX_UNIT_PX, Functions.largeScreen ? this.activity.getResources().getDimension(R.dimen.category_text_large) : this.activity.getResources().getDimension(R.dimen.category_text_size));
                    // As for channel rows, the label size is chosen once by largeScreen at
                    // inflation.
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Uses the same votes mapping as channel rows but colors only the label, and a
                // value above 2 keeps the recycled row's look. The label then reads title with
                // runtime in brackets, so title News with runtime 12 gives News (12). The logo
                // view is hidden when views is 0 and shown for any other value.
                if (item.votes == 0) {
                    ((ViewHolder) holder).label.setTextColor(activity2.getResources().getColorStateList(R.color.list_text_color));
                    ((ViewHolder) holder).layout.setBackground(activity2.getResources().getDrawable(R.drawable.row_normal));
                } else if (item.votes == 1) {
                    ((ViewHolder) holder).label.setTextColor(Color.parseColor("#FFE84F"));
                    ((ViewHolder) holder).layout.setBackground(activity2.getResources().getDrawable(R.drawable.row_selected));
                } else if (item.votes == 2) {
                    ((ViewHolder) holder).label.setTextColor(Color.parseColor("#FFE84F"));
                    ((ViewHolder) holder).layout.setBackground(activity2.getResources().getDrawable(R.drawable.row_moving));
                }
                ((ViewHolder) holder).layout.setPadding(0, 0, 0, 0);
                ((ViewHolder) holder).label.setText(item.title + " (" + item.runtime + ")");
                ((ViewHolder) holder).poster.setVisibility(item.views == 0 ? View.GONE : View.VISIBLE);
                return convertView;
        }
    }
}

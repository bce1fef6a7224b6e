package app.player;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.selveria.Functions;
import com.selveria.LiveActivity;

/**
 * ArrayAdapter of StreamItem rows. viewType 0 draws numbered channel rows with thumbnails; other
 * types draw a label with a runtime. votes holds the row state: 0 is normal, and 1 and 2 are
 * highlighted with different backgrounds.
 */
public final class ChannelListAdapter extends ArrayAdapter {

    /**
     * holder is reassigned on every getView call and refers only to the row currently being bound.
     */
    public Object holder;
    public final int viewType;
    public final LiveActivity activity;
    public final Activity context;

    public ChannelListAdapter(LiveActivity liveActivity, Activity activity, int viewType) {
        super(activity, 0);
        this.viewType = viewType;
        this.activity = liveActivity;
        this.context = activity;
    }

    /**
     * Sets votes to 1 on the item at selectedIndex and to 0 on every other item, which also clears
     * a 2. An index outside the list leaves all items at 0. Both view types behave the same way.
     */
    public final void markSelected(int selectedIndex) {
        switch (viewType) {
            case 0:
                for (int index = 0; index < getCount(); index++) {
                    StreamItem item = (StreamItem) getItem(index);
                    if (index == selectedIndex) {
                        item.votes = 1;
                        StreamItem streamItem = Functions.currentItem;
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

    /**
     * Every row reports id 0, so ids do not tell rows apart.
     */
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
                // A row is inflated only when no view is recycled; a recycled row brings its
                // holder in the tag.
                if (convertView == null) {
                    holder = new ChannelItemViewHolder();
                    convertView = activity.getLayoutInflater().inflate(2131624127, (ViewGroup) null);
                    ((ChannelItemViewHolder) holder).layout = (LinearLayout) convertView.findViewById(2131427837);
                    ((ChannelItemViewHolder) holder).indexView = (TextView) convertView.findViewById(2131428509);
                    ((ChannelItemViewHolder) holder).titleView = (TextView) convertView.findViewById(2131428508);
                    ImageView logoView = (ImageView) convertView.findViewById(2131427973);
                    ((ChannelItemViewHolder) holder).badgeView = (ImageView) convertView.findViewById(2131427760);
                    ((ChannelItemViewHolder) holder).thumbnailView = (ImageView) convertView.findViewById(2131428506);
                    // The size follows largeScreen. Unit 0 is TypedValue.COMPLEX_UNIT_PX, as
                    // getDimension returns pixels, applied to both the index and the title.
                    float dimension = Functions.largeScreen ? liveActivity.getResources().getDimension(2131165197) : liveActivity.getResources().getDimension(2131165840);
                    ((ChannelItemViewHolder) holder).indexView.setTextSize(0, dimension);
                    ((ChannelItemViewHolder) holder).titleView.setTextSize(0, dimension);
                    convertView.setTag((ChannelItemViewHolder) holder);
                } else {
                    holder = (ChannelItemViewHolder) convertView.getTag();
                }
                ((ChannelItemViewHolder) holder).indexView.setText(String.valueOf(position + 1));
                ((ChannelItemViewHolder) holder).titleView.setText(item.title);
                // Index text is 1-based, so position 0 shows "1". A votes value other than 0, 1 or
                // 2 keeps the colours of the recycled row. Padding is reset to 0 after the
                // background, since a drawable can carry its own padding.
                if (item.votes == 0) {
                    ((ChannelItemViewHolder) holder).titleView.setTextColor(activity.getResources().getColorStateList(2131100232));
                    ((ChannelItemViewHolder) holder).indexView.setTextColor(activity.getResources().getColorStateList(2131100232));
                    ((ChannelItemViewHolder) holder).layout.setBackground(activity.getResources().getDrawable(2131231412));
                } else if (item.votes == 1) {
                    ((ChannelItemViewHolder) holder).titleView.setTextColor(Color.parseColor("#FFE84F"));
                    ((ChannelItemViewHolder) holder).indexView.setTextColor(Color.parseColor("#FFE84F"));
                    ((ChannelItemViewHolder) holder).layout.setBackground(activity.getResources().getDrawable(2131231416));
                    Integer.parseInt(((ChannelItemViewHolder) holder).indexView.getText().toString());
                } else if (item.votes == 2) {
                    ((ChannelItemViewHolder) holder).titleView.setTextColor(Color.parseColor("#FFE84F"));
                    ((ChannelItemViewHolder) holder).indexView.setTextColor(Color.parseColor("#FFE84F"));
                    ((ChannelItemViewHolder) holder).layout.setBackground(activity.getResources().getDrawable(2131231413));
                    Integer.parseInt(((ChannelItemViewHolder) holder).indexView.getText().toString());
                }
                ((ChannelItemViewHolder) holder).layout.setPadding(0, 0, 0, 0);
                // Thumbnails are loaded for every row but the current one, which shows none.
                if (liveActivity.autoPlay && position != liveActivity.currentPosition) {
                    // With directImages set, item.cast is loaded as the image source. A cast of
                    // "a" fetches by seriesId from baseUrl, and any other value shows the fixed
                    // placeholder.
                    if (Functions.directImages) {
                        ((RequestBuilder) Glide.with(liveActivity.getApplicationContext()).load(item.cast).f(2131820578)).into(((ChannelItemViewHolder) holder).thumbnailView);
                    } else if ("a".equals(item.cast)) {
                        ((RequestBuilder) Glide.with(liveActivity.getApplicationContext()).load(Functions.serverUrl + "images?i=" + item.seriesId).f(2131820578)).into(((ChannelItemViewHolder) holder).thumbnailView);
                    } else {
                        RequestManager requestManager = Glide.with(liveActivity.getApplicationContext());
                        requestManager.m(new com.bumptech.glide.k_2(((ChannelItemViewHolder) holder).thumbnailView));
                        ((ChannelItemViewHolder) holder).thumbnailView.setImageResource(2131820578);
                    }
                } else {
                    // A recycled row drops the image and any pending load of its previous item.
                    Glide.with(liveActivity.getApplicationContext()).m(new com.bumptech.glide.k_2(((ChannelItemViewHolder) holder).thumbnailView));
                    ((ChannelItemViewHolder) holder).thumbnailView.setImageDrawable(null);
                }
                ((ChannelItemViewHolder) holder).badgeView.setVisibility(item.favorite ? 0 : 8);
                // The badge is set to 0 (visible) only for watched items and to 8 (gone)
                // otherwise.
                return convertView;
            default:
                item = (StreamItem) getItem(position);
                Activity activity2 = this.context;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = activity2.getLayoutInflater().inflate(2131624126, (ViewGroup) null);
                    ((ViewHolder) holder).layout = (LinearLayout) convertView.findViewById(2131427837);
                    ((ViewHolder) holder).label = (TextView) convertView.findViewById(2131428123);
                    ((ViewHolder) holder).poster = (ImageView) convertView.findViewById(2131427973);
                    ((ViewHolder) holder).label.setTextSize(0, Functions.largeScreen ? this.activity.getResources().getDimension(2131165862) : this.activity.getResources().getDimension(2131165818));
                    convertView.setTag((ViewHolder) holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // These are the same votes states as viewType 0, without index text. The label
                // then reads title and runtime, for example "News (30)", and the poster hides when
                // views is 0.
                if (item.votes == 0) {
                    ((ViewHolder) holder).label.setTextColor(activity2.getResources().getColorStateList(2131100232));
                    ((ViewHolder) holder).layout.setBackground(activity2.getResources().getDrawable(2131231412));
                } else if (item.votes == 1) {
                    ((ViewHolder) holder).label.setTextColor(Color.parseColor("#FFE84F"));
                    ((ViewHolder) holder).layout.setBackground(activity2.getResources().getDrawable(2131231416));
                } else if (item.votes == 2) {
                    ((ViewHolder) holder).label.setTextColor(Color.parseColor("#FFE84F"));
                    ((ViewHolder) holder).layout.setBackground(activity2.getResources().getDrawable(2131231413));
                }
                ((ViewHolder) holder).layout.setPadding(0, 0, 0, 0);
                ((ViewHolder) holder).label.setText(item.title + " (" + item.runtime + ")");
                ((ViewHolder) holder).poster.setVisibility(item.views == 0 ? 8 : 0);
                return convertView;
        }
    }
}

/*
 * Fills a grid of departure–arrival time slots, each shown as one TextView such as "08.30 - 10.15"
 * followed by a seat-count string. setItems replaces the slot list together with a parallel list
 * of status codes and refreshes the grid. getView reads both lists at the same index, so they must
 * be the same length and must be set before the grid draws. Each status code picks a text colour
 * and background: 0 unavailable on grey, 1 available on light blue, 2 selected with white text on
 * blue.
 */
package valnevik.com.avia.ui.adapter.search;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import valnevik.com.avia.model.search.TimeDepArrStruct;

import com.valnevik.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimesGridAdapter extends BaseAdapter {

    /**
     * Formats hours and minutes with a dot, so 14:05 becomes "14.05". The formatter is static and
     * shared by every adapter instance.
     */
    public static final SimpleDateFormat FORMATTER =
            new SimpleDateFormat("HH.mm", Locale.getDefault());
    public         Context               context;
    public         List<TimeDepArrStruct> items   = new ArrayList<>();
    /**
     * Holds status codes parallel to items, index for index. It stays null until setItems is first
     * called.
     */
    public         List<Integer>          statuses;

    public TimesGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With 09:00, 11:30 and a count of 5, this gives "09.00 - 11.30 " followed by the text_place
     * string formatted with 5.
     */
    public final String getTimesByDateStr(Date departureDate, Date arrivalDate, int count) {
        String dep = FORMATTER.format(departureDate);
        String arr = FORMATTER.format(arrivalDate);
        return dep + " - " + arr + " " + context.getString(R.string.text_place, count);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView timesTv;
        // A new TextView is inflated only when no recycled view is passed; otherwise the recycled
        // view is restyled and relabelled below.
        if (view == null) {
            timesTv = (TextView) inflater.inflate(R.layout.time_data_item, null);
        } else {
            timesTv = (TextView) view;
        }

        // The status is applied before the text. Codes other than 0, 1 and 2 apply no styling.
        TimesGridAdapter.this.setTvViewDependingOnStatus(statuses.get(position), timesTv);
        TimeDepArrStruct item = items.get(position);
        // The seat count comes from the first entry of timeDetailsList, so each item needs at
        // least one entry.
        timesTv.setText(getTimesByDateStr(item.departureDate,
                item.arrivalDate,
                item.timeDetailsList.get(0).quantity));
        return timesTv;
    }

    /**
     * Replaces both lists by reference and triggers a redraw. Callers pass lists of equal length.
     */
    public void setItems(List<TimeDepArrStruct> items, List<Integer> statuses) {
        this.items = items;
        this.statuses = statuses;
        this.notifyDataSetChanged();
    }

    public final void setTvAvailable(TextView tvAvailable) {
        tvAvailable.setTextColor(ContextCompat.getColor(context, R.color.detail_leg_segment_grey));
        tvAvailable.setBackground(ContextCompat.getDrawable(context, R.drawable.background_timing_blue_light));
    }

    public final void setTvSelected(TextView tvSelected) {
        tvSelected.setTextColor(Color.WHITE);
        tvSelected.setBackground(ContextCompat.getDrawable(context, R.drawable.background_timing_blue));
    }

    public final void setTvUnavailable(TextView tvUnavailable) {
        tvUnavailable.setTextColor(ContextCompat.getColor(context, R.color.detail_leg_segment_grey));
        tvUnavailable.setBackground(ContextCompat.getDrawable(context, R.drawable.background_timing_grey));
    }

    // 0 - unavailable, 1 - available, 2 - selected
    public final void setTvViewDependingOnStatus(int status, TextView tv) {
        switch (status) {
            case 0:
                setTvUnavailable(tv);
                break;
            case 1:
                setTvAvailable(tv);
                break;
            case 2:
                setTvSelected(tv);
                break;
        }
    }
}

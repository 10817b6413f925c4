/*
 * Draws a calendar as a RecyclerView of WeekItem rows of two view types: 1 is a month header with
 * the month name and year, 2 is a row of seven day cells. setItems replaces the rows and setDates
 * stores an outbound and a return date; fillByItems then styles each cell as the outbound day, the
 * return day, both on one day, today, selectable or inactive. A selectable cell stores its
 * DateTime as the view tag, and the ViewHolder forwards a tagged click to DateClickListener.
 * Optional icon resources, a railway flag and a month click listener change how cells and headers
 * look and act.
 */
package valnevik.com.common.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.util.SortUtil;
import valnevik.com.widgets.calendar.WeekItem;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.ViewHolder> {
	/**
	 * setItems copies into this list, so later changes to the caller's list are not seen.
	 */
	public List<WeekItem> items = new ArrayList<>();
	/**
	 * One label created lazily and moved between cells, so at most one cell shows it at a time.
	 */
	public TextView todayLabel;
	/**
	 * Indexed by month minus one, so month 1 reads element 0.
	 */
	public String[] monthNames;
	/**
	 * Set by setDates with its calendar date and the current time of day; compared with cell dates
	 * in fillByItems and setItemActive.
	 */
	public DateTime dateTo;
	public DateTime dateBack;
	public Context context;
	public DateClickListener listener;
	public boolean mIsRailways;
	/**
	 * -1 means no icon; the setItemIcon methods use an icon only when the id is above 0, while
	 * setItemActive tests for -1.
	 */
	public int resIdFrom = -1;
	public int resIdTo = -1;
	public int resIdBoth = -1;
	public OnMonthClickListener onMonthClickListener;

	public interface DateClickListener {

		public void onDateClick(DateTime selectedDate);
	}

	public interface OnMonthClickListener {

		public void onMonthClick(int month, int year);
	}

	public WeekAdapter(Context context, DateClickListener listener) {
		this.context = context;
		this.listener = listener;
		monthNames = context.getResources().getStringArray(R.array.months_names);
	}

	/**
	 * With no listener, tagged cell clicks send no date; in railway mode they show the toast
	 * instead.
	 */
	public void invalidateClickListener() {
		listener = null;
	}

	public void setIconBoth(@DrawableRes int res) {
		resIdBoth = res;
	}

	public void setIconFrom(@DrawableRes int res) {
		resIdFrom = res;
	}

	public void setIconTo(@DrawableRes int res) {
		resIdTo = res;
	}

	public void setRailways(boolean value) {
		mIsRailways = value;
	}

	public void setDates(DateTime dateTo, DateTime dateBack) {
		// Only the calendar date of each argument is kept, and the time of day comes from the
		// current moment in the default zone; null clears that date.
		this.dateTo = dateTo != null ? new DateTime().withDate(dateTo.toLocalDate()) : null;
		this.dateBack = dateBack != null ? new DateTime().withDate(dateBack.toLocalDate()) : null;
		notifyDataSetChanged();
	}

	// View types: 1 is a month header, 2 is a week row
	@SuppressWarnings("deprecation")
	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {

		if (getItemViewType(position) == 1) {
			// WeekItem.month is 1-based, matching the index shift into monthNames.
			final String monthTitle = monthNames[items.get(position).month - 1] + " " + items.get(position).year;
			holder.monthName.setText(monthTitle.toUpperCase());
			// Clickable, underlined styling is applied only when a month click listener is set.
			if (onMonthClickListener != null) {
				holder.monthName.setClickable(true);
				holder.monthName.setTextColor(ContextCompat.getColorStateList(context, R.color.rules_text_view_color));
				holder.monthName
						.setPaintFlags(holder.monthName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
				holder.monthName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The row is looked up again at click time because it can move after
						// binding; a holder with NO_POSITION is ignored.
						int position = holder.getAdapterPosition();
						if (position == RecyclerView.NO_POSITION) {
							return;
						}
						onMonthClickListener.onMonthClick(items.get(position).month,
								items.get(position).year);
					}
				});
			}
		} else if (getItemViewType(position) == 2) {
			DateTime sDate = items.get(position).startDate;
			// A week row with no startDate is skipped, so its cells are not restyled in this call.
			if (sDate != null) {
				fillByItems(holder, sDate, items.get(position).year, items.get(position).month);
			}
		}
	}

	/**
	 * Cell i shows sDate plus i days and is first reset by clearCellState. Days outside the row's
	 * year and month are hidden, so a week spanning two months shows only its own month's days.
	 * The first match wins: both dates on this day, then outbound, then return, then today, active
	 * or inactive. For example, if dateTo is set, dateBack is null and the cell matches dateTo,
	 * the outbound style is used.
	 */
	public final void fillByItems(ViewHolder holder, DateTime sDate, int year, int month) {
		DateTime currentDate = sDate;
		DateTime today = DateTime.now();
		for (int i = 0; i < 7; i++) {
			FrameLayout parent = holder.parentsList.get(i);
			clearCellState(parent);
			currentDate = sDate.plusDays(i);
			if (currentDate.getMonthOfYear() == month && currentDate.getYear() == year) {
				if (dateTo != null && dateBack != null && SortUtil.datesEquals(dateTo, dateBack) && SortUtil
						.datesEquals(currentDate, dateTo)) {
					setItemIconBoth(holder, currentDate, parent, holder.dayItems.get(i));
				} else if (dateTo != null && SortUtil.datesEquals(dateTo, currentDate)) {
					setItemIconFrom(holder, currentDate, parent, holder.dayItems.get(i));
				} else if (dateBack != null && SortUtil.datesEquals(dateBack, currentDate)) {
					setItemIconTo(holder, currentDate, parent, holder.dayItems.get(i));
				} else {
					if (SortUtil.datesEquals(currentDate, today)) {
						setItemToday(parent);
					}
					// The same-day check is needed because today carries the current time, so a
					// cell for today with an earlier time of day compares as less and would
					// otherwise be inactive.
					if (currentDate.compareTo(today) >= 0 || SortUtil.datesEquals(currentDate, today)) {
						// Bookable window is 44 days ahead in railway mode and 360 otherwise. In
						// railway mode a cell 45 days ahead is always past the limit, while one
						// exactly 44 days ahead is past it only if its time of day is later than
						// now.
						if (currentDate.compareTo(today.plusDays(mIsRailways ? 44 : 360)) > 0) {
							setItemInactive(holder, i, currentDate.getDayOfMonth());
						} else {
							setItemActive(holder, currentDate, i, currentDate);
						}
					} else {
						setItemInactive(holder, i, currentDate.getDayOfMonth());
					}
				}
			} else {
				// INVISIBLE keeps the cell's space, so the remaining days stay under their weekday
				// columns.
				setItemInvisible(holder.dayItems.get(i));
			}
		}
	}

	public final void setItemInvisible(TextView textView) {
		textView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Each cell is reused across binds, so its background, tag and click listener are reset here;
	 * without clearing the tag, a click could report the date last bound to the cell. The label is
	 * removed only when the cell has more than one child, that is its day text plus the today
	 * label. Cells that end up hidden keep no click listener.
	 */
	public final void clearCellState(FrameLayout parent) {
		if (parent.getChildCount() > 1) {
			parent.removeView(todayLabel);
		}
		parent.setBackgroundResource(android.R.color.transparent);
		parent.setTag(null);
		parent.setOnClickListener(null);
	}

	/**
	 * The label is detached from its previous cell first, since a view can have only one parent,
	 * then added and brought to front so it draws over the day number.
	 */
	public final void setItemToday(FrameLayout container) {
		if (todayLabel == null) {
			todayLabel = new TextView(context);
			todayLabel.setGravity(Gravity.CENTER);
			todayLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
			todayLabel.setText(context.getResources().getString(R.string.date_today_label));
			todayLabel.setTextColor(ContextCompat.getColor(context, R.color.calendar_today_color));
			todayLabel.setId(R.id.label);
			todayLabel.setOnClickListener(null);
			FrameLayout.LayoutParams lp =
					new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
			todayLabel.setLayoutParams(lp);
		}
		if (todayLabel.getParent() != null) {
			((ViewGroup) todayLabel.getParent()).removeView(todayLabel);
		}
		container.addView(todayLabel);
		container.bringChildToFront(todayLabel);
	}


	/**
	 * The tag makes a click report this date. Cells strictly after dateTo and before dateBack get
	 * the range background; with dateTo on day 10 and dateBack on day 14, days 11 to 13 are
	 * shaded, and any cell is white when either date is null.
	 */
	public final void setItemActive(ViewHolder holder, DateTime dateTime, int position, DateTime cellDate) {
		final TextView textView = holder.dayItems.get(position);
		FrameLayout parent = holder.parentsList.get(position);
		textView.setVisibility(View.VISIBLE);
		textView.setText(String.valueOf(cellDate.getDayOfMonth()));
		textView.setTextColor(ContextCompat.getColor(context, R.color.calendar_numbers_chosen));
		parent.setTag(dateTime);
		parent.setClickable(true);
		parent.setOnClickListener(holder);
		if (dateTo == null || dateBack == null || cellDate.compareTo(dateTo) <= 0 || cellDate.compareTo(dateBack) >= 0) {
			parent.setBackgroundColor(Color.WHITE);
		} else {
			parent.setBackgroundColor(ContextCompat.getColor(context, R.color.calendar_background));
		}

		// When an outbound or return icon is configured, the number's selector background is
		// dropped.
		if (resIdFrom != -1 || resIdTo != -1) {
			textView.setBackgroundResource(0);
		} else {
			textView.setBackgroundResource(R.drawable.calendar_item_selector);
		}
	}

	/**
	 * The listener passed is the ViewHolder. With an icon set, the icon fills the cell and the
	 * number is GONE; otherwise a white number on the checked selector sits over the outbound
	 * background.
	 */
	public final void setItemIconFrom(View.OnClickListener listener, DateTime time, FrameLayout parent, TextView textView) {
		if (resIdFrom > 0) {
			parent.setBackgroundResource(resIdFrom);
			parent.setTag(time);
			parent.setOnClickListener(listener);
			textView.setVisibility(View.GONE);
		} else {
			textView.setVisibility(View.VISIBLE);
			textView.setText(String.valueOf(time.getDayOfMonth()));
			textView.setTextColor(Color.WHITE);
			parent.setTag(time);
			parent.setOnClickListener(listener);
			textView.setBackgroundResource(R.drawable.calendar_checked_item_selector);
			parent.setBackgroundResource(R.drawable.bg_calendar_date_from);
		}
	}

	/**
	 * Used when both dates fall on one day; the fallback keeps a white cell rather than a range
	 * background.
	 */
	public final void setItemIconBoth(View.OnClickListener listener, DateTime time, FrameLayout parent, TextView textView) {
		if (resIdBoth > 0) {
			parent.setBackgroundResource(resIdBoth);
			parent.setTag(time);
			parent.setOnClickListener(listener);
			textView.setVisibility(View.GONE);
		} else {
			textView.setVisibility(View.VISIBLE);
			textView.setText(String.valueOf(time.getDayOfMonth()));
			textView.setTextColor(Color.WHITE);
			parent.setTag(time);
			parent.setOnClickListener(listener);
			textView.setBackgroundResource(R.drawable.calendar_checked_item_selector);
			parent.setBackgroundColor(Color.WHITE);
		}
	}

	public final void setItemIconTo(View.OnClickListener listener, DateTime time, FrameLayout parent, TextView textView) {
		if (resIdTo > 0) {
			parent.setBackgroundResource(resIdTo);
			parent.setTag(time);
			parent.setOnClickListener(listener);
			textView.setVisibility(View.GONE);
		} else {
			textView.setVisibility(View.VISIBLE);
			textView.setText(String.valueOf(time.getDayOfMonth()));
			textView.setTextColor(Color.WHITE);
			parent.setTag(time);
			parent.setOnClickListener(listener);
			textView.setBackgroundResource(R.drawable.calendar_checked_item_selector);
			parent.setBackgroundResource(R.drawable.bg_calendar_date_to);
		}
	}

	/**
	 * No tag is set, since clearCellState removed it, so a click sends no date and only shows the
	 * railway toast when that mode is on.
	 */
	public final void setItemInactive(ViewHolder holder, int position, int atDayOfMonth) {
		final TextView textView = holder.dayItems.get(position);
		FrameLayout parent = holder.parentsList.get(position);
		textView.setVisibility(View.VISIBLE);
		textView.setText(String.valueOf(atDayOfMonth));
		textView.setTextColor(ContextCompat.getColor(context, R.color.calendar_numbers_inactive));
		textView.setBackgroundResource(0);
		parent.setBackgroundColor(Color.WHITE);
		parent.setOnClickListener(holder);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view type is passed to the holder so it looks up the views of the matching layout.
		switch (viewType) {
			case 1:
				View header = LayoutInflater.from(context).inflate(R.layout.calendar_header_view, parent, false);
				return new ViewHolder(header, 1);
			case 2:
				View row = LayoutInflater.from(context).inflate(R.layout.calendar_row_view, parent, false);
				return new ViewHolder(row, 2);
		}
		return null;
	}

	@Override
	public int getItemViewType(int position) {
		// WeekItem.itemType picks both the layout here and the branch in onBindViewHolder.
		return items.get(position).itemType;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public void setItems(List<WeekItem> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@SuppressWarnings("deprecation")
	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public TextView monthName;
		public List<TextView> dayItems;
		public List<FrameLayout> parentsList;
		public TextView monItem, tueItem, wenItem, thuItem, friItem, satItem, sunItem;

		/**
		 * Cells are added Monday to Sunday, so index i in dayItems and parentsList is the same
		 * cell that fillByItems fills with sDate plus i days.
		 */
		public ViewHolder(View v, int viewType) {
			super(v);
			if (viewType == 1) {
				monthName = v.findViewById(R.id.month_name);
			} else if (viewType == 2) {
				dayItems = new ArrayList<>();
				parentsList = new ArrayList<>();
				monItem = v.findViewById(R.id.mon);
				dayItems.add(monItem);
				FrameLayout parent = v.findViewById(R.id.mon_parent);
				// The holder listens on every cell from creation; clearCellState removes it on
				// each bind and the styling methods add it back.
				parent.setOnClickListener(this);
				parentsList.add(parent);

				tueItem = v.findViewById(R.id.tue);
				dayItems.add(tueItem);
				parent = v.findViewById(R.id.tue_parent);
				parent.setOnClickListener(this);
				parentsList.add(parent);

				wenItem = v.findViewById(R.id.wen);
				dayItems.add(wenItem);
				parent = v.findViewById(R.id.wen_parent);
				parent.setOnClickListener(this);
				parentsList.add(parent);

				thuItem = v.findViewById(R.id.thu);
				dayItems.add(thuItem);
				parent = v.findViewById(R.id.thu_parent);
				parent.setOnClickListener(this);
				parentsList.add(parent);

				friItem = v.findViewById(R.id.fri);
				dayItems.add(friItem);
				parent = v.findViewById(R.id.fri_parent);
				parent.setOnClickListener(this);
				parentsList.add(parent);

				satItem = v.findViewById(R.id.sat);
				dayItems.add(satItem);
				parent = v.findViewById(R.id.sat_parent);
				parent.setOnClickListener(this);
				parentsList.add(parent);

				sunItem = v.findViewById(R.id.sun);
				dayItems.add(sunItem);
				parent = v.findViewById(R.id.sun_parent);
				parent.setOnClickListener(this);
				parentsList.add(parent);
			}
		}

		@Override
		public void onClick(View v) {
			// The tag is a DateTime put there by setItemActive or a setItemIcon method; untagged
			// clicks fall through to the railway message.
			if (v.getTag() != null && listener != null) {
				listener.onDateClick((DateTime) v.getTag());
			} else if (mIsRailways) {
				Toast.makeText(context, context.getString(R.string.message_sale_tickets), Toast.LENGTH_SHORT).show();
			}

		}
	}
}

/*
 * Shows an outbound date and an optional return date, each either as a placeholder label or as
 * day, month and weekday text, and hands date picking to a SelectDateListener. Tapping a block
 * passes to that listener both current dates, a type taken from the block's tag, and whether a
 * return is required. setDateTo and setDateBack store a DateTime and refresh its texts. The return
 * block's alpha doubles as state: fully opaque means a return is required. initParams has to run
 * before initView, because the railways flag it reads decides the label texts.
 */
package valnevik.com.widgets.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import valnevik.com.listeners.SelectDateListener;
import valnevik.com.util.StringUtil;
import valnevik.com.util.UIUtil;

import com.valnevik.R;

import org.joda.time.DateTime;

public class DateChoiceWidget extends LinearLayout {
    /**
     * Null until a date is set; isDateToValid reports exactly this.
     */
    public DateTime dateTo;
    /**
     * Null means no return date. The clear icon and setDateBack(null) both reset it.
     */
    public DateTime dateBack;
    public TextView dateToLabelTv, dateBackLabelTv;
    public TextView dateToDayTv, dateBackDayTv;
    public TextView dateToMonthTv, dateBackMonthTv;
    public TextView dateToWeekDayTv, dateBackWeekDayTv;
    public View dateToInfoParent, dateBackInfoParent;
    public View dateToClickParent, dateBackClickParent;
    public ImageView clearDateBackIv;

    /**
     * Read from XML by initParams. The one-argument constructor skips that, so there it stays
     * false.
     */
    public boolean mIsRailways = false;
    public SelectDateListener selectDateListener;

    /**
     * Shared by both date blocks. The view tag set in initView picks the type, and any tag other
     * than "date_to" counts as the return date. Taps do nothing until a listener is set.
     */
    public OnClickListener dateClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (selectDateListener != null) {
                String type = v.getTag().equals("date_to") ? "type_to" : "type_back";
                selectDateListener.onDateRequested(dateTo, dateBack, type, isBackRequired());
            }
        }
    };

    /**
     * Clears the return date first, then reports the now-null dateBack to the listener.
     */
    public OnClickListener dateBackClearClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            setDateBack(null);
            selectDateListener.setDateBack(dateBack);
        }
    };

    public DateChoiceWidget(Context context) {
        super(context);

        // No attributes are given, so initParams is skipped and mIsRailways stays false.
        initView(context);
    }

    public DateChoiceWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must come before initView, which reads mIsRailways to choose the label texts.
        initParams(context, attrs, 0);
        initView(context);
    }

    public DateChoiceWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initParams(context, attrs, defStyle);
        initView(context);
    }

    public DateTime getDateBackDtInstance() {
        return dateBack;
    }

    public DateTime getDateToDtInstance() {
        return dateTo;
    }

    public final void initParams(Context context, AttributeSet attrs, int defStyle) {
        TypedArray ta = context.obtainStyledAttributes(attrs, com.valnevik.R.styleable.DateChoiceWidget, defStyle, 0);
        // The railways flag defaults to false.
        mIsRailways = ta.getBoolean(com.valnevik.R.styleable.DateChoiceWidget_is_railways, false);
        ta.recycle();
    }

    public final void initView(Context context) {
        // init views
        View rootView = LinearLayout.inflate(context, R.layout.view_date_choice, this);
        requestLayout();

        LinearLayout dateParent = rootView.findViewById(R.id.date_parent);
        // The row height comes from UIUtil.getSearchItemHeight and overrides the height set in the
        // layout file.
        dateParent.getLayoutParams().height = UIUtil.getSearchItemHeight(getContext());

        String[] weekDaysLong = context.getResources().getStringArray(R.array.week_days_long);

        dateToLabelTv = rootView.findViewById(R.id.date_to_label);
        dateToDayTv = rootView.findViewById(R.id.date_to_day);
        dateToMonthTv = rootView.findViewById(R.id.date_to_month);
        dateToWeekDayTv = rootView.findViewById(R.id.date_to_week_name);
        dateBackLabelTv = rootView.findViewById(R.id.date_back_label);
        dateBackDayTv = rootView.findViewById(R.id.date_back_day);
        dateBackMonthTv = rootView.findViewById(R.id.date_back_month);
        dateBackWeekDayTv = rootView.findViewById(R.id.date_back_week_name);

        dateToInfoParent = findViewById(R.id.date_to_info_parent);
        dateBackInfoParent = findViewById(R.id.date_back_info_parent);

        dateToClickParent = rootView.findViewById(R.id.date_to_click_parent);
        // dateClickListener compares this tag to pick the request type, so both tags must stay in
        // step with it.
        dateToClickParent.setTag("date_to");
        dateToClickParent.setOnClickListener(dateClickListener);

        dateBackClickParent = rootView.findViewById(R.id.date_back_click_parent);
        dateBackClickParent.setTag("date_back");
        dateBackClickParent.setOnClickListener(dateClickListener);

        clearDateBackIv = rootView.findViewById(R.id.clear_date_back_iv);
        clearDateBackIv.setOnClickListener(dateBackClearClickListener);

        // Railways mode switches both labels to journey strings at 16sp. Otherwise the layout's
        // texts and sizes stay.
        if (mIsRailways) {
            dateToLabelTv.setText(getContext().getString(R.string.journey_date_to));
            dateToLabelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            dateBackLabelTv.setText(getContext().getString(R.string.journey_date_back));
            dateBackLabelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    // the return date counts as required while its block is fully opaque
    public boolean isBackRequired() {
        return dateBackClickParent.getAlpha() == 1.0f;
    }

    public boolean isDateBackValid() {
        // Valid when a return is optional or a date is set. For example, a block at alpha 0.4 with
        // a null dateBack still passes.
        return !isBackRequired() || dateBack != null;
    }

    public boolean isDateToValid() {
        return dateTo != null;
    }

    /**
     * Exactly one of the label and the day/month/weekday block is visible. Setting a date snaps
     * the block to full opacity, which makes a return required at once. Clearing fades it to 0.4
     * over 300 ms, so clearing also makes the return optional.
     */
    public void setDateBack(DateTime dateBack) {
        this.dateBack = dateBack;
        if (dateBack != null) {
            dateBackLabelTv.setVisibility(GONE);
            dateBackInfoParent.setVisibility(VISIBLE);

            // Joda months and weekdays are 1-based, for example 1 for January and 1 for Monday.
            // StringUtil turns them into a declined month name and a lowercased weekday name.
            dateBackDayTv.setText(String.valueOf(dateBack.getDayOfMonth()));
            dateBackMonthTv.setText(new StringUtil().getMonthNameFullDeclined(dateBack.getMonthOfYear()));
            dateBackWeekDayTv.setText(new StringUtil().getWeekNameFullForDay(dateBack.getDayOfWeek()).toLowerCase());
            dateBackClickParent.setAlpha(1);
        } else {
            dateBackLabelTv.setVisibility(VISIBLE);
            dateBackInfoParent.setVisibility(GONE);

            dateBackDayTv.setText("");
            dateBackMonthTv.setText("");
            dateBackWeekDayTv.setText("");
            dateBackClickParent.animate().alpha(0.4f).setDuration(300);
        }
    }

    public void setDateBackEnabled(boolean isEnabled) {
        // Changes only the alpha that isBackRequired reads, and the change settles over 300 ms.
        // The stored date and click handling stay as they are.
        dateBackClickParent.animate().alpha(isEnabled ? 1 : 0.4f).setDuration(300);
    }

    public void setDateTo(DateTime dateTo) {
        if (dateTo != null) {
            Log.d("taaag", dateTo.toString());
            this.dateTo = dateTo;
            dateToLabelTv.setVisibility(GONE);
            dateToInfoParent.setVisibility(VISIBLE);

            dateToDayTv.setText(String.valueOf(dateTo.getDayOfMonth()));
            dateToMonthTv.setText(new StringUtil().getMonthNameFullDeclined(dateTo.getMonthOfYear()));
            dateToWeekDayTv.setText(new StringUtil().getWeekNameFullForDay(dateTo.getDayOfWeek()).toLowerCase());
        } else {
            // The field is set to null here as well, so dateTo always matches the last call.
            this.dateTo = null;
            dateToLabelTv.setVisibility(VISIBLE);
            dateToInfoParent.setVisibility(GONE);
        }
    }

    public void setSelectDateListener(SelectDateListener selectDateListener) {
        this.selectDateListener = selectDateListener;
    }
}

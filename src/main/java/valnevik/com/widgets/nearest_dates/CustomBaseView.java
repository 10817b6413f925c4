/*
 * Sets up drawing for the nearest-dates grid views: colors and sizes read once from application
 * resources, one Paint for each cell state and text role, and cell and grid sizes. Each
 * constructor runs initParams, which builds the paints and then sets a square grid of 7 by 7
 * COLUMN_WIDTH cells. Subclasses can then call setUseLargeCells or setOneDirectionFlight to widen
 * the cells. They fill cells through the four rect helpers, and each helper uses one state paint.
 */
package valnevik.com.widgets.nearest_dates;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import valnevik.com.ValnevikApp;
import valnevik.com.util.UIUtil;

import com.valnevik.R;

public abstract class CustomBaseView extends View {
    /**
     * These constants are computed once, when the class is initialized, from the instance returned
     * by ValnevikApp.Companion.getInstance(). That instance must exist before this class is first
     * loaded, and later resource changes are not read again.
     */
    public static final int MAIN_BLUE_RECOURSE = ContextCompat.getColor(ValnevikApp.Companion.getInstance(), R.color.nd_main_blue);
    public static final int UNDERLINED_BLUE_RECOURSE = ContextCompat.getColor(ValnevikApp.Companion.getInstance(), R.color.nd_underlined_blue);
    public static final int INACTIVE_BLUE_RECOURSE = ContextCompat.getColor(ValnevikApp.Companion.getInstance(), R.color.nd_inactive_blue);
    public static final int ORANGE_RECOURSE = ContextCompat.getColor(ValnevikApp.Companion.getInstance(), R.color.nd_orange);
    public static final float HEADER_HEIGHT = ValnevikApp.Companion.getInstance().getResources().getDimension(R.dimen.nd_header_height);
    public static final float COLUMN_WIDTH = ValnevikApp.Companion.getInstance().getResources().getDimension(R.dimen.nd_column_width);
    public static final float COLUMN_WIDTH_LARGE = ValnevikApp.Companion.getInstance().getResources().getDimension(R.dimen.nd_column_width_large);
    public static final float DATES_SIZE = ValnevikApp.Companion.getInstance().getResources().getDimension(R.dimen.nd_text_date_size);
    public static final float WEEK_NAME_SIZE = ValnevikApp.Companion.getInstance().getResources().getDimension(R.dimen.nd_text_weekend_text_size);
    public static final float PRICE_TEXT_SIZE = ValnevikApp.Companion.getInstance().getResources().getDimension(R.dimen.nd_text_price_text_size);
    public static final float CURRENCY_TEXT_SIZE = ValnevikApp.Companion.getInstance().getResources().getDimension(R.dimen.nd_text_currency_text_size);
    public static final float WEEK_NAME_PADDING = ValnevikApp.Companion.getInstance().getResources().getDimension(R.dimen.nd_text_week_padding);

    /**
     * Sizes are in pixels. The totalGrid pair is the full content size, which subclasses use to
     * bound scrolling, and the cell pair is one cell. calculateSizes sets all four, and the two
     * setters may change them afterwards.
     */
    public int totalGridWidth, totalGridHeight;
    public int cellWidth, cellHeight;

    /**
     * Holds the last value passed to setUseLargeCells. Sizes change only when it is true, so
     * passing false later leaves the current widths as they are.
     */
    public boolean useLargeCells = false;

    public Paint mainBluePaint;
    public Paint underlinedBluePaint;
    public Paint inactiveBluePaint;
    public Paint orangePaint;

    /**
     * These four are TextPaint instances with anti-aliasing. dateFontPaint is also the white paint
     * that subclasses use for grid border lines.
     */
    public Paint dateFontPaint;
    public Paint weekNameFontPaint;
    public Paint priceFontPaint;
    public Paint currencyFontPaint;

    public Paint gridPaint;
    /**
     * No color is set here; drawMinItem sets it to the cell's fill color before each use.
     */
    public Paint minPaint;


    public CustomBaseView(Context context) {
        super(context);
        initParams(context);
    }

    public CustomBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context);
    }

    public CustomBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams(context);
    }

    /**
     * Resets to the default square layout. For example, with COLUMN_WIDTH at 80 px, each cell is
     * 80 by 80 and the grid is 560 by 560. Any width set earlier by the two setters is
     * overwritten.
     */
    public final void calculateSizes(Context context) {
        UIUtil.getActionBarHeight(context);

        totalGridWidth = totalGridHeight = (int) (COLUMN_WIDTH * 7);
        cellWidth = cellHeight = (int) COLUMN_WIDTH;
    }

    /**
     * Each of the four rect helpers builds a new Rect from the given edges and fills it with one
     * of the state paints.
     */
    public void drawInactiveRect(Canvas canvas, int left, int top, int right, int bottom) {
        Rect rect = new Rect();
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, inactiveBluePaint);
    }

    public void drawRegularRect(Canvas canvas, int left, int top, int right, int bottom) {
        Rect rect = new Rect();
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, mainBluePaint);
    }

    public void drawUnderlinedBlueRect(Canvas canvas, int left, int top, int right, int bottom) {
        Rect rect = new Rect();
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, underlinedBluePaint);
    }

    public void drawUnderlinedOrangeRect(Canvas canvas, int left, int top, int right, int bottom) {
        Rect rect = new Rect();
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, orangePaint);
    }

    /**
     * Every call creates new Paint objects and replaces the previous ones. Only the text paints
     * get anti-aliasing; the four fill paints and gridPaint do not.
     */
    public final void initPaints(Context context) {
        mainBluePaint = new Paint();
        mainBluePaint.setColor(MAIN_BLUE_RECOURSE);

        underlinedBluePaint = new Paint();
        underlinedBluePaint.setColor(UNDERLINED_BLUE_RECOURSE);

        inactiveBluePaint = new Paint();
        inactiveBluePaint.setColor(INACTIVE_BLUE_RECOURSE);

        orangePaint = new Paint();
        orangePaint.setColor(ORANGE_RECOURSE);

        dateFontPaint = new TextPaint();
        dateFontPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        dateFontPaint.setColor(Color.WHITE);
        dateFontPaint.setTextSize(DATES_SIZE);

        weekNameFontPaint = new TextPaint();
        weekNameFontPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        weekNameFontPaint.setColor(Color.WHITE);
        weekNameFontPaint.setTextSize(WEEK_NAME_SIZE);

        priceFontPaint = new TextPaint();
        priceFontPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        priceFontPaint.setColor(Color.WHITE);
        priceFontPaint.setTextSize(PRICE_TEXT_SIZE);

        currencyFontPaint = new TextPaint();
        currencyFontPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        currencyFontPaint.setColor(Color.WHITE);
        currencyFontPaint.setStyle(Paint.Style.FILL);
        currencyFontPaint.setTextSize(CURRENCY_TEXT_SIZE);

        gridPaint = new Paint();
        gridPaint.setColor(Color.WHITE);

        minPaint = new TextPaint();
        minPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        minPaint.setStyle(Paint.Style.FILL);
        minPaint.setTextSize(CURRENCY_TEXT_SIZE);
    }

    /**
     * Paints are built before sizes, but neither method reads anything the other sets, so the
     * order does not change the result.
     */
    public final void initParams(Context context) {
        initPaints(context);
        calculateSizes(context);
    }

    /**
     * Passing true makes one cell span the screen width minus HEADER_HEIGHT. For example, a 1080
     * px screen with a 120 px header gives a cell and grid 960 px wide. Heights stay unchanged,
     * and passing false does nothing.
     */
    public void setOneDirectionFlight(boolean isOneDirection) {
        if (isOneDirection) {
            cellWidth = totalGridWidth = (int) (UIUtil.getScreenDimension(getContext()).x - HEADER_HEIGHT);
        }
    }

    /**
     * Large cells widen only the columns: the grid becomes seven COLUMN_WIDTH_LARGE cells wide
     * while keeping seven rows of COLUMN_WIDTH. Calling this after setOneDirectionFlight(true)
     * replaces that width.
     */
    public void setUseLargeCells(boolean useLargeCells) {
        this.useLargeCells = useLargeCells;
        if (useLargeCells) {
            cellWidth = (int) COLUMN_WIDTH_LARGE;
            totalGridWidth = cellWidth * 7;
            totalGridHeight = (int) (COLUMN_WIDTH * 7);
        }
    }
}

/*
 * Draws a scrollable price grid from a rows-by-columns NDCell array, shifted by offsetX and
 * offsetY. Finger scrolls pass through a GestureDetector into checkAndSetOffsetValues, which
 * clamps the offsets. The clamped offsets then go to an OnGridScrollListener, and the view
 * redraws. External code can shift the grid with deltas through setOffsetValues. Drawing writes
 * each cell's position, and getTouchedCell reads those positions back so that a tap on a priced
 * cell is reported to an OnChoosePriceListener as row and column.
 */
package valnevik.com.widgets.nearest_dates;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import valnevik.com.ValnevikApp;

import com.valnevik.R;

public class CustomPriceGridView extends CustomBaseView {
    /**
     * Read once when the class is initialized, and drawn under every price.
     */
    public static final String CURRENCY_LABEL = ValnevikApp.Companion.getInstance().getResources().getString(R.string.nearest_dates_currency_label);
    public GestureDetector gestureDetector;

    /**
     * checkAndSetOffsetValues keeps these between minus the scrollable excess and 0. A value of
     * -200 means the content is shifted 200 px left or up.
     */
    public int offsetX = 0, offsetY = 0;

    /**
     * Starts empty, so nothing is drawn until setTimesGridCell supplies cells. Each cell's left
     * and top are written during drawing.
     */
    public NDCell[][] cellsToDraw = new NDCell[0][0];

    public OnGridScrollListener onGridScrollListener;

    public OnChoosePriceListener onChoosePriceListener;

    public void setOnChoosePriceListener(OnChoosePriceListener onChoosePriceListener) {
        this.onChoosePriceListener = onChoosePriceListener;
    }

    public CustomPriceGridView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new MyGestureListener());
    }

    public CustomPriceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new MyGestureListener());
    }

    public CustomPriceGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new MyGestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector turns events into onScroll and onSingleTapUp calls. Returning true
        // regardless keeps the rest of each gesture coming to this view.
        if (gestureDetector.onTouchEvent(event)) {
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawTimesGrid(canvas);
    }

    public void setOnGridScrollListener(OnGridScrollListener onGridScrollListener) {
        this.onGridScrollListener = onGridScrollListener;
    }

    /**
     * Applies a delta and clamps the result to the range from minus the max scroll to 0.
     */
    public final void checkAndSetOffsetValues(int dx, int dy) {
        Rect drawingRect = new Rect();
        getDrawingRect(drawingRect);

        // When the grid is no larger than the view, the max is 0, so the offsets stay at 0.
        int xMaxScroll = Math.max(0, totalGridWidth - drawingRect.width());
        int yMaxScroll = Math.max(0, totalGridHeight - drawingRect.height());

        // Example: a grid 700 wide in a 500 wide view gives a max of 200. Moving from -150 by -80
        // reaches -230, so the second branch sets -200. A dx of +200 reaches +50, so the third
        // branch sets 0. The max is never negative, so one of the three branches always matches.
        if (offsetX + dx >= -xMaxScroll && offsetX + dx <= 0) {
            offsetX += dx;
        } else if (offsetX + dx < -xMaxScroll && offsetX + dx <= 0) {
            offsetX = -xMaxScroll;
        } else if (offsetX + dx >= -xMaxScroll && offsetX + dx > 0) {
            offsetX = 0;
        }
        if (offsetY + dy >= -yMaxScroll && offsetY + dy <= 0) {
            offsetY += dy;
        } else if (offsetY + dy < -yMaxScroll && offsetY + dy <= 0) {
            offsetY = -yMaxScroll;
        } else if (offsetY + dy >= -yMaxScroll && offsetY + dy > 0) {
            offsetY = 0;
        }
    }

    public final void drawTimesGrid(Canvas canvas)
    {
        // The canvas is first cleared to transparent. It is then translated by the offsets so
        // every cell can be drawn in grid coordinates.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        int timesRowCellsVerticalCenter = cellHeight / 2;
        canvas.save();
        canvas.translate(offsetX, offsetY);
        Rect coordToPrintText = new Rect();
        for (int i = 0; i < cellsToDraw.length; i++) {
            // columns are drawn from right to left
            for (int j = cellsToDraw[i].length - 1; j >= 0; j--) {

                int currentCellColor;

                // A cell counts as priced when its price is non-empty and not "0". Fill priority
                // is underlined, then chosen, then regular. The chosen fill color is kept so the
                // MIN text can match it.
                if (!TextUtils.isEmpty(cellsToDraw[i][j].price) && !cellsToDraw[i][j].price.equals("0")) {
                    if (cellsToDraw[i][j].underlined) {
                        drawUnderlinedPriceCell(canvas, i, j);
                        currentCellColor = UNDERLINED_BLUE_RECOURSE;
                    } else if (cellsToDraw[i][j].chosen) {
                        drawChosenPriceCell(canvas, i, j);
                        currentCellColor = ORANGE_RECOURSE;
                    } else {
                        drawRegularPriceCell(canvas, i, j);
                        currentCellColor = MAIN_BLUE_RECOURSE;
                    }
                    if (cellsToDraw[i][j].minPrice) {
                        drawMinItem(canvas, i, j, currentCellColor);
                    }
                } else {
                    drawInactivePriceCell(canvas, i, j);
                }

                if (!TextUtils.isEmpty(cellsToDraw[i][j].price) && !cellsToDraw[i][j].price.equals("0")) {
                    // The price is centered horizontally with its baseline at the cell's vertical
                    // middle. The currency label is centered below it, lower by its own height
                    // plus WEEK_NAME_PADDING. One Rect is reused for both measurements.
                    priceFontPaint.getTextBounds(cellsToDraw[i][j].price, 0,
                            cellsToDraw[i][j].price.length(), coordToPrintText);
                    canvas.drawText(cellsToDraw[i][j].price, j * cellWidth + (cellWidth - coordToPrintText.width()) / 2,
                            i * cellHeight + timesRowCellsVerticalCenter, priceFontPaint);

                    currencyFontPaint.getTextBounds(CURRENCY_LABEL, 0,
                            CURRENCY_LABEL.length(), coordToPrintText);
                    canvas.drawText(CURRENCY_LABEL, j * cellWidth + (cellWidth - coordToPrintText.width()) / 2,
                            i * cellHeight + timesRowCellsVerticalCenter + coordToPrintText.height() + WEEK_NAME_PADDING, currencyFontPaint);
                }

                // Positions are recorded in grid coordinates, before translation. getTouchedCell
                // matches against them after adding the offsets to the touch point, so hit testing
                // follows the last drawn layout.
                cellsToDraw[i][j].left = j * cellWidth;
                cellsToDraw[i][j].top = i * cellHeight;

                // White lines mark each cell's left, top and bottom edges. A right edge shows only
                // as the left edge of the next column.
                canvas.drawLine(j * cellWidth, i * cellHeight, j * cellWidth, i * cellHeight + cellHeight,
                        dateFontPaint);

                canvas.drawLine(j * cellWidth, i * cellHeight, j * cellWidth + cellWidth, i * cellHeight,
                        dateFontPaint);

                canvas.drawLine(j * cellWidth, i * cellHeight + cellHeight, j * cellWidth + cellWidth, i * cellHeight
                        + cellHeight, dateFontPaint);
            }
        }
        // Undoes the offset translation so later drawing on this canvas is not shifted.
        canvas.restore();
    }

    /**
     * Draw useful info cell (with price and currency)
     */
    public final void drawRegularPriceCell(Canvas canvas, int yIndex, int xIndex) {
        drawRegularRect(canvas, xIndex * cellWidth, yIndex * cellHeight, xIndex * cellWidth + cellWidth, yIndex * cellHeight
                + cellHeight);
    }

    /**
     * Draw useful info cell (with price and currency) when chosen
     */
    public final void drawChosenPriceCell(Canvas canvas, int yIndex, int xIndex) {
        drawUnderlinedOrangeRect(canvas, xIndex * cellWidth, yIndex * cellHeight, xIndex * cellWidth + cellWidth, yIndex * cellHeight + cellHeight);
    }

    /**
     * Draw useful info cell (with price and currency) when underlined
     */
    public final void drawUnderlinedPriceCell(Canvas canvas, int yIndex, int xIndex) {
        drawUnderlinedBlueRect(canvas, xIndex * cellWidth, yIndex * cellHeight, xIndex * cellWidth + cellWidth, yIndex * cellHeight + cellHeight);
    }


    /**
     * Draw MIN item
     */
    public final void drawMinItem(Canvas canvas, int yIndex, int xIndex, int backgroundColor) {
        // The triangle fills the cell's lower right corner with legs of cellHeight/2. For a 100 by
        // 100 cell at the origin, its corners are (100,50), (100,100) and (50,100).
        int topX = xIndex * cellWidth + cellWidth;
        int topY = yIndex * cellHeight + cellHeight / 2;

        int bottomX = topX;
        int bottomY = topY + cellHeight / 2;

        int leftX = topX - cellHeight / 2;
        int leftY = topY + cellHeight / 2;

        // A new paint is built on each call. The triangle is filled white so the MIN text, drawn
        // in the cell's own color, stands out on it.
        Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trianglePaint.setStrokeWidth(4);
        trianglePaint.setColor(Color.WHITE);
        trianglePaint.setStyle(Paint.Style.FILL);
        trianglePaint.setAntiAlias(true);

        Path path = new Path();
        path.reset();
        path.moveTo(topX, topY);
        path.lineTo(bottomX, bottomY);
        path.lineTo(leftX, leftY);
        path.lineTo(topX, topY);

        canvas.drawPath(path, trianglePaint);
        canvas.save();
        // Rotating -45 degrees around the corner lines the text up with the triangle's slanted
        // edge. In the rotated frame the text is centered over the corner, with its baseline 1.5
        // text heights above it.
        canvas.rotate(-45, bottomX, bottomY);
        Rect coordsToPrint = new Rect();
        String minChariter = "MIN";
        minPaint.setColor(backgroundColor);
        minPaint.getTextBounds(minChariter, 0, minChariter.length(), coordsToPrint);
        canvas.drawText(minChariter, topX - coordsToPrint.width() / 2,
                bottomY - (coordsToPrint.height() + coordsToPrint.height() / 2), minPaint);
        canvas.restore();
    }

    /**
     * Draw greyed empty cell
     */
    public final void drawInactivePriceCell(Canvas canvas, int yIndex, int xIndex) {
        drawInactiveRect(canvas, xIndex * cellWidth, yIndex * cellHeight, xIndex * cellWidth + cellWidth, yIndex * cellHeight
                + cellHeight);
    }

    /**
     * Only the reference is stored and no redraw is requested. Cell positions for hit testing are
     * filled in on the next draw.
     */
    public void setTimesGridCell(NDCell[][] cellsToDraw) {
        this.cellsToDraw = cellsToDraw;
    }

    /**
     * Takes deltas, not absolute positions, then clamps them and requests a redraw.
     */
    public void setOffsetValues(int dx, int dy) {
        checkAndSetOffsetValues(dx, dy);
        invalidate();
    }

    /**
     * Adding |offset| converts view coordinates to grid coordinates, since offsets are never
     * positive. Comparisons are strict, so a touch on a border or outside all cells returns {-1,
     * -1}.
     */
    public final int[] getTouchedCell(int xTouched, int yTouched) {
        int[] coords = {-1, -1};
        xTouched += Math.abs(offsetX);
        yTouched += Math.abs(offsetY);
        // Cells never overlap, so at most one cell matches. If several did, the last one checked
        // would win.
        for (int i = 0; i < cellsToDraw.length; i++) {
            for (int j = 0; j < cellsToDraw[i].length; j++) {
                if (xTouched > cellsToDraw[i][j].left && yTouched > cellsToDraw[i][j].top
                        && xTouched < cellsToDraw[i][j].left + cellWidth && yTouched < cellsToDraw[i][j].top + cellHeight) {
                    coords[0] = i;
                    coords[1] = j;
                }
            }
        }
        return coords;
    }


    @Override
    public void setUseLargeCells(boolean useLargeCells) {
        super.setUseLargeCells(useLargeCells);
    }

    @Override
    public void setOneDirectionFlight(boolean isOneDirection) {
        super.setOneDirectionFlight(isOneDirection);
    }

    /**
     * Gesture listener of the grid
     *
     */
    public class MyGestureListener implements GestureDetector.OnGestureListener {

        private MyGestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // GestureDetector distances are the previous position minus the current one, so they
            // are negated. For example, a finger moving 20 px left gives distanceX 20, dx -20, and
            // content shifted left. The listener receives the clamped absolute offsets, not the
            // raw distances.
            checkAndSetOffsetValues((int) -distanceX, (int) -distanceY);
            if (onGridScrollListener != null) {
                onGridScrollListener.scrollRowTo(offsetX, offsetY);
            }
            invalidate();
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // The touch point is in view coordinates, and getTouchedCell adds the offsets
                // itself. A row index of -1 means no cell was hit, and empty or "0" cells are not
                // reported.
                int[] clickedCoords = getTouchedCell(x, y);
                if (onChoosePriceListener != null && clickedCoords[0] != -1) {
                    if (!TextUtils.isEmpty(cellsToDraw[clickedCoords[0]][clickedCoords[1]].price)
                            && !cellsToDraw[clickedCoords[0]][clickedCoords[1]].price.equals("0")) {
                        onChoosePriceListener.onPriceChosen(clickedCoords[0], clickedCoords[1]);
                    }
                }

            }
            return false;
        }

    }
}

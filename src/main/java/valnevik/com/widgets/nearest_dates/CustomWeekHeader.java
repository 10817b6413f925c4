/*
 * Draws one row of day header cells on a canvas and sizes itself for that row. Drawing runs in two
 * passes over the same headers array. The first pass fills underlined cells with the orange paint.
 * The second pass draws each cell's background through the inherited helpers, then the day text,
 * the week name and the grid lines. Measuring sets cellWidth, which every drawing step multiplies
 * by the cell index, so measure must run before drawing.
 */
package valnevik.com.widgets.nearest_dates;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

public class CustomWeekHeader extends CustomBaseView {

  public NDHeader[] headers = {};

  public boolean horizontal;

  public int cellWidth;

  public CustomWeekHeader(Context context) {
    super(context);
  }

  public CustomWeekHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomWeekHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public final void drawHeader(Canvas canvas) {

    //draw Header Cells
    Rect rect = new Rect();
    // This fill runs for all cells before any text or lines are drawn, so the later drawing lands
    // on top of the orange background.
    for (int i = 0; i < headers.length; i++) {
      if (headers[i].underlined) {
        rect.set(i * cellWidth, 0, (i + 1) * cellWidth, (int) HEADER_HEIGHT);
        canvas.drawRect(rect, orangePaint);
      }
    }

    int textVerticalPadding = (int) (HEADER_HEIGHT / 3);
    // Half a cell width marks the cell's horizontal centre. The day text ends at that centre and
    // the week name starts just after it. For example, with cellWidth 100, cell 2 and a text 20
    // wide, the day is drawn at x = 200 + 50 - 20 = 230 and ends at 250.
    int dayXPadding = (int) (cellWidth / 2);

    float y;
    Rect textBounds = new Rect();

    for (int i = 0; i < headers.length; i++) {
      if (headers[i].underlined) {
        drawUnderlinedHeaderCell(canvas, i);
      } else {
        drawRegularHeaderCell(canvas, i);
      }
      dateFontPaint.getTextBounds(headers[i].dayStr, 0, headers[i].dayStr.length(), textBounds);
      // The baseline sits one third of the header height down, plus the measured text height, so
      // taller text moves lower.
      canvas.drawText(headers[i].dayStr, i * cellWidth + dayXPadding - textBounds.width(),
          textVerticalPadding + textBounds.height(), dateFontPaint);
      weekNameFontPaint.getTextBounds(headers[i].weekNameStr, 0, headers[i].weekNameStr.length(), textBounds);
      canvas.drawText(headers[i].weekNameStr, i * cellWidth + dayXPadding + WEEK_NAME_PADDING,
          textVerticalPadding + textBounds.height(), weekNameFontPaint);
      // vertical lines
      canvas.drawLine(i * cellWidth, 0, i * cellWidth, HEADER_HEIGHT, dateFontPaint);
      y = HEADER_HEIGHT;
      // horizontal lines
      canvas.drawLine(i * cellWidth, y, i * cellWidth + cellWidth, y, dateFontPaint);
    }
    // The loop draws only each cell's left edge, so this draws the closing right edge after a
    // seventh column.
    canvas.drawLine(cellWidth * 7, 0, cellWidth * 7, HEADER_HEIGHT, dateFontPaint);
  }

  public final void drawRegularHeaderCell(Canvas canvas, int i) {
    drawRegularRect(canvas, i * cellWidth, 0, i * cellWidth + cellWidth, (int) HEADER_HEIGHT);
  }

  public final void drawUnderlinedHeaderCell(Canvas canvas, int i) {
    drawUnderlinedOrangeRect(canvas, i * cellWidth, 0, i * cellWidth + cellWidth, (int) HEADER_HEIGHT);
  }

  @Override
  public void onDraw(Canvas canvas) {
    drawHeader(canvas);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Large cells apply only when both flags are set. Otherwise only cellWidth changes here, and
    // totalGridWidth keeps its inherited value.
    if (useLargeCells && horizontal) {
      totalGridWidth = (int) (7 * COLUMN_WIDTH_LARGE);
      cellWidth = (int) COLUMN_WIDTH_LARGE;
    } else {
      cellWidth = (int) COLUMN_WIDTH;
    }
    setMeasuredDimension(totalGridWidth, totalGridHeight);
  }

  public void setDateItemsArray(NDHeader[] headers) {
    this.headers = headers;
  }

  public void setHorizontal(boolean horizontal) {
    this.horizontal = horizontal;
  }

  @Override
  public void setUseLargeCells(boolean useLargeCells) {
    // Only stores the flag, which takes effect the next time the view is measured.
    this.useLargeCells = useLargeCells;
  }
}

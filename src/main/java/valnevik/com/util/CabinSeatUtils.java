/*
 * Adds up the prices of selected seats held in nested maps, and derives a zoom level for a cabin
 * seat map from its column and row counts.
 */
package valnevik.com.util;

import valnevik.com.avia.model.booking.seats.RowDetail;

import java.util.Map;
import java.util.Set;

public class CabinSeatUtils {

  public static int getTotalPriceForSeats(Map<String, Set<Map<String, Set<RowDetail>>>> selectedSeatsByBagTypes) {
    int totalSum = 0;

    for (String key : selectedSeatsByBagTypes.keySet()) {
      for (Map<String, Set<RowDetail>> seatsLine : selectedSeatsByBagTypes.get(key)) {
        for (String sectionKey : seatsLine.keySet()) {
          for (RowDetail detail : seatsLine.get(sectionKey)) {
            // Each price must be a decimal integer string, because Integer.parseInt throws
            // NumberFormatException on anything else.
            totalSum += Integer.parseInt(detail.getSeatPrice());
          }
        }
      }
    }

    return totalSum;
  }

  public static float getZoomForCabinParams(int columns, int rows) {
    // Zoom starts at 1.8 and moves 0.2 per row away from 10. Fewer rows zoom in and more rows zoom
    // out, so 14 rows give 1.8 - 0.8 = 1.0.
    float rowDiff = Math.abs(rows - 10) * 0.2f;
    int calcRows = rows;
    float defaultZoom = 1.8f;

    if (calcRows > 10) {
      defaultZoom = defaultZoom - rowDiff;
    } else if (calcRows < 10) {
      defaultZoom = defaultZoom + rowDiff;
    }

    float columnDiff = Math.abs(columns - 30) * 0.01f;
    int calcColumns = columns;

    // Columns adjust around 30 by 0.01 per column plus a stepped integer-division term. With 60
    // columns the zoom rises by 0.3 + (60/30)/2 = 1.3, and with 15 columns it falls by 0.15 +
    // (30/15)/2 = 1.15.
    if (calcColumns > 30) {
      defaultZoom += columnDiff + (calcColumns / 30) / 2f;
    } else if (calcColumns < 30) {
      defaultZoom -= columnDiff + (30 / calcColumns) / 2f;
    }

    return defaultZoom;
  }

}

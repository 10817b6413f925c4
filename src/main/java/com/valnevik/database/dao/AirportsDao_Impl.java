/*
 * Reads every row of the Airports table into Airport objects through the database passed to the
 * constructor.
 */
package com.valnevik.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.valnevik.database.entities.Airport;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class AirportsDao_Impl implements AirportsDao {
  public final RoomDatabase __db;

  public AirportsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Airport> getAirports() {
    final String _sql = "SELECT * FROM Airports";
    // The statement has zero bind arguments and comes from a pool, so it must be released. The
    // finally block does this after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, and getColumnIndexOrThrow
      // throws if one of them is absent.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameRus = _cursor.getColumnIndexOrThrow("name_rus");
      final int _cursorIndexOfCityRus = _cursor.getColumnIndexOrThrow("city_rus");
      final int _cursorIndexOfIataCode = _cursor.getColumnIndexOrThrow("iata_code");
      // With no WHERE or ORDER BY, every row comes back in whatever order SQLite yields. The list
      // is presized to the row count.
      final List<Airport> _result = new ArrayList<Airport>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Airport _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNameRus;
        _tmpNameRus = _cursor.getString(_cursorIndexOfNameRus);
        final String _tmpCityRus;
        _tmpCityRus = _cursor.getString(_cursorIndexOfCityRus);
        final String _tmpIataCode;
        _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
        _item = new Airport(_tmpId,_tmpNameRus,_tmpCityRus,_tmpIataCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

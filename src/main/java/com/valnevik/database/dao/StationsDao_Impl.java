/*
 * Runs one SQL query that selects the railstations rows whose station_code is among the given
 * codes and turns each row into a Station. The statement text is built first, then the codes are
 * bound, then the cursor is read. The cursor and the pooled statement are both let go in the
 * finally block, whether the mapping returns or throws.
 */
package com.valnevik.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.valnevik.database.entities.Station;

import java.util.ArrayList;
import java.util.List;

/**
 * Code lookups on railstations. Station is built from all seven columns in table order.
 */
@SuppressWarnings("unchecked")
public class StationsDao_Impl implements StationsDao {
  public final RoomDatabase __db;

  public StationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Station> getStationsByCodes(String[] codes) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM railstations WHERE station_code IN (");
    final int _inputSize = codes.length;
    // Adds one "?" per array element, so three codes give "IN (?,?,?)". The statement is acquired
    // with room for exactly that many arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, so codes[0] goes to index 1 and the last code to
    // codes.length. A null element is bound as SQL NULL, which no row's code equals under IN.
    int _argIndex = 1;
    for (String _item : codes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop, and a missing column throws
      // here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("station_code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("rus_name");
      final int _cursorIndexOfAlternateName = _cursor.getColumnIndexOrThrow("alternate_rus_name");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
      final int _cursorIndexOfIsCity = _cursor.getColumnIndexOrThrow("is_city");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      // The list is sized to the row count. Rows keep the order the query yields, not the order of
      // the codes.
      final List<Station> _result = new ArrayList<Station>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Station _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCode;
        _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAlternateName;
        _tmpAlternateName = _cursor.getString(_cursorIndexOfAlternateName);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        final int _tmpIsCity;
        _tmpIsCity = _cursor.getInt(_cursorIndexOfIsCity);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item_1 = new Station(_tmpId,_tmpCode,_tmpName,_tmpAlternateName,_tmpCountryCode,_tmpIsCity,_tmpPriority);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Hands the statement back to Room's pool, so it must not be used after this.
      _statement.release();
    }
  }
}

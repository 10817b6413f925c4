/*
 * Runs three read-only lookups on ZCDCITY and maps each row to a City through the same nine-column
 * reading. The lookups are a substring search over several columns capped at 15 rows, a membership
 * test on a list of codes, and a country-name search that keeps only the best row. Each method
 * acquires a pooled statement, binds its arguments, queries through the shared database, then
 * closes the cursor and releases the statement in a finally block, so both are freed even if
 * mapping throws. Null arguments are bound as SQL NULL rather than rejected.
 */
package com.valnevik.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.valnevik.database.entities.City;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CitiesDao_Impl implements CitiesDao {
  /**
   * The database this DAO was built with; every query here runs on its open helper.
   */
  public final RoomDatabase __db;

  public CitiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<City> getCities(String input) {
    // Matches input anywhere in the code, the Russian name, the alternate Russian name, the English
    // name or the Russian country name. The highest ZPRIORITY comes first, with at most 15 rows. A
    // % or _ in input acts as a wildcard. SQLite's LIKE ignores case only for ASCII letters, so
    // Cyrillic matches are case-sensitive.
    final String _sql = "SELECT * FROM ZCDCITY WHERE ZCITYCODE LIKE '%' || ? || '%' OR ZCITYRU LIKE '%' || ? || '%' OR ZCITYALTERNATERU LIKE '%' || ? || '%'  OR ZCITYEN LIKE '%' || ? || '%' OR ZCOUNTRYNAMERU LIKE '%' || ? || '%' ORDER BY ZPRIORITY DESC LIMIT 15";
    // There are five placeholders, one per LIKE, and this count must match the ? marks or binding
    // fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null input binds NULL. Since '%' || NULL || '%' is NULL, every LIKE yields NULL and the
    // method returns an empty list.
    if (input == null) {
      _statement.bindNull(_argIndex);
    } else {
      // With input "par", each pattern becomes '%par%', so a row whose ZCITYEN is "Paris" matches
      // through placeholder 4 because ASCII case is ignored.
      _statement.bindString(_argIndex, input);
    }
    _argIndex = 2;
    if (input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, input);
    }
    _argIndex = 3;
    if (input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, input);
    }
    // Parameter 4 tests ZCITYEN. All five placeholders get the same input.
    _argIndex = 4;
    if (input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, input);
    }
    _argIndex = 5;
    if (input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, input);
    }
    // The query runs only after all five placeholders are bound; an unbound placeholder would
    // count as NULL.
    final Cursor _cursor = __db.query(_statement);
    try {
      // The text columns are nullable in the schema, so getString may return null for them. Z_PK
      // and ZPRIORITY are NOT NULL and are read with getInt.
      final int _cursorIndexOfPk = _cursor.getColumnIndexOrThrow("Z_PK");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("ZCITYCODE");
      final int _cursorIndexOfCityRu = _cursor.getColumnIndexOrThrow("ZCITYRU");
      final int _cursorIndexOfCityEn = _cursor.getColumnIndexOrThrow("ZCITYEN");
      final int _cursorIndexOfCityAlternateRu = _cursor.getColumnIndexOrThrow("ZCITYALTERNATERU");
      final int _cursorIndexOfCityAlternateEn = _cursor.getColumnIndexOrThrow("ZCITYALTERNATEEN");
      final int _cursorIndexOfCountryNameRu = _cursor.getColumnIndexOrThrow("ZCOUNTRYNAMERU");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("ZCOUNTRYCODE");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("ZPRIORITY");
      // The list is presized to the row count, which the LIMIT keeps at 15 or fewer.
      final List<City> _result = new ArrayList<City>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final City _item;
        final int _tmpPk;
        _tmpPk = _cursor.getInt(_cursorIndexOfPk);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpCityRu;
        _tmpCityRu = _cursor.getString(_cursorIndexOfCityRu);
        final String _tmpCityEn;
        _tmpCityEn = _cursor.getString(_cursorIndexOfCityEn);
        final String _tmpCityAlternateRu;
        _tmpCityAlternateRu = _cursor.getString(_cursorIndexOfCityAlternateRu);
        final String _tmpCityAlternateEn;
        _tmpCityAlternateEn = _cursor.getString(_cursorIndexOfCityAlternateEn);
        final String _tmpCountryNameRu;
        _tmpCountryNameRu = _cursor.getString(_cursorIndexOfCountryNameRu);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item = new City(_tmpPk,_tmpCityCode,_tmpCityRu,_tmpCityEn,_tmpCityAlternateRu,_tmpCityAlternateEn,_tmpCountryNameRu,_tmpCountryCode,_tmpPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<City> getCitiesByCodes(String[] codes) {
    // The SQL is built on each call because the IN list length depends on codes. codes must not be
    // null, since codes.length is read immediately.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ZCDCITY WHERE ZCITYCODE IN (");
    final int _inputSize = codes.length;
    // Writes one ? per element, joined by commas, so three codes give "IN (?,?,?)". An empty array
    // writes none, and SQLite treats the empty IN () as false, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The leading 0 is the number of fixed parameters, none here, so the argument count equals the
    // array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding is 1-based and follows array order. A null element binds NULL, which IN never
    // matches, and duplicate codes do not duplicate rows because IN only tests membership.
    for (String _item : codes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // There is no ORDER BY, so rows come back in SQLite's order, not in the order of codes.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPk = _cursor.getColumnIndexOrThrow("Z_PK");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("ZCITYCODE");
      final int _cursorIndexOfCityRu = _cursor.getColumnIndexOrThrow("ZCITYRU");
      final int _cursorIndexOfCityEn = _cursor.getColumnIndexOrThrow("ZCITYEN");
      final int _cursorIndexOfCityAlternateRu = _cursor.getColumnIndexOrThrow("ZCITYALTERNATERU");
      final int _cursorIndexOfCityAlternateEn = _cursor.getColumnIndexOrThrow("ZCITYALTERNATEEN");
      final int _cursorIndexOfCountryNameRu = _cursor.getColumnIndexOrThrow("ZCOUNTRYNAMERU");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("ZCOUNTRYCODE");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("ZPRIORITY");
      final List<City> _result = new ArrayList<City>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final City _item_1;
        final int _tmpPk;
        _tmpPk = _cursor.getInt(_cursorIndexOfPk);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpCityRu;
        _tmpCityRu = _cursor.getString(_cursorIndexOfCityRu);
        final String _tmpCityEn;
        _tmpCityEn = _cursor.getString(_cursorIndexOfCityEn);
        final String _tmpCityAlternateRu;
        _tmpCityAlternateRu = _cursor.getString(_cursorIndexOfCityAlternateRu);
        final String _tmpCityAlternateEn;
        _tmpCityAlternateEn = _cursor.getString(_cursorIndexOfCityAlternateEn);
        final String _tmpCountryNameRu;
        _tmpCountryNameRu = _cursor.getString(_cursorIndexOfCountryNameRu);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item_1 = new City(_tmpPk,_tmpCityCode,_tmpCityRu,_tmpCityEn,_tmpCityAlternateRu,_tmpCityAlternateEn,_tmpCountryNameRu,_tmpCountryCode,_tmpPriority);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<City> getCountries(String input) {
    // LIMIT 1 keeps at most one City: the highest-ZPRIORITY row whose ZCOUNTRYNAMERU contains
    // input. Ties in priority fall to SQLite's scan order, and a null input returns an empty list,
    // as in getCities.
    final String _sql = "SELECT * FROM ZCDCITY WHERE ZCOUNTRYNAMERU LIKE '%' || ? || '%' ORDER BY ZPRIORITY DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (input == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, input);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPk = _cursor.getColumnIndexOrThrow("Z_PK");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("ZCITYCODE");
      final int _cursorIndexOfCityRu = _cursor.getColumnIndexOrThrow("ZCITYRU");
      final int _cursorIndexOfCityEn = _cursor.getColumnIndexOrThrow("ZCITYEN");
      final int _cursorIndexOfCityAlternateRu = _cursor.getColumnIndexOrThrow("ZCITYALTERNATERU");
      final int _cursorIndexOfCityAlternateEn = _cursor.getColumnIndexOrThrow("ZCITYALTERNATEEN");
      final int _cursorIndexOfCountryNameRu = _cursor.getColumnIndexOrThrow("ZCOUNTRYNAMERU");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("ZCOUNTRYCODE");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("ZPRIORITY");
      // The list is presized to 0 or 1, because of the LIMIT.
      final List<City> _result = new ArrayList<City>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final City _item;
        final int _tmpPk;
        _tmpPk = _cursor.getInt(_cursorIndexOfPk);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpCityRu;
        _tmpCityRu = _cursor.getString(_cursorIndexOfCityRu);
        final String _tmpCityEn;
        _tmpCityEn = _cursor.getString(_cursorIndexOfCityEn);
        final String _tmpCityAlternateRu;
        _tmpCityAlternateRu = _cursor.getString(_cursorIndexOfCityAlternateRu);
        final String _tmpCityAlternateEn;
        _tmpCityAlternateEn = _cursor.getString(_cursorIndexOfCityAlternateEn);
        final String _tmpCountryNameRu;
        _tmpCountryNameRu = _cursor.getString(_cursorIndexOfCountryNameRu);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item = new City(_tmpPk,_tmpCityCode,_tmpCityRu,_tmpCityEn,_tmpCityAlternateRu,_tmpCityAlternateEn,_tmpCountryNameRu,_tmpCountryCode,_tmpPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

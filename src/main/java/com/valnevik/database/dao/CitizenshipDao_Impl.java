/*
 * Runs three read queries on the citizenship table through the given RoomDatabase: all rows, rows
 * whose ZNAMERU contains a text, and the first row matching a code. Each query acquires a pooled
 * RoomSQLiteQuery, binds its arguments by 1-based index, finds the column positions by name and
 * maps each row to a Citizenship. In finally, it closes the cursor and hands the statement back to
 * the pool.
 */
package com.valnevik.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.valnevik.database.entities.Citizenship;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads ZCDCITYZENSHIP. Every method builds Citizenship from all five columns in table order.
 */
@SuppressWarnings("unchecked")
public class CitizenshipDao_Impl implements CitizenshipDao {
  /**
   * Used here only to run queries; no transaction or invalidation tracking is involved.
   */
  public final RoomDatabase __db;

  public CitizenshipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Citizenship> getAllCitizenships() {
    final String _sql = "SELECT * FROM ZCDCITYZENSHIP";
    // Acquired with 0 arguments because the SQL has no placeholders; the count given must match
    // the number of ? marks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails with IllegalArgumentException when a column is missing, before
      // any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Z_PK");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("ZCODE");
      final int _cursorIndexOfCodeIso = _cursor.getColumnIndexOrThrow("ZCODEISO");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("ZNAMERU");
      final int _cursorIndexOfPhoneCode = _cursor.getColumnIndexOrThrow("ZPHONECODE");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<Citizenship> _result = new ArrayList<Citizenship>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Citizenship _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCode;
        // getString returns null for a NULL text column, so Citizenship can receive null codes,
        // names or phone codes.
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpCodeIso;
        _tmpCodeIso = _cursor.getString(_cursorIndexOfCodeIso);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPhoneCode;
        _tmpPhoneCode = _cursor.getString(_cursorIndexOfPhoneCode);
        _item = new Citizenship(_tmpId,_tmpCode,_tmpCodeIso,_tmpName,_tmpPhoneCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the cursor is closed and the statement returned to the
      // pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Citizenship> getCitizenships(String query) {
    // The text is joined between % wildcards, so "ros" matches any name containing it; SQLite's
    // LIKE ignores case only for ASCII letters, and a % or _ in the text acts as a wildcard.
    final String _sql = "SELECT * FROM ZCDCITYZENSHIP WHERE ZNAMERU LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // '%' || NULL || '%' is NULL, so a null query matches no rows and an empty list comes back.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Z_PK");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("ZCODE");
      final int _cursorIndexOfCodeIso = _cursor.getColumnIndexOrThrow("ZCODEISO");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("ZNAMERU");
      final int _cursorIndexOfPhoneCode = _cursor.getColumnIndexOrThrow("ZPHONECODE");
      final List<Citizenship> _result = new ArrayList<Citizenship>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Citizenship _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpCodeIso;
        _tmpCodeIso = _cursor.getString(_cursorIndexOfCodeIso);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPhoneCode;
        _tmpPhoneCode = _cursor.getString(_cursorIndexOfPhoneCode);
        _item = new Citizenship(_tmpId,_tmpCode,_tmpCodeIso,_tmpName,_tmpPhoneCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Citizenship getCitizenship(String code) {
    // IS instead of = lets a null code match rows whose ZCODE or ZCODEISO is NULL, and the code is
    // tried against both columns, so a value finds its row by either code.
    final String _sql = "SELECT * FROM ZCDCITYZENSHIP WHERE ZCODE IS ? OR ZCODEISO IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // The second placeholder is bound to the same code because each ? is numbered and bound
    // separately.
    _argIndex = 2;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Z_PK");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("ZCODE");
      final int _cursorIndexOfCodeIso = _cursor.getColumnIndexOrThrow("ZCODEISO");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("ZNAMERU");
      final int _cursorIndexOfPhoneCode = _cursor.getColumnIndexOrThrow("ZPHONECODE");
      final Citizenship _result;
      // Only the first matching row is read; with several matches the one returned follows
      // SQLite's row order, and with none the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpCodeIso;
        _tmpCodeIso = _cursor.getString(_cursorIndexOfCodeIso);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPhoneCode;
        _tmpPhoneCode = _cursor.getString(_cursorIndexOfPhoneCode);
        _result = new Citizenship(_tmpId,_tmpCode,_tmpCodeIso,_tmpName,_tmpPhoneCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Holds the concrete database class that AppDatabase loads by name. createOpenHelper wraps
 * callbacks that create, drop, open and validate the single TextEntity table, plus
 * room_master_table, and passes them to z0.b_2 with the context and name from the configuration.
 * The hash string passed with the callback is the same one that createAllTables writes into
 * room_master_table. createInvalidationTracker tracks only TextEntity, clearAllTables empties it
 * inside a transaction, and textDao lazily builds one TextDao_Impl bound to this database.
 */
package com.calvemex.feelworld.room;

import android.content.Context;
import android.database.Cursor;

import com.calvemex.feelworld.room.dao.TextDao;
import com.calvemex.feelworld.room.dao.TextDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import u0.d_2;
import u0.i_2;
import u0.m_2;

import z0.c_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked read in textDao sees a fully constructed DAO.
  private volatile TextDao _textDao;

  @Override
  public y0.b_2 createOpenHelper(d_2 configuration) {
    final m_2 _openCallback = new m_2(configuration, new m_2.a_2(1) {
      @Override
      public void createAllTables(y0.a_2 _db) {
        // id is the AUTOINCREMENT primary key, so SQLite does not reuse ids of deleted rows; the
        // other three columns reject NULL.
        _db.o("CREATE TABLE IF NOT EXISTS `TextEntity` (`title` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on primary key 42 overwrites the row if it already exists, so only one
        // stored hash row is kept.
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5238ceb0df83148184cca6342bcf8fb7')");
      }

      @Override
      public void dropAllTables(y0.a_2 _db) {
        _db.o("DROP TABLE IF EXISTS `TextEntity`");
        if (mCallbacks != null) {
          // The registered callbacks have no handlers here; they are only null-checked
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(y0.a_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(y0.a_2 _db) {
        // The handle is stored before the invalidation tracker is initialized with it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onPreMigrate(y0.a_2 _db) {
        // Drop the FTS content sync triggers before migrating
        final ArrayList<String> _triggers = new ArrayList<String>();
        // All trigger names are collected and the cursor is closed before any DROP runs, so no
        // statement executes while the query is still being read.
        final Cursor _cursor = _db.I("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          // Only triggers carrying this prefix are dropped; every other trigger stays.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _db.o("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      @Override
      public m_2.b_2 onValidateSchema(y0.a_2 _db) {
        // In the expected shape every column is NOT NULL, only id has primary-key position 1, and
        // there are no foreign keys or indices. The last argument is 1 here, while columns read
        // back from the database below pass 2.
        final HashMap<String, x0.d_2.a_2> _columnsTextEntity = new HashMap<String, x0.d_2.a_2>(4);
        _columnsTextEntity.put("title", new x0.d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsTextEntity.put("content", new x0.d_2.a_2("content", "TEXT", true, 0, null, 1));
        _columnsTextEntity.put("time", new x0.d_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsTextEntity.put("id", new x0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<x0.d_2.b_2> _foreignKeysTextEntity = new HashSet<x0.d_2.b_2>(0);
        final HashSet<x0.d_2.d_3> _indicesTextEntity = new HashSet<x0.d_2.d_3>(0);
        final x0.d_2 _infoTextEntity = new x0.d_2("TextEntity", _columnsTextEntity, _foreignKeysTextEntity, _indicesTextEntity);

        // Read the existing columns
        final HashMap<String, x0.d_2.a_2> _existingColumns = new HashMap<String, x0.d_2.a_2>();
        final Cursor _columnCursor = _db.I("PRAGMA table_info(`TextEntity`)");
        try {
          if (_columnCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnCursor.getColumnIndex("name");
            final int _typeIndex = _columnCursor.getColumnIndex("type");
            final int _notNullIndex = _columnCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
            while (_columnCursor.moveToNext()) {
              final String _name = _columnCursor.getString(_nameIndex);
              final String _type = _columnCursor.getString(_typeIndex);
              final boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
              final String _defaultValue = _columnCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new x0.d_2.a_2(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnCursor.close();
        }

        // Read the existing foreign keys
        final HashSet<x0.d_2.b_2> _existingForeignKeys = new HashSet<x0.d_2.b_2>();
        final Cursor _foreignKeyCursor = _db.I("PRAGMA foreign_key_list(`TextEntity`)");
        try {
          final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
          final List<x0.d_2.c_2> _foreignKeyColumns = x0.d_2.a(_foreignKeyCursor);
          final int _count = _foreignKeyCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeyCursor.moveToPosition(_position);
            if (_foreignKeyCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeyCursor.getInt(_idIndex);
              final ArrayList<String> _fromColumns = new ArrayList<String>();
              final ArrayList<String> _toColumns = new ArrayList<String>();
              for (x0.d_2.c_2 _column : _foreignKeyColumns) {
                if (_column.f == _id) {
                  _fromColumns.add(_column.h);
                  _toColumns.add(_column.i);
                }
              }
              _existingForeignKeys.add(new x0.d_2.b_2(_foreignKeyCursor.getString(_tableIndex),
                      _foreignKeyCursor.getString(_onDeleteIndex), _foreignKeyCursor.getString(_onUpdateIndex),
                      _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeyCursor.close();
        }

        // Read the existing indices; null when they cannot be read
        HashSet<x0.d_2.d_3> _existingIndices = null;
        final Cursor _indexCursor = _db.I("PRAGMA index_list(`TextEntity`)");
        try {
          final int _nameIndex = _indexCursor.getColumnIndex("name");
          final int _originIndex = _indexCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            _existingIndices = new HashSet<x0.d_2.d_3>();
            while (_indexCursor.moveToNext()) {
              // Origin c marks indices made by CREATE INDEX; indices created by UNIQUE or PRIMARY
              // KEY constraints are skipped.
              if (!"c".equals(_indexCursor.getString(_originIndex))) {
                continue;
              }
              final x0.d_2.d_3 _index = x0.d_2.b(_db, _indexCursor.getString(_nameIndex),
                      _indexCursor.getInt(_uniqueIndex) == 1);
              // One unreadable index sets the whole set to null instead of leaving it partial, and
              // reading stops.
              if (_index == null) {
                _existingIndices = null;
                break;
              }
              _existingIndices.add(_index);
            }
          }
        } finally {
          _indexCursor.close();
        }

        final x0.d_2 _existingTextEntity = new x0.d_2("TextEntity", _existingColumns, _existingForeignKeys, _existingIndices);
        // On a mismatch the result carries false and a message showing the expected and found
        // table descriptions.
        if (!_infoTextEntity.equals(_existingTextEntity)) {
          return new m_2.b_2(false, "TextEntity(com.calvemex.feelworld.room.entity.TextEntity).\n"
                  + " Expected:\n" + _infoTextEntity + "\n"
                  + " Found:\n" + _existingTextEntity);
        }
        return new m_2.b_2(true, null);
      }

      @Override
      public void onPostMigrate(y0.a_2 _db) {}
    }, "5238ceb0df83148184cca6342bcf8fb7", "5fbf67921e9d49a0face2c3b23b9618e");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final c_2 _factory = (c_2) configuration.a;
    return new z0.b_2(_context, _name, _openCallback, false);
  }

  @Override
  public i_2 createInvalidationTracker() {
    // Both maps are empty, so TextEntity is tracked with no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new i_2(this, _shadowTablesMap, _viewTables, "TextEntity");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final y0.a_2 _db = super.getOpenHelper().E();
    try {
      super.beginTransaction();
      // The delete commits only if setTransactionSuccessful is reached; endTransaction in the
      // finally block closes the transaction either way.
      _db.o("DELETE FROM `TextEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM come after endTransaction because SQLite refuses VACUUM inside
      // an open transaction. The checkpoint cursor is closed immediately, and VACUUM runs only
      // when _db.K() is false.
      _db.I("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.K()) {
        _db.o("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO interface; the converter list comes from TextDao_Impl.
    _typeConvertersMap.put(TextDao.class, TextDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public TextDao textDao() {
    // Once the DAO exists, the fast path returns it without locking; the second check under the
    // lock stops two threads from each creating one.
    if (_textDao != null) {
      return _textDao;
    } else {
      synchronized(this) {
        if(_textDao == null) {
          _textDao = new TextDao_Impl(this);
        }
        return _textDao;
      }
    }
  }
}

/*
 * Stores VideoRecycleBean records in the SQLite table videoRecycleFile through Room and reads them
 * back as beans. The constructor builds three entity adapters (insert, delete by _id, full-row
 * update by _id) and one shared delete-by-path statement, which all hold the same RoomDatabase.
 * Each write method wraps its adapter or statement in a begin, mark-successful, end transaction,
 * so an exception rolls back the whole call. Each read method binds its arguments to a pooled
 * RoomSQLiteQuery, finds all 18 column indexes by name, and copies every row into a bean with NULL
 * kept as null. It then closes the cursor and releases the query in a finally block. The iswifi
 * Boolean is stored as the integer 1 or 0 and read back by testing for nonzero.
 */
package com.valvolia.boya.media.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvolia.boya.media.bean.VideoRecycleBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements VideoRecycleDao over one RoomDatabase. The constructor builds the SQL text and bind
 * logic once, and every DAO call reuses them, so the column lists in the insert and update strings
 * must stay in step with the bind indices and with the column names the read methods look up.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoRecycleDao_Impl implements VideoRecycleDao {
  // The database every statement and query runs against, and the owner of the transactions that
  // each write method begins and ends.
  private final RoomDatabase __db;

  // Insert uses INSERT OR ABORT, so a constraint conflict aborts the statement and the exception
  // reaches the caller. The enclosing transaction then ends without being marked successful.
  private final EntityInsertionAdapter<VideoRecycleBean> __insertionAdapterOfVideoRecycleBean;

  // Builds a DELETE keyed only on `_id`, so the other fields of a bean passed for deletion play no
  // part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<VideoRecycleBean> __deletionAdapterOfVideoRecycleBean;

  // Builds an UPDATE that rewrites all 18 columns of the row whose `_id` equals the bean's id.
  private final EntityDeletionOrUpdateAdapter<VideoRecycleBean> __updateAdapterOfVideoRecycleBean;

  // A single reusable statement for deleting by path; callers must acquire it and release it after
  // each use so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVideoByPath;

  // Only stores the database and creates the adapter objects; none of these lines touches the
  // database.
  public VideoRecycleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoRecycleBean = new EntityInsertionAdapter<VideoRecycleBean>(__db) {
      @Override
      public String createQuery() {
        // The 18 placeholders are filled in this column order by bind below: index 1 is `_id`,
        // index 8 is `bitsize`, and index 18 is `iswifi`, so reordering this list requires
        // reordering the bind calls.
        return "INSERT OR ABORT INTO `videoRecycleFile` (`_id`,`filename`,`path`,`dir`,`company`,`appname`,`samplingrate`,`bitsize`,`bitrate`,`chanell`,`filedate`,`filetime`,`filesize`,`filetype`,`info`,`recycletime`,`releaseday`,`iswifi`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoRecycleBean value) {
        // Every nullable field is tested before binding because bindLong and bindString need a
        // real value; a null id is bound as SQL NULL instead of being unboxed, which would throw a
        // NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getVideoName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoName());
        }
        if (value.getVideoPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoPath());
        }
        if (value.getVideoParent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoParent());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompany());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppName());
        }
        // The numeric wrappers (Integer or Long) are unboxed to long only after the null check, so
        // a missing value becomes NULL in the column rather than 0.
        if (value.getVideoSamplingRate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getVideoSamplingRate());
        }
        // getVideoFormat fills column `bitsize` (index 8); the read methods map `bitsize` back
        // into the same constructor slot, so a round trip keeps the value.
        if (value.getVideoFormat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getVideoFormat());
        }
        if (value.getVideoBitRate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getVideoBitRate());
        }
        if (value.getVideoChannel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getVideoChannel());
        }
        if (value.getVideoDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getVideoDate());
        }
        if (value.getVideoTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getVideoTime());
        }
        if (value.getVideoSize() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getVideoSize());
        }
        if (value.getVideoType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getVideoType());
        }
        if (value.getVideoInfo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVideoInfo());
        }
        if (value.getRecycleTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getRecycleTime());
        }
        if (value.getReleaseDay() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getReleaseDay());
        }
        // Converts the Boolean to an integer column value in two steps: true becomes 1, false
        // becomes 0, and null stays null so the column gets NULL, not 0.
        final Integer _tmp;
        if (value.getIsWifi() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsWifi() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
      }
    };
    // Deletes by primary key only. A bean whose id is null binds NULL, and `_id = NULL` is never
    // true in SQL, so that bean removes no row and adds 0 to the count.
    this.__deletionAdapterOfVideoRecycleBean = new EntityDeletionOrUpdateAdapter<VideoRecycleBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `videoRecycleFile` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoRecycleBean value) {
        // The bean's id is the only value bound, at placeholder 1.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Full-row update: the SET list names all 18 columns, including `_id` itself, and a 19th
    // placeholder holds the WHERE key, so this statement takes one more binding than the insert.
    this.__updateAdapterOfVideoRecycleBean = new EntityDeletionOrUpdateAdapter<VideoRecycleBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `videoRecycleFile` SET `_id` = ?,`filename` = ?,`path` = ?,`dir` = ?,`company` = ?,`appname` = ?,`samplingrate` = ?,`bitsize` = ?,`bitrate` = ?,`chanell` = ?,`filedate` = ?,`filetime` = ?,`filesize` = ?,`filetype` = ?,`info` = ?,`recycletime` = ?,`releaseday` = ?,`iswifi` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoRecycleBean value) {
        // Indices 1 to 18 repeat the insert's binding order exactly, so the SET clause receives
        // the same values an insert of this bean would store.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getVideoName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoName());
        }
        if (value.getVideoPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoPath());
        }
        if (value.getVideoParent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoParent());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompany());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppName());
        }
        if (value.getVideoSamplingRate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getVideoSamplingRate());
        }
        if (value.getVideoFormat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getVideoFormat());
        }
        if (value.getVideoBitRate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getVideoBitRate());
        }
        if (value.getVideoChannel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getVideoChannel());
        }
        if (value.getVideoDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getVideoDate());
        }
        if (value.getVideoTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getVideoTime());
        }
        if (value.getVideoSize() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getVideoSize());
        }
        if (value.getVideoType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getVideoType());
        }
        if (value.getVideoInfo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVideoInfo());
        }
        if (value.getRecycleTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getRecycleTime());
        }
        if (value.getReleaseDay() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getReleaseDay());
        }
        // Same Boolean-to-integer step as in the insert adapter: true becomes 1, false becomes 0,
        // null becomes NULL in `iswifi`.
        final Integer _tmp;
        if (value.getIsWifi() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsWifi() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
        // Placeholder 19 is the WHERE key and takes the same id that index 1 writes, so the row
        // keeps its key; with a null id the condition `_id = NULL` matches nothing and the update
        // count for that bean is 0.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getId());
        }
      }
    };
    // Holds the SQL for removing every row whose `path` column equals the bound value; exact
    // equality, with no wildcard matching.
    this.__preparedStmtOfDeleteVideoByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM videoRecycleFile WHERE path = ?";
        return _query;
      }
    };
  }

  // Returns the row id reported for the new row. The transaction makes a failed insert leave
  // nothing behind: if insertAndReturnId throws, setTransactionSuccessful is skipped and
  // endTransaction rolls back.
  @Override
  public long insert(final VideoRecycleBean bean) {
    // Throws if the caller is inside a suspending Room transaction, where this blocking call must
    // not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfVideoRecycleBean.insertAndReturnId(bean);
      // Marking success must come before endTransaction; without it the finally block would roll
      // the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every bean in the list inside one transaction, so if any insert aborts on a conflict,
  // none of the rows from this call remain. An empty list inserts nothing and commits an empty
  // transaction.
  @Override
  public void insertMore(final List<? extends VideoRecycleBean> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the adapter's insert for each element in list order; the generated ids are not
      // returned to the caller.
      __insertionAdapterOfVideoRecycleBean.insert(bean);;
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given bean by its id in one transaction and returns the total number of rows
  // removed. For example, three beans whose ids are 4, 9 and null, with only 4 present in the
  // table, give 1. No arguments gives 0.
  @Override
  public int delete(final VideoRecycleBean... bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the DELETE once per bean and adds up the affected-row
      // counts.
      final int _total = __deletionAdapterOfVideoRecycleBean.handleMultiple(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites each given bean's row in one transaction and returns how many rows changed in total.
  // A bean whose id has no matching row adds 0 rather than failing, and an abort on conflict rolls
  // back every update in the call.
  @Override
  public int update(final VideoRecycleBean... bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, handleMultiple runs the statement per bean and sums the counts, so the
      // result counts matched rows, not beans.
      final int _total = __updateAdapterOfVideoRecycleBean.handleMultiple(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all rows whose path equals the argument and returns how many were removed, which can
  // be more than one if several rows share a path. A null path binds NULL, and `path = NULL`
  // matches no row, so the result is 0.
  @Override
  public int deleteVideoByPath(final String path) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement before binding; the argument is bound before the transaction
    // opens, and only execution happens inside it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoByPath.acquire();
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE affected.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement goes back for
      // reuse even when the delete throws.
      __preparedStmtOfDeleteVideoByPath.release(_stmt);
    }
  }

  // Returns every row, highest `_id` first: rows with ids 1, 2 and 3 come back as 3, 2, 1. An
  // empty table gives an empty list, never null. Runs without a transaction, as a plain read.
  @Override
  public List<VideoRecycleBean> getAllVideos() {
    final String _sql = "SELECT * FROM videoRecycleFile ORDER BY _id DESC";
    // Takes a query object with zero bound arguments from Room's pool; it must be released, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as returned rather than a copied one, and null means
    // the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found once by name before the loop; getColumnIndexOrThrow throws if
      // the table lacks any of the 18 names, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfVideoParent = CursorUtil.getColumnIndexOrThrow(_cursor, "dir");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appname");
      final int _cursorIndexOfVideoSamplingRate = CursorUtil.getColumnIndexOrThrow(_cursor, "samplingrate");
      final int _cursorIndexOfVideoFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "bitsize");
      final int _cursorIndexOfVideoBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
      final int _cursorIndexOfVideoChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "chanell");
      final int _cursorIndexOfVideoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "filedate");
      final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "filetime");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "filetype");
      final int _cursorIndexOfVideoInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfRecycleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recycletime");
      final int _cursorIndexOfReleaseDay = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseday");
      final int _cursorIndexOfIsWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "iswifi");
      // Pre-sizes the list to the cursor's row count, so adding the rows does not grow it.
      final List<VideoRecycleBean> _result = new ArrayList<VideoRecycleBean>(_cursor.getCount());
      // moveToNext starts before the first row, so this loop visits every row once and does
      // nothing for an empty result.
      while(_cursor.moveToNext()) {
        // Each column is tested with isNull before reading, so a NULL stays null in the bean
        // instead of turning into an empty or zero value.
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        final String _tmpVideoPath;
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _tmpVideoPath = null;
        } else {
          _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        }
        final String _tmpVideoParent;
        if (_cursor.isNull(_cursorIndexOfVideoParent)) {
          _tmpVideoParent = null;
        } else {
          _tmpVideoParent = _cursor.getString(_cursorIndexOfVideoParent);
        }
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        // Integer columns are read with getInt and boxed only when present; Long columns below use
        // getLong the same way.
        final Integer _tmpVideoSamplingRate;
        if (_cursor.isNull(_cursorIndexOfVideoSamplingRate)) {
          _tmpVideoSamplingRate = null;
        } else {
          _tmpVideoSamplingRate = _cursor.getInt(_cursorIndexOfVideoSamplingRate);
        }
        final Integer _tmpVideoFormat;
        if (_cursor.isNull(_cursorIndexOfVideoFormat)) {
          _tmpVideoFormat = null;
        } else {
          _tmpVideoFormat = _cursor.getInt(_cursorIndexOfVideoFormat);
        }
        final Integer _tmpVideoBitRate;
        if (_cursor.isNull(_cursorIndexOfVideoBitRate)) {
          _tmpVideoBitRate = null;
        } else {
          _tmpVideoBitRate = _cursor.getInt(_cursorIndexOfVideoBitRate);
        }
        final Integer _tmpVideoChannel;
        if (_cursor.isNull(_cursorIndexOfVideoChannel)) {
          _tmpVideoChannel = null;
        } else {
          _tmpVideoChannel = _cursor.getInt(_cursorIndexOfVideoChannel);
        }
        final Long _tmpVideoDate;
        if (_cursor.isNull(_cursorIndexOfVideoDate)) {
          _tmpVideoDate = null;
        } else {
          _tmpVideoDate = _cursor.getLong(_cursorIndexOfVideoDate);
        }
        final Long _tmpVideoTime;
        if (_cursor.isNull(_cursorIndexOfVideoTime)) {
          _tmpVideoTime = null;
        } else {
          _tmpVideoTime = _cursor.getLong(_cursorIndexOfVideoTime);
        }
        final Long _tmpVideoSize;
        if (_cursor.isNull(_cursorIndexOfVideoSize)) {
          _tmpVideoSize = null;
        } else {
          _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
        }
        final Integer _tmpVideoType;
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmpVideoType = null;
        } else {
          _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
        }
        final String _tmpVideoInfo;
        if (_cursor.isNull(_cursorIndexOfVideoInfo)) {
          _tmpVideoInfo = null;
        } else {
          _tmpVideoInfo = _cursor.getString(_cursorIndexOfVideoInfo);
        }
        final Long _tmpRecycleTime;
        if (_cursor.isNull(_cursorIndexOfRecycleTime)) {
          _tmpRecycleTime = null;
        } else {
          _tmpRecycleTime = _cursor.getLong(_cursorIndexOfRecycleTime);
        }
        final Integer _tmpReleaseDay;
        if (_cursor.isNull(_cursorIndexOfReleaseDay)) {
          _tmpReleaseDay = null;
        } else {
          _tmpReleaseDay = _cursor.getInt(_cursorIndexOfReleaseDay);
        }
        // Reverses the stored integer into a Boolean. Any nonzero value means true, so 1 and 2
        // both give true, 0 gives false, and NULL gives null.
        final Boolean _tmpIsWifi;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsWifi)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsWifi);
        }
        if (_tmp == null) {
          _tmpIsWifi = null;
        } else {
          _tmpIsWifi = _tmp != 0;
        }
        // The constructor takes the 17 non-id values in this order; the id is not among them and
        // is set separately just below.
        final VideoRecycleBean _item = new VideoRecycleBean(_tmpVideoName,_tmpVideoPath,_tmpVideoParent,_tmpCompany,_tmpAppName,_tmpVideoSamplingRate,_tmpVideoFormat,_tmpVideoBitRate,_tmpVideoChannel,_tmpVideoDate,_tmpVideoTime,_tmpVideoSize,_tmpVideoType,_tmpVideoInfo,_tmpRecycleTime,_tmpReleaseDay,_tmpIsWifi);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // The `_id` column is read as an int and boxed; a NULL id leaves the bean's id null.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Rows are appended in cursor order, so the list keeps the `_id DESC` ordering of the
        // query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the query to the pool happen even if a row conversion
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds a row whose filename and filetype both equal the arguments. It returns only the first
  // row the cursor yields when several match, and null when none do. Both arguments are bound as
  // text.
  @Override
  public VideoRecycleBean queryVideoByName(final String videoName, final String type) {
    final String _sql = "SELECT * FROM videoRecycleFile where filename = ? AND filetype = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL; since `= NULL` is never true in SQL, passing null for either
    // name or type always yields a null result.
    if (videoName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoName);
    }
    // The second placeholder, for filetype, is at index 2; the index is set explicitly rather than
    // incremented.
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfVideoParent = CursorUtil.getColumnIndexOrThrow(_cursor, "dir");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appname");
      final int _cursorIndexOfVideoSamplingRate = CursorUtil.getColumnIndexOrThrow(_cursor, "samplingrate");
      final int _cursorIndexOfVideoFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "bitsize");
      final int _cursorIndexOfVideoBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
      final int _cursorIndexOfVideoChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "chanell");
      final int _cursorIndexOfVideoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "filedate");
      final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "filetime");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "filetype");
      final int _cursorIndexOfVideoInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfRecycleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recycletime");
      final int _cursorIndexOfReleaseDay = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseday");
      final int _cursorIndexOfIsWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "iswifi");
      // The result is assigned in exactly one of the two branches below, which keeps it a single
      // final value.
      final VideoRecycleBean _result;
      // moveToFirst is false for an empty result, which leads to the null branch; otherwise only
      // the first row is converted and any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        final String _tmpVideoPath;
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _tmpVideoPath = null;
        } else {
          _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        }
        final String _tmpVideoParent;
        if (_cursor.isNull(_cursorIndexOfVideoParent)) {
          _tmpVideoParent = null;
        } else {
          _tmpVideoParent = _cursor.getString(_cursorIndexOfVideoParent);
        }
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final Integer _tmpVideoSamplingRate;
        if (_cursor.isNull(_cursorIndexOfVideoSamplingRate)) {
          _tmpVideoSamplingRate = null;
        } else {
          _tmpVideoSamplingRate = _cursor.getInt(_cursorIndexOfVideoSamplingRate);
        }
        final Integer _tmpVideoFormat;
        if (_cursor.isNull(_cursorIndexOfVideoFormat)) {
          _tmpVideoFormat = null;
        } else {
          _tmpVideoFormat = _cursor.getInt(_cursorIndexOfVideoFormat);
        }
        final Integer _tmpVideoBitRate;
        if (_cursor.isNull(_cursorIndexOfVideoBitRate)) {
          _tmpVideoBitRate = null;
        } else {
          _tmpVideoBitRate = _cursor.getInt(_cursorIndexOfVideoBitRate);
        }
        final Integer _tmpVideoChannel;
        if (_cursor.isNull(_cursorIndexOfVideoChannel)) {
          _tmpVideoChannel = null;
        } else {
          _tmpVideoChannel = _cursor.getInt(_cursorIndexOfVideoChannel);
        }
        final Long _tmpVideoDate;
        if (_cursor.isNull(_cursorIndexOfVideoDate)) {
          _tmpVideoDate = null;
        } else {
          _tmpVideoDate = _cursor.getLong(_cursorIndexOfVideoDate);
        }
        final Long _tmpVideoTime;
        if (_cursor.isNull(_cursorIndexOfVideoTime)) {
          _tmpVideoTime = null;
        } else {
          _tmpVideoTime = _cursor.getLong(_cursorIndexOfVideoTime);
        }
        final Long _tmpVideoSize;
        if (_cursor.isNull(_cursorIndexOfVideoSize)) {
          _tmpVideoSize = null;
        } else {
          _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
        }
        final Integer _tmpVideoType;
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmpVideoType = null;
        } else {
          _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
        }
        final String _tmpVideoInfo;
        if (_cursor.isNull(_cursorIndexOfVideoInfo)) {
          _tmpVideoInfo = null;
        } else {
          _tmpVideoInfo = _cursor.getString(_cursorIndexOfVideoInfo);
        }
        final Long _tmpRecycleTime;
        if (_cursor.isNull(_cursorIndexOfRecycleTime)) {
          _tmpRecycleTime = null;
        } else {
          _tmpRecycleTime = _cursor.getLong(_cursorIndexOfRecycleTime);
        }
        final Integer _tmpReleaseDay;
        if (_cursor.isNull(_cursorIndexOfReleaseDay)) {
          _tmpReleaseDay = null;
        } else {
          _tmpReleaseDay = _cursor.getInt(_cursorIndexOfReleaseDay);
        }
        // Same integer-to-Boolean rule as in getAllVideos: nonzero is true, 0 is false, NULL is
        // null.
        final Boolean _tmpIsWifi;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsWifi)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsWifi);
        }
        if (_tmp == null) {
          _tmpIsWifi = null;
        } else {
          _tmpIsWifi = _tmp != 0;
        }
        _result = new VideoRecycleBean(_tmpVideoName,_tmpVideoPath,_tmpVideoParent,_tmpCompany,_tmpAppName,_tmpVideoSamplingRate,_tmpVideoFormat,_tmpVideoBitRate,_tmpVideoChannel,_tmpVideoDate,_tmpVideoTime,_tmpVideoSize,_tmpVideoType,_tmpVideoInfo,_tmpRecycleTime,_tmpReleaseDay,_tmpIsWifi);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // The id is applied after construction, as in the list queries, because the constructor
        // has no id parameter.
        _result.setId(_tmpId);
      } else {
        // No matching row produces null rather than an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches filename against a LIKE pattern passed as given, so the caller supplies any `%` or `_`
  // wildcards. For example, "%clip%" finds names containing "clip", while "clip" alone matches
  // only the exact name. SQLite's LIKE ignores case for ASCII letters by default. There is no
  // ORDER BY, so row order is whatever SQLite returns.
  @Override
  public List<VideoRecycleBean> queryVideoLikeName(final String videoName) {
    final String _sql = "SELECT * FROM videoRecycleFile WHERE filename like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds NULL, and LIKE with NULL is never true, so the list comes back empty.
    if (videoName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfVideoParent = CursorUtil.getColumnIndexOrThrow(_cursor, "dir");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appname");
      final int _cursorIndexOfVideoSamplingRate = CursorUtil.getColumnIndexOrThrow(_cursor, "samplingrate");
      final int _cursorIndexOfVideoFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "bitsize");
      final int _cursorIndexOfVideoBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
      final int _cursorIndexOfVideoChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "chanell");
      final int _cursorIndexOfVideoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "filedate");
      final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "filetime");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "filetype");
      final int _cursorIndexOfVideoInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfRecycleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recycletime");
      final int _cursorIndexOfReleaseDay = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseday");
      final int _cursorIndexOfIsWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "iswifi");
      // Always returns a list, empty when nothing matches, never null.
      final List<VideoRecycleBean> _result = new ArrayList<VideoRecycleBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        final String _tmpVideoPath;
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _tmpVideoPath = null;
        } else {
          _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        }
        final String _tmpVideoParent;
        if (_cursor.isNull(_cursorIndexOfVideoParent)) {
          _tmpVideoParent = null;
        } else {
          _tmpVideoParent = _cursor.getString(_cursorIndexOfVideoParent);
        }
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final Integer _tmpVideoSamplingRate;
        if (_cursor.isNull(_cursorIndexOfVideoSamplingRate)) {
          _tmpVideoSamplingRate = null;
        } else {
          _tmpVideoSamplingRate = _cursor.getInt(_cursorIndexOfVideoSamplingRate);
        }
        final Integer _tmpVideoFormat;
        if (_cursor.isNull(_cursorIndexOfVideoFormat)) {
          _tmpVideoFormat = null;
        } else {
          _tmpVideoFormat = _cursor.getInt(_cursorIndexOfVideoFormat);
        }
        final Integer _tmpVideoBitRate;
        if (_cursor.isNull(_cursorIndexOfVideoBitRate)) {
          _tmpVideoBitRate = null;
        } else {
          _tmpVideoBitRate = _cursor.getInt(_cursorIndexOfVideoBitRate);
        }
        final Integer _tmpVideoChannel;
        if (_cursor.isNull(_cursorIndexOfVideoChannel)) {
          _tmpVideoChannel = null;
        } else {
          _tmpVideoChannel = _cursor.getInt(_cursorIndexOfVideoChannel);
        }
        final Long _tmpVideoDate;
        if (_cursor.isNull(_cursorIndexOfVideoDate)) {
          _tmpVideoDate = null;
        } else {
          _tmpVideoDate = _cursor.getLong(_cursorIndexOfVideoDate);
        }
        final Long _tmpVideoTime;
        if (_cursor.isNull(_cursorIndexOfVideoTime)) {
          _tmpVideoTime = null;
        } else {
          _tmpVideoTime = _cursor.getLong(_cursorIndexOfVideoTime);
        }
        final Long _tmpVideoSize;
        if (_cursor.isNull(_cursorIndexOfVideoSize)) {
          _tmpVideoSize = null;
        } else {
          _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
        }
        final Integer _tmpVideoType;
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmpVideoType = null;
        } else {
          _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
        }
        final String _tmpVideoInfo;
        if (_cursor.isNull(_cursorIndexOfVideoInfo)) {
          _tmpVideoInfo = null;
        } else {
          _tmpVideoInfo = _cursor.getString(_cursorIndexOfVideoInfo);
        }
        final Long _tmpRecycleTime;
        if (_cursor.isNull(_cursorIndexOfRecycleTime)) {
          _tmpRecycleTime = null;
        } else {
          _tmpRecycleTime = _cursor.getLong(_cursorIndexOfRecycleTime);
        }
        final Integer _tmpReleaseDay;
        if (_cursor.isNull(_cursorIndexOfReleaseDay)) {
          _tmpReleaseDay = null;
        } else {
          _tmpReleaseDay = _cursor.getInt(_cursorIndexOfReleaseDay);
        }
        final Boolean _tmpIsWifi;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsWifi)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsWifi);
        }
        if (_tmp == null) {
          _tmpIsWifi = null;
        } else {
          _tmpIsWifi = _tmp != 0;
        }
        // Builds the bean from the 17 converted values, then sets the id from `_id` below, the
        // same way getAllVideos does.
        final VideoRecycleBean _item = new VideoRecycleBean(_tmpVideoName,_tmpVideoPath,_tmpVideoParent,_tmpCompany,_tmpAppName,_tmpVideoSamplingRate,_tmpVideoFormat,_tmpVideoBitRate,_tmpVideoChannel,_tmpVideoDate,_tmpVideoTime,_tmpVideoSize,_tmpVideoType,_tmpVideoInfo,_tmpRecycleTime,_tmpReleaseDay,_tmpIsWifi);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether or not the loop finished.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose filetype equals the argument, which is bound as text. There is no
  // ORDER BY, so callers must not rely on any order. A null type gives an empty list because
  // `filetype = NULL` never matches.
  @Override
  public List<VideoRecycleBean> queryVideoByType(final String type) {
    final String _sql = "SELECT * FROM videoRecycleFile WHERE filetype = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfVideoParent = CursorUtil.getColumnIndexOrThrow(_cursor, "dir");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appname");
      final int _cursorIndexOfVideoSamplingRate = CursorUtil.getColumnIndexOrThrow(_cursor, "samplingrate");
      final int _cursorIndexOfVideoFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "bitsize");
      final int _cursorIndexOfVideoBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
      final int _cursorIndexOfVideoChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "chanell");
      final int _cursorIndexOfVideoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "filedate");
      final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "filetime");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "filetype");
      final int _cursorIndexOfVideoInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfRecycleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recycletime");
      final int _cursorIndexOfReleaseDay = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseday");
      final int _cursorIndexOfIsWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "iswifi");
      // Sized from the cursor's row count; the result is empty, not null, when no row matches.
      final List<VideoRecycleBean> _result = new ArrayList<VideoRecycleBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        final String _tmpVideoPath;
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _tmpVideoPath = null;
        } else {
          _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        }
        final String _tmpVideoParent;
        if (_cursor.isNull(_cursorIndexOfVideoParent)) {
          _tmpVideoParent = null;
        } else {
          _tmpVideoParent = _cursor.getString(_cursorIndexOfVideoParent);
        }
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final Integer _tmpVideoSamplingRate;
        if (_cursor.isNull(_cursorIndexOfVideoSamplingRate)) {
          _tmpVideoSamplingRate = null;
        } else {
          _tmpVideoSamplingRate = _cursor.getInt(_cursorIndexOfVideoSamplingRate);
        }
        final Integer _tmpVideoFormat;
        if (_cursor.isNull(_cursorIndexOfVideoFormat)) {
          _tmpVideoFormat = null;
        } else {
          _tmpVideoFormat = _cursor.getInt(_cursorIndexOfVideoFormat);
        }
        final Integer _tmpVideoBitRate;
        if (_cursor.isNull(_cursorIndexOfVideoBitRate)) {
          _tmpVideoBitRate = null;
        } else {
          _tmpVideoBitRate = _cursor.getInt(_cursorIndexOfVideoBitRate);
        }
        final Integer _tmpVideoChannel;
        if (_cursor.isNull(_cursorIndexOfVideoChannel)) {
          _tmpVideoChannel = null;
        } else {
          _tmpVideoChannel = _cursor.getInt(_cursorIndexOfVideoChannel);
        }
        final Long _tmpVideoDate;
        if (_cursor.isNull(_cursorIndexOfVideoDate)) {
          _tmpVideoDate = null;
        } else {
          _tmpVideoDate = _cursor.getLong(_cursorIndexOfVideoDate);
        }
        final Long _tmpVideoTime;
        if (_cursor.isNull(_cursorIndexOfVideoTime)) {
          _tmpVideoTime = null;
        } else {
          _tmpVideoTime = _cursor.getLong(_cursorIndexOfVideoTime);
        }
        final Long _tmpVideoSize;
        if (_cursor.isNull(_cursorIndexOfVideoSize)) {
          _tmpVideoSize = null;
        } else {
          _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
        }
        final Integer _tmpVideoType;
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmpVideoType = null;
        } else {
          _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
        }
        final String _tmpVideoInfo;
        if (_cursor.isNull(_cursorIndexOfVideoInfo)) {
          _tmpVideoInfo = null;
        } else {
          _tmpVideoInfo = _cursor.getString(_cursorIndexOfVideoInfo);
        }
        final Long _tmpRecycleTime;
        if (_cursor.isNull(_cursorIndexOfRecycleTime)) {
          _tmpRecycleTime = null;
        } else {
          _tmpRecycleTime = _cursor.getLong(_cursorIndexOfRecycleTime);
        }
        final Integer _tmpReleaseDay;
        if (_cursor.isNull(_cursorIndexOfReleaseDay)) {
          _tmpReleaseDay = null;
        } else {
          _tmpReleaseDay = _cursor.getInt(_cursorIndexOfReleaseDay);
        }
        final Boolean _tmpIsWifi;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsWifi)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsWifi);
        }
        if (_tmp == null) {
          _tmpIsWifi = null;
        } else {
          // Nonzero stored values become true, 0 becomes false, and NULL stays null, matching the
          // 1/0 written by the insert and update adapters.
          _tmpIsWifi = _tmp != 0;
        }
        final VideoRecycleBean _item = new VideoRecycleBean(_tmpVideoName,_tmpVideoPath,_tmpVideoParent,_tmpCompany,_tmpAppName,_tmpVideoSamplingRate,_tmpVideoFormat,_tmpVideoBitRate,_tmpVideoChannel,_tmpVideoDate,_tmpVideoTime,_tmpVideoSize,_tmpVideoType,_tmpVideoInfo,_tmpRecycleTime,_tmpReleaseDay,_tmpIsWifi);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // Sets the id after construction, since the constructor takes every column except `_id`.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs on both normal return and exception, so the pooled query is never left held.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no converter classes are needed: the only non-primitive mapping,
  // Boolean to integer for iswifi, is done inline in the bind and read code above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

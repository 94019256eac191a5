/*
 * Persists User objects in a SQLite table named User through Room and reads them back as arrays.
 * The constructor builds three statement adapters once, for insert-or-replace, delete and update,
 * each pairing a fixed SQL string with a bind method that fills its placeholders from a User's
 * fields. add, delete and update each run one adapter inside their own transaction, which commits
 * only if the adapter call returns normally. The three query methods use the same 35 aliased
 * columns and differ only in their WHERE clause and bound argument. Each query resolves column
 * indexes once and copies every row field by field into a new User.
 */
package weldevo.cn.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import weldevo.cn.model.User;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * The database that every adapter, transaction and query in this class runs against. The three
   * adapters below are also constructed with it, so they all share one connection pool and
   * transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Used only by add. It holds the INSERT OR REPLACE text and the binder that maps all 35 User
   * fields onto its placeholders.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Used only by delete. It binds a single value, the lid of the User passed in.
   */
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  /**
   * Used only by update. It has the same adapter type as the deletion adapter because both locate
   * the target row by lid and report a count of affected rows.
   */
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  /**
   * Builds each adapter exactly once, so every later call reuses the same SQL strings and binders.
   * Each anonymous subclass must keep its createQuery placeholders and its bind indexes in step.
   * Adding a User column means editing the column list, the ? count and the bind calls together.
   */
  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row collides with an existing row on a unique or
        // primary-key constraint, SQLite deletes the old row and inserts the new one instead of
        // failing. Re-adding a User with an existing key therefore overwrites all 35 columns. The
        // column order here fixes the 1-based placeholder positions used in bind: lid is 1, id is
        // 2 and sex is 35.
        return "INSERT OR REPLACE INTO `User` (`lid`,`id`,`name`,`picture`,`address`,`lon`,`lat`,`isNew`,`phone`,`gongzhonghao_openid`,`city`,`intro_picture`,`url`,`owner`,`openid`,`company`,`headavitor`,`driver_code`,`laos_openid`,`laos_phone`,`car_code`,`chepai`,`car_type`,`usercode`,`online`,`status`,`age`,`car_age`,`driver`,`ttype`,`agree`,`car_level`,`car_id`,`car_member`,`sex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final User value) {
        stmt.bindLong(1, value.lid);
        stmt.bindLong(2, value.id);
        // Each String field is checked so that a Java null is written as SQL NULL through bindNull
        // and is never passed to bindString. The same pattern repeats for every text column up to
        // usercode.
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.picture == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.picture);
        }
        if (value.address == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.address);
        }
        // lon and lat are bound as REAL values with no null check, so a User always supplies a
        // number for them.
        stmt.bindDouble(6, value.lon);
        stmt.bindDouble(7, value.lat);
        // SQLite has no boolean type, so isNew is stored as the integer 1 for true and 0 for
        // false. The query methods turn it back into a boolean with a nonzero test.
        final int _tmp;
        _tmp = value.isNew ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.phone == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.phone);
        }
        if (value.gongzhonghao_openid == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.gongzhonghao_openid);
        }
        if (value.city == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.city);
        }
        if (value.intro_picture == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.intro_picture);
        }
        if (value.url == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.url);
        }
        if (value.owner == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.owner);
        }
        if (value.openid == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.openid);
        }
        if (value.company == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.company);
        }
        if (value.headavitor == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.headavitor);
        }
        if (value.driver_code == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.driver_code);
        }
        if (value.laos_openid == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.laos_openid);
        }
        if (value.laos_phone == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.laos_phone);
        }
        if (value.car_code == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.car_code);
        }
        if (value.chepai == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.chepai);
        }
        if (value.car_type == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.car_type);
        }
        if (value.usercode == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.usercode);
        }
        // The remaining ten integer fields, from online to sex, go through bindLong without null
        // checks, so an int value widens to a long unchanged. For example, a status of 3 is stored
        // as 3.
        stmt.bindLong(25, value.online);
        stmt.bindLong(26, value.status);
        stmt.bindLong(27, value.age);
        stmt.bindLong(28, value.car_age);
        stmt.bindLong(29, value.driver);
        stmt.bindLong(30, value.ttype);
        stmt.bindLong(31, value.agree);
        stmt.bindLong(32, value.car_level);
        stmt.bindLong(33, value.car_id);
        stmt.bindLong(34, value.car_member);
        stmt.bindLong(35, value.sex);
      }
    };
    // Deletion binds only lid, so every other field of the given User is ignored. A User whose
    // only correct field is lid still deletes that row, and a lid that matches no row deletes
    // nothing without an error.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `User` WHERE `lid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final User value) {
        stmt.bindLong(1, value.lid);
      }
    };
    // The update adapter rewrites every column of the row whose lid equals the User's lid. If no
    // row has that lid, zero rows change and, unlike add, nothing is inserted.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation stops this statement, undoes its own changes and
        // throws. The surrounding transaction in update then ends without being marked successful.
        // lid appears both in the SET list and in the WHERE clause.
        return "UPDATE OR ABORT `User` SET `lid` = ?,`id` = ?,`name` = ?,`picture` = ?,`address` = ?,`lon` = ?,`lat` = ?,`isNew` = ?,`phone` = ?,`gongzhonghao_openid` = ?,`city` = ?,`intro_picture` = ?,`url` = ?,`owner` = ?,`openid` = ?,`company` = ?,`headavitor` = ?,`driver_code` = ?,`laos_openid` = ?,`laos_phone` = ?,`car_code` = ?,`chepai` = ?,`car_type` = ?,`usercode` = ?,`online` = ?,`status` = ?,`age` = ?,`car_age` = ?,`driver` = ?,`ttype` = ?,`agree` = ?,`car_level` = ?,`car_id` = ?,`car_member` = ?,`sex` = ? WHERE `lid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final User value) {
        // Parameters 1 to 35 follow the SET list, which uses the same column order as the insert.
        // These bind calls therefore match the insertion binder line for line, and a change to one
        // binder needs the same change in the other.
        stmt.bindLong(1, value.lid);
        stmt.bindLong(2, value.id);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.picture == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.picture);
        }
        if (value.address == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.address);
        }
        stmt.bindDouble(6, value.lon);
        stmt.bindDouble(7, value.lat);
        final int _tmp;
        _tmp = value.isNew ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.phone == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.phone);
        }
        if (value.gongzhonghao_openid == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.gongzhonghao_openid);
        }
        if (value.city == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.city);
        }
        if (value.intro_picture == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.intro_picture);
        }
        if (value.url == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.url);
        }
        if (value.owner == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.owner);
        }
        if (value.openid == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.openid);
        }
        if (value.company == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.company);
        }
        if (value.headavitor == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.headavitor);
        }
        if (value.driver_code == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.driver_code);
        }
        if (value.laos_openid == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.laos_openid);
        }
        if (value.laos_phone == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.laos_phone);
        }
        if (value.car_code == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.car_code);
        }
        if (value.chepai == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.chepai);
        }
        if (value.car_type == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.car_type);
        }
        if (value.usercode == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.usercode);
        }
        stmt.bindLong(25, value.online);
        stmt.bindLong(26, value.status);
        stmt.bindLong(27, value.age);
        stmt.bindLong(28, value.car_age);
        stmt.bindLong(29, value.driver);
        stmt.bindLong(30, value.ttype);
        stmt.bindLong(31, value.agree);
        stmt.bindLong(32, value.car_level);
        stmt.bindLong(33, value.car_id);
        stmt.bindLong(34, value.car_member);
        stmt.bindLong(35, value.sex);
        // Parameter 36 is the WHERE lid. It receives the same value as parameter 1, so the matched
        // row keeps its lid while all other columns are replaced.
        stmt.bindLong(36, value.lid);
      }
    };
  }

  /**
   * Inserts every given User in one transaction. If any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the inserts already made, so either all users are stored
   * or none are. Calling it with no arguments opens and commits an empty transaction.
   */
  @Override
  public void add(final User... users) {
    // Room throws here if the calling thread is inside a suspending (coroutine) transaction. The
    // check comes before beginTransaction so that no blocking transaction is opened in that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(users);
      // Once the transaction is marked successful, endTransaction commits it. This call therefore
      // has to stay the last step in the try block, after the work it confirms.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and exception, so the transaction never stays open. It commits when
      // the transaction was marked successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose lid matches the given User. The affected-row count returned by handle is
   * discarded, so callers cannot tell a deletion from a miss.
   */
  @Override
  public void delete(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the User's lid into the DELETE statement and executes it within the
      // transaction opened above.
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the same lid as the given User, in its own transaction. A
   * constraint failure raised by OR ABORT propagates to the caller after the rollback in finally.
   */
  @Override
  public void update(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row of the table as a new array of User objects. The read runs without an
   * explicit transaction and holds no state between calls.
   */
  @Override
  public User[] getAll() {
    // SQLite compares table names case-insensitively, so "from user" reads the same table that the
    // adapters write as `User`. The AS aliases give each cursor column the plain name that the
    // index lookups below search for.
    final String _sql = "select `User`.`lid` AS `lid`, `User`.`id` AS `id`, `User`.`name` AS `name`, `User`.`picture` AS `picture`, `User`.`address` AS `address`, `User`.`lon` AS `lon`, `User`.`lat` AS `lat`, `User`.`isNew` AS `isNew`, `User`.`phone` AS `phone`, `User`.`gongzhonghao_openid` AS `gongzhonghao_openid`, `User`.`city` AS `city`, `User`.`intro_picture` AS `intro_picture`, `User`.`url` AS `url`, `User`.`owner` AS `owner`, `User`.`openid` AS `openid`, `User`.`company` AS `company`, `User`.`headavitor` AS `headavitor`, `User`.`driver_code` AS `driver_code`, `User`.`laos_openid` AS `laos_openid`, `User`.`laos_phone` AS `laos_phone`, `User`.`car_code` AS `car_code`, `User`.`chepai` AS `chepai`, `User`.`car_type` AS `car_type`, `User`.`usercode` AS `usercode`, `User`.`online` AS `online`, `User`.`status` AS `status`, `User`.`age` AS `age`, `User`.`car_age` AS `car_age`, `User`.`driver` AS `driver`, `User`.`ttype` AS `ttype`, `User`.`agree` AS `agree`, `User`.`car_level` AS `car_level`, `User`.`car_id` AS `car_id`, `User`.`car_member` AS `car_member`, `User`.`sex` AS `sex` from user";
    // Takes a query object from Room's shared pool, sized for zero bound arguments. It must be
    // released exactly once, which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the statement on __db and returns a cursor that this method owns. The cursor must be
    // closed on every path, including when mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once per call rather than once per row.
      // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing from the
      // result, so a renamed column fails here before any User is built.
      final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfGongzhonghaoOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "gongzhonghao_openid");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfIntroPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "intro_picture");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfHeadavitor = CursorUtil.getColumnIndexOrThrow(_cursor, "headavitor");
      final int _cursorIndexOfDriverCode = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_code");
      final int _cursorIndexOfLaosOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "laos_openid");
      final int _cursorIndexOfLaosPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "laos_phone");
      final int _cursorIndexOfCarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "car_code");
      final int _cursorIndexOfChepai = CursorUtil.getColumnIndexOrThrow(_cursor, "chepai");
      final int _cursorIndexOfCarType = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type");
      final int _cursorIndexOfUsercode = CursorUtil.getColumnIndexOrThrow(_cursor, "usercode");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfCarAge = CursorUtil.getColumnIndexOrThrow(_cursor, "car_age");
      final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
      final int _cursorIndexOfTtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ttype");
      final int _cursorIndexOfAgree = CursorUtil.getColumnIndexOrThrow(_cursor, "agree");
      final int _cursorIndexOfCarLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "car_level");
      final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "car_id");
      final int _cursorIndexOfCarMember = CursorUtil.getColumnIndexOrThrow(_cursor, "car_member");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      // The array is sized from the row count before iterating and filled in cursor order. For
      // example, 3 rows give an array of length 3 filled at 0, 1 and 2. An empty table yields a
      // zero-length array, never null.
      final User[] _result = new User[_cursor.getCount()];
      int _index = 0;
      // A fresh cursor starts before the first row, so moveToNext both advances the cursor and
      // ends the loop after the last row.
      while (_cursor.moveToNext()) {
        final User _item;
        // Each row gets its own User instance, so no returned element shares state with any other.
        _item = new User();
        _item.lid = _cursor.getInt(_cursorIndexOfLid);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.picture = _cursor.getString(_cursorIndexOfPicture);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.lon = _cursor.getDouble(_cursorIndexOfLon);
        _item.lat = _cursor.getDouble(_cursorIndexOfLat);
        // isNew is decoded with a nonzero test, which mirrors the 1 or 0 written by the binders. A
        // stored 1 gives true, 0 gives false, and any other nonzero integer also gives true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _item.isNew = _tmp != 0;
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.gongzhonghao_openid = _cursor.getString(_cursorIndexOfGongzhonghaoOpenid);
        _item.city = _cursor.getString(_cursorIndexOfCity);
        _item.intro_picture = _cursor.getString(_cursorIndexOfIntroPicture);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.owner = _cursor.getString(_cursorIndexOfOwner);
        _item.openid = _cursor.getString(_cursorIndexOfOpenid);
        _item.company = _cursor.getString(_cursorIndexOfCompany);
        _item.headavitor = _cursor.getString(_cursorIndexOfHeadavitor);
        _item.driver_code = _cursor.getString(_cursorIndexOfDriverCode);
        _item.laos_openid = _cursor.getString(_cursorIndexOfLaosOpenid);
        _item.laos_phone = _cursor.getString(_cursorIndexOfLaosPhone);
        _item.car_code = _cursor.getString(_cursorIndexOfCarCode);
        _item.chepai = _cursor.getString(_cursorIndexOfChepai);
        _item.car_type = _cursor.getString(_cursorIndexOfCarType);
        _item.usercode = _cursor.getString(_cursorIndexOfUsercode);
        // The integer columns are read with getInt into the matching fields, in the same order in
        // which the binders wrote them.
        _item.online = _cursor.getInt(_cursorIndexOfOnline);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.age = _cursor.getInt(_cursorIndexOfAge);
        _item.car_age = _cursor.getInt(_cursorIndexOfCarAge);
        _item.driver = _cursor.getInt(_cursorIndexOfDriver);
        _item.ttype = _cursor.getInt(_cursorIndexOfTtype);
        _item.agree = _cursor.getInt(_cursorIndexOfAgree);
        _item.car_level = _cursor.getInt(_cursorIndexOfCarLevel);
        _item.car_id = _cursor.getInt(_cursorIndexOfCarId);
        _item.car_member = _cursor.getInt(_cursorIndexOfCarMember);
        _item.sex = _cursor.getInt(_cursorIndexOfSex);
        // _index counts the rows copied so far. It stays within the array because the loop visits
        // exactly getCount rows.
        _result[_index] = _item;
        _index ++;
      }
      // Returning from inside try still runs the finally block, so the cursor is closed and the
      // statement released before the caller receives the array.
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, so the statement is not
      // handed back to the pool while a cursor opened from it is still open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on the id column, not on lid, which the delete and update statements use for matching.
   * Because of this the result is an array: if two rows have id 7, getUserById(7) returns both,
   * and an id held by no row returns an empty array.
   */
  @Override
  public User[] getUserById(final int id) {
    final String _sql = "Select `User`.`lid` AS `lid`, `User`.`id` AS `id`, `User`.`name` AS `name`, `User`.`picture` AS `picture`, `User`.`address` AS `address`, `User`.`lon` AS `lon`, `User`.`lat` AS `lat`, `User`.`isNew` AS `isNew`, `User`.`phone` AS `phone`, `User`.`gongzhonghao_openid` AS `gongzhonghao_openid`, `User`.`city` AS `city`, `User`.`intro_picture` AS `intro_picture`, `User`.`url` AS `url`, `User`.`owner` AS `owner`, `User`.`openid` AS `openid`, `User`.`company` AS `company`, `User`.`headavitor` AS `headavitor`, `User`.`driver_code` AS `driver_code`, `User`.`laos_openid` AS `laos_openid`, `User`.`laos_phone` AS `laos_phone`, `User`.`car_code` AS `car_code`, `User`.`chepai` AS `chepai`, `User`.`car_type` AS `car_type`, `User`.`usercode` AS `usercode`, `User`.`online` AS `online`, `User`.`status` AS `status`, `User`.`age` AS `age`, `User`.`car_age` AS `car_age`, `User`.`driver` AS `driver`, `User`.`ttype` AS `ttype`, `User`.`agree` AS `agree`, `User`.`car_level` AS `car_level`, `User`.`car_id` AS `car_id`, `User`.`car_member` AS `car_member`, `User`.`sex` AS `sex` from user where id=?";
    // The query object is acquired with one argument slot, matching the single ? in "where id=?".
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1. The int id widens to a long for binding, so a value such as
    // 42 is compared as the integer 42.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfGongzhonghaoOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "gongzhonghao_openid");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfIntroPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "intro_picture");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfHeadavitor = CursorUtil.getColumnIndexOrThrow(_cursor, "headavitor");
      final int _cursorIndexOfDriverCode = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_code");
      final int _cursorIndexOfLaosOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "laos_openid");
      final int _cursorIndexOfLaosPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "laos_phone");
      final int _cursorIndexOfCarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "car_code");
      final int _cursorIndexOfChepai = CursorUtil.getColumnIndexOrThrow(_cursor, "chepai");
      final int _cursorIndexOfCarType = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type");
      final int _cursorIndexOfUsercode = CursorUtil.getColumnIndexOrThrow(_cursor, "usercode");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfCarAge = CursorUtil.getColumnIndexOrThrow(_cursor, "car_age");
      final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
      final int _cursorIndexOfTtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ttype");
      final int _cursorIndexOfAgree = CursorUtil.getColumnIndexOrThrow(_cursor, "agree");
      final int _cursorIndexOfCarLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "car_level");
      final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "car_id");
      final int _cursorIndexOfCarMember = CursorUtil.getColumnIndexOrThrow(_cursor, "car_member");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      // As in getAll, the array length comes from getCount and is zero when no row has the
      // requested id.
      final User[] _result = new User[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        _item.lid = _cursor.getInt(_cursorIndexOfLid);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.picture = _cursor.getString(_cursorIndexOfPicture);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.lon = _cursor.getDouble(_cursorIndexOfLon);
        _item.lat = _cursor.getDouble(_cursorIndexOfLat);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _item.isNew = _tmp != 0;
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.gongzhonghao_openid = _cursor.getString(_cursorIndexOfGongzhonghaoOpenid);
        _item.city = _cursor.getString(_cursorIndexOfCity);
        _item.intro_picture = _cursor.getString(_cursorIndexOfIntroPicture);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.owner = _cursor.getString(_cursorIndexOfOwner);
        _item.openid = _cursor.getString(_cursorIndexOfOpenid);
        _item.company = _cursor.getString(_cursorIndexOfCompany);
        _item.headavitor = _cursor.getString(_cursorIndexOfHeadavitor);
        _item.driver_code = _cursor.getString(_cursorIndexOfDriverCode);
        _item.laos_openid = _cursor.getString(_cursorIndexOfLaosOpenid);
        _item.laos_phone = _cursor.getString(_cursorIndexOfLaosPhone);
        _item.car_code = _cursor.getString(_cursorIndexOfCarCode);
        _item.chepai = _cursor.getString(_cursorIndexOfChepai);
        _item.car_type = _cursor.getString(_cursorIndexOfCarType);
        _item.usercode = _cursor.getString(_cursorIndexOfUsercode);
        _item.online = _cursor.getInt(_cursorIndexOfOnline);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.age = _cursor.getInt(_cursorIndexOfAge);
        _item.car_age = _cursor.getInt(_cursorIndexOfCarAge);
        _item.driver = _cursor.getInt(_cursorIndexOfDriver);
        _item.ttype = _cursor.getInt(_cursorIndexOfTtype);
        _item.agree = _cursor.getInt(_cursorIndexOfAgree);
        _item.car_level = _cursor.getInt(_cursorIndexOfCarLevel);
        _item.car_id = _cursor.getInt(_cursorIndexOfCarId);
        _item.car_member = _cursor.getInt(_cursorIndexOfCarMember);
        _item.sex = _cursor.getInt(_cursorIndexOfSex);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose openid column equals the given string, as a possibly empty array. The
   * mapping from cursor to User is the same as in getAll.
   */
  @Override
  public User[] getUserByOpenId(final String openId) {
    final String _sql = "Select `User`.`lid` AS `lid`, `User`.`id` AS `id`, `User`.`name` AS `name`, `User`.`picture` AS `picture`, `User`.`address` AS `address`, `User`.`lon` AS `lon`, `User`.`lat` AS `lat`, `User`.`isNew` AS `isNew`, `User`.`phone` AS `phone`, `User`.`gongzhonghao_openid` AS `gongzhonghao_openid`, `User`.`city` AS `city`, `User`.`intro_picture` AS `intro_picture`, `User`.`url` AS `url`, `User`.`owner` AS `owner`, `User`.`openid` AS `openid`, `User`.`company` AS `company`, `User`.`headavitor` AS `headavitor`, `User`.`driver_code` AS `driver_code`, `User`.`laos_openid` AS `laos_openid`, `User`.`laos_phone` AS `laos_phone`, `User`.`car_code` AS `car_code`, `User`.`chepai` AS `chepai`, `User`.`car_type` AS `car_type`, `User`.`usercode` AS `usercode`, `User`.`online` AS `online`, `User`.`status` AS `status`, `User`.`age` AS `age`, `User`.`car_age` AS `car_age`, `User`.`driver` AS `driver`, `User`.`ttype` AS `ttype`, `User`.`agree` AS `agree`, `User`.`car_level` AS `car_level`, `User`.`car_id` AS `car_id`, `User`.`car_member` AS `car_member`, `User`.`sex` AS `sex` from user where openid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null openId is bound as SQL NULL. Under SQL rules "openid = NULL" is never true, so a null
    // argument returns an empty array, even when rows with a NULL openid exist.
    if (openId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A non-null openId is bound as text and compared with the stored openid values for
      // equality.
      _statement.bindString(_argIndex, openId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfGongzhonghaoOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "gongzhonghao_openid");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfIntroPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "intro_picture");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfHeadavitor = CursorUtil.getColumnIndexOrThrow(_cursor, "headavitor");
      final int _cursorIndexOfDriverCode = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_code");
      final int _cursorIndexOfLaosOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "laos_openid");
      final int _cursorIndexOfLaosPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "laos_phone");
      final int _cursorIndexOfCarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "car_code");
      final int _cursorIndexOfChepai = CursorUtil.getColumnIndexOrThrow(_cursor, "chepai");
      final int _cursorIndexOfCarType = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type");
      final int _cursorIndexOfUsercode = CursorUtil.getColumnIndexOrThrow(_cursor, "usercode");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfCarAge = CursorUtil.getColumnIndexOrThrow(_cursor, "car_age");
      final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
      final int _cursorIndexOfTtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ttype");
      final int _cursorIndexOfAgree = CursorUtil.getColumnIndexOrThrow(_cursor, "agree");
      final int _cursorIndexOfCarLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "car_level");
      final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "car_id");
      final int _cursorIndexOfCarMember = CursorUtil.getColumnIndexOrThrow(_cursor, "car_member");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      // One User is produced per matching row. For example, two rows that share an openid yield an
      // array of length 2.
      final User[] _result = new User[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        _item.lid = _cursor.getInt(_cursorIndexOfLid);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.picture = _cursor.getString(_cursorIndexOfPicture);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.lon = _cursor.getDouble(_cursorIndexOfLon);
        _item.lat = _cursor.getDouble(_cursorIndexOfLat);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _item.isNew = _tmp != 0;
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.gongzhonghao_openid = _cursor.getString(_cursorIndexOfGongzhonghaoOpenid);
        _item.city = _cursor.getString(_cursorIndexOfCity);
        _item.intro_picture = _cursor.getString(_cursorIndexOfIntroPicture);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.owner = _cursor.getString(_cursorIndexOfOwner);
        _item.openid = _cursor.getString(_cursorIndexOfOpenid);
        _item.company = _cursor.getString(_cursorIndexOfCompany);
        _item.headavitor = _cursor.getString(_cursorIndexOfHeadavitor);
        _item.driver_code = _cursor.getString(_cursorIndexOfDriverCode);
        _item.laos_openid = _cursor.getString(_cursorIndexOfLaosOpenid);
        _item.laos_phone = _cursor.getString(_cursorIndexOfLaosPhone);
        _item.car_code = _cursor.getString(_cursorIndexOfCarCode);
        _item.chepai = _cursor.getString(_cursorIndexOfChepai);
        _item.car_type = _cursor.getString(_cursorIndexOfCarType);
        _item.usercode = _cursor.getString(_cursorIndexOfUsercode);
        _item.online = _cursor.getInt(_cursorIndexOfOnline);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.age = _cursor.getInt(_cursorIndexOfAge);
        _item.car_age = _cursor.getInt(_cursorIndexOfCarAge);
        _item.driver = _cursor.getInt(_cursorIndexOfDriver);
        _item.ttype = _cursor.getInt(_cursorIndexOfTtype);
        _item.agree = _cursor.getInt(_cursorIndexOfAgree);
        _item.car_level = _cursor.getInt(_cursorIndexOfCarLevel);
        _item.car_id = _cursor.getInt(_cursorIndexOfCarId);
        _item.car_member = _cursor.getInt(_cursorIndexOfCarMember);
        _item.sex = _cursor.getInt(_cursorIndexOfSex);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // The cleanup order is the same as in the other queries: the cursor is closed first, then
      // the pooled statement is released.
      _cursor.close();
      _statement.release();
    }
  }
}

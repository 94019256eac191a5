/*
 * Stores and reads Order rows in the SQLite table `laos_order` through a Room RoomDatabase. The
 * constructor builds three statement adapters that share the one database handle: an
 * insert-or-replace, a delete keyed on id, and an update keyed on id. Each adapter binds Order
 * fields to numbered placeholders. The add, delete and update calls run their adapter inside a
 * database transaction, so a failure undoes the whole call. The five read methods each bind one
 * argument into a pooled query, copy the cursor row by row into a new Order array, and close the
 * cursor and release the query in a finally block.
 */
package weldevo.cn.data.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import weldevo.cn.model.Order;

/**
 * Every field is final and set in the constructor, so the instance holds no state between calls.
 * Each call either borrows an adapter's compiled statement or acquires a pooled RoomSQLiteQuery,
 * and hands it back before returning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  // Database handle shared by all adapters and methods. Every method first asserts it is not
  // inside a suspending transaction. The three write methods open and end a transaction on it.
  private final RoomDatabase __db;

  // Used only by add. It binds all 31 Order columns in the order of its INSERT column list.
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  // Used only by delete. It binds nothing but the id.
  private final EntityDeletionOrUpdateAdapter<Order> __deletionAdapterOfOrder;

  // Used only by update. It binds all 31 columns for the SET list, then binds the id again for the
  // WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Order> __updateAdapterOfOrder;

  // Each adapter is given the same database so it can compile its createQuery text against it.
  // They are built once here and reused by every later write, not rebuilt per call.
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row breaks a primary key or unique constraint, SQLite
        // deletes the clashing row and writes this one instead. So add can overwrite a stored
        // order rather than fail. The column order here fixes the placeholder numbers in bind
        // below: the k-th column receives parameter k. Adding or moving a column means changing
        // both in step.
        return "INSERT OR REPLACE INTO `laos_order` (`id`,`ownername`,`need`,`ownerheadavitor`,`address`,`end_address`,`lat`,`lon`,`lat2`,`lon2`,`phone`,`laos_phone`,`upcar_address`,`downcar_address`,`from`,`receiverJSON`,`ownerphone`,`owner_laos_phone`,`arrive_time_str`,`now_peoples`,`peoples`,`sex`,`distance`,`status`,`country`,`payType`,`detectionId`,`price`,`order_type`,`arrive_time`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // id is nullable here, unlike the numeric fields further down. A null id is written as SQL
        // NULL rather than as a number.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.ownername == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ownername);
        }
        if (value.need == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.need);
        }
        if (value.ownerheadavitor == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ownerheadavitor);
        }
        if (value.address == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.address);
        }
        if (value.end_address == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.end_address);
        }
        // lat, lon, lat2 and lon2 are bound as text, not numbers. They come back exactly as they
        // were written, but SQL can only compare them numerically through a cast.
        if (value.lat == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.lat);
        }
        if (value.lon == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.lon);
        }
        if (value.lat2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.lat2);
        }
        if (value.lon2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.lon2);
        }
        if (value.phone == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.phone);
        }
        if (value.laos_phone == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.laos_phone);
        }
        if (value.upcar_address == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.upcar_address);
        }
        if (value.downcar_address == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.downcar_address);
        }
        // `from` is the column that getAll, getPendingOrder and getUnStartPendingOrder match
        // against driverid. What is stored here decides which of those reads return this order.
        if (value.from == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.from);
        }
        if (value.receiverJSON == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.receiverJSON);
        }
        if (value.ownerphone == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.ownerphone);
        }
        if (value.owner_laos_phone == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.owner_laos_phone);
        }
        if (value.arrive_time_str == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.arrive_time_str);
        }
        // From here on, fields are bound directly with no null branch, unlike the string fields
        // above. bindLong takes a long, so each int value is widened.
        stmt.bindLong(20, value.now_peoples);
        stmt.bindLong(21, value.peoples);
        stmt.bindLong(22, value.sex);
        stmt.bindLong(23, value.distance);
        stmt.bindLong(24, value.status);
        stmt.bindLong(25, value.country);
        stmt.bindLong(26, value.payType);
        stmt.bindLong(27, value.detectionId);
        // price is the only column bound as a double. All the reads below fetch it back with
        // getFloat.
        stmt.bindDouble(28, value.price);
        stmt.bindLong(29, value.order_type);
        // arrive_time and time go in as full longs. The read methods that sort do so on time,
        // largest first.
        stmt.bindLong(30, value.arrive_time);
        stmt.bindLong(31, value.time);
      }
    };
    // The delete statement binds only the id, so every other field of the passed Order is ignored.
    // A copy whose other fields are stale still removes the stored row with that id.
    this.__deletionAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // Matches purely on id; no other column is compared.
        return "DELETE FROM `laos_order` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // With a null id the clause becomes `id` = NULL. SQL never treats that as true, so no row
        // is deleted and no error is raised.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    // The update adapter shares the column order of the insert adapter and adds one extra
    // placeholder for the WHERE clause.
    this.__updateAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and raise an exception, which
        // ends the surrounding transaction in update without a commit. SET also assigns `id`, from
        // placeholder 1. The WHERE clause picks the row through placeholder 32. If no stored row
        // has that id, zero rows change and nothing is reported.
        return "UPDATE OR ABORT `laos_order` SET `id` = ?,`ownername` = ?,`need` = ?,`ownerheadavitor` = ?,`address` = ?,`end_address` = ?,`lat` = ?,`lon` = ?,`lat2` = ?,`lon2` = ?,`phone` = ?,`laos_phone` = ?,`upcar_address` = ?,`downcar_address` = ?,`from` = ?,`receiverJSON` = ?,`ownerphone` = ?,`owner_laos_phone` = ?,`arrive_time_str` = ?,`now_peoples` = ?,`peoples` = ?,`sex` = ?,`distance` = ?,`status` = ?,`country` = ?,`payType` = ?,`detectionId` = ?,`price` = ?,`order_type` = ?,`arrive_time` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.ownername == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ownername);
        }
        if (value.need == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.need);
        }
        if (value.ownerheadavitor == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ownerheadavitor);
        }
        if (value.address == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.address);
        }
        if (value.end_address == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.end_address);
        }
        if (value.lat == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.lat);
        }
        if (value.lon == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.lon);
        }
        if (value.lat2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.lat2);
        }
        if (value.lon2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.lon2);
        }
        if (value.phone == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.phone);
        }
        if (value.laos_phone == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.laos_phone);
        }
        if (value.upcar_address == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.upcar_address);
        }
        if (value.downcar_address == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.downcar_address);
        }
        if (value.from == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.from);
        }
        if (value.receiverJSON == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.receiverJSON);
        }
        if (value.ownerphone == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.ownerphone);
        }
        if (value.owner_laos_phone == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.owner_laos_phone);
        }
        if (value.arrive_time_str == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.arrive_time_str);
        }
        stmt.bindLong(20, value.now_peoples);
        stmt.bindLong(21, value.peoples);
        stmt.bindLong(22, value.sex);
        stmt.bindLong(23, value.distance);
        stmt.bindLong(24, value.status);
        stmt.bindLong(25, value.country);
        stmt.bindLong(26, value.payType);
        stmt.bindLong(27, value.detectionId);
        stmt.bindDouble(28, value.price);
        stmt.bindLong(29, value.order_type);
        stmt.bindLong(30, value.arrive_time);
        stmt.bindLong(31, value.time);
        // Placeholder 32 is the WHERE id. Binding the same value as placeholder 1 keeps the row's
        // id unchanged. Example: an Order with id 7 sets `id` = 7 where `id` = 7. A null id binds
        // NULL here, which matches no row, so the call changes nothing.
        if (value.id == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.id);
        }
      }
    };
  }

  @Override
  public void add(final Order... orders) {
    // Room's check that this blocking call is not made from inside a suspending (coroutine)
    // transaction. If it is, the check throws instead of running the write.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its single compiled statement once per element, in array
      // order. Because of OR REPLACE, when two elements clash on a unique column the later one is
      // the row that remains.
      __insertionAdapterOfOrder.insert(orders);
      // Must be the last step in the try block. An exception on any earlier line leaves the
      // transaction unmarked, so endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed. It commits only if
      // setTransactionSuccessful was reached, and otherwise rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and executes the statement. The count of deleted rows it returns is
      // not passed back to the caller, so a missing row and a deleted one look the same.
      __deletionAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      // Closes the transaction in every case, committing only when the delete finished without
      // throwing.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count from handle is discarded. An id not present in the table leaves the
      // table untouched without any error.
      __updateAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both the success and the exception path.
      __db.endTransaction();
    }
  }

  @Override
  public Order[] getAll(@Nullable final String driverid) {
    // `from` is backquoted because FROM is an SQL keyword; unquoted, the WHERE clause would not
    // parse. Each column is aliased to its own name so that the getColumnIndexOrThrow lookups
    // below find it.
    final String _sql = "select `laos_order`.`id` AS `id`, `laos_order`.`ownername` AS `ownername`, `laos_order`.`need` AS `need`, `laos_order`.`ownerheadavitor` AS `ownerheadavitor`, `laos_order`.`address` AS `address`, `laos_order`.`end_address` AS `end_address`, `laos_order`.`lat` AS `lat`, `laos_order`.`lon` AS `lon`, `laos_order`.`lat2` AS `lat2`, `laos_order`.`lon2` AS `lon2`, `laos_order`.`phone` AS `phone`, `laos_order`.`laos_phone` AS `laos_phone`, `laos_order`.`upcar_address` AS `upcar_address`, `laos_order`.`downcar_address` AS `downcar_address`, `laos_order`.`from` AS `from`, `laos_order`.`receiverJSON` AS `receiverJSON`, `laos_order`.`ownerphone` AS `ownerphone`, `laos_order`.`owner_laos_phone` AS `owner_laos_phone`, `laos_order`.`arrive_time_str` AS `arrive_time_str`, `laos_order`.`now_peoples` AS `now_peoples`, `laos_order`.`peoples` AS `peoples`, `laos_order`.`sex` AS `sex`, `laos_order`.`distance` AS `distance`, `laos_order`.`status` AS `status`, `laos_order`.`country` AS `country`, `laos_order`.`payType` AS `payType`, `laos_order`.`detectionId` AS `detectionId`, `laos_order`.`price` AS `price`, `laos_order`.`order_type` AS `order_type`, `laos_order`.`arrive_time` AS `arrive_time`, `laos_order`.`time` AS `time` from `laos_order` where `from`=? and status >= 0 order by time desc";
    // acquire takes a statement from Room's shared pool with one argument slot. It must be
    // returned through release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null driverid binds NULL, and `from` = NULL is never true in SQL. The call then returns an
    // empty array, not the orders whose `from` is null.
    if (driverid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, driverid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with false, so no copy of the cursor is requested, and null, so there is no
    // cancellation signal. No transaction is opened for reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws if a name is missing from the result, for example if the
      // SELECT aliases and these names fall out of step.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOwnername = CursorUtil.getColumnIndexOrThrow(_cursor, "ownername");
      final int _cursorIndexOfNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "need");
      final int _cursorIndexOfOwnerheadavitor = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerheadavitor");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "end_address");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLat2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lat2");
      final int _cursorIndexOfLon2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lon2");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfLaosPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "laos_phone");
      final int _cursorIndexOfUpcarAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "upcar_address");
      final int _cursorIndexOfDowncarAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "downcar_address");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfReceiverJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverJSON");
      final int _cursorIndexOfOwnerphone = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerphone");
      final int _cursorIndexOfOwnerLaosPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_laos_phone");
      final int _cursorIndexOfArriveTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "arrive_time_str");
      final int _cursorIndexOfNowPeoples = CursorUtil.getColumnIndexOrThrow(_cursor, "now_peoples");
      final int _cursorIndexOfPeoples = CursorUtil.getColumnIndexOrThrow(_cursor, "peoples");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
      final int _cursorIndexOfDetectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "detectionId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfArriveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrive_time");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // getCount gives the row total up front, so the array is sized exactly and _index fills it
      // from 0. No match gives an empty array, never null.
      final Order[] _result = new Order[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        // id is the only column checked with isNull first, because getInt cannot report NULL. The
        // check keeps a NULL id as null in the Order.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        // Text columns, the coordinate strings included, are copied as they are with getString,
        // without parsing.
        _item.ownername = _cursor.getString(_cursorIndexOfOwnername);
        _item.need = _cursor.getString(_cursorIndexOfNeed);
        _item.ownerheadavitor = _cursor.getString(_cursorIndexOfOwnerheadavitor);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.end_address = _cursor.getString(_cursorIndexOfEndAddress);
        _item.lat = _cursor.getString(_cursorIndexOfLat);
        _item.lon = _cursor.getString(_cursorIndexOfLon);
        _item.lat2 = _cursor.getString(_cursorIndexOfLat2);
        _item.lon2 = _cursor.getString(_cursorIndexOfLon2);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.laos_phone = _cursor.getString(_cursorIndexOfLaosPhone);
        _item.upcar_address = _cursor.getString(_cursorIndexOfUpcarAddress);
        _item.downcar_address = _cursor.getString(_cursorIndexOfDowncarAddress);
        _item.from = _cursor.getString(_cursorIndexOfFrom);
        _item.receiverJSON = _cursor.getString(_cursorIndexOfReceiverJSON);
        _item.ownerphone = _cursor.getString(_cursorIndexOfOwnerphone);
        _item.owner_laos_phone = _cursor.getString(_cursorIndexOfOwnerLaosPhone);
        _item.arrive_time_str = _cursor.getString(_cursorIndexOfArriveTimeStr);
        // The count, status and type columns are read with getInt into the Order's int fields.
        _item.now_peoples = _cursor.getInt(_cursorIndexOfNowPeoples);
        _item.peoples = _cursor.getInt(_cursorIndexOfPeoples);
        _item.sex = _cursor.getInt(_cursorIndexOfSex);
        _item.distance = _cursor.getInt(_cursorIndexOfDistance);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.country = _cursor.getInt(_cursorIndexOfCountry);
        _item.payType = _cursor.getInt(_cursorIndexOfPayType);
        _item.detectionId = _cursor.getInt(_cursorIndexOfDetectionId);
        // price is read as a float, so the Order holds float precision whatever was stored.
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.order_type = _cursor.getInt(_cursorIndexOfOrderType);
        // arrive_time and time are read with getLong, keeping the full 64-bit value that the
        // binding wrote.
        _item.arrive_time = _cursor.getLong(_cursorIndexOfArriveTime);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _result[_index] = _item;
        _index ++;
      }
      // The array is returned only after every row is mapped. An exception while reading rows
      // skips this return, but the finally block still runs.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the normal and the
      // exception path.
      _cursor.close();
      // Hands the statement back to Room's pool. It may be reused by another query afterwards, so
      // it must not be touched after this.
      _statement.release();
    }
  }

  @Override
  public Order[] getPendingOrder(@Nullable final String driverid) {
    // order_type=2 and status >= 0 are written into the SQL text; only driverid is a bound
    // argument. Changing which order types qualify means editing this string.
    final String _sql = "select `laos_order`.`id` AS `id`, `laos_order`.`ownername` AS `ownername`, `laos_order`.`need` AS `need`, `laos_order`.`ownerheadavitor` AS `ownerheadavitor`, `laos_order`.`address` AS `address`, `laos_order`.`end_address` AS `end_address`, `laos_order`.`lat` AS `lat`, `laos_order`.`lon` AS `lon`, `laos_order`.`lat2` AS `lat2`, `laos_order`.`lon2` AS `lon2`, `laos_order`.`phone` AS `phone`, `laos_order`.`laos_phone` AS `laos_phone`, `laos_order`.`upcar_address` AS `upcar_address`, `laos_order`.`downcar_address` AS `downcar_address`, `laos_order`.`from` AS `from`, `laos_order`.`receiverJSON` AS `receiverJSON`, `laos_order`.`ownerphone` AS `ownerphone`, `laos_order`.`owner_laos_phone` AS `owner_laos_phone`, `laos_order`.`arrive_time_str` AS `arrive_time_str`, `laos_order`.`now_peoples` AS `now_peoples`, `laos_order`.`peoples` AS `peoples`, `laos_order`.`sex` AS `sex`, `laos_order`.`distance` AS `distance`, `laos_order`.`status` AS `status`, `laos_order`.`country` AS `country`, `laos_order`.`payType` AS `payType`, `laos_order`.`detectionId` AS `detectionId`, `laos_order`.`price` AS `price`, `laos_order`.`order_type` AS `order_type`, `laos_order`.`arrive_time` AS `arrive_time`, `laos_order`.`time` AS `time` from `laos_order` where order_type=2 and status >= 0 and `from`=?  order by time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getAll, a null driverid matches nothing and yields an empty array.
    if (driverid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, driverid);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs at once on the calling thread; the cursor is fully read before the method
    // returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column by the alias from the SELECT list above. A missing alias throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOwnername = CursorUtil.getColumnIndexOrThrow(_cursor, "ownername");
      final int _cursorIndexOfNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "need");
      final int _cursorIndexOfOwnerheadavitor = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerheadavitor");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "end_address");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLat2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lat2");
      final int _cursorIndexOfLon2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lon2");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfLaosPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "laos_phone");
      final int _cursorIndexOfUpcarAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "upcar_address");
      final int _cursorIndexOfDowncarAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "downcar_address");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfReceiverJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverJSON");
      final int _cursorIndexOfOwnerphone = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerphone");
      final int _cursorIndexOfOwnerLaosPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_laos_phone");
      final int _cursorIndexOfArriveTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "arrive_time_str");
      final int _cursorIndexOfNowPeoples = CursorUtil.getColumnIndexOrThrow(_cursor, "now_peoples");
      final int _cursorIndexOfPeoples = CursorUtil.getColumnIndexOrThrow(_cursor, "peoples");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
      final int _cursorIndexOfDetectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "detectionId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfArriveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrive_time");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Sized from getCount. moveToNext visits exactly that many rows, so _index ends equal to the
      // array length.
      final Order[] _result = new Order[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        // The null check keeps a NULL id as null instead of turning it into a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.ownername = _cursor.getString(_cursorIndexOfOwnername);
        _item.need = _cursor.getString(_cursorIndexOfNeed);
        _item.ownerheadavitor = _cursor.getString(_cursorIndexOfOwnerheadavitor);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.end_address = _cursor.getString(_cursorIndexOfEndAddress);
        _item.lat = _cursor.getString(_cursorIndexOfLat);
        _item.lon = _cursor.getString(_cursorIndexOfLon);
        _item.lat2 = _cursor.getString(_cursorIndexOfLat2);
        _item.lon2 = _cursor.getString(_cursorIndexOfLon2);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.laos_phone = _cursor.getString(_cursorIndexOfLaosPhone);
        _item.upcar_address = _cursor.getString(_cursorIndexOfUpcarAddress);
        _item.downcar_address = _cursor.getString(_cursorIndexOfDowncarAddress);
        _item.from = _cursor.getString(_cursorIndexOfFrom);
        _item.receiverJSON = _cursor.getString(_cursorIndexOfReceiverJSON);
        _item.ownerphone = _cursor.getString(_cursorIndexOfOwnerphone);
        _item.owner_laos_phone = _cursor.getString(_cursorIndexOfOwnerLaosPhone);
        _item.arrive_time_str = _cursor.getString(_cursorIndexOfArriveTimeStr);
        _item.now_peoples = _cursor.getInt(_cursorIndexOfNowPeoples);
        _item.peoples = _cursor.getInt(_cursorIndexOfPeoples);
        _item.sex = _cursor.getInt(_cursorIndexOfSex);
        _item.distance = _cursor.getInt(_cursorIndexOfDistance);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.country = _cursor.getInt(_cursorIndexOfCountry);
        _item.payType = _cursor.getInt(_cursorIndexOfPayType);
        _item.detectionId = _cursor.getInt(_cursorIndexOfDetectionId);
        // Read as a float, the same as in getAll.
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.order_type = _cursor.getInt(_cursorIndexOfOrderType);
        _item.arrive_time = _cursor.getLong(_cursorIndexOfArriveTime);
        // time is the sort key of this query, so consecutive elements have non-increasing time.
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _result[_index] = _item;
        _index ++;
      }
      // Rows stay in the order the cursor gave them, that is, largest time first.
      return _result;
    } finally {
      // Closes the cursor, then releases the pooled statement, even if mapping a row threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Order[] getUnStartPendingOrder(@Nullable final String driverid) {
    // status = 0 excludes both negative and positive statuses, unlike the >= 0 test in the other
    // two driverid queries.
    final String _sql = "select `laos_order`.`id` AS `id`, `laos_order`.`ownername` AS `ownername`, `laos_order`.`need` AS `need`, `laos_order`.`ownerheadavitor` AS `ownerheadavitor`, `laos_order`.`address` AS `address`, `laos_order`.`end_address` AS `end_address`, `laos_order`.`lat` AS `lat`, `laos_order`.`lon` AS `lon`, `laos_order`.`lat2` AS `lat2`, `laos_order`.`lon2` AS `lon2`, `laos_order`.`phone` AS `phone`, `laos_order`.`laos_phone` AS `laos_phone`, `laos_order`.`upcar_address` AS `upcar_address`, `laos_order`.`downcar_address` AS `downcar_address`, `laos_order`.`from` AS `from`, `laos_order`.`receiverJSON` AS `receiverJSON`, `laos_order`.`ownerphone` AS `ownerphone`, `laos_order`.`owner_laos_phone` AS `owner_laos_phone`, `laos_order`.`arrive_time_str` AS `arrive_time_str`, `laos_order`.`now_peoples` AS `now_peoples`, `laos_order`.`peoples` AS `peoples`, `laos_order`.`sex` AS `sex`, `laos_order`.`distance` AS `distance`, `laos_order`.`status` AS `status`, `laos_order`.`country` AS `country`, `laos_order`.`payType` AS `payType`, `laos_order`.`detectionId` AS `detectionId`, `laos_order`.`price` AS `price`, `laos_order`.`order_type` AS `order_type`, `laos_order`.`arrive_time` AS `arrive_time`, `laos_order`.`time` AS `time` from `laos_order` where order_type=2 and status = 0  and `from`=? order by time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null driverid binds NULL and so matches no `from` value; the result is then empty.
    if (driverid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, driverid);
    }
    __db.assertNotSuspendingTransaction();
    // Executes the query with no copy requested and no cancellation signal, as the other reads do.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups happen once per call; each throws if its alias is absent from the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOwnername = CursorUtil.getColumnIndexOrThrow(_cursor, "ownername");
      final int _cursorIndexOfNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "need");
      final int _cursorIndexOfOwnerheadavitor = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerheadavitor");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "end_address");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLat2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lat2");
      final int _cursorIndexOfLon2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lon2");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfLaosPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "laos_phone");
      final int _cursorIndexOfUpcarAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "upcar_address");
      final int _cursorIndexOfDowncarAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "downcar_address");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfReceiverJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverJSON");
      final int _cursorIndexOfOwnerphone = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerphone");
      final int _cursorIndexOfOwnerLaosPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_laos_phone");
      final int _cursorIndexOfArriveTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "arrive_time_str");
      final int _cursorIndexOfNowPeoples = CursorUtil.getColumnIndexOrThrow(_cursor, "now_peoples");
      final int _cursorIndexOfPeoples = CursorUtil.getColumnIndexOrThrow(_cursor, "peoples");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
      final int _cursorIndexOfDetectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "detectionId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfArriveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrive_time");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Exact-size array from the row count. With no matching rows this is a length-0 array.
      final Order[] _result = new Order[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        // Only id may come back as null; the int and long fields are read without a null check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.ownername = _cursor.getString(_cursorIndexOfOwnername);
        _item.need = _cursor.getString(_cursorIndexOfNeed);
        _item.ownerheadavitor = _cursor.getString(_cursorIndexOfOwnerheadavitor);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.end_address = _cursor.getString(_cursorIndexOfEndAddress);
        _item.lat = _cursor.getString(_cursorIndexOfLat);
        _item.lon = _cursor.getString(_cursorIndexOfLon);
        _item.lat2 = _cursor.getString(_cursorIndexOfLat2);
        _item.lon2 = _cursor.getString(_cursorIndexOfLon2);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.laos_phone = _cursor.getString(_cursorIndexOfLaosPhone);
        _item.upcar_address = _cursor.getString(_cursorIndexOfUpcarAddress);
        _item.downcar_address = _cursor.getString(_cursorIndexOfDowncarAddress);
        _item.from = _cursor.getString(_cursorIndexOfFrom);
        _item.receiverJSON = _cursor.getString(_cursorIndexOfReceiverJSON);
        _item.ownerphone = _cursor.getString(_cursorIndexOfOwnerphone);
        _item.owner_laos_phone = _cursor.getString(_cursorIndexOfOwnerLaosPhone);
        _item.arrive_time_str = _cursor.getString(_cursorIndexOfArriveTimeStr);
        _item.now_peoples = _cursor.getInt(_cursorIndexOfNowPeoples);
        _item.peoples = _cursor.getInt(_cursorIndexOfPeoples);
        _item.sex = _cursor.getInt(_cursorIndexOfSex);
        _item.distance = _cursor.getInt(_cursorIndexOfDistance);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.country = _cursor.getInt(_cursorIndexOfCountry);
        _item.payType = _cursor.getInt(_cursorIndexOfPayType);
        _item.detectionId = _cursor.getInt(_cursorIndexOfDetectionId);
        // price is narrowed to float precision when read.
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.order_type = _cursor.getInt(_cursorIndexOfOrderType);
        _item.arrive_time = _cursor.getLong(_cursorIndexOfArriveTime);
        // Rows arrive already sorted by this time value, largest first.
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are returned in this order whether or not the loop
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Order[] getById(final int id) {
    // No ORDER BY; if more than one row matched, their order would be whatever SQLite produced.
    final String _sql = "Select `laos_order`.`id` AS `id`, `laos_order`.`ownername` AS `ownername`, `laos_order`.`need` AS `need`, `laos_order`.`ownerheadavitor` AS `ownerheadavitor`, `laos_order`.`address` AS `address`, `laos_order`.`end_address` AS `end_address`, `laos_order`.`lat` AS `lat`, `laos_order`.`lon` AS `lon`, `laos_order`.`lat2` AS `lat2`, `laos_order`.`lon2` AS `lon2`, `laos_order`.`phone` AS `phone`, `laos_order`.`laos_phone` AS `laos_phone`, `laos_order`.`upcar_address` AS `upcar_address`, `laos_order`.`downcar_address` AS `downcar_address`, `laos_order`.`from` AS `from`, `laos_order`.`receiverJSON` AS `receiverJSON`, `laos_order`.`ownerphone` AS `ownerphone`, `laos_order`.`owner_laos_phone` AS `owner_laos_phone`, `laos_order`.`arrive_time_str` AS `arrive_time_str`, `laos_order`.`now_peoples` AS `now_peoples`, `laos_order`.`peoples` AS `peoples`, `laos_order`.`sex` AS `sex`, `laos_order`.`distance` AS `distance`, `laos_order`.`status` AS `status`, `laos_order`.`country` AS `country`, `laos_order`.`payType` AS `payType`, `laos_order`.`detectionId` AS `detectionId`, `laos_order`.`price` AS `price`, `laos_order`.`order_type` AS `order_type`, `laos_order`.`arrive_time` AS `arrive_time`, `laos_order`.`time` AS `time` from `laos_order` where id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is a primitive int, so there is no null branch. bindLong widens it to long.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Room runs the query straight away; nothing here opens a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOwnername = CursorUtil.getColumnIndexOrThrow(_cursor, "ownername");
      final int _cursorIndexOfNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "need");
      final int _cursorIndexOfOwnerheadavitor = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerheadavitor");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "end_address");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLat2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lat2");
      final int _cursorIndexOfLon2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lon2");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfLaosPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "laos_phone");
      final int _cursorIndexOfUpcarAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "upcar_address");
      final int _cursorIndexOfDowncarAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "downcar_address");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfReceiverJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverJSON");
      final int _cursorIndexOfOwnerphone = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerphone");
      final int _cursorIndexOfOwnerLaosPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_laos_phone");
      final int _cursorIndexOfArriveTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "arrive_time_str");
      final int _cursorIndexOfNowPeoples = CursorUtil.getColumnIndexOrThrow(_cursor, "now_peoples");
      final int _cursorIndexOfPeoples = CursorUtil.getColumnIndexOrThrow(_cursor, "peoples");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
      final int _cursorIndexOfDetectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "detectionId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfArriveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrive_time");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // The array is sized from getCount, so a missing id gives length 0 rather than null.
      final Order[] _result = new Order[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        // A NULL id stays null in the Order. getInt alone would give a number instead.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.ownername = _cursor.getString(_cursorIndexOfOwnername);
        _item.need = _cursor.getString(_cursorIndexOfNeed);
        _item.ownerheadavitor = _cursor.getString(_cursorIndexOfOwnerheadavitor);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.end_address = _cursor.getString(_cursorIndexOfEndAddress);
        _item.lat = _cursor.getString(_cursorIndexOfLat);
        _item.lon = _cursor.getString(_cursorIndexOfLon);
        _item.lat2 = _cursor.getString(_cursorIndexOfLat2);
        _item.lon2 = _cursor.getString(_cursorIndexOfLon2);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.laos_phone = _cursor.getString(_cursorIndexOfLaosPhone);
        _item.upcar_address = _cursor.getString(_cursorIndexOfUpcarAddress);
        _item.downcar_address = _cursor.getString(_cursorIndexOfDowncarAddress);
        _item.from = _cursor.getString(_cursorIndexOfFrom);
        _item.receiverJSON = _cursor.getString(_cursorIndexOfReceiverJSON);
        _item.ownerphone = _cursor.getString(_cursorIndexOfOwnerphone);
        _item.owner_laos_phone = _cursor.getString(_cursorIndexOfOwnerLaosPhone);
        _item.arrive_time_str = _cursor.getString(_cursorIndexOfArriveTimeStr);
        _item.now_peoples = _cursor.getInt(_cursorIndexOfNowPeoples);
        _item.peoples = _cursor.getInt(_cursorIndexOfPeoples);
        _item.sex = _cursor.getInt(_cursorIndexOfSex);
        _item.distance = _cursor.getInt(_cursorIndexOfDistance);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.country = _cursor.getInt(_cursorIndexOfCountry);
        _item.payType = _cursor.getInt(_cursorIndexOfPayType);
        _item.detectionId = _cursor.getInt(_cursorIndexOfDetectionId);
        // price is read as a float, the same as in the other reads.
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.order_type = _cursor.getInt(_cursorIndexOfOrderType);
        _item.arrive_time = _cursor.getLong(_cursorIndexOfArriveTime);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _result[_index] = _item;
        _index ++;
      }
      // Callers receive every matching row, in cursor order.
      return _result;
    } finally {
      // Closes the cursor, then the finally block releases the statement back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Order[] getBySId(final int detectionId) {
    // With no ORDER BY, the order of rows sharing a detectionId is whatever SQLite returns.
    final String _sql = "Select `laos_order`.`id` AS `id`, `laos_order`.`ownername` AS `ownername`, `laos_order`.`need` AS `need`, `laos_order`.`ownerheadavitor` AS `ownerheadavitor`, `laos_order`.`address` AS `address`, `laos_order`.`end_address` AS `end_address`, `laos_order`.`lat` AS `lat`, `laos_order`.`lon` AS `lon`, `laos_order`.`lat2` AS `lat2`, `laos_order`.`lon2` AS `lon2`, `laos_order`.`phone` AS `phone`, `laos_order`.`laos_phone` AS `laos_phone`, `laos_order`.`upcar_address` AS `upcar_address`, `laos_order`.`downcar_address` AS `downcar_address`, `laos_order`.`from` AS `from`, `laos_order`.`receiverJSON` AS `receiverJSON`, `laos_order`.`ownerphone` AS `ownerphone`, `laos_order`.`owner_laos_phone` AS `owner_laos_phone`, `laos_order`.`arrive_time_str` AS `arrive_time_str`, `laos_order`.`now_peoples` AS `now_peoples`, `laos_order`.`peoples` AS `peoples`, `laos_order`.`sex` AS `sex`, `laos_order`.`distance` AS `distance`, `laos_order`.`status` AS `status`, `laos_order`.`country` AS `country`, `laos_order`.`payType` AS `payType`, `laos_order`.`detectionId` AS `detectionId`, `laos_order`.`price` AS `price`, `laos_order`.`order_type` AS `order_type`, `laos_order`.`arrive_time` AS `arrive_time`, `laos_order`.`time` AS `time` from `laos_order` where detectionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // detectionId is a primitive int, bound with bindLong and never null.
    _statement.bindLong(_argIndex, detectionId);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are fixed once per call, before any row is visited.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOwnername = CursorUtil.getColumnIndexOrThrow(_cursor, "ownername");
      final int _cursorIndexOfNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "need");
      final int _cursorIndexOfOwnerheadavitor = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerheadavitor");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "end_address");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLat2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lat2");
      final int _cursorIndexOfLon2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lon2");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfLaosPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "laos_phone");
      final int _cursorIndexOfUpcarAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "upcar_address");
      final int _cursorIndexOfDowncarAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "downcar_address");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfReceiverJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverJSON");
      final int _cursorIndexOfOwnerphone = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerphone");
      final int _cursorIndexOfOwnerLaosPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_laos_phone");
      final int _cursorIndexOfArriveTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "arrive_time_str");
      final int _cursorIndexOfNowPeoples = CursorUtil.getColumnIndexOrThrow(_cursor, "now_peoples");
      final int _cursorIndexOfPeoples = CursorUtil.getColumnIndexOrThrow(_cursor, "peoples");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
      final int _cursorIndexOfDetectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "detectionId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfArriveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrive_time");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Sized by getCount, so the array length equals the number of rows sharing the detectionId.
      final Order[] _result = new Order[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        // id keeps its null check, as in every read.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.ownername = _cursor.getString(_cursorIndexOfOwnername);
        _item.need = _cursor.getString(_cursorIndexOfNeed);
        _item.ownerheadavitor = _cursor.getString(_cursorIndexOfOwnerheadavitor);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.end_address = _cursor.getString(_cursorIndexOfEndAddress);
        _item.lat = _cursor.getString(_cursorIndexOfLat);
        _item.lon = _cursor.getString(_cursorIndexOfLon);
        _item.lat2 = _cursor.getString(_cursorIndexOfLat2);
        _item.lon2 = _cursor.getString(_cursorIndexOfLon2);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.laos_phone = _cursor.getString(_cursorIndexOfLaosPhone);
        _item.upcar_address = _cursor.getString(_cursorIndexOfUpcarAddress);
        _item.downcar_address = _cursor.getString(_cursorIndexOfDowncarAddress);
        _item.from = _cursor.getString(_cursorIndexOfFrom);
        _item.receiverJSON = _cursor.getString(_cursorIndexOfReceiverJSON);
        _item.ownerphone = _cursor.getString(_cursorIndexOfOwnerphone);
        _item.owner_laos_phone = _cursor.getString(_cursorIndexOfOwnerLaosPhone);
        _item.arrive_time_str = _cursor.getString(_cursorIndexOfArriveTimeStr);
        _item.now_peoples = _cursor.getInt(_cursorIndexOfNowPeoples);
        _item.peoples = _cursor.getInt(_cursorIndexOfPeoples);
        _item.sex = _cursor.getInt(_cursorIndexOfSex);
        _item.distance = _cursor.getInt(_cursorIndexOfDistance);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.country = _cursor.getInt(_cursorIndexOfCountry);
        _item.payType = _cursor.getInt(_cursorIndexOfPayType);
        // detectionId is read back as an int, so it equals the argument for every element here.
        _item.detectionId = _cursor.getInt(_cursorIndexOfDetectionId);
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        _item.order_type = _cursor.getInt(_cursorIndexOfOrderType);
        _item.arrive_time = _cursor.getLong(_cursorIndexOfArriveTime);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _result[_index] = _item;
        _index ++;
      }
      // Returns the filled array; zero matches give an empty array.
      return _result;
    } finally {
      // Closing the cursor here and then releasing the statement frees both even when a read
      // inside the loop throws.
      _cursor.close();
      _statement.release();
    }
  }
}

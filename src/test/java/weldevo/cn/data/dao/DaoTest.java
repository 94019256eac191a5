package weldevo.cn.data.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import androidx.room.Room;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import weldevo.cn.model.Order;
import weldevo.cn.model.User;

/** The local tables behind the order lists, the running order and the driver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoTest {
  /** The app queries from io threads only; Room refuses the main thread. */
  private static <T> T io(Callable<T> call) throws Exception {
    ExecutorService e = Executors.newSingleThreadExecutor();
    try {
      return e.submit(call).get();
    } finally {
      e.shutdown();
    }
  }

  private static Order order(String from, int type, int status, long time, int sid) {
    Order o = new Order();
    o.from = from;
    o.order_type = type;
    o.status = status;
    o.time = time;
    o.detectionId = sid;
    return o;
  }

  private static long[] times(Order[] orders) {
    long[] t = new long[orders.length];
    for (int i = 0; i < t.length; i++) t[i] = orders[i].time;
    return t;
  }

  @Test
  public void orderListsPendingListsAndRunningOrder() throws Exception {
    Context c = RuntimeEnvironment.getApplication();
    OrderDao writer = new DaoFactoryImpl(c).getOrderDao(c);
    io(() -> {
      writer.add(order("d1", 1, 1, 100, 7), order("d1", 2, 0, 300, 0), order("d1", 2, 1, 200, 0));
      writer.add(order("d1", 2, -1, 400, 0), order("d2", 2, 0, 500, 0));
      return null;
    });
    // a second factory, as every caller makes its own, reads the same database
    OrderDao dao = new DaoFactoryImpl(c).getOrderDao(c);
    assertEquals("[300, 200, 100]", Arrays.toString(times(io(() -> dao.getAll("d1")))));
    assertEquals("[300, 200]", Arrays.toString(times(io(() -> dao.getPendingOrder("d1")))));
    Order[] unstarted = io(() -> dao.getUnStartPendingOrder("d1"));
    assertEquals(1, unstarted.length);
    assertEquals(300, unstarted[0].time);

    // the running order is found by its detection id and its status written back
    Order running = io(() -> dao.getBySId(7))[0];
    running.status = 3;
    running.price = 25f;
    io(() -> { dao.update(running); return null; });
    Order[] again = io(() -> dao.getBySId(7));
    assertEquals(1, again.length);
    assertEquals(3, again[0].status);
    assertEquals(25f, again[0].price, 0f);

    // a pending order set going leaves the not-started list
    unstarted[0].status = 1;
    io(() -> { dao.update(unstarted[0]); return null; });
    assertEquals(0, io(() -> dao.getUnStartPendingOrder("d1")).length);
    assertEquals(3, io(() -> dao.getAll("d1")).length);
  }

  @Test
  public void driverStoredFoundUpdatedAndDeleted() {
    Context c = RuntimeEnvironment.getApplication();
    AppDatabase db = Room.inMemoryDatabaseBuilder(c, AppDatabase.class).allowMainThreadQueries().build();
    UserDao dao = new UserDao_Impl(db);
    User u = new User();
    u.openid = "openid-of-driver-1";
    u.name = "A";
    dao.add(u);
    assertEquals(0, dao.getUserByOpenId("someone-else").length);
    assertEquals("A", dao.getUserByOpenId("openid-of-driver-1")[0].name);

    // the server's copy has no lid either, so it replaces the stored row
    User fromServer = new User();
    fromServer.openid = "openid-of-driver-1";
    fromServer.name = "B";
    fromServer.isNew = false;
    dao.update(fromServer);
    User[] found = dao.getUserByOpenId("openid-of-driver-1");
    assertEquals(1, found.length);
    assertEquals("B", found[0].name);
    assertEquals(false, found[0].isNew);

    dao.delete(found[0]);
    assertEquals(0, dao.getAll().length);
    db.close();
  }
}

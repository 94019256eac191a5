package weldevo.cn.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import org.junit.After;
import org.junit.Test;

/** The fare rules of the tariff, read at whatever hour the test runs. */
public class FeeUtilTest {
  private static boolean between(int fromHour, int toHour) {
    Calendar now = Calendar.getInstance();
    int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    return minute >= fromHour * 60 && minute < toHour * 60;
  }

  @After
  public void dropTariff() {
    FeeUtil.feeInit = null;
  }

  @Test
  public void fixedTariffWithoutFeeInit() {
    boolean day = between(6, 23);
    assertEquals(day ? 25 : 28, FeeUtil.laos_calprice(2, 1, 0), 0.01);
    assertEquals(day ? 35 : 40, FeeUtil.laos_calprice(5, 1, 0), 0.01);
    assertEquals(day ? 60 : 72.4, FeeUtil.laos_calprice(10, 1, 0), 0.01);
    // four passengers pay as one, each one above four adds 30 %
    assertEquals(day ? 25 : 28, FeeUtil.laos_calprice(2, 4, 0), 0.01);
    assertEquals(day ? 40 : 44.8, FeeUtil.laos_calprice(2, 6, 0), 0.01);
    // every five whole minutes of waiting count as one km: 19 min -> 3 km
    assertEquals(day ? 25 : 28, FeeUtil.laos_calprice(0, 1, 19 * 60 + 59), 0.01);
    assertEquals(day ? 30 : 34, FeeUtil.laos_calprice(0, 1, 20 * 60), 0.01);
  }

  @Test
  public void configuredTariffAddsOtherAndRate() {
    FeeUtil.feeInit = new FeeInit();
    boolean day = between(6, 23); // the default tariff's day, as the fixed one's
    assertEquals(day ? 35 : 38, FeeUtil.laos_calprice(2, 1, 0), 0.01);
    assertEquals(day ? 70 : 84, FeeUtil.laos_calprice(10, 1, 0), 0.01);
    assertEquals(day ? 45 : 49.2, FeeUtil.laos_calprice(2, 6, 0), 0.01);
    // minutes are whole, the km they make are not: 19 min -> 3.8 km
    assertEquals(day ? 39 : 42.8, FeeUtil.laos_calprice(0, 1, 19 * 60), 0.01);
  }
}

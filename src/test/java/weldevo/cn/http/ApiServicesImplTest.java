package weldevo.cn.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

/** The login's server side: the login call against the in-process stand-in (seeded from stubs/server/seed.json). */
public class ApiServicesImplTest {
  static ApiServices api;

  @BeforeClass
  public static void startStandIn() throws Exception {
    StandIn.shared(); // sets ride.server before Constant is first read
    api = new ApiServicesImpl(new Http());
  }

  @Test
  public void seededAccountGetsItsOpenid() {
    assertEquals("\"oLaosDriver0000000001\"", api.login("driver01", "laos2024").blockingFirst());
  }

  @Test
  public void wrongPasswordGetsNoOpenid() {
    String reply = api.login("driver01", "laos2025").blockingFirst();
    assertNotEquals("\"oLaosDriver0000000001\"", reply);
    assertEquals("\"\"", reply);
  }
}

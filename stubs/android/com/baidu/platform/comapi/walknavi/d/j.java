package com.baidu.platform.comapi.walknavi.d;

/**
 * Stand-in for a Baidu walking-navigation prompt holder: a static flag (a(boolean) sets, b()
 * reads) and, from a(), the prompts run on guide events, which have nothing to do without an
 * engine.
 */
public class j {
    private static final a PROMPTS = new a();
    private static boolean flag;

    public static a a() {
        return PROMPTS;
    }

    public static void a(boolean value) {
        flag = value;
    }

    public static boolean b() {
        return flag;
    }

    public static class a {
        public void a() {
        }

        public void b() {
        }

        public void e() {
        }

        public void f() {
        }

        public void g() {
        }
    }
}

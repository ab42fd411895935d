/*
 * Stand-in for JCore's JCoreInterface (cn.jiguang, not served by any registry). getReportTime is the
 * push server's time in seconds; here the device's clock stands in for it.
 */
package cn.jiguang.api;

public class JCoreInterface {

    public static long getReportTime() {
        return System.currentTimeMillis() / 1000;
    }
}

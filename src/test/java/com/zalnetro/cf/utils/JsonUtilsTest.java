/*
 * Checks JsonUtils.loginFromJson against login replies built by reply. The profile fields are
 * expected only when the head code is "200". A userInfo without roleId is expected to leave
 * roleType and the fields read after it null, while token and uid are still set.
 */
package com.zalnetro.cf.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalnetro.cf.model.LoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class JsonUtilsTest {
    private static String reply(String code, String userInfo) {
        // isSuccess is written by comparing code with "200", so reply("500", ...) yields false.
        // The body is identical either way, so any null in a refused model comes from the parser,
        // not the input.
        return "{\"head\":{\"isSuccess\":" + "200".equals(code) + ",\"code\":\"" + code + "\",\"message\":\"m\"},"
                + "\"body\":{\"result\":{\"account\":\"13900000001\",\"token\":\"t1\",\"reportType\":2,"
                + "\"userInfo\":" + userInfo + "}}}";
    }

    @Test
    public void loginReadsTheBodyOnlyForCode200() {
        String user = "{\"userId\":\"1001\",\"mobile\":\"13900000001\",\"roleId\":8,\"workNo\":\"W1\",\"name\":\"张三\"}";
        LoginModel ok = JsonUtils.loginFromJson(reply("200", user));
        assertEquals("t1", ok.getToken());
        assertEquals(Integer.valueOf(2), ok.getReportType());
        assertEquals("1001", ok.getUid());
        // roleId arrives as the JSON number 8 and must come back as the string "8".
        assertEquals("8", ok.getRoleType());
        assertEquals("张三", ok.getName());

        LoginModel refused = JsonUtils.loginFromJson(reply("500", user));
        assertEquals("500", refused.getHead().getCode());
        // Only the head is expected to be filled for a non-200 code, even though the body carries
        // a token.
        assertNull(refused.getToken());
    }

    @Test
    public void loginWithoutRoleIdStopsBeforeTheRestOfTheProfile() {
        LoginModel m = JsonUtils.loginFromJson(reply("200", "{\"userId\":\"1001\",\"workNo\":\"W1\",\"name\":\"张三\"}"));
        assertEquals("t1", m.getToken());
        assertEquals("1001", m.getUid());
        assertNull(m.getRoleType());
        assertNull(m.getWorkNo());
        assertNull(m.getName());
    }
}

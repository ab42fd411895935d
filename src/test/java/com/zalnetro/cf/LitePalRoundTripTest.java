/*
 * Runs a LitePal save, find, update and delete cycle on DisnumModel under Robolectric.
 * LitePalApplication is set as the application so LitePal has a context and database. The checks
 * show that the condition "disNum = ?" matches the value stored through the disnum field.
 */
package com.zalnetro.cf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalnetro.cf.model.DisnumModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.LitePalApplication;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A LitePal round trip through the app's DisnumModel, with the conditions the code writes
 * ("disNum = ?" finds the field disnum).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class LitePalRoundTripTest {

    @Test
    public void saveFindUpdateDelete() {
        assertTrue(new DisnumModel("101").save());
        assertTrue(new DisnumModel("102").save());

        List<DisnumModel> found = LitePal.where("disNum = ?", "101").find(DisnumModel.class);
        assertEquals(1, found.size());
        assertEquals("101", found.get(0).getDisnum());

        // Only the "101" row matches, so one row is changed, and the test expects findAll to list
        // it first, in its old place.
        assertEquals(1, new DisnumModel("103").updateAll("disNum = ?", "101"));
        List<DisnumModel> all = LitePal.findAll(DisnumModel.class);
        assertEquals(2, all.size());
        assertEquals("103", all.get(0).getDisnum());
        assertEquals("102", all.get(1).getDisnum());

        // deleteAll returns the number of rows removed; only "103" should remain.
        assertEquals(1, LitePal.deleteAll(DisnumModel.class, "disNum = ?", "102"));
        assertEquals("103", LitePal.findFirst(DisnumModel.class).getDisnum());
        assertEquals(1, LitePal.findAll(DisnumModel.class).size());
    }
}

package com.calvemex.feelworld;

import static org.junit.Assert.assertEquals;

import com.calvemex.feelworld.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainScreenTest extends AppTestBase {
    @Test
    public void startListsTheStoredTextsWithTheFirstSelected() {
        store("One", "first text");
        store("Two", "second text");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(2, activity.getTextAdapter().getCount());
        assertEquals("One", activity.getTextAdapter().getItemOrNull(0).getTitle());
        assertEquals(0, activity.getTextAdapter().selectedPosition);
    }
}

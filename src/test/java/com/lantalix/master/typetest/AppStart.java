/*
 * Smoke test that launches the app from its splash screen and prints the resulting screen's class
 * name and visible texts.
 */
package com.lantalix.master.typetest;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from its launcher activity in Robolectric and prints the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Activity screen = Screens.start();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.print(Screens.texts(screen.getWindow().getDecorView()));
    }
}

/*
 * Sets up the launcher, lets three seconds of clock pass so its content is visible, presses Start,
 * and checks that the menu activity is started and can itself be set up. The names of both screens
 * are then printed.
 */
package com.ralletra.birthday.videomaker.birthdaysong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityLauncher;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The start: the launcher shows its content, and Start opens the menu. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartsAndStartOpensTheMenu() {
        ActivityLauncher launcher = Robolectric.setupActivity(ActivityLauncher.class);
        // The content view is checked only after three seconds of main-looper clock have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.contentView).getVisibility());

        launcher.findViewById(R.id.btnStart).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ActivityMenu.class.getName(), next.getComponent().getClassName());

        // Building the menu from the started intent checks that it sets up with that intent.
        ActivityController<ActivityMenu> menu = Robolectric.buildActivity(ActivityMenu.class, next).setup();
        System.out.println("Started " + launcher.getClass().getSimpleName() + ", Start pressed, now showing "
                + menu.get().getClass().getSimpleName());
    }
}

/*
 * Robolectric tests of app start: the splash screen's permission handling and its handoff to Home.
 * AppStart.launch returns the started splash activity, and the permissions involved are
 * AppStart.PERMISSIONS, three of them judging by the result arrays. rationale sets the shadow
 * package manager's rationale answer for each permission, dialog and ok find the latest dialog and
 * press its positive button, and idle advances the main looper's clock for the splash delay. State
 * that carries between steps is the "permissionStatus" preferences file, where the splash records
 * that it has already asked, and the permission set on the shadow application.
 */
package com.dravirex.hinditextpic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_Homeactivity;
import com.dravirex.hinditextpic.Activities.Activity_Splashactivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void rationale(boolean show) {
        for (String p : AppStart.PERMISSIONS) {
            // true makes the splash behave as after a first refusal; false behaves as when the
            // user has asked not to be asked again.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, show);
        }
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void ok(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so work posted by the click runs before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle(long ms) {
        // Advances simulated time, so delayed messages on the main looper run without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Launched with the permissions granted, the splash opens Home one second later. */
    @Test
    public void launchWithPermissionsOpensHome() throws Exception {
        // Granting everything before launch lets the splash skip the request and go straight to
        // its timer.
        shadowOf(app).grantPermissions(AppStart.PERMISSIONS);
        Activity splash = AppStart.launch();
        assertTrue(app instanceof AppAnalytics);
        assertTrue(splash instanceof Activity_Splashactivity);
        assertTrue(splash.findViewById(R.id.avi) instanceof AVLoadingIndicatorView);
        // At 900 ms Home has not started; after 100 ms more (1000 in all) it has, which brackets a
        // one-second delay.
        idle(900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity_Homeactivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Activity home = Robolectric.buildActivity(Activity_Homeactivity.class, next).setup().get();
        for (int id : new int[]{R.id.gallery_photo, R.id.camera_option, R.id.myphoto_option}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        RecyclerView strip = home.findViewById(R.id.gridView);
        // Home's horizontal strip has six items, and at least one of them is laid out.
        assertEquals(6, strip.getAdapter().getItemCount());
        assertTrue(strip.getChildCount() > 0);
    }

    /** Refused permissions lead to the request, the rationale dialog and then the settings page. */
    @Test
    public void refusedPermissionsAskAgainThenOpenSettings() throws Exception {
        // Nothing is granted here, so the splash requests all the permissions under code 100 and
        // shows no dialog.
        Activity_Splashactivity splash = (Activity_Splashactivity) AppStart.launch();
        ShadowActivity.PermissionsRequest req = shadowOf(splash).getLastRequestedPermission();
        assertEquals(100, req.requestCode);
        assertArrayEquals(AppStart.PERMISSIONS, req.requestedPermissions);
        assertNull(ShadowDialog.getLatestDialog());
        // Asking stores true under the first permission's name, and the third test relies on that
        // flag.
        assertTrue(app.getSharedPreferences("permissionStatus", 0).getBoolean(AppStart.PERMISSIONS[0], false));

        rationale(true);
        // -1 is PERMISSION_DENIED for each of the three.
        splash.onRequestPermissionsResult(100, AppStart.PERMISSIONS, new int[]{-1, -1, -1});
        AlertDialog first = dialog();
        assertTrue(first.isShowing());
        // The dialog cannot be cancelled, so the only way out is its button.
        assertFalse(shadowOf(first).isCancelable());
        ok(first);
        assertFalse(first.isShowing());
        // OK on the rationale dialog makes a fresh request, again with code 100.
        assertNotSame(req, shadowOf(splash).getLastRequestedPermission());
        assertEquals(100, shadowOf(splash).getLastRequestedPermission().requestCode);

        // With no rationale, a refusal shows a toast and then a second dialog that leads to the
        // app's settings page.
        rationale(false);
        splash.onRequestPermissionsResult(100, AppStart.PERMISSIONS, new int[]{-1, -1, -1});
        assertEquals("Unable to get Permission", ShadowToast.getTextOfLatestToast());
        AlertDialog second = dialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        assertFalse(shadowOf(second).isCancelable());
        ok(second);
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(101, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The settings page opens for this package through a "package:" Uri, with request 101.
        assertEquals("package:com.dravirex.hinditextpic", settings.intent.getDataString());
    }

    /** Branches: the stored flag, the recheck of all three back from the settings (101), the single launch, dialogs dismissed on destroy. */
    @Test
    public void storedFlagSettingsReturnSingleLaunchAndDestroy() {
        // With the flag already stored and no rationale, the splash treats the permissions as
        // refused before and goes to the settings dialog without requesting.
        app.getSharedPreferences("permissionStatus", 0).edit().putBoolean(AppStart.PERMISSIONS[0], true).commit();
        Activity_Splashactivity splash = Robolectric.buildActivity(Activity_Splashactivity.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        ok(dialog());
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        // Only the first permission is granted, so the recheck on return from settings (101)
        // fails, shows a toast and closes the splash.
        shadowOf(app).grantPermissions(AppStart.PERMISSIONS[0]);
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Sorry, Unable to get Permission", ShadowToast.getTextOfLatestToast().trim());
        assertTrue(splash.isFinishing());

        // The stored flag is still set, so the second splash also starts at the settings dialog.
        splash = Robolectric.buildActivity(Activity_Splashactivity.class).setup().get();
        ok(dialog());
        settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(101, settings.requestCode);
        // Cleared so that the only started activity left to check is Home.
        shadowOf(splash).clearNextStartedActivities();
        shadowOf(app).grantPermissions(AppStart.PERMISSIONS);
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // Home can be reached by two paths here, the settings return and a granted permission
        // result, but only one start is expected.
        splash.onRequestPermissionsResult(100, AppStart.PERMISSIONS, new int[]{0, 0, 0});
        idle(1000);
        assertEquals(Activity_Homeactivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        idle(2000);
        // Two more seconds pass with no second start, so Home is launched once.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(app).denyPermissions(AppStart.PERMISSIONS);
        rationale(true);
        // With the flag stored and rationale true, the splash shows its dialog on start and keeps
        // it in permissionDialog.
        ActivityController<Activity_Splashactivity> c = Robolectric.buildActivity(Activity_Splashactivity.class).setup();
        AlertDialog up = dialog();
        assertSame(c.get().permissionDialog, up);
        assertTrue(up.isShowing());
        // Destroying the activity dismisses the dialog that is showing.
        c.pause().stop().destroy();
        assertFalse(up.isShowing());
    }
}

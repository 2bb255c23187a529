/*
 * Starts the home activity and then finishes the splash, so pressing back on home leaves the app
 * instead of going back to the splash.
 */
package unnamed;

import android.content.Intent;

import com.dravirex.hinditextpic.Activities.Activity_Homeactivity;
import com.dravirex.hinditextpic.Activities.Activity_Splashactivity;

/** Opens the home screen and closes the splash. */
public class SplashLaunchRunnable implements Runnable {
    public final Activity_Splashactivity activity;

    public SplashLaunchRunnable(Activity_Splashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, Activity_Homeactivity.class));
        activity.finish();
    }
}

/*
 * Gates entry to the app on three permissions: storage write, storage read and camera. Once all
 * are held, it posts a SplashLaunchRunnable after one second. checkPermissions chooses between
 * proceeding, asking the system, showing a rationale dialog, or showing a second dialog when no
 * rationale is due but a request was made before. It also records in the permissionStatus
 * preferences that a request happened. onRequestPermissionsResult and onActivityResult re-read the
 * real grant state, then proceed through proceedIfGranted, ask again or finish. The flags
 * permissionsGranted and splashStarted are shared by these paths.
 */
package com.dravirex.hinditextpic.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.facebook.ads.internal.settings.AdInternalSettings;
import com.dravirex.hinditextpic.R;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.PermissionDeniedDialogListener;
import unnamed.PermissionRationaleDialogListener;
import unnamed.ServiceInitializer;
import unnamed.ServiceKit;
import unnamed.SplashLaunchRunnable;

public class Activity_Splashactivity extends AppCompatActivity {

    /**
     * Indexes 0, 1 and 2 are used throughout. The name at index 0 also serves as the preferences
     * key marking that permissions were requested before.
     */
    public String[] permissions = new String [] {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    public AlertDialog permissionDialog;
    public SharedPreferences prefs;
    public AlertDialog secondPermissionDialog;
    public boolean splashStarted = false;
    public boolean permissionsGranted = false;

    /**
     * splashStarted makes this post the runnable at most once per activity instance, even if
     * several permission callbacks reach it; onCreate resets the flag.
     */
    public void scheduleNavigation(){
        Handler handler = new Handler();
        if (!splashStarted){
            handler.postDelayed(new SplashLaunchRunnable(this), 1000);
        }
        splashStarted = true;
    }

    public final void checkPermissions(){
        if( (ContextCompat.checkSelfPermission(Activity_Splashactivity.this, permissions[0])
                == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(Activity_Splashactivity.this, permissions[1])
                == PackageManager.PERMISSION_GRANTED)  && (ContextCompat.checkSelfPermission(Activity_Splashactivity.this, permissions[2])
                == PackageManager.PERMISSION_GRANTED)) {
            permissionsGranted = true;
            proceedIfGranted();
        }
        else {
            // The system reports no rationale both before the first request and after the user has
            // blocked further prompts. The saved flag tells the two apart: unset means make the
            // first request, set means show the second dialog.
            if(!(ActivityCompat.shouldShowRequestPermissionRationale(Activity_Splashactivity.this,permissions[0]))
                    &&(!(ActivityCompat.shouldShowRequestPermissionRationale(Activity_Splashactivity.this,permissions[1]))) && (!(ActivityCompat.shouldShowRequestPermissionRationale(Activity_Splashactivity.this,permissions[2])))){
                if (prefs.getBoolean(permissions[0],false)){
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(Activity_Splashactivity.this);
                    builder.setTitle("Need Permissions");
                    builder.setMessage("If You want to Use the app ,need to allow the permission.");
                    builder.setPositiveButton("OK", new PermissionDeniedDialogListener(this));
                    secondPermissionDialog = builder.create();
                    secondPermissionDialog.setCancelable(false);
                    secondPermissionDialog.show();
                }else {
                    ActivityCompat.requestPermissions(Activity_Splashactivity.this, permissions, 100);
                }
            }else{
                showPermissionDialog();
            }
            // Written on every pass that lacks a permission, after the choice above, so the first
            // run requests and later runs can reach the second dialog. commit writes
            // synchronously.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(permissions[0], true);
            editor.commit();
        }
    }

    /**
     * The dialog is not cancelable, so the user can leave it only through OK and
     * PermissionRationaleDialogListener.
     */
    public final void showPermissionDialog(){
        AlertDialog.Builder builder =
                new AlertDialog.Builder(Activity_Splashactivity.this);
        builder.setTitle("Need Permissions");
        builder.setMessage("If You want to Use the app ,need to allow the permission.");
        builder.setPositiveButton("OK", new PermissionRationaleDialogListener(this));
        permissionDialog = builder.create();
        permissionDialog.setCancelable(false);
        permissionDialog.show();

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 rechecks all three permissions before proceeding.
        if (requestCode==101){
            // Any missing permission shows a toast and closes the splash; only all three granted
            // moves on.
            if ((ContextCompat.checkSelfPermission(Activity_Splashactivity.this,permissions[0])!= PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(Activity_Splashactivity.this,permissions[1])!= PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(Activity_Splashactivity.this,permissions[2])!= PackageManager.PERMISSION_GRANTED)){
                permissionsGranted =false;
                Toast.makeText(this," Sorry, Unable to get Permission",Toast.LENGTH_LONG).show();
                finish();

            }else{
                permissionsGranted=true;
                proceedIfGranted();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashactivtiy);
        ServiceInitializer.init(Activity_Splashactivity.this,new ServiceKit());
        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        splashStarted = false;

        AVLoadingIndicatorView avi = (AVLoadingIndicatorView) findViewById(R.id.avi);
        // prefs must be set before checkPermissions, which both reads and writes it.
        prefs = getSharedPreferences("permissionStatus", MODE_PRIVATE);
        checkPermissions();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so no dialog stays attached to the destroyed activity's window.
        if (permissionDialog!=null){
            permissionDialog.dismiss();
        }
        if (secondPermissionDialog!=null){
            secondPermissionDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String permissions[],
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:

                // Grant state is re-read with checkSelfPermission rather than taken from
                // grantResults.
                boolean writingExternalStoragePermission = (ContextCompat.checkSelfPermission(Activity_Splashactivity.this,
                        this.permissions[0])== PackageManager.PERMISSION_GRANTED);
                boolean readExternalStoragePermission = (ContextCompat.checkSelfPermission(Activity_Splashactivity.this,
                        this.permissions[1])== PackageManager.PERMISSION_GRANTED);
                boolean cameraPermission = (ContextCompat.checkSelfPermission(Activity_Splashactivity.this,
                        this.permissions[2])== PackageManager.PERMISSION_GRANTED);
                if (writingExternalStoragePermission && readExternalStoragePermission && cameraPermission) {
                    permissionsGranted=true;
                }
                else {
                    permissionsGranted=false;
                }
                if (permissionsGranted){
                    proceedIfGranted();
                }
                else{
                    // A rationale due for any permission shows the rationale dialog. Otherwise
                    // checkPermissions runs again, and a toast follows. Because the flag was saved
                    // on the first pass, that rerun finds no rationale and a set flag, so it shows
                    // the second dialog.
                    if ((ActivityCompat.shouldShowRequestPermissionRationale(Activity_Splashactivity.this,
                            this.permissions[0]))|| (ActivityCompat.shouldShowRequestPermissionRationale
                            (Activity_Splashactivity.this,this.permissions[1]))|| (ActivityCompat.shouldShowRequestPermissionRationale
                            (Activity_Splashactivity.this,this.permissions[2]))) {
                        showPermissionDialog();

                    }
                    else {
                        checkPermissions();
                        permissionsGranted = false;
                        Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
                    }
                }
                break;

        }
    }

    /**
     * Every path that finds the permissions granted comes through here, and the flag check keeps
     * scheduleNavigation from running while it is false.
     */
    public final void proceedIfGranted() {
        if (permissionsGranted){
            scheduleNavigation();
        }
    }


}

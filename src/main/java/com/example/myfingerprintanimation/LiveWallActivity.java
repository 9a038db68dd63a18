package com.example.myfingerprintanimation;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.myfingerprintanimation.Services.WallClockService;

/**
 * Opens the system picker for WallClockService as soon as the activity is created.
 */
public class LiveWallActivity extends AppCompatActivity {
    int WALLPAPER_REQUEST_CODE=100;
    public static boolean isApplied;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_wall);

        startLiveWallpaper();



    }
    private void startLiveWallpaper() {

        if (arePermissionsGranted(this)) {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(
                    this, WallClockService.class));
            // onActivityResult tells the user once the picker reports the wallpaper set.
            startActivityForResult(intent, WALLPAPER_REQUEST_CODE);
            startService(new Intent(this, WallClockService.class));
        } else {
            Toast.makeText(this, "grant permission", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WALLPAPER_REQUEST_CODE && resultCode == RESULT_OK) {
            Toast.makeText(this, "wallpaper applied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On API 29+ this returns true without any check. Below that, both read and write external
     * storage must be granted.
     */
    private boolean arePermissionsGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and above: treated as granted
            return true;
        } else {
            // Check if the read and write external storage permissions are granted
            return isPermissionGranted(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    isPermissionGranted(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This isApplied is separate from EditAnimationActivity.isApplied. Any live wallpaper from
     * this package sets it, not only WallClockService.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Applied when the current live wallpaper belongs to this app
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        WallpaperInfo info = wallpaperManager.getWallpaperInfo();
        if (info != null && info.getPackageName().equals(getPackageName())) {
            isApplied = true;
        } else {
            isApplied = false;
        }
    }
}

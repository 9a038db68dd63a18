/*
 * View binding for the set-wallpaper screen. inflate inflates the layout without attaching it,
 * adds it to the parent itself if asked, then passes the root to bind. bind finds each required
 * child by id and builds the holder, casting the root to LinearLayout as rootView.
 */
package com.example.myfingerprintanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myfingerprintanimation.R;

/**
 * Holds the views of R.layout.activity_set_wallpaper. Every field is non-null once bind returns.
 */
public final class ActivitySetWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backarrow;

  @NonNull
  public final LinearLayout linearadlayout;

  @NonNull
  public final Button setwallpaperbtn;

  @NonNull
  public final ImageView wallpapershow;

  private ActivitySetWallpaperBinding(@NonNull LinearLayout rootView, @NonNull ImageView backarrow,
      @NonNull LinearLayout linearadlayout, @NonNull Button setwallpaperbtn,
      @NonNull ImageView wallpapershow) {
    this.rootView = rootView;
    this.backarrow = backarrow;
    this.linearadlayout = linearadlayout;
    this.setwallpaperbtn = setwallpaperbtn;
    this.wallpapershow = wallpapershow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses the parent only to build layout params, and the view is added just below.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetWallpaperBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Views are looked up in field order, so when several are missing only the first one is
      // reported, e.g. backarrow ahead of setwallpaperbtn.
      id = R.id.backarrow;
      ImageView backarrow = ViewBindings.findChildViewById(rootView, id);
      if (backarrow == null) {
        break missingId;
      }

      id = R.id.linearadlayout;
      LinearLayout linearadlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearadlayout == null) {
        break missingId;
      }

      id = R.id.setwallpaperbtn;
      Button setwallpaperbtn = ViewBindings.findChildViewById(rootView, id);
      if (setwallpaperbtn == null) {
        break missingId;
      }

      id = R.id.wallpapershow;
      ImageView wallpapershow = ViewBindings.findChildViewById(rootView, id);
      if (wallpapershow == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySetWallpaperBinding((LinearLayout) rootView, backarrow, linearadlayout,
          setwallpaperbtn, wallpapershow);
    }
    // getResourceName turns the int id into its full resource name, e.g. one ending in
    // id/wallpapershow, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_dual_walllpaper layout: the ConstraintLayout root, exposed both by getRoot
 * and as main, and its one required RecyclerView. inflate inflates without attaching, adds the
 * view to parent only when asked, then bind looks up the RecyclerView and throws a
 * NullPointerException naming its id if it is absent.
 */
package com.example.myfingerprintanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myfingerprintanimation.R;

public final class ActivityDualWalllpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewWallpapers;

  private ActivityDualWalllpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerViewWallpapers) {
    this.rootView = rootView;
    this.main = main;
    this.recyclerViewWallpapers = recyclerViewWallpapers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDualWalllpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualWalllpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dual_walllpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualWalllpaperBinding bind(@NonNull View rootView) {
    // main is the root view itself, cast rather than looked up, so main and getRoot() return the
    // same object.
    ConstraintLayout main = (ConstraintLayout) rootView;

    int id = R.id.recyclerViewWallpapers;
    RecyclerView recyclerViewWallpapers = ViewBindings.findChildViewById(rootView, id);
    // This is the only lookup, so a failure is reported right here instead of through a labeled
    // block.
    if (recyclerViewWallpapers == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityDualWalllpaperBinding((ConstraintLayout) rootView, main,
        recyclerViewWallpapers);
  }
}

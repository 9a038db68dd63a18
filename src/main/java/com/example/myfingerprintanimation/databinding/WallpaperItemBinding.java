/*
 * Gives typed access to the root and three child views of the wallpaper_item layout, so callers
 * never look views up by id themselves. The inflate overloads build the view tree from that layout
 * and pass it to bind, which finds each child by id and builds the binding. A binding is returned
 * only if every required child was found, so all its public fields are non-null from construction
 * on.
 */
package com.example.myfingerprintanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myfingerprintanimation.R;
import com.google.android.material.card.MaterialCardView;

public final class WallpaperItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fingerprintanim;

  @NonNull
  public final MaterialCardView imagecv;

  @NonNull
  public final ImageView mainimg;

  private WallpaperItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fingerprintanim, @NonNull MaterialCardView imagecv,
      @NonNull ImageView mainimg) {
    this.rootView = rootView;
    this.fingerprintanim = fingerprintanim;
    this.imagecv = imagecv;
    this.mainimg = mainimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make the inflater return the parent rather than the layout root,
    // which bind needs, so attaching is done separately below.
    View root = inflater.inflate(R.layout.wallpaper_item, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.fingerprintanim;
      ImageView fingerprintanim = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintanim == null) {
        break missingId;
      }

      id = R.id.imagecv;
      MaterialCardView imagecv = ViewBindings.findChildViewById(rootView, id);
      if (imagecv == null) {
        break missingId;
      }

      id = R.id.mainimg;
      ImageView mainimg = ViewBindings.findChildViewById(rootView, id);
      if (mainimg == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new WallpaperItemBinding((ConstraintLayout) rootView, fingerprintanim, imagecv,
          mainimg);
    }
    // The numeric id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

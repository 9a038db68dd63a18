/*
 * View binding for a wallpaper grid row. inflate inflates the layout unattached, adds it to the
 * parent only if asked, and hands the root to bind. bind finds the four image and lock views and
 * the switcher by id, takes the root card itself as mcvItem, and reports the first child it cannot
 * find.
 */
package com.example.myfingerprintanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myfingerprintanimation.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.rv_row_wallpapers, whose root is the card mcvItem. Every field is
 * non-null once bind returns.
 */
public final class RvRowWallpapersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final LinearLayout llLock;

  /**
   * The same object as rootView, since bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final MaterialCardView mcvItem;

  @NonNull
  public final ViewSwitcher switcher;

  private RvRowWallpapersBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivFirst,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSecond, @NonNull LinearLayout llLock,
      @NonNull MaterialCardView mcvItem, @NonNull ViewSwitcher switcher) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivIcon = ivIcon;
    this.ivSecond = ivSecond;
    this.llLock = llLock;
    this.mcvItem = mcvItem;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvRowWallpapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRowWallpapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent only for layout params, and the view is added below when asked.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.rv_row_wallpapers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRowWallpapersBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is named,
      // e.g. iv_first ahead of switcher.
      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.ll_lock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      // The root is the card itself.
      MaterialCardView mcvItem = (MaterialCardView) rootView;

      // switcher is checked after the card is taken, so a missing switcher is still reported even
      // though the root card exists.
      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // Both root arguments are the same card, so getRoot() and mcvItem return one object. A
      // layout whose root is not a MaterialCardView throws ClassCastException at the earlier cast.
      return new RvRowWallpapersBinding((MaterialCardView) rootView, ivFirst, ivIcon, ivSecond,
          llLock, mcvItem, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_dual_wall layout and its single required child, the
 * RecyclerView recyclerViewWallpapers. Each inflate overload ends in bind, which finds that child
 * by id before the private constructor stores it; getRoot returns the ConstraintLayout root.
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

public final class FragmentDualWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewWallpapers;

  private FragmentDualWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewWallpapers) {
    this.rootView = rootView;
    this.recyclerViewWallpapers = recyclerViewWallpapers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no container LayoutParams and stays detached until the caller
   * adds getRoot somewhere.
   */
  @NonNull
  public static FragmentDualWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDualWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent; attaching is then done by
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dual_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a freshly inflated or existing tree, as long as its root is a ConstraintLayout; an
   * absent recyclerViewWallpapers ends in an exception naming that id.
   */
  @NonNull
  public static FragmentDualWallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.recyclerViewWallpapers;
      RecyclerView recyclerViewWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWallpapers == null) {
        break missingId;
      }

      return new FragmentDualWallBinding((ConstraintLayout) rootView, recyclerViewWallpapers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_home layout, whose one required child is the RecyclerView
 * wallpaperrecycler. inflate builds the tree and passes the root to bind, which finds the child
 * and creates the holder; getRoot returns the ConstraintLayout root.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView wallpaperrecycler;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView wallpaperrecycler) {
    this.rootView = rootView;
    this.wallpaperrecycler = wallpaperrecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind, and a given parent still
    // supplies its LayoutParams; attachToParent true then needs that parent non-null for addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout because of the cast below; if wallpaperrecycler is not
   * found, the message carries its resource name.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.wallpaperrecycler;
      RecyclerView wallpaperrecycler = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperrecycler == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, wallpaperrecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

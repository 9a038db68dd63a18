/*
 * Binds the activity_animations layout to typed fields for its six required children and its
 * ConstraintLayout root. inflate always inflates without attaching, adds the view to parent itself
 * only when asked, and passes the result to bind. bind looks each child up by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.example.myfingerprintanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.myfingerprintanimation.R;

public final class ActivityAnimationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView choosewallrecycler;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivNavMenu;

  @NonNull
  public final LinearLayout linearadlayout;

  @NonNull
  public final TextView tvHeader;

  private ActivityAnimationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView choosewallrecycler,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivNavMenu,
      @NonNull LinearLayout linearadlayout, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.choosewallrecycler = choosewallrecycler;
    this.clHeader = clHeader;
    this.ivNavMenu = ivNavMenu;
    this.linearadlayout = linearadlayout;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_ attributes on the layout's root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than the parent;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_animations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimationsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, so the
    // error names the first missing child in the order checked here.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.choosewallrecycler;
      RecyclerView choosewallrecycler = ViewBindings.findChildViewById(rootView, id);
      if (choosewallrecycler == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ivNavMenu;
      ImageView ivNavMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivNavMenu == null) {
        break missingId;
      }

      id = R.id.linearadlayout;
      LinearLayout linearadlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearadlayout == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException for a view of any
      // other type.
      return new ActivityAnimationsBinding((ConstraintLayout) rootView, animationView,
          choosewallrecycler, clHeader, ivNavMenu, linearadlayout, tvHeader);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

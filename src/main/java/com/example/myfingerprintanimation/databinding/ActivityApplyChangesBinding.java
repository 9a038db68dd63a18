/*
 * Binds the activity_apply_changes layout to typed fields for its ten required children, including
 * the app's AnimDrawASView and the wall_img image, plus the ConstraintLayout root. inflate
 * inflates without attaching, adds the view to parent only when attachToParent is true, and hands
 * it to bind. bind looks each child up by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.myfingerprintanimation.AnimDrawASView;
import com.example.myfingerprintanimation.R;

public final class ActivityApplyChangesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * The same AnimDrawASView class the wallpaper service draws with, placed here as a view in the
   * layout.
   */
  @NonNull
  public final AnimDrawASView animgifview;

  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivNavMenu;

  @NonNull
  public final LinearLayout linearadlayout;

  @NonNull
  public final TextView tvHeader;

  /**
   * Looked up by the id wall_img; the field takes the camel-case form of that id.
   */
  @NonNull
  public final ImageView wallImg;

  private ActivityApplyChangesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AnimDrawASView animgifview,
      @NonNull AppCompatButton button2, @NonNull CardView cardView,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView imageView2,
      @NonNull ImageView ivNavMenu, @NonNull LinearLayout linearadlayout,
      @NonNull TextView tvHeader, @NonNull ImageView wallImg) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.animgifview = animgifview;
    this.button2 = button2;
    this.cardView = cardView;
    this.clHeader = clHeader;
    this.imageView2 = imageView2;
    this.ivNavMenu = ivNavMenu;
    this.linearadlayout = linearadlayout;
    this.tvHeader = tvHeader;
    this.wallImg = wallImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyChangesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout root are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout itself;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_apply_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyChangesBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that child's id; nothing after it is checked,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animgifview;
      AnimDrawASView animgifview = ViewBindings.findChildViewById(rootView, id);
      if (animgifview == null) {
        break missingId;
      }

      id = R.id.button2;
      AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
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

      id = R.id.wall_img;
      ImageView wallImg = ViewBindings.findChildViewById(rootView, id);
      if (wallImg == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so bind fails with ClassCastException for any other
      // root type.
      return new ActivityApplyChangesBinding((ConstraintLayout) rootView, animationView, animgifview,
          button2, cardView, clHeader, imageView2, ivNavMenu, linearadlayout, tvHeader, wallImg);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

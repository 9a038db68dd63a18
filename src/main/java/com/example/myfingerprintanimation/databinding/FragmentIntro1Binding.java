/*
 * Gives typed access to the fragment_intro1 layout: two images (agyjao and imageView6), two
 * LottieAnimationView fields (animationView and lottieloader), the AppCompatButton nextButton and
 * textView13. inflate builds the tree and passes its root to bind, which finds each of the six
 * children by id before the private constructor stores them; getRoot returns the ConstraintLayout
 * root. Any missing child makes bind throw instead of returning a partial binding.
 */
package com.example.myfingerprintanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.myfingerprintanimation.R;

public final class FragmentIntro1Binding implements ViewBinding {
  /**
   * Held privately and given out only by getRoot; bind casts to ConstraintLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agyjao;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LottieAnimationView lottieloader;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final TextView textView13;

  private FragmentIntro1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView agyjao,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imageView6,
      @NonNull LottieAnimationView lottieloader, @NonNull AppCompatButton nextButton,
      @NonNull TextView textView13) {
    this.rootView = rootView;
    this.agyjao = agyjao;
    this.animationView = animationView;
    this.imageView6 = imageView6;
    this.lottieloader = lottieloader;
    this.nextButton = nextButton;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntro1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root for bind; a given parent still supplies
    // LayoutParams, and attachToParent true needs that parent non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_intro1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntro1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups follow a fixed order starting with agyjao, and id is set before each one; if
    // animationView and lottieloader were both absent, id would be R.id.animationView at the
    // break, so only that name appears in the message.
    missingId: {
      id = R.id.agyjao;
      ImageView agyjao = ViewBindings.findChildViewById(rootView, id);
      if (agyjao == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.lottieloader;
      LottieAnimationView lottieloader = ViewBindings.findChildViewById(rootView, id);
      if (lottieloader == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      return new FragmentIntro1Binding((ConstraintLayout) rootView, agyjao, animationView, imageView6,
          lottieloader, nextButton, textView13);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_intro3 layout's five required children: the images
 * imageView6, imageView7 and pechejao, the AppCompatButton nextButton2 and textView13. Both
 * inflate overloads pass the built root to bind, which finds each child by id before creating the
 * holder, and getRoot returns that ConstraintLayout root.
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

import com.example.myfingerprintanimation.R;

public final class FragmentIntro3Binding implements ViewBinding {
  /**
   * Exposed only via getRoot; the cast in bind means the layout's root element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final AppCompatButton nextButton2;

  @NonNull
  public final ImageView pechejao;

  @NonNull
  public final TextView textView13;

  private FragmentIntro3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull AppCompatButton nextButton2, @NonNull ImageView pechejao,
      @NonNull TextView textView13) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.nextButton2 = nextButton2;
    this.pechejao = pechejao;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntro3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind, while a parent, if any, still
    // supplies LayoutParams; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_intro3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntro3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // id is set before each lookup in this order, so the break keeps the first failure: if
    // nextButton2 is the first view not found, id is R.id.nextButton2 and the message names it
    // regardless of pechejao or textView13.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.nextButton2;
      AppCompatButton nextButton2 = ViewBindings.findChildViewById(rootView, id);
      if (nextButton2 == null) {
        break missingId;
      }

      id = R.id.pechejao;
      ImageView pechejao = ViewBindings.findChildViewById(rootView, id);
      if (pechejao == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      return new FragmentIntro3Binding((ConstraintLayout) rootView, imageView6, imageView7,
          nextButton2, pechejao, textView13);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

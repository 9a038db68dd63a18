/*
 * Gives typed access to the imags_list_item layout's four required children: the MaterialCardView
 * imagecv, the TextView imgname, the ToggleButton likeButton and the ImageView mainimg. Each
 * inflate overload passes the built root to bind, which finds every child by id before the private
 * constructor stores them; getRoot returns the ConstraintLayout root.
 */
package com.example.myfingerprintanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myfingerprintanimation.R;
import com.google.android.material.card.MaterialCardView;

public final class ImagsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView imagecv;

  @NonNull
  public final TextView imgname;

  @NonNull
  public final ToggleButton likeButton;

  @NonNull
  public final ImageView mainimg;

  private ImagsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView imagecv, @NonNull TextView imgname, @NonNull ToggleButton likeButton,
      @NonNull ImageView mainimg) {
    this.rootView = rootView;
    this.imagecv = imagecv;
    this.imgname = imgname;
    this.likeButton = likeButton;
    this.mainimg = mainimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no container LayoutParams; passing a parent with attachToParent
   * false gives it those params while leaving it detached.
   */
  @NonNull
  public static ImagsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind; attachToParent true then adds it
    // with addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.imags_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagsListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // id is set before each lookup in this order, so the break keeps the first failure: if
    // likeButton is the first absent view, id is R.id.likeButton and the message names it even if
    // mainimg is also missing.
    missingId: {
      id = R.id.imagecv;
      MaterialCardView imagecv = ViewBindings.findChildViewById(rootView, id);
      if (imagecv == null) {
        break missingId;
      }

      id = R.id.imgname;
      TextView imgname = ViewBindings.findChildViewById(rootView, id);
      if (imgname == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ToggleButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.mainimg;
      ImageView mainimg = ViewBindings.findChildViewById(rootView, id);
      if (mainimg == null) {
        break missingId;
      }

      return new ImagsListItemBinding((ConstraintLayout) rootView, imagecv, imgname, likeButton,
          mainimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the exit_as_dialog layout: an ad view, a cross-link
 * container, three logo images and five text views. Both inflate overloads build the view tree and
 * pass its root to bind, which looks up every child by id and builds the holder only after all are
 * found; getRoot returns that same root. A missing child ends bind with an exception naming its
 * id, so no partly filled binding is ever returned.
 */
package com.example.myfingerprintanimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myfingerprintanimation.R;
import com.google.android.gms.ads.AdView;

public final class ExitAsDialogBinding implements ViewBinding {
  /**
   * Top of the layout, reachable only through getRoot; bind casts the given view to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView avQCExitDialog;

  @NonNull
  public final ConstraintLayout clCrossLinks;

  @NonNull
  public final ImageView ivLogoChatFont;

  @NonNull
  public final ImageView ivLogoFuelPrice;

  @NonNull
  public final ImageView ivLogoScrollShot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDoYou;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvQCSponsored;

  @NonNull
  public final TextView tvRate;

  /**
   * Private, so instances come only from bind, once every reference is known to be non-null.
   */
  private ExitAsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AdView avQCExitDialog,
      @NonNull ConstraintLayout clCrossLinks, @NonNull ImageView ivLogoChatFont,
      @NonNull ImageView ivLogoFuelPrice, @NonNull ImageView ivLogoScrollShot,
      @NonNull TextView tvCancel, @NonNull TextView tvDoYou, @NonNull TextView tvExit,
      @NonNull TextView tvQCSponsored, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.avQCExitDialog = avQCExitDialog;
    this.clCrossLinks = clCrossLinks;
    this.ivLogoChatFont = ivLogoChatFont;
    this.ivLogoFuelPrice = ivLogoFuelPrice;
    this.ivLogoScrollShot = ivLogoScrollShot;
    this.tvCancel = tvCancel;
    this.tvDoYou = tvDoYou;
    this.tvExit = tvExit;
    this.tvQCSponsored = tvQCSponsored;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no LayoutParams from a container, and the caller must add
   * getRoot to a view tree itself.
   */
  @NonNull
  public static ExitAsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitAsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, which is what
    // bind needs; a non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.exit_as_dialog, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // id is set before every lookup, so after a break it holds the failing one: if tvCancel is the
    // first absent view, id is R.id.tvCancel and the message names it even when later views are
    // missing too.
    missingId: {
      id = R.id.avQCExitDialog;
      AdView avQCExitDialog = ViewBindings.findChildViewById(rootView, id);
      if (avQCExitDialog == null) {
        break missingId;
      }

      id = R.id.clCrossLinks;
      ConstraintLayout clCrossLinks = ViewBindings.findChildViewById(rootView, id);
      if (clCrossLinks == null) {
        break missingId;
      }

      id = R.id.ivLogoChatFont;
      ImageView ivLogoChatFont = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoChatFont == null) {
        break missingId;
      }

      id = R.id.ivLogoFuelPrice;
      ImageView ivLogoFuelPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoFuelPrice == null) {
        break missingId;
      }

      id = R.id.ivLogoScrollShot;
      ImageView ivLogoScrollShot = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoScrollShot == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDoYou;
      TextView tvDoYou = ViewBindings.findChildViewById(rootView, id);
      if (tvDoYou == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvQCSponsored;
      TextView tvQCSponsored = ViewBindings.findChildViewById(rootView, id);
      if (tvQCSponsored == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      return new ExitAsDialogBinding((ConstraintLayout) rootView, avQCExitDialog, clCrossLinks,
          ivLogoChatFont, ivLogoFuelPrice, ivLogoScrollShot, tvCancel, tvDoYou, tvExit,
          tvQCSponsored, tvRate);
    }
    // getResourceName gives the package:type/entry form of the id, so the message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

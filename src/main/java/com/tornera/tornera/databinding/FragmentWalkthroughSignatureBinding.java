/*
 * Gives typed access to the views of the walkthrough signature layout, whose root is a
 * LinearLayout. inflate builds the tree from R.layout.fragment_walkthrough_signature and passes
 * the root to bind. bind looks up thirteen children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find; otherwise it calls the private
 * constructor. The root is exposed twice, through getRoot and through the
 * rootSignatureLinearLayout field, and both are the same object. The SignaturePad field comes from
 * the signature pad library and is found like any other child.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * All fields are final and set once in the constructor, so a new root needs a new bind call.
 */
public final class FragmentWalkthroughSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final Button clearSignatureButton;

  @NonNull
  public final TextView contextSuccessTextView;

  @NonNull
  public final TextView customerSignatureHintText;

  @NonNull
  public final Button doneSigningButton;

  @NonNull
  public final TextView mainSignaturePromptTextView;

  /**
   * Refers to the same object as rootView, obtained by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout rootSignatureLinearLayout;

  @NonNull
  public final LinearLayout signatureActionLinearLayout;

  @NonNull
  public final LinearLayout signatureLinearLayout;

  @NonNull
  public final ImageView successImageView;

  @NonNull
  public final LinearLayout successLinearLayout;

  @NonNull
  public final TextView successTextView;

  /**
   * Typed as the library's SignaturePad. If the layout has a view of another type under this id,
   * bind fails at the assignment with ClassCastException rather than with the missing-view
   * message.
   */
  @NonNull
  public final SignaturePad walkthroughSignaturePad;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * has succeeded.
   */
  private FragmentWalkthroughSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView cancelImageView,
      @NonNull Button clearSignatureButton, @NonNull TextView contextSuccessTextView,
      @NonNull TextView customerSignatureHintText, @NonNull Button doneSigningButton,
      @NonNull TextView mainSignaturePromptTextView,
      @NonNull LinearLayout rootSignatureLinearLayout,
      @NonNull LinearLayout signatureActionLinearLayout,
      @NonNull LinearLayout signatureLinearLayout, @NonNull ImageView successImageView,
      @NonNull LinearLayout successLinearLayout, @NonNull TextView successTextView,
      @NonNull SignaturePad walkthroughSignaturePad) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelImageView = cancelImageView;
    this.clearSignatureButton = clearSignatureButton;
    this.contextSuccessTextView = contextSuccessTextView;
    this.customerSignatureHintText = customerSignatureHintText;
    this.doneSigningButton = doneSigningButton;
    this.mainSignaturePromptTextView = mainSignaturePromptTextView;
    this.rootSignatureLinearLayout = rootSignatureLinearLayout;
    this.signatureActionLinearLayout = signatureActionLinearLayout;
    this.signatureLinearLayout = signatureLinearLayout;
    this.successImageView = successImageView;
    this.successLinearLayout = successLinearLayout;
    this.successTextView = successTextView;
    this.walkthroughSignaturePad = walkthroughSignaturePad;
  }

  /**
   * Returns the root passed to bind, which is the same object as rootSignatureLinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no parent to generate layout params from.
   */
  @NonNull
  public static FragmentWalkthroughSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkthroughSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. A given parent only supplies layout params, and attaching by hand below
    // keeps the returned view the inflated root.
    View root = inflater.inflate(R.layout.fragment_walkthrough_signature, parent, false);
    // attachToParent may be true only with a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent id in this sequence is the one reported. If both backButton and
   * walkthroughSignaturePad are missing, the message names backButton, because it is checked
   * first.
   */
  @NonNull
  public static FragmentWalkthroughSignatureBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path, with id still set to the id that failed.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches only the root's descendants and returns null when the root is
      // not a ViewGroup.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancelImageView;
      ImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.clearSignatureButton;
      Button clearSignatureButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSignatureButton == null) {
        break missingId;
      }

      id = R.id.contextSuccessTextView;
      TextView contextSuccessTextView = ViewBindings.findChildViewById(rootView, id);
      if (contextSuccessTextView == null) {
        break missingId;
      }

      id = R.id.customerSignatureHintText;
      TextView customerSignatureHintText = ViewBindings.findChildViewById(rootView, id);
      if (customerSignatureHintText == null) {
        break missingId;
      }

      id = R.id.doneSigningButton;
      Button doneSigningButton = ViewBindings.findChildViewById(rootView, id);
      if (doneSigningButton == null) {
        break missingId;
      }

      id = R.id.mainSignaturePromptTextView;
      TextView mainSignaturePromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainSignaturePromptTextView == null) {
        break missingId;
      }

      // findChildViewById never checks the root itself, so this field is taken by casting. A root
      // that is not a LinearLayout throws ClassCastException here, after seven successful lookups.
      LinearLayout rootSignatureLinearLayout = (LinearLayout) rootView;

      id = R.id.signatureActionLinearLayout;
      LinearLayout signatureActionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureActionLinearLayout == null) {
        break missingId;
      }

      id = R.id.signatureLinearLayout;
      LinearLayout signatureLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureLinearLayout == null) {
        break missingId;
      }

      id = R.id.successImageView;
      ImageView successImageView = ViewBindings.findChildViewById(rootView, id);
      if (successImageView == null) {
        break missingId;
      }

      id = R.id.successLinearLayout;
      LinearLayout successLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLinearLayout == null) {
        break missingId;
      }

      id = R.id.successTextView;
      TextView successTextView = ViewBindings.findChildViewById(rootView, id);
      if (successTextView == null) {
        break missingId;
      }

      id = R.id.walkthroughSignaturePad;
      SignaturePad walkthroughSignaturePad = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughSignaturePad == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and the same object goes in as
      // rootSignatureLinearLayout.
      return new FragmentWalkthroughSignatureBinding((LinearLayout) rootView, backButton,
          cancelImageView, clearSignatureButton, contextSuccessTextView, customerSignatureHintText,
          doneSigningButton, mainSignaturePromptTextView, rootSignatureLinearLayout,
          signatureActionLinearLayout, signatureLinearLayout, successImageView,
          successLinearLayout, successTextView, walkthroughSignaturePad);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

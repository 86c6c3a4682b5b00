/*
 * Binds R.layout.fragment_new_to_auto_claim_dialog: a ConstraintLayout root, an ImageView, a
 * Button and six TextViews, held in final fields. inflate inflates the layout and hands the root
 * to bind. bind checks eight ids in a fixed order and builds the binding only when every one
 * resolves, so no field is ever null. The first missing id ends bind with a NullPointerException
 * carrying its resource name.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentNewToAutoClaimDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView textView;

  /**
   * textView5 through textView8 take their names from the ids as they stand, and like textView
   * they are plain TextViews.
   */
  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Spelled with a lower-case v to match R.id.timeRemainingTextview; references must use this
   * exact spelling.
   */
  @NonNull
  public final TextView timeRemainingTextview;

  /**
   * Six of the parameters are TextViews, so a wrong argument order in bind would compile and put
   * views in the wrong fields. Keep the order here aligned with the call in bind.
   */
  private FragmentNewToAutoClaimDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull Button primaryButton, @NonNull TextView textView,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView timeRemainingTextview) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.primaryButton = primaryButton;
    this.textView = textView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.timeRemainingTextview = timeRemainingTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewToAutoClaimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewToAutoClaimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done separately so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_new_to_auto_claim_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewToAutoClaimDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run closeImageView, primaryButton, textView, textView5 to textView8, then
    // timeRemainingTextview. If textView6 and timeRemainingTextview are both missing, the
    // exception names textView6.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.timeRemainingTextview;
      TextView timeRemainingTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeRemainingTextview == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentNewToAutoClaimDialogBinding((ConstraintLayout) rootView, closeImageView,
          primaryButton, textView, textView5, textView6, textView7, textView8, timeRemainingTextview
          );
    }
    // Converts the id from the failed lookup into its resource name, so the message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.fragment_new_job_auto_claimed_dialog: a ConstraintLayout root plus two
 * ImageViews, a Button and a TextView, held in final fields. inflate inflates the layout and
 * passes its root to bind. bind looks up closeImageView, imageView, primaryButton and textView in
 * that order and builds the binding only when all four resolve; otherwise it throws, naming the
 * first missing id.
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

public final class FragmentNewJobAutoClaimedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView textView;

  /**
   * Private and called only from bind, so each of the four fields is non-null once an instance
   * exists.
   */
  private FragmentNewJobAutoClaimedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull ImageView imageView,
      @NonNull Button primaryButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.imageView = imageView;
    this.primaryButton = primaryButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewJobAutoClaimedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewJobAutoClaimedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The inflater never attaches, so root is the layout's own
    // root, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_new_job_auto_claimed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewJobAutoClaimedDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // If imageView and textView are both absent, the break happens at imageView, so the message
    // names imageView only.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException, but
      // only after all four lookups succeed.
      return new FragmentNewJobAutoClaimedDialogBinding((ConstraintLayout) rootView, closeImageView,
          imageView, primaryButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties nine views of R.layout.fragment_support to typed fields under a ScrollView root. The views
 * are four buttons, four text views and a RelativeLayout. inflate creates the layout detached,
 * optionally adds it to the given parent, and then calls bind. bind resolves every id in a fixed
 * order and constructs the binding only when all are present. The first missing id stops it with a
 * NullPointerException that names that id.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * Holds only view references, set once in the constructor and never reassigned.
 */
public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button claimsButton;

  @NonNull
  public final TextView claimsTextView;

  @NonNull
  public final Button generalSupportButton;

  @NonNull
  public final Button generalSupportTextButton;

  @NonNull
  public final TextView generalSupportTextView;

  @NonNull
  public final RelativeLayout imageViewLayout;

  @NonNull
  public final TextView textViewNeedSomeHelp;

  @NonNull
  public final Button urgentSupportButton;

  @NonNull
  public final TextView urgentSupportTextView;

  /**
   * Called only from bind after every lookup succeeded, so each argument is non-null.
   */
  private FragmentSupportBinding(@NonNull ScrollView rootView, @NonNull Button claimsButton,
      @NonNull TextView claimsTextView, @NonNull Button generalSupportButton,
      @NonNull Button generalSupportTextButton, @NonNull TextView generalSupportTextView,
      @NonNull RelativeLayout imageViewLayout, @NonNull TextView textViewNeedSomeHelp,
      @NonNull Button urgentSupportButton, @NonNull TextView urgentSupportTextView) {
    this.rootView = rootView;
    this.claimsButton = claimsButton;
    this.claimsTextView = claimsTextView;
    this.generalSupportButton = generalSupportButton;
    this.generalSupportTextButton = generalSupportTextButton;
    this.generalSupportTextView = generalSupportTextView;
    this.imageViewLayout = imageViewLayout;
    this.textViewNeedSomeHelp = textViewNeedSomeHelp;
    this.urgentSupportButton = urgentSupportButton;
    this.urgentSupportTextView = urgentSupportTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the ScrollView root rather than the parent, which
    // bind casts below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks here with id still set, skipping the constructor call.
    missingId: {
      id = R.id.claimsButton;
      Button claimsButton = ViewBindings.findChildViewById(rootView, id);
      if (claimsButton == null) {
        break missingId;
      }

      id = R.id.claimsTextView;
      TextView claimsTextView = ViewBindings.findChildViewById(rootView, id);
      if (claimsTextView == null) {
        break missingId;
      }

      id = R.id.generalSupportButton;
      Button generalSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (generalSupportButton == null) {
        break missingId;
      }

      // This id is looked up as a Button even though it sits among text views, so the view found
      // must be a Button for the typed result to hold.
      id = R.id.generalSupportTextButton;
      Button generalSupportTextButton = ViewBindings.findChildViewById(rootView, id);
      if (generalSupportTextButton == null) {
        break missingId;
      }

      id = R.id.generalSupportTextView;
      TextView generalSupportTextView = ViewBindings.findChildViewById(rootView, id);
      if (generalSupportTextView == null) {
        break missingId;
      }

      id = R.id.imageViewLayout;
      RelativeLayout imageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLayout == null) {
        break missingId;
      }

      id = R.id.textViewNeedSomeHelp;
      TextView textViewNeedSomeHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewNeedSomeHelp == null) {
        break missingId;
      }

      id = R.id.urgentSupportButton;
      Button urgentSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (urgentSupportButton == null) {
        break missingId;
      }

      id = R.id.urgentSupportTextView;
      TextView urgentSupportTextView = ViewBindings.findChildViewById(rootView, id);
      if (urgentSupportTextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView, otherwise it throws ClassCastException.
      return new FragmentSupportBinding((ScrollView) rootView, claimsButton, claimsTextView,
          generalSupportButton, generalSupportTextButton, generalSupportTextView, imageViewLayout,
          textViewNeedSomeHelp, urgentSupportButton, urgentSupportTextView);
    }
    // id is the first id whose lookup failed. If both claimsTextView and urgentSupportButton are
    // absent, for example, the message names claimsTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

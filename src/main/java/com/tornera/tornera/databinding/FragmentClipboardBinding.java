/*
 * Binds the fragment_clipboard layout to its tab bar, three recycler views, message text and
 * submit button, all held as typed fields. inflate builds the view tree, and bind looks up the six
 * children in a fixed order and passes them to the private constructor. The first one missing ends
 * the lookups with a NullPointerException naming its resource. The root must be a
 * ConstraintLayout, since it is cast for rootView, and unlike the other layouts here it has no
 * separate root field.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentClipboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView clipboardDamagesRecyclerView;

  @NonNull
  public final TextView clipboardMessageTextView;

  @NonNull
  public final RecyclerView clipboardRisksRecyclerView;

  @NonNull
  public final RecyclerView clipboardSpacesRecyclerView;

  @NonNull
  public final Button clipboardSubmitButton;

  /**
   * A Material components TabLayout, the only non-framework widget type in this binding apart from
   * RecyclerView.
   */
  @NonNull
  public final TabLayout clipboardTabLayout;

  /**
   * Private, so only bind creates instances, and only after all six lookups return non-null views.
   */
  private FragmentClipboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView clipboardDamagesRecyclerView,
      @NonNull TextView clipboardMessageTextView,
      @NonNull RecyclerView clipboardRisksRecyclerView,
      @NonNull RecyclerView clipboardSpacesRecyclerView, @NonNull Button clipboardSubmitButton,
      @NonNull TabLayout clipboardTabLayout) {
    this.rootView = rootView;
    this.clipboardDamagesRecyclerView = clipboardDamagesRecyclerView;
    this.clipboardMessageTextView = clipboardMessageTextView;
    this.clipboardRisksRecyclerView = clipboardRisksRecyclerView;
    this.clipboardSpacesRecyclerView = clipboardSpacesRecyclerView;
    this.clipboardSubmitButton = clipboardSubmitButton;
    this.clipboardTabLayout = clipboardTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attach.
   */
  @NonNull
  public static FragmentClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root, not the parent, and attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.fragment_clipboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClipboardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this block. Only when all six children are found does the
    // code reach the return.
    missingId: {
      id = R.id.clipboardDamagesRecyclerView;
      RecyclerView clipboardDamagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clipboardDamagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.clipboardMessageTextView;
      TextView clipboardMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (clipboardMessageTextView == null) {
        break missingId;
      }

      id = R.id.clipboardRisksRecyclerView;
      RecyclerView clipboardRisksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clipboardRisksRecyclerView == null) {
        break missingId;
      }

      id = R.id.clipboardSpacesRecyclerView;
      RecyclerView clipboardSpacesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clipboardSpacesRecyclerView == null) {
        break missingId;
      }

      id = R.id.clipboardSubmitButton;
      Button clipboardSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (clipboardSubmitButton == null) {
        break missingId;
      }

      id = R.id.clipboardTabLayout;
      TabLayout clipboardTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipboardTabLayout == null) {
        break missingId;
      }

      // The root cast is the last step. A root of another class passes every lookup and then
      // throws ClassCastException here.
      return new FragmentClipboardBinding((ConstraintLayout) rootView, clipboardDamagesRecyclerView,
          clipboardMessageTextView, clipboardRisksRecyclerView, clipboardSpacesRecyclerView,
          clipboardSubmitButton, clipboardTabLayout);
    }
    // For example, if only the tab layout is absent, id holds R.id.clipboardTabLayout after five
    // successful lookups, and its full package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

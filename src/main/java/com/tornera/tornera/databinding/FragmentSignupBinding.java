/*
 * Ties R.layout.fragment_signup to typed fields: three included sub-layouts, a progress indicator
 * and a toolbar. bind finds the root view of each sub-layout by id and wraps it in that
 * sub-layout's own binding class. Callers therefore reach nested views through
 * createPassViewGroup, enterCodeViewGroup and enterPhoneViewGroup rather than raw views. The
 * inflate overloads inflate the layout and defer to bind, which throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object rather than a View; its own fields give access to the views inside that
   * included layout.
   */
  @NonNull
  public final FragmentCreatePasswordBinding createPassViewGroup;

  @NonNull
  public final FragmentEnterCodeBinding enterCodeViewGroup;

  @NonNull
  public final FragmentEnterPhoneBinding enterPhoneViewGroup;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSignupBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentCreatePasswordBinding createPassViewGroup,
      @NonNull FragmentEnterCodeBinding enterCodeViewGroup,
      @NonNull FragmentEnterPhoneBinding enterPhoneViewGroup,
      @NonNull LinearProgressIndicator progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.createPassViewGroup = createPassViewGroup;
    this.enterCodeViewGroup = enterCodeViewGroup;
    this.enterPhoneViewGroup = enterPhoneViewGroup;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the single-layout bindings, parent only supplies layout params. attachToParent=true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.createPassViewGroup;
      View createPassViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (createPassViewGroup == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so anything that binding's bind
      // throws propagates before enterCodeViewGroup and the later ids are looked up.
      FragmentCreatePasswordBinding binding_createPassViewGroup = FragmentCreatePasswordBinding.bind(createPassViewGroup);

      id = R.id.enterCodeViewGroup;
      View enterCodeViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeViewGroup == null) {
        break missingId;
      }
      FragmentEnterCodeBinding binding_enterCodeViewGroup = FragmentEnterCodeBinding.bind(enterCodeViewGroup);

      id = R.id.enterPhoneViewGroup;
      View enterPhoneViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneViewGroup == null) {
        break missingId;
      }
      FragmentEnterPhoneBinding binding_enterPhoneViewGroup = FragmentEnterPhoneBinding.bind(enterPhoneViewGroup);

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException. The nested
      // bindings, not their raw root views, are stored.
      return new FragmentSignupBinding((LinearLayout) rootView, binding_createPassViewGroup,
          binding_enterCodeViewGroup, binding_enterPhoneViewGroup, progress, toolbar);
    }
    // id still holds the first id whose lookup returned null, and that id is turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

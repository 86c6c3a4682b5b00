/*
 * Binds the views of the fragment_release_of_liability layout to typed final fields, so callers
 * reach them without repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. Callers that already hold an inflated tree call bind directly. bind resolves
 * every field by id and passes the results to the private constructor. An instance exists only
 * once all fourteen child views were found, so each public field is non-null and stays fixed for
 * the life of the binding.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public final class FragmentReleaseOfLiabilityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(); bind casts it to ConstraintLayout, so only a
   * tree with that root type can be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class carries this id in the
   * layout.
   */
  @NonNull
  public final View clipboardItemLineLayout;

  @NonNull
  public final Button rolAgreeButton;

  @NonNull
  public final LinearLayout rolAgreeCancelLayout;

  @NonNull
  public final TextView rolAgreementTextView;

  @NonNull
  public final Button rolBackButton;

  @NonNull
  public final Button rolCancelButton;

  @NonNull
  public final Button rolClearSignatureButton;

  @NonNull
  public final Button rolCompleteSignatureButton;

  @NonNull
  public final TextView rolHeaderTextView;

  @NonNull
  public final TextView rolMessageTextView;

  @NonNull
  public final RecyclerView rolRisksRecyclerView;

  @NonNull
  public final LinearLayout rolSignatureLayout;

  @NonNull
  public final TextView rolSignatureMessageTextView;

  @NonNull
  public final SignaturePad rolSignaturePad;

  /**
   * Private so instances come only from bind, which checks every argument was found before calling
   * it.
   */
  private FragmentReleaseOfLiabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clipboardItemLineLayout, @NonNull Button rolAgreeButton,
      @NonNull LinearLayout rolAgreeCancelLayout, @NonNull TextView rolAgreementTextView,
      @NonNull Button rolBackButton, @NonNull Button rolCancelButton,
      @NonNull Button rolClearSignatureButton, @NonNull Button rolCompleteSignatureButton,
      @NonNull TextView rolHeaderTextView, @NonNull TextView rolMessageTextView,
      @NonNull RecyclerView rolRisksRecyclerView, @NonNull LinearLayout rolSignatureLayout,
      @NonNull TextView rolSignatureMessageTextView, @NonNull SignaturePad rolSignaturePad) {
    this.rootView = rootView;
    this.clipboardItemLineLayout = clipboardItemLineLayout;
    this.rolAgreeButton = rolAgreeButton;
    this.rolAgreeCancelLayout = rolAgreeCancelLayout;
    this.rolAgreementTextView = rolAgreementTextView;
    this.rolBackButton = rolBackButton;
    this.rolCancelButton = rolCancelButton;
    this.rolClearSignatureButton = rolClearSignatureButton;
    this.rolCompleteSignatureButton = rolCompleteSignatureButton;
    this.rolHeaderTextView = rolHeaderTextView;
    this.rolMessageTextView = rolMessageTextView;
    this.rolRisksRecyclerView = rolRisksRecyclerView;
    this.rolSignatureLayout = rolSignatureLayout;
    this.rolSignatureMessageTextView = rolSignatureMessageTextView;
    this.rolSignaturePad = rolSignaturePad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static FragmentReleaseOfLiabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentReleaseOfLiabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the parent still supplies layout params for the root, and
    // attaching by hand below keeps root as the inflated view rather than the parent the inflater
    // returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_release_of_liability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and stops at the first one missing, so when several are
   * absent only the earliest in this order is reported.
   */
  @NonNull
  public static FragmentReleaseOfLiabilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw after this block with id still set to the failing id;
    // a missing rolBackButton, for example, leaves id = R.id.rolBackButton after the four earlier
    // lookups succeeded.
    missingId: {
      id = R.id.clipboardItemLineLayout;
      // findChildViewById searches the descendants of rootView, so the root view itself is never
      // matched.
      View clipboardItemLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipboardItemLineLayout == null) {
        break missingId;
      }

      id = R.id.rolAgreeButton;
      Button rolAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (rolAgreeButton == null) {
        break missingId;
      }

      id = R.id.rolAgreeCancelLayout;
      LinearLayout rolAgreeCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (rolAgreeCancelLayout == null) {
        break missingId;
      }

      id = R.id.rolAgreementTextView;
      TextView rolAgreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (rolAgreementTextView == null) {
        break missingId;
      }

      id = R.id.rolBackButton;
      Button rolBackButton = ViewBindings.findChildViewById(rootView, id);
      if (rolBackButton == null) {
        break missingId;
      }

      id = R.id.rolCancelButton;
      Button rolCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (rolCancelButton == null) {
        break missingId;
      }

      id = R.id.rolClearSignatureButton;
      Button rolClearSignatureButton = ViewBindings.findChildViewById(rootView, id);
      if (rolClearSignatureButton == null) {
        break missingId;
      }

      id = R.id.rolCompleteSignatureButton;
      Button rolCompleteSignatureButton = ViewBindings.findChildViewById(rootView, id);
      if (rolCompleteSignatureButton == null) {
        break missingId;
      }

      id = R.id.rolHeaderTextView;
      TextView rolHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (rolHeaderTextView == null) {
        break missingId;
      }

      id = R.id.rolMessageTextView;
      TextView rolMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (rolMessageTextView == null) {
        break missingId;
      }

      id = R.id.rolRisksRecyclerView;
      RecyclerView rolRisksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rolRisksRecyclerView == null) {
        break missingId;
      }

      id = R.id.rolSignatureLayout;
      LinearLayout rolSignatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (rolSignatureLayout == null) {
        break missingId;
      }

      id = R.id.rolSignatureMessageTextView;
      TextView rolSignatureMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (rolSignatureMessageTextView == null) {
        break missingId;
      }

      id = R.id.rolSignaturePad;
      SignaturePad rolSignaturePad = ViewBindings.findChildViewById(rootView, id);
      if (rolSignaturePad == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the ConstraintLayout cast runs last and
      // throws ClassCastException if the root is another type.
      return new FragmentReleaseOfLiabilityBinding((ConstraintLayout) rootView,
          clipboardItemLineLayout, rolAgreeButton, rolAgreeCancelLayout, rolAgreementTextView,
          rolBackButton, rolCancelButton, rolClearSignatureButton, rolCompleteSignatureButton,
          rolHeaderTextView, rolMessageTextView, rolRisksRecyclerView, rolSignatureLayout,
          rolSignatureMessageTextView, rolSignaturePad);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view therefore fails when bound, not at the first use of the
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

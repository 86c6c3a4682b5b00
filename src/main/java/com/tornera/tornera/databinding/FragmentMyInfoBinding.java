/*
 * Connects the personal-info screen's layout to typed view fields. inflate builds the tree from
 * R.layout.fragment_my_info and passes the root to bind. bind looks up eighteen required children
 * by id, among them MaterialEditText inputs, a ShapeableImageView, buttons and nested layouts, and
 * then casts the root LinearLayout. The private constructor stores the results in final fields. A
 * caller either gets a binding with every view present or a NullPointerException that names the
 * first missing id.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentMyInfoBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout, since bind casts the one root it is given for both;
   * getRoot returns this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteAccountTextView;

  /**
   * Like the other MaterialEditText fields, this is typed to the library widget, so bind fails
   * with ClassCastException if the view with this id is a plain EditText.
   */
  @NonNull
  public final MaterialEditText myInfoApartmentNumberEditText;

  @NonNull
  public final MaterialEditText myInfoCityEditText;

  @NonNull
  public final TextView myInfoContactInfoTextView;

  @NonNull
  public final MaterialEditText myInfoEmailAddressEditText;

  @NonNull
  public final Button myInfoFullProfileButton;

  @NonNull
  public final MaterialEditText myInfoHomeAddressEditText;

  @NonNull
  public final TextView myInfoInitialsTextView;

  @NonNull
  public final MaterialEditText myInfoMobileNumberEditText;

  @NonNull
  public final TextView myInfoNameTextView;

  @NonNull
  public final TextView myInfoPayoutStatusTextView;

  @NonNull
  public final ShapeableImageView myInfoPhotoImageView;

  /**
   * A container found by id inside the tree, unlike rootLayout, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout myInfoProfilePicLayout;

  @NonNull
  public final MaterialEditText myInfoStateEditText;

  @NonNull
  public final Button myInfoUpdateStripeButton;

  @NonNull
  public final Button myInfoUploadPhotoButton;

  @NonNull
  public final MaterialEditText myInfoZipCodeEditText;

  @NonNull
  public final RelativeLayout payoutLayout;

  /**
   * Not found by id: bind casts the root view into it, so it is the view getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private, so instances come only from bind after every argument has been checked for null; the
   * constructor does no checks of its own.
   */
  private FragmentMyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteAccountTextView,
      @NonNull MaterialEditText myInfoApartmentNumberEditText,
      @NonNull MaterialEditText myInfoCityEditText, @NonNull TextView myInfoContactInfoTextView,
      @NonNull MaterialEditText myInfoEmailAddressEditText,
      @NonNull Button myInfoFullProfileButton,
      @NonNull MaterialEditText myInfoHomeAddressEditText,
      @NonNull TextView myInfoInitialsTextView,
      @NonNull MaterialEditText myInfoMobileNumberEditText, @NonNull TextView myInfoNameTextView,
      @NonNull TextView myInfoPayoutStatusTextView,
      @NonNull ShapeableImageView myInfoPhotoImageView,
      @NonNull ConstraintLayout myInfoProfilePicLayout,
      @NonNull MaterialEditText myInfoStateEditText, @NonNull Button myInfoUpdateStripeButton,
      @NonNull Button myInfoUploadPhotoButton, @NonNull MaterialEditText myInfoZipCodeEditText,
      @NonNull RelativeLayout payoutLayout, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.deleteAccountTextView = deleteAccountTextView;
    this.myInfoApartmentNumberEditText = myInfoApartmentNumberEditText;
    this.myInfoCityEditText = myInfoCityEditText;
    this.myInfoContactInfoTextView = myInfoContactInfoTextView;
    this.myInfoEmailAddressEditText = myInfoEmailAddressEditText;
    this.myInfoFullProfileButton = myInfoFullProfileButton;
    this.myInfoHomeAddressEditText = myInfoHomeAddressEditText;
    this.myInfoInitialsTextView = myInfoInitialsTextView;
    this.myInfoMobileNumberEditText = myInfoMobileNumberEditText;
    this.myInfoNameTextView = myInfoNameTextView;
    this.myInfoPayoutStatusTextView = myInfoPayoutStatusTextView;
    this.myInfoPhotoImageView = myInfoPhotoImageView;
    this.myInfoProfilePicLayout = myInfoProfilePicLayout;
    this.myInfoStateEditText = myInfoStateEditText;
    this.myInfoUpdateStripeButton = myInfoUpdateStripeButton;
    this.myInfoUploadPhotoButton = myInfoUploadPhotoButton;
    this.myInfoZipCodeEditText = myInfoZipCodeEditText;
    this.payoutLayout = payoutLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container to resolve its layout_ attributes against and is
    // not attached; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be built for that container. false leaves
    // attaching to the flag below, which requires parent to be non-null when true.
    View root = inflater.inflate(R.layout.fragment_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order of the fields, and id is set before each one, so a break leaves id
    // on the failing view. For example, if myInfoCityEditText is missing, the apartment field and
    // delete text have already been found, the block exits with id equal to
    // R.id.myInfoCityEditText, and the later fields are never searched.
    missingId: {
      id = R.id.deleteAccountTextView;
      // findChildViewById searches the children of rootView, not rootView itself. Its result is
      // cast to the declared variable type, so a view of a different class under this id throws
      // ClassCastException rather than breaking out.
      TextView deleteAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTextView == null) {
        break missingId;
      }

      id = R.id.myInfoApartmentNumberEditText;
      MaterialEditText myInfoApartmentNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (myInfoApartmentNumberEditText == null) {
        break missingId;
      }

      id = R.id.myInfoCityEditText;
      MaterialEditText myInfoCityEditText = ViewBindings.findChildViewById(rootView, id);
      if (myInfoCityEditText == null) {
        break missingId;
      }

      id = R.id.myInfoContactInfoTextView;
      TextView myInfoContactInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (myInfoContactInfoTextView == null) {
        break missingId;
      }

      id = R.id.myInfoEmailAddressEditText;
      MaterialEditText myInfoEmailAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (myInfoEmailAddressEditText == null) {
        break missingId;
      }

      id = R.id.myInfoFullProfileButton;
      Button myInfoFullProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (myInfoFullProfileButton == null) {
        break missingId;
      }

      id = R.id.myInfoHomeAddressEditText;
      MaterialEditText myInfoHomeAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (myInfoHomeAddressEditText == null) {
        break missingId;
      }

      id = R.id.myInfoInitialsTextView;
      TextView myInfoInitialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (myInfoInitialsTextView == null) {
        break missingId;
      }

      id = R.id.myInfoMobileNumberEditText;
      MaterialEditText myInfoMobileNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (myInfoMobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.myInfoNameTextView;
      TextView myInfoNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (myInfoNameTextView == null) {
        break missingId;
      }

      id = R.id.myInfoPayoutStatusTextView;
      TextView myInfoPayoutStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (myInfoPayoutStatusTextView == null) {
        break missingId;
      }

      id = R.id.myInfoPhotoImageView;
      // The declared type decides the cast, so this id must belong to a ShapeableImageView, not
      // any ImageView.
      ShapeableImageView myInfoPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (myInfoPhotoImageView == null) {
        break missingId;
      }

      id = R.id.myInfoProfilePicLayout;
      // This nested ConstraintLayout has its own id below the root, so it can be found by search,
      // unlike the root layout.
      ConstraintLayout myInfoProfilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (myInfoProfilePicLayout == null) {
        break missingId;
      }

      id = R.id.myInfoStateEditText;
      MaterialEditText myInfoStateEditText = ViewBindings.findChildViewById(rootView, id);
      if (myInfoStateEditText == null) {
        break missingId;
      }

      id = R.id.myInfoUpdateStripeButton;
      Button myInfoUpdateStripeButton = ViewBindings.findChildViewById(rootView, id);
      if (myInfoUpdateStripeButton == null) {
        break missingId;
      }

      id = R.id.myInfoUploadPhotoButton;
      Button myInfoUploadPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (myInfoUploadPhotoButton == null) {
        break missingId;
      }

      id = R.id.myInfoZipCodeEditText;
      MaterialEditText myInfoZipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (myInfoZipCodeEditText == null) {
        break missingId;
      }

      id = R.id.payoutLayout;
      RelativeLayout payoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (payoutLayout == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups pass, so a root that is not a
      // LinearLayout throws ClassCastException only when every child is present.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The root is cast again for the private field, so rootView and rootLayout end up as one
      // object.
      return new FragmentMyInfoBinding((LinearLayout) rootView, deleteAccountTextView,
          myInfoApartmentNumberEditText, myInfoCityEditText, myInfoContactInfoTextView,
          myInfoEmailAddressEditText, myInfoFullProfileButton, myInfoHomeAddressEditText,
          myInfoInitialsTextView, myInfoMobileNumberEditText, myInfoNameTextView,
          myInfoPayoutStatusTextView, myInfoPhotoImageView, myInfoProfilePicLayout,
          myInfoStateEditText, myInfoUpdateStripeButton, myInfoUploadPhotoButton,
          myInfoZipCodeEditText, payoutLayout, rootLayout);
    }
    // getResourceName gives the id's full package:type/entry name, so the message identifies the
    // missing view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never hold a binding whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the conversation_list layout, a LinearLayout root, and exposes fourteen typed child views,
 * among them a RecyclerView, an EditText, two Buttons and an appcompat Toolbar. inflate inflates
 * the layout and calls bind. bind resolves the children in alphabetical ID order and constructs
 * the binding only after every lookup succeeds. The first absent child stops the search, and its
 * resource name is reported in a NullPointerException.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ConversationListBinding implements ViewBinding {

  /**
   * Root returned by getRoot. bind casts the incoming view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView conversationBubbleImage;

  @NonNull
  public final ImageView conversationPeople;

  @NonNull
  public final LinearLayout conversationsLinearLayout;

  /**
   * A nested ConstraintLayout inside the LinearLayout root; none of its own children get fields
   * here.
   */
  @NonNull
  public final ConstraintLayout emptyViewConstraintLayout;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final LinearLayout messageEditTextLinearLayout;

  @NonNull
  public final TextView nothingToSeeText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the androidx RecyclerView, so the layout must declare that class for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ImageView sendImageButton;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A platform Toolbar under
   * this ID fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView twinkleIcon;

  /**
   * The constructor is private, so instances come only from bind after all fourteen views are
   * found, and every field is therefore non-null.
   */
  private ConversationListBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView conversationBubbleImage,
      @NonNull final ImageView conversationPeople,
      @NonNull final LinearLayout conversationsLinearLayout,
      @NonNull final ConstraintLayout emptyViewConstraintLayout,
      @NonNull final EditText messageEditText,
      @NonNull final LinearLayout messageEditTextLinearLayout,
      @NonNull final TextView nothingToSeeText, @NonNull final ProgressBar progressBar,
      @NonNull final RecyclerView recyclerView, @NonNull final Button refreshButton,
      @NonNull final Button sendButton, @NonNull final ImageView sendImageButton,
      @NonNull final Toolbar toolbar, @NonNull final ImageView twinkleIcon) {
    this.rootView = rootView;
    this.conversationBubbleImage = conversationBubbleImage;
    this.conversationPeople = conversationPeople;
    this.conversationsLinearLayout = conversationsLinearLayout;
    this.emptyViewConstraintLayout = emptyViewConstraintLayout;
    this.messageEditText = messageEditText;
    this.messageEditTextLinearLayout = messageEditTextLinearLayout;
    this.nothingToSeeText = nothingToSeeText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.sendButton = sendButton;
    this.sendImageButton = sendImageButton;
    this.toolbar = toolbar;
    this.twinkleIcon = twinkleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and left unattached, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the layout root, not parent. Attaching
    // happens separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still
    // holding that view's ID. ViewBindings.findChildViewById searches the root's descendants
    // rather than the root itself, so an ID on the LinearLayout root would not satisfy any check.
    // For example, with every view present except twinkleIcon, thirteen checks pass, the
    // fourteenth breaks, and the message names twinkleIcon.
    missingId: {
      id = R.id.conversationBubbleImage;
      ImageView conversationBubbleImage = ViewBindings.findChildViewById(rootView, id);
      if (conversationBubbleImage == null) {
        break missingId;
      }

      id = R.id.conversationPeople;
      ImageView conversationPeople = ViewBindings.findChildViewById(rootView, id);
      if (conversationPeople == null) {
        break missingId;
      }

      id = R.id.conversationsLinearLayout;
      LinearLayout conversationsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationsLinearLayout == null) {
        break missingId;
      }

      id = R.id.emptyViewConstraintLayout;
      ConstraintLayout emptyViewConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewConstraintLayout == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.messageEditTextLinearLayout;
      LinearLayout messageEditTextLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageEditTextLinearLayout == null) {
        break missingId;
      }

      id = R.id.nothingToSeeText;
      TextView nothingToSeeText = ViewBindings.findChildViewById(rootView, id);
      if (nothingToSeeText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendImageButton;
      ImageView sendImageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendImageButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twinkleIcon;
      ImageView twinkleIcon = ViewBindings.findChildViewById(rootView, id);
      if (twinkleIcon == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ConversationListBinding((LinearLayout) rootView, conversationBubbleImage,
          conversationPeople, conversationsLinearLayout, emptyViewConstraintLayout,
          messageEditText, messageEditTextLinearLayout, nothingToSeeText, progressBar,
          recyclerView, refreshButton, sendButton, sendImageButton, toolbar, twinkleIcon);
    }
    // getResourceName throws Resources.NotFoundException for an ID the resources do not know, and
    // that exception would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

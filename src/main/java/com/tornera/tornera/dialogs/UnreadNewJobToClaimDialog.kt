package com.tornera.tornera.dialogs

import com.tornera.tornera.databinding.FragmentNewToAutoClaimDialogBinding

/** Tells the user about a new job to claim. */
class UnreadNewJobToClaimDialog : UnreadJobDialog(FragmentNewToAutoClaimDialogBinding::inflate)

package com.tornera.tornera.dialogs

import com.tornera.tornera.databinding.FragmentNewJobAutoClaimedDialogBinding

/** Tells the user that jobs were claimed for them. */
class UnreadMyJobsAutoClaimedDialog : UnreadJobDialog(FragmentNewJobAutoClaimedDialogBinding::inflate)

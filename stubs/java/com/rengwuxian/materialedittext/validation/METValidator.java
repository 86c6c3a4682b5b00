// Stand-in for MaterialEditText (com.rengwuxian.materialedittext; 2.1.4 is built on the pre-AndroidX support library): a validator.
package com.rengwuxian.materialedittext.validation;

import androidx.annotation.NonNull;

/**
 * A rule on the text of a MaterialEditText, with the error shown when the text breaks it.
 */
public abstract class METValidator {
    protected String errorMessage;

    public METValidator(@NonNull String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @NonNull
    public String getErrorMessage() {
        return errorMessage;
    }

    public abstract boolean isValid(@NonNull CharSequence text, boolean isEmpty);
}

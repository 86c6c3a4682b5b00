// Stand-in for MaterialEditText (com.rengwuxian.materialedittext; 2.1.4 is built on the pre-AndroidX support library): the edit text.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.rengwuxian.materialedittext.validation.METValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain edit text that runs validators on its text and shows the first failing one's message
 * as its error.
 */
public class MaterialEditText extends AppCompatEditText {
    private final List<METValidator> validators = new ArrayList<>();

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MaterialEditText addValidator(METValidator validator) {
        validators.add(validator);
        return this;
    }

    /** Runs every added validator; true when all pass, which clears the error. */
    public boolean validate() {
        for (METValidator validator : validators) {
            if (!validateWith(validator)) {
                return false;
            }
        }
        return true;
    }

    /** Runs one validator and shows its message as the error when the text breaks it. */
    public boolean validateWith(METValidator validator) {
        CharSequence text = getText() != null ? getText() : "";
        boolean valid = validator.isValid(text, text.length() == 0);
        // The error appears through the platform's EditText error popup. The library draws it as
        // text under its underline.
        setError(valid ? null : validator.getErrorMessage());
        return valid;
    }
}

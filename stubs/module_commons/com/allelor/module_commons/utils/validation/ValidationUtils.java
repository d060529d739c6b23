/*
 * Stand-in for the app maker's module_commons library: not served by any registry; written from the app's calls.
 */
package com.allelor.module_commons.utils.validation;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ValidationUtils {
    private ValidationUtils() {
    }

    /** The field messages one per line; the error's own message when it names no field. */
    public static String compileApiValidationErrors(ValidationError error) {
        List<String> lines = new ArrayList<>();
        if (error.getErrors() != null) {
            for (List<String> messages : error.getErrors().values()) {
                if (messages != null) lines.addAll(messages);
            }
        }
        if (lines.isEmpty()) {
            return error.getMessage() == null ? "" : error.getMessage();
        }
        return TextUtils.join("\n", lines);
    }
}

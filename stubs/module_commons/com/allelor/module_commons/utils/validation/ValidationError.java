/*
 * Stand-in for the app maker's module_commons library: not served by any registry; written from the app's calls.
 * The API's validation error body, read with Gson: {"message": "...", "errors": {"field": ["...", ...]}}.
 */
package com.allelor.module_commons.utils.validation;

import java.util.List;
import java.util.Map;

public class ValidationError {
    private String message;
    private Map<String, List<String>> errors;

    public String getMessage() {
        return message;
    }

    public Map<String, List<String>> getErrors() {
        return errors;
    }
}

/*
 * Stand-in for the app maker's module_commons library: not served by any registry; written from the app's calls.
 * An event that reports success, or a failure with a message or with the API's validation errors.
 */
package com.allelor.module_commons.utils.validation;

public class ErrorEvent {
    private final boolean success;
    private String errorMsg;
    private ValidationError validationError;

    public ErrorEvent(boolean success) {
        this.success = success;
    }

    public ErrorEvent(boolean success, String errorMsg) {
        this.success = success;
        this.errorMsg = errorMsg;
    }

    public ErrorEvent(boolean success, ValidationError validationError) {
        this.success = success;
        this.validationError = validationError;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ValidationError getValidationError() {
        return validationError;
    }
}

/*
 * The callbacks the verify-code presenter makes on its screen: code and network errors, success
 * messages, going back, authorization and a received code.
 */
package com.allelor.scaletickets.view.auth.verifycode;

import com.allelor.scaletickets.view.IBaseView;

public interface IVerifyCodeView extends IBaseView {
    void setCodeError(String error);

    void apiValidationError(String errorMsg);

    void showNetworkError(String errorMesg);

    void codeSuccess(String msg);

    void sendCodeSuccess(String msg);

    void goBack();

    void authorized();

    void onReceivedVerifyCode(String verifyCode);
}

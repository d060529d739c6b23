package com.allelor.scaletickets.view.auth.sendcode;

import com.allelor.scaletickets.view.IBaseView;

public interface ISendCodeView extends IBaseView {
    void setSendCodeError(String error);

    /** The code is on its way: the code screen follows. */
    void codeSent();
}

/*
 * Takes the address the code goes to and hands it, trimmed, to the presenter. The presenter
 * answers through two callbacks: setSendCodeError for an empty entry, and codeSent on success.
 * codeSent opens the code screen by posting a StartFragmentEvent on the EventBus. The presenter's
 * start, onResume and onPause calls follow the fragment's lifecycle.
 */
package com.allelor.scaletickets.view.auth.sendcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.event.StartFragmentEvent
import com.allelor.scaletickets.view.BaseFragment
import com.allelor.scaletickets.view.IBasePresenter
import com.allelor.scaletickets.view.auth.verifycode.VerifyCodeFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_send_code.*
import org.greenrobot.eventbus.EventBus

/** The legacy login's first screen: the phone number or e-mail address that the login code goes to. */
class SendCodeFragment : BaseFragment(), ISendCodeView {
    @field:Inject
    lateinit var sendCodePresenter: SendCodePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPageHit("Login: Phone")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_send_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Trimming here means an entry of only spaces reaches the presenter as empty and gets the
        // required-field error there.
        btn_send_code.setOnClickListener { sendCodePresenter.sendCode(et_send_code.text.toString().trim()) }
        sendCodePresenter.start()
    }

    override fun onResume() {
        super.onResume()
        sendCodePresenter.onResume()
    }

    override fun onPause() {
        // The presenter is paused before the fragment's own onPause, the reverse of onResume,
        // where it resumes after.
        sendCodePresenter.onPause()
        super.onPause()
    }

    override fun getPresenter(): IBasePresenter = sendCodePresenter

    override fun retry() {}

    override fun setSendCodeError(error: String) {
        et_send_code.error = error
    }

    override fun codeSent() {
        // The next screen is not opened here; whatever subscribes to StartFragmentEvent performs
        // the fragment change.
        EventBus.getDefault().post(StartFragmentEvent(VerifyCodeFragment.newInstance()))
    }
}

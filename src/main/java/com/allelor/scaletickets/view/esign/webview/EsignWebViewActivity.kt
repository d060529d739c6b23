package com.allelor.scaletickets.view.esign.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.event.ContractSigningEvent
import com.allelor.scaletickets.view.BaseFeatureActivity
import kotlinx.android.synthetic.main.activity_esign_web_view.*
import org.greenrobot.eventbus.EventBus

/**
 * Shows a contract's signing page. The page ends by sending the browser to [COMPLETION_PATH] with the contract's id
 * and the status of the signing; this screen then posts the outcome (sticky, for the contract list) and closes.
 */
class EsignWebViewActivity : BaseFeatureActivity() {
    private lateinit var contractId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contractId = intent.getStringExtra(EXTRA_CONTRACT_ID)!!
        web_view.settings.javaScriptEnabled = true
        web_view.webViewClient = SigningPageClient()
        web_view.loadUrl(intent.getStringExtra(EXTRA_SIGNING_URL)!!)
    }

    override fun getLayoutId() = R.layout.activity_esign_web_view

    private inner class SigningPageClient : WebViewClient() {
        @Deprecated("Also called by the WebResourceRequest form on newer systems")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = Uri.parse(url)
            if (uri.path?.endsWith(COMPLETION_PATH) != true) {
                return false
            }
            val signed = uri.getQueryParameter("contract_id") == contractId && uri.getQueryParameter("status") == "signed"
            EventBus.getDefault().postSticky(ContractSigningEvent(contractId, signed))
            finish()
            return true
        }
    }

    companion object {
        /** Where the signing page ends, with the query contract_id and status ("signed" when it was signed). */
        const val COMPLETION_PATH = "/esign/complete"
        private const val EXTRA_SIGNING_URL = "signing_url"
        private const val EXTRA_CONTRACT_ID = "contract_id"

        @JvmStatic
        fun newInstance(context: Context, signingUrl: String, contractId: String): Intent =
            Intent(context, EsignWebViewActivity::class.java)
                .putExtra(EXTRA_SIGNING_URL, signingUrl)
                .putExtra(EXTRA_CONTRACT_ID, contractId)
    }
}

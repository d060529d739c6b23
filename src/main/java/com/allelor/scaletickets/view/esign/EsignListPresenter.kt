/*
 * Drives the contract list. start and onRefreshData ask EsignService for the proposed contracts,
 * and getFile asks FileService for a file. The answers come back as sticky EventBus events handled
 * on the main thread. Each handler first removes its event, so a subscriber registering later does
 * not receive it again, then routes the result to the view. The presenter passes itself to
 * setDataItems, so row taps come back through its EsignContractListener methods.
 */
package com.allelor.scaletickets.view.esign

import com.allelor.scaletickets.data.model.ProposedContract
import com.allelor.scaletickets.data.model.event.ContractSigningEvent
import com.allelor.scaletickets.data.model.event.FileEvent
import com.allelor.scaletickets.data.model.event.GetProposedContractsEvent
import com.allelor.scaletickets.data.service.EsignService
import com.allelor.scaletickets.data.service.FileService
import com.allelor.scaletickets.view.BasePresenter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Loads the user's proposed contracts into the unsigned and signed pages, opens a contract's preview file or its
 * signing page, and tells the outcome of a signing. A 403 answer means the user has no account to sign for.
 */
class EsignListPresenter @Inject constructor(
    private val view: IEsignListView,
    private val esignService: EsignService,
    private val fileService: FileService
) : BasePresenter(), EsignContractListener {

    fun start() {
        view.showProgress()
        // This only starts the request; the list is filled when the GetProposedContractsEvent
        // handler below runs.
        esignService.getProposedContracts()
    }

    fun retry() {
        start()
    }

    /** Reloads without the progress dialog (the pull to refresh shows its own). */
    fun onRefreshData() {
        esignService.getProposedContracts()
    }

    fun getFile(url: String) {
        view.showProgress()
        fileService.getFile(url)
    }

    override fun onPreviewContract(contract: ProposedContract) {
        view.showContractPreview(contract)
    }

    override fun onSignContract(contract: ProposedContract) {
        view.collectSignature(contract)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: GetProposedContractsEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        view.hideProgress()
        // The 403 check runs before isError, so that answer reaches the no-account view instead of
        // the generic error path.
        if (event.apiError?.code == 403) {
            view.showNoAccountError(event.errorMsg)
        } else if (!isError(event, view, true)) {
            view.hideNoAccountError()
            // partition puts the matching (signed) items in the first list. For example, [A
            // signed, B unsigned, C signed] gives signed=[A, C] and unsigned=[B]. The view takes
            // unsigned first. The !! requires a non-error event to carry a list.
            val (signed, unsigned) = event.contracts!!.partition { it.isSigned }
            view.setDataItems(unsigned, signed, this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: FileEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        view.hideProgress()
        if (!isError(event, view, false)) {
            view.navigateToFile(event.file!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: ContractSigningEvent) {
        // No hideProgress here: this presenter shows no progress for a signing.
        EventBus.getDefault().removeStickyEvent(event)
        if (event.signed) {
            view.showContractSignedSuccess()
        } else {
            view.showContractSigningError()
        }
    }
}

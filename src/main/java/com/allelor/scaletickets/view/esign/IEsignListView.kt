/*
 * The contract list's screen as the presenter drives it. It receives both pages' lists along with
 * the listener for row actions, opens preview or signing for one contract, shows the signing
 * outcome and opens a fetched file.
 */
package com.allelor.scaletickets.view.esign

import com.allelor.scaletickets.data.model.ProposedContract
import com.allelor.scaletickets.view.IBaseView
import java.io.File

interface IEsignListView : IBaseView {
    fun setDataItems(
        unsignedContracts: List<ProposedContract>,
        signedContracts: List<ProposedContract>,
        contractSelectedListener: EsignContractListener
    )

    fun collectSignature(contract: ProposedContract)

    fun showContractPreview(contract: ProposedContract)

    fun showContractSigningError()

    fun showContractSignedSuccess()

    fun navigateToFile(file: File)
}

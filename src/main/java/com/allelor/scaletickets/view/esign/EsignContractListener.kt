package com.allelor.scaletickets.view.esign

import com.allelor.scaletickets.data.model.ProposedContract

/** A contract row's actions: its preview (a tap on the row) and its signing (unsigned rows' sign button). */
interface EsignContractListener {
    fun onPreviewContract(contract: ProposedContract)

    fun onSignContract(contract: ProposedContract)
}

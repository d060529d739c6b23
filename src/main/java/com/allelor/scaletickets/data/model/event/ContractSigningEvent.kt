package com.allelor.scaletickets.data.model.event

/** Posted by the signing page's screen when the page reports how the signing of the contract ended. */
class ContractSigningEvent(val contractId: String, val signed: Boolean)

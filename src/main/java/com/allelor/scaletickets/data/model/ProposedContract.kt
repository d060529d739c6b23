package com.allelor.scaletickets.data.model

import org.joda.time.DateTime

/**
 * A contract proposed to the user for e-signing: its preview file and its signature, which holds the page where it
 * is signed and, once signed, when.
 */
class ProposedContract(
    val contractId: String,
    val title: String?,
    val previewUrl: String,
    val signature: Signature
) {
    val isSigned: Boolean
        get() = signature.signedAt != null

    class Signature(val signingUrl: String?, val signedAt: DateTime?)
}

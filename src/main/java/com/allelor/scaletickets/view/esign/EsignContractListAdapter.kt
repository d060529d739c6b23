/*
 * setData replaces the whole list and redraws every row. Each bound row sends taps to the
 * listener: a tap anywhere previews the contract, the sign button signs it. The signed-on line
 * follows signature.signedAt, while the sign button follows isSigned.
 */
package com.allelor.scaletickets.view.esign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.ProposedContract
import com.allelor.scaletickets.utils.DateUtils
import kotlinx.android.synthetic.main.row_esign_contract.view.*

/** One row per contract: its title and number, when it was signed, or a sign button while it is unsigned. */
class EsignContractListAdapter(private val listener: EsignContractListener) :
    RecyclerView.Adapter<EsignContractListAdapter.ContractViewHolder>() {
    private val contracts = mutableListOf<ProposedContract>()

    fun setData(contracts: List<ProposedContract>) {
        this.contracts.clear()
        this.contracts.addAll(contracts)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContractViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.row_esign_contract, parent, false)
    )

    override fun onBindViewHolder(holder: ContractViewHolder, position: Int) {
        val contract = contracts[position]
        with(holder.itemView) {
            tv_contract_title.text = contract.title
            tv_contract_number.text = context.getString(R.string.esign_contract_number, contract.contractId)
            val signedAt = contract.signature.signedAt
            // Visibility and text are both reset on every bind, since holders are reused. A null
            // signedAt hides the line and gives it null text.
            tv_contract_signed.visibility = if (signedAt != null) View.VISIBLE else View.GONE
            tv_contract_signed.text = signedAt?.let {
                context.getString(R.string.esign_signed_on, DateUtils.formatMonthDayYear(it))
            }
            btn_sign.visibility = if (contract.isSigned) View.GONE else View.VISIBLE
            // Both click listeners are set again on each bind so a reused row acts on its current
            // contract.
            btn_sign.setOnClickListener { listener.onSignContract(contract) }
            setOnClickListener { listener.onPreviewContract(contract) }
        }
    }

    override fun getItemCount() = contracts.size

    class ContractViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

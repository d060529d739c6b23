package com.allelor.scaletickets.view.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.Filterable
import android.widget.LinearLayout
import com.allelor.scaletickets.R
import kotlinx.android.synthetic.main.view_search.view.*

/** A search field over a list: shown on demand, it filters the list's adapter as the user types; close clears it. */
class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var adapter: Filterable? = null

    init {
        inflate(context, R.layout.view_search, this)
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                adapter?.filter?.filter(s)
            }
        })
        btn_close_search.setOnClickListener {
            et_search.setText("")
            visibility = View.GONE
        }
    }

    fun setup(adapter: Filterable) {
        this.adapter = adapter
    }

    /** Shows the field holding the query (empty for null). */
    fun showSearch(query: String?) {
        visibility = View.VISIBLE
        et_search.setText(query ?: "")
        et_search.requestFocus()
    }
}

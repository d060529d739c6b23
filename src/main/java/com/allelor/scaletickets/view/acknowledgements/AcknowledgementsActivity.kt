/*
 * Reads res/raw/licences.json, an array of objects, each with a name and a licence string. Each
 * object becomes a two-line row in lv_licences, with the name on the first line and the licence on
 * the second.
 */
package com.allelor.scaletickets.view.acknowledgements

import android.os.Bundle
import android.widget.SimpleAdapter
import com.allelor.scaletickets.R
import com.allelor.scaletickets.view.BaseFeatureActivity
import com.google.gson.JsonParser
import kotlinx.android.synthetic.main.activity_acknowledgements.*

/** The libraries the app ships and their licences, as listed in res/raw/licences.json. */
class AcknowledgementsActivity : BaseFeatureActivity() {

    override fun getLayoutId(): Int = R.layout.activity_acknowledgements

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = resources.openRawResource(R.raw.licences).bufferedReader().use { it.readText() }
        // An entry without one of the two fields has no value to read, so onCreate fails with an
        // exception.
        val rows = JsonParser.parseString(json).asJsonArray.map { library ->
            mapOf(NAME to library.asJsonObject[NAME].asString, LICENCE to library.asJsonObject[LICENCE].asString)
        }
        lv_licences.adapter = SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
            arrayOf(NAME, LICENCE), intArrayOf(android.R.id.text1, android.R.id.text2))
    }

    private companion object {
        /**
         * Each key is both the JSON field name and the SimpleAdapter map key that binds a row to
         * text1 or text2.
         */
        const val NAME = "name"
        const val LICENCE = "licence"
    }
}

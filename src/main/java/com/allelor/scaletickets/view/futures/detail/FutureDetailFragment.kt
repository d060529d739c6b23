/*
 * Shows one crop's futures. newInstance stores the IFutureCrop as a parcelable argument.
 * onViewCreated reads it to title the toolbar and fill a vertical list through
 * FutureDetailAdapter. The fragment has no presenter, so getPresenter returns null and retry does
 * nothing.
 */
package com.allelor.scaletickets.view.futures.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.IFutureCrop
import com.allelor.scaletickets.view.BaseFragment
import com.allelor.scaletickets.view.IBasePresenter
import kotlinx.android.synthetic.main.fragment_future_detail.*

private const val FUTURE_CROP_KEY = "FUTURE_CROP_KEY"

/** A crop's futures: one expandable row per contract month. */
class FutureDetailFragment : BaseFragment() {

    /**
     * Lazy, so the arguments are read on first use in onViewCreated, not during construction
     * before newInstance has set them. A missing argument throws at that first use.
     */
    private val futureCrop: IFutureCrop by lazy {
        requireArguments().getParcelable<IFutureCrop>(FUTURE_CROP_KEY)!!
    }

    companion object {
        fun newInstance(futureCrop: IFutureCrop): FutureDetailFragment {
            return FutureDetailFragment().apply {
                arguments = Bundle().apply { putParcelable(FUTURE_CROP_KEY, futureCrop) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_future_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.title = futureCrop.name
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        // The back arrow behaves like the system back button of the hosting activity.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.adapter = FutureDetailAdapter(futureCrop.futures)
    }

    /**
     * Returning null tells the base fragment there is no presenter to drive.
     */
    override fun getPresenter(): IBasePresenter? = null

    override fun retry() {
    }
}

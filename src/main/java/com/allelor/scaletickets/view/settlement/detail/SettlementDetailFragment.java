/*
 * Shows the contents of one Settlement as a list with pull-to-refresh and a toolbar titled with
 * the commodity name. The Settlement is wrapped into the argument Bundle with Parceler in
 * newInstance and unwrapped in onCreate. onCreateView binds the views, builds the adapter around
 * the injected presenter and then calls presenter.start with the settlement. The presenter answers
 * through setSettlement and hideProgress, and it follows the fragment's resume and pause. onCreate
 * has to run before onCreateView, because setupToolbar and presenter.start both read the
 * settlement field.
 */
package com.allelor.scaletickets.view.settlement.detail;

import ag.quarevo.scaletickets.canby.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelor.scaletickets.data.model.Settlement;
import com.allelor.scaletickets.view.BaseFragment;
import com.allelor.scaletickets.view.IBasePresenter;
import com.allelor.scaletickets.view.NavDrawerActivity;

import javax.inject.Inject;

import org.parceler.Parcels;

public class SettlementDetailFragment extends BaseFragment implements ISettlementDetailView {

    /**
     * The same key is used to write the argument in newInstance and to read it in onCreate.
     */
    static final String SETTLEMENT_KEY = "SETTLEMENT_KEY";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.empty_container) ViewGroup vgEmpty;

    /**
     * Must be set before onCreateView runs, because the adapter and the refresh listener are built
     * around it there.
     */
    @Inject SettlementDetailPresenter presenter;

    SettlementDetailListAdapter adapter;
    Settlement settlement;

    /**
     * Create the fragment this way and not with the bare constructor; otherwise getArguments()
     * returns null and onCreate throws a NullPointerException.
     */
    public static SettlementDetailFragment newInstance(Settlement settlement) {
        Bundle args = new Bundle();
        args.putParcelable(SETTLEMENT_KEY, Parcels.wrap(settlement));

        SettlementDetailFragment fragment = new SettlementDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is read from the arguments, not from savedInstanceState, so the same
        // Settlement comes back when the fragment is re-created.
        settlement = Parcels.unwrap(getArguments().getParcelable(SETTLEMENT_KEY));
        sendPageHit("Settlement Detail");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.allelor.scaletickets.R.layout.fragment_settlement_detail, container, false);

        // The Unbinder is handed to BaseFragment; the bound view fields stay valid only until it
        // is used.
        setUnbinder(ButterKnife.bind(this, view));

        // The adapter is created before presenter.start, so a setSettlement call made from start
        // finds a non-null adapter.
        adapter = new SettlementDetailListAdapter(presenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());

        setupToolbar();

        // Called last, after the views, adapter, refresh listener and toolbar are ready.
        presenter.start(settlement);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override protected IBasePresenter getPresenter() { return presenter; }

    /**
     * Also stops the pull-to-refresh spinner; without this the indicator keeps spinning after a
     * refresh finishes.
     */
    @Override public void hideProgress() {
        super.hideProgress();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override protected void retry() { presenter.retry(); }

    /**
     * Only the adapter receives the new data; the settlement field is not changed, so the toolbar
     * keeps the title taken from the argument.
     */
    @Override public void setSettlement(Settlement settlement) {
        adapter.setData(settlement);
    }

    private void setupToolbar() {
        toolbar.setTitle(settlement.getCommodityName());
        // Only hosts that are a NavDrawerActivity get the back arrow; under any other host the
        // toolbar has no navigation icon.
        if(getActivity() instanceof NavDrawerActivity) {
            toolbar.setNavigationIcon(com.allelor.scaletickets.R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
        }
    }
}

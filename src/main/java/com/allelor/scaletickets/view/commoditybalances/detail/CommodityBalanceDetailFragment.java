/*
 * Shows one crop's commodity balance detail for an account in a list with pull-to-refresh.
 * newInstance packs the account id, crop name, crop slug and remote user id into the arguments;
 * onCreate reads them back, onCreateView binds views and wires the list and refresh gesture, and
 * onResume starts the injected presenter with the slug and user id. The presenter reports back
 * through setCommodityBalanceDetail, which feeds the adapter, and hideProgress, which stops the
 * spinner.
 */
package com.allelor.scaletickets.view.commoditybalances.detail;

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

import com.allelor.scaletickets.data.model.CommodityBalanceDetail;
import com.allelor.scaletickets.view.BaseFragment;
import com.allelor.scaletickets.view.IBasePresenter;
import com.allelor.scaletickets.view.NavDrawerActivity;

import javax.inject.Inject;

public class CommodityBalanceDetailFragment extends BaseFragment implements ICommodityBalanceDetailView {

    /**
     * These keys are shared by newInstance and onCreate; renaming one side alone leaves the
     * matching field null.
     */
    static final String ACCOUNT_ID_KEY = "ACCOUNT_ID_KEY";
    static final String CROP_NAME_KEY = "CROP_NAME_KEY";
    static final String CROP_SLUG_KEY = "CROP_SLUG_KEY";
    static final String REMOTE_USER_ID_KEY = "REMOTE_USER_ID_KEY";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.empty_container)
    ViewGroup emptyContainer;

    @Inject
    CommodityBalanceDetailAdapter adapter;
    @Inject
    CommodityBalanceDetailPresenter presenter;

    String accountId;
    String cropName;
    String cropSlug;
    String remoteUserId;

    /**
     * Use this instead of the constructor so the values travel in the arguments bundle, which
     * Android restores when it recreates the fragment.
     */
    public static CommodityBalanceDetailFragment newInstance(String accountId, String cropName, String cropSlug, String remoteUserId) {

        Bundle b = new Bundle();
        b.putString(ACCOUNT_ID_KEY, accountId);
        b.putString(CROP_NAME_KEY, cropName);
        b.putString(CROP_SLUG_KEY, cropSlug);
        b.putString(REMOTE_USER_ID_KEY, remoteUserId);

        CommodityBalanceDetailFragment f = new CommodityBalanceDetailFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built without newInstance, so these reads
        // would throw.
        accountId = getArguments().getString(ACCOUNT_ID_KEY);
        cropName = getArguments().getString(CROP_NAME_KEY);
        cropSlug = getArguments().getString(CROP_SLUG_KEY);
        remoteUserId = getArguments().getString(REMOTE_USER_ID_KEY);
        sendPageHit("Commodity Balance Detail");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(com.allelor.scaletickets.R.layout.fragment_commodity_balance_detail, container, false);
        // Views must be bound before setupToolbar and the list setup touch them; the unbinder is
        // handed to setUnbinder.
        setUnbinder(ButterKnife.bind(this, v));

        setupToolbar();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());

        return v;
    }

    @Override
    public void onResume() {

        super.onResume();
        // presenter.onResume runs before start, and start is called on every resume, not only the
        // first, with the slug and user id from the arguments.
        presenter.onResume();
        presenter.start(cropSlug, remoteUserId);

    }

    @Override
    public void onPause() {
        // The presenter pauses before the base fragment does, the reverse of the resume order.
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected IBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setCommodityBalanceDetail(CommodityBalanceDetail commodityBalanceDetail) {
        adapter.setData(commodityBalanceDetail);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Also stops the swipe spinner, so a pull-to-refresh ends when loading ends.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void retry() {
        presenter.retry();
    }

    private void setupToolbar() {
        toolbar.setTitle(cropName);
        toolbar.setSubtitle(accountId);

        // The back arrow is added only when the host is a NavDrawerActivity; other hosts get a
        // toolbar without navigation.
        if (getActivity() instanceof NavDrawerActivity) {
            toolbar.setNavigationIcon(com.allelor.scaletickets.R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        }
    }
}

/*
 * Fragment whose only action is a continue button bound by ButterKnife in onCreateView. Pressing
 * it starts MainActivity through MainActivity.newInstance with true. The fragment has no
 * presenter, so getPresenter returns null and retry does nothing.
 */
package com.allelor.scaletickets.view.onboarding.updates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelor.scaletickets.R;
import com.allelor.scaletickets.view.BaseFragment;
import com.allelor.scaletickets.view.IBasePresenter;
import com.allelor.scaletickets.view.MainActivity;

/** What is new in this version; continuing goes on to the app. */
public class UpdatesFragment extends BaseFragment {

    @OnClick(R.id.btn_updates_continue)
    void onContinueToAppClicked() {
        startActivity(MainActivity.newInstance(getContext(), true));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_updates, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void retry() {
    }
}

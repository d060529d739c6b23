/*
 * Shows proposed e-sign contracts on two swipeable pages, unsigned at position 0 and signed at
 * position 1, with a bottom navigation bar to switch between them. The injected EsignListPresenter
 * does the data work. The fragment starts it once the view exists, forwards resume, pause, retry
 * and pull-to-refresh to it, and asks it to fetch contract previews. In return the fragment
 * implements the IEsignListView callbacks, such as setDataItems, navigateToFile and the signing
 * result dialogs. The selected tab is kept in pagePosition so that every new pager adapter reopens
 * on the same page.
 */
package com.allelor.scaletickets.view.esign;

import ag.quarevo.scaletickets.canby.R;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.allelor.scaletickets.data.model.ProposedContract;
import com.allelor.scaletickets.utils.ConfigUtils;
import com.allelor.scaletickets.view.BaseFragment;
import com.allelor.scaletickets.view.IBasePresenter;
import com.allelor.scaletickets.view.NavDrawerActivity;
import com.allelor.scaletickets.view.esign.webview.EsignWebViewActivity;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import kotlin.io.FilesKt;

public class EsignListFragment extends BaseFragment implements IEsignListView {

  @Inject
  EsignListPresenter presenter;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.bottom_navigation)
  BottomNavigationView bottomNavigationView;

  @BindView(com.allelor.scaletickets.R.id.view_pager)
  ViewPager viewPager;

  /**
   * Index of the tab the user last chose: 0 for unsigned, 1 for signed. It starts at 0 and is only
   * changed by the selected-item listener, so it outlives each adapter swap in setDataItems.
   */
  private int pagePosition;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(com.allelor.scaletickets.R.layout.fragment_esign_list, container, false);
    // Binding must come before setupToolbar and setupTabs, which both use the bound views. The
    // Unbinder is handed to the base fragment.
    setUnbinder(ButterKnife.bind(this, root));

    setupToolbar();
    setupTabs();

    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The first page hit names the unsigned list because the pager opens on page 0 before any tab
    // is chosen.
    sendPageHit("Unsigned List View");
    presenter.start();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override
  public void onPause() {
    // The presenter is paused before super.onPause, the reverse of onResume, where it resumes
    // after the super call.
    presenter.onPause();
    super.onPause();
  }

  @Override
  protected IBasePresenter getPresenter() {
    return presenter;
  }

  @Override
  protected void retry() {
    presenter.retry();
  }

  @Override
  public void setDataItems(List<ProposedContract> unsignedContracts,
      List<ProposedContract> signedContracts, EsignContractListener contractSelectedListener) {
    // Each data update builds a new adapter, which replaces both pages. setCurrentItem then
    // restores the chosen tab: for example, with the signed tab selected (pagePosition 1), a
    // refresh lands back on page 1 instead of jumping to 0.
    viewPager.setAdapter(new ContractsPagerAdapter(getContext(), unsignedContracts, signedContracts,
        contractSelectedListener));
    viewPager.setCurrentItem(pagePosition);
  }

  @Override
  public void collectSignature(ProposedContract contract) {
    // Signing happens in EsignWebViewActivity, which receives the signature's URL plus the
    // contract id.
    String signingUrl = contract.getSignature().getSigningUrl();
    startActivity(EsignWebViewActivity.newInstance(getContext(), signingUrl, contract.getContractId()));
  }

  @Override
  public void showContractPreview(ProposedContract contract) {
    sendPageHit("Viewed Contract");
    String previewUrl = contract.getPreviewUrl();
    // The preview is not opened here; the presenter is given the preview URL to fetch.
    presenter.getFile(previewUrl);
  }

  @Override
  public void showContractSigningError() {
    new MaterialDialog.Builder(getContext())
        .title(com.allelor.scaletickets.R.string.error)
        .content(com.allelor.scaletickets.R.string.error_contract_signing)
        .canceledOnTouchOutside(false)
        .positiveText(android.R.string.ok)
        .show();
  }

  @Override
  public void showContractSignedSuccess() {
    // A refresh is requested before the dialog is shown so the newly signed contract can move
    // between the lists. The dialog's negative button selects the signed tab, which runs the
    // selected-item listener from setupTabs and so scrolls to page 1.
    presenter.onRefreshData();

    new MaterialDialog.Builder(getContext())
        .title(com.allelor.scaletickets.R.string.success)
        .content(com.allelor.scaletickets.R.string.success_contract_signing)
        .canceledOnTouchOutside(false)
        .positiveText(android.R.string.ok)
        .negativeText(com.allelor.scaletickets.R.string.view_contract)
        .onNegative((dialog, which) -> bottomNavigationView.setSelectedItemId(com.allelor.scaletickets.R.id.action_signed))
        .show();
  }

  @Override
  public void hideProgress() {
    super.hideProgress();
    // A failed refresh keeps the pages, so their pull-to-refresh spinners are stopped here.
    for (int i = 0; i < viewPager.getChildCount(); i++) {
      ((SwipeRefreshLayout) viewPager.getChildAt(i).findViewById(R.id.swipe_refresh)).setRefreshing(false);
    }
  }

  @Override
  public void showNoAccountError(String message) {
    super.showNoAccountError(message);
    // Group 0 is made uncheckable so no tab appears selected, and every item is disabled so the
    // user cannot switch pages while the account error is shown.
    bottomNavigationView.getMenu().setGroupCheckable(0, false, true);
    for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
      bottomNavigationView.getMenu().getItem(i).setEnabled(false);
    }
  }

  @Override
  public void hideNoAccountError() {
    super.hideNoAccountError();
    // Undoes showNoAccountError: group 0 becomes checkable again and every item is re-enabled.
    bottomNavigationView.getMenu().setGroupCheckable(0, true, true);
    for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
      bottomNavigationView.getMenu().getItem(i).setEnabled(true);
    }
  }

  @Override
  public void navigateToFile(File file) {
    // The MIME type is derived from the file extension, and getMimeTypeFromExtension returns null
    // for an unknown extension, leaving the intent without a type.
    String extension = FilesKt.getExtension(file);
    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    // FileProvider only serves this authority if a provider with the same authority is declared
    // for the app. The result is a content URI rather than a raw file path.
    Uri uri = FileProvider
        .getUriForFile(getContext(), "ag.quarevo.scaletickets.canby.fileprovider",
            file);
    Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
    openFileIntent.setDataAndTypeAndNormalize(uri, mimeType);
    // setFlags replaces any existing flags with just the read grant, letting the receiving app
    // read the content URI.
    openFileIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    Intent chooser = Intent.createChooser(openFileIntent, file.getName());
    try {
      startActivity(chooser);
    } catch (ActivityNotFoundException e) {
      new MaterialDialog.Builder(getContext())
          .title(com.allelor.scaletickets.R.string.dialog_title_error)
          .content(com.allelor.scaletickets.R.string.failed_open_file)
          .positiveText(com.allelor.scaletickets.R.string.dialog_ok)
          .show();
    }
  }

  private void setupToolbar() {
    toolbar.setTitle(ConfigUtils.getTitleForFeature(ConfigUtils.Feature.ESIGN));
    toolbar.setNavigationIcon(com.allelor.scaletickets.R.drawable.ic_menu);
    // The cast assumes the host activity is a NavDrawerActivity; any other host would throw
    // ClassCastException on tapping the navigation icon.
    toolbar.setNavigationOnClickListener(v -> ((NavDrawerActivity) getActivity()).openDrawer());
  }

  private void setupTabs() {
    // Selecting a tab records the position for later adapter rebuilds, sends the matching page hit
    // and animates to that page. Any item other than action_unsigned is treated as the signed tab.
    bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
      if (item.getItemId() == com.allelor.scaletickets.R.id.action_unsigned) {
        pagePosition = 0;
        sendPageHit("Unsigned List View");
        viewPager.setCurrentItem(0, true);
      } else {
        pagePosition = 1;
        sendPageHit("Signed List View");
        viewPager.setCurrentItem(1, true);
      }
      // Returning true lets the bottom navigation show the item as selected.
      return true;
    });

    // Reselecting only scrolls back to the page. It sends no page hit and leaves pagePosition
    // alone, since that already holds this tab.
    bottomNavigationView.setOnNavigationItemReselectedListener(item -> {
      if (item.getItemId() == com.allelor.scaletickets.R.id.action_unsigned) {
        viewPager.setCurrentItem(0, true);
      } else {
        viewPager.setCurrentItem(1, true);
      }
    });
  }

  /**
   * Builds the two contract pages from the lists given to it. As an inner class it reaches the
   * fragment's presenter for pull-to-refresh.
   */
  class ContractsPagerAdapter extends PagerAdapter {

    Context context;
    List<ProposedContract> unsignedContracts;
    List<ProposedContract> signedContracts;
    EsignContractListener contractSelectedListener;

    public ContractsPagerAdapter(Context context, List<ProposedContract> unsignedContracts,
        List<ProposedContract> signedContracts, EsignContractListener contractSelectedListener) {
      this.context = context;
      this.unsignedContracts = unsignedContracts;
      this.signedContracts = signedContracts;
      this.contractSelectedListener = contractSelectedListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(
          com.allelor.scaletickets.R.layout.fragment_esign_contract_list, container, false);

      SwipeRefreshLayout refreshLayout = layout.findViewById(R.id.swipe_refresh);
      RecyclerView recyclerView = layout.findViewById(R.id.recycler_view);

      // Pulling to refresh on either page asks the presenter for fresh data. The spinner is later
      // stopped by hideProgress, which looks up swipe_refresh in each pager child.
      refreshLayout.setOnRefreshListener(() -> presenter.onRefreshData());

      // Each page gets its own list adapter, but both share the one contract listener.
      EsignContractListAdapter adapter = new EsignContractListAdapter(
          contractSelectedListener);
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      recyclerView.setAdapter(adapter);

      // Position 0 takes the unsigned list and any other position the signed list. Both lists must
      // be non-null, since isEmpty is called on them. An empty list hides the RecyclerView and
      // shows the empty container with a message for that tab.
      if (position == 0) {
        if (!unsignedContracts.isEmpty()) {
          adapter.setData(unsignedContracts);
        } else {
          recyclerView.setVisibility(View.GONE);
          layout.findViewById(R.id.empty_container).setVisibility(View.VISIBLE);
          ((TextView) layout.findViewById(R.id.tv_empty_message)).setText(com.allelor.scaletickets.R.string.empty_state_esign_unsigned);
        }
      } else {
        if (!signedContracts.isEmpty()) {
          adapter.setData(signedContracts);
        } else {
          recyclerView.setVisibility(View.GONE);
          layout.findViewById(R.id.empty_container).setVisibility(View.VISIBLE);
          ((TextView) layout.findViewById(R.id.tv_empty_message)).setText(com.allelor.scaletickets.R.string.empty_state_esign_signed);
        }
      }

      // The page must be added to the container and returned as its own key, because
      // isViewFromObject matches a view to its key by identity.
      container.addView(layout);
      return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeAllViews();
    }

    @Override
    public int getCount() {
      // Fixed at two pages, one for each bottom-navigation tab.
      return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }
  }
}

/*
 * Shows one of four mutually exclusive panels on a preview page: a list of life preview entries,
 * an empty-state panel, a no-SP-registration panel or a no-customer panel. refresh picks the panel
 * from SP info held by the application and from the list PreviewActivity supplies, and
 * onPageSelected calls it only on the first selection after creation or destroy. The view fields
 * are set in onCreateView, so refresh and the show methods depend on it having inflated the
 * layout. Every tappable panel leads to PreviewActivity.moveLogin with an empty argument.
 */
package com.selrilia.sswf.smail.activity.preview;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.activity.preview.adapter.PreviewLifeListAdapter;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;

import java.util.ArrayList;

public class PreviewLifeFragment extends SmailBaseFragment implements View.OnClickListener {
    public View mView;

    public ListView mListView;
    public LinearLayout mEmptyLayout;
    public LinearLayout mNoSpCustomerLayout;
    public LinearLayout mNoCustomerLayout;
    public PreviewLifeListAdapter mAdapter;

    private boolean mInitialized = false;
    private SmailApplication mApp;
    /**
     * Shared instance handed out by newInstance; after the first call every caller gets the same
     * object.
     */
    private static PreviewLifeFragment fragment = null;

    public static PreviewLifeFragment newInstance() {
        if(fragment == null) {
            fragment = new PreviewLifeFragment();
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the host still needs a permission check, no view is built and the view fields stay
        // unset.
        if(((SmailBaseFragmentActivity)getActivity()).getIsNeedRequestPermissionCheck()) return null;

        mView = inflater.inflate(R.layout.fragment_preview, null);
        // The no-SP panel starts hidden until refresh chooses which panel to show.
        mView.findViewById(R.id.layout_no_sp_customer).setVisibility(View.GONE);

        mApp = (SmailApplication)getActivity().getApplication();

        mListView = (ListView) mView.findViewById(R.id.list_trans);
        mEmptyLayout = (LinearLayout) mView.findViewById(R.id.layout_trans_empty);
        mNoSpCustomerLayout = (LinearLayout) mView.findViewById(R.id.layout_no_sp_customer);
        mNoCustomerLayout = (LinearLayout) mView.findViewById(R.id.layout_no_preview_customer);

        mView.findViewById(R.id.layout_trans_empty).setOnClickListener(this);
        mView.findViewById(R.id.layout_no_preview_customer).setOnClickListener(this);
        mView.findViewById(R.id.btn_sp_reg).setOnClickListener(this);


        return mView;
    }

    /**
     * Makes the list the only visible panel and builds a fresh adapter on each call; the host must
     * be a PreviewActivity for the cast to succeed.
     */
    public void showDataList(ArrayList<DataSet> dataList) {
        mListView.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
        mNoSpCustomerLayout.setVisibility(View.GONE);
        mNoCustomerLayout.setVisibility(View.GONE);

        mAdapter = new PreviewLifeListAdapter(mView.getContext(), dataList, (PreviewActivity)getActivity());
        mListView.setAdapter(mAdapter);
    }

    public void showEmptyLayout() {
        mListView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mNoSpCustomerLayout.setVisibility(View.GONE);
        mNoCustomerLayout.setVisibility(View.GONE);
    }

    private void showNoLifeRegLayout() {
        mListView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.GONE);
        mNoSpCustomerLayout.setVisibility(View.GONE);
        mNoCustomerLayout.setVisibility(View.VISIBLE);


        // Both titles insert the concatenation of two name resources into their format string and
        // are rendered through Html.fromHtml, so markup in the resources takes effect.
        String sOrgName = String.format(getString(R.string.no_customer_preview_title), getString(R.string.company_shinhan) + getString(R.string.company_life));

        String sOrgName1 = String.format(getString(R.string.no_customer_preview_title1), getString(R.string.company_shinhan) + getString(R.string.company_life));

        TextView tv_no_customer_title = (TextView) mView.findViewById(R.id.text_no_customer_preview_title);
        TextView tv_no_customer_title1 = (TextView) mView.findViewById(R.id.text_no_customer_preview_title1);

        tv_no_customer_title.setText(Html.fromHtml(sOrgName));
        tv_no_customer_title1.setText(Html.fromHtml(sOrgName1));
    }

    public void showNoSpRegLayout() {
        mListView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.GONE);
        mNoSpCustomerLayout.setVisibility(View.VISIBLE);
        mNoCustomerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // All three targets fall through to the same login move.
        switch(v.getId()) {
            case R.id.layout_trans_empty:
            case R.id.layout_no_preview_customer:
            case R.id.btn_sp_reg:
                ((PreviewActivity)getActivity()).moveLogin("");
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first match wins. A value from the first SP lookup that
     * is anything but the empty string, including null, shows the no-SP panel; otherwise the same
     * test on the second lookup shows the no-customer panel. Only when both are empty does it use
     * the preview list: a list of 3 entries shows the list, while null or 0 entries show the empty
     * panel.
     */
    public void refresh() {

        DataSet spCustomer = new DataSet(mApp.getSPInfo());

        if (!"".equals(spCustomer.findString(com.google.android.gms.flags.R.c("")))) {
            showNoSpRegLayout();
            return;
        }
        if(!"".equals(spCustomer.findString(android.support.constraint.R.c("")))) {
            showNoLifeRegLayout();
            return;
        }

        ArrayList<DataSet> lifePreview = ((PreviewActivity) getActivity()).getLifePreviewData();

        if (lifePreview != null && lifePreview.size() > 0) {
            showDataList(lifePreview);
        } else {
            showEmptyLayout();
        }
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();

        log.debug(com.google.android.gms.flags.R.c("") + this.getClass().getSimpleName() + android.support.constraint.R.c("") + mInitialized);

        // Loads only once per lifetime; later selections keep the panel already shown.
        if(!mInitialized) {
            mInitialized = true;
            refresh();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Because newInstance reuses one static instance, clearing the flag lets the next
        // selection after destroy load the data again.
        mInitialized = false;
    }
}

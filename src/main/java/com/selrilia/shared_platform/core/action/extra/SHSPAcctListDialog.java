/*
 * A dialog that lists account JSON objects under a title and hands the tapped one to a listener.
 * The caller sets the title, the list and the listener before showing it, because onCreateView
 * reads all three once when it builds the view. Each row shows the item's "one_title" and "one_no"
 * keys. Tapping a row reports that item and closes the dialog, and the close button only dismisses
 * it.
 */
package com.selrilia.shared_platform.core.action.extra;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.selrilia.shared_platform.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SHSPAcctListDialog extends DialogFragment {
    public interface Listener {
        void onSelectedItem(JSONObject selectedItem);
    }

    /**
     * Starts as an empty list so the adapter still has a list when setAccountList is never called.
     */
    private List<JSONObject> _accountList = new ArrayList<JSONObject>();

    private String _title;
    private Listener _listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent, title-less theme lets the inflated layout supply its own title bar and
        // close button.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shsp_one_dialog_acct_list, container, false);
        TextView tv = (TextView) view.findViewById(R.id.shsp_text_title);
        tv.setText(_title);

        view.findViewById(R.id.shsp_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The adapter wraps _accountList itself, and shsp_account_no is the text view that
        // ArrayAdapter fills with each item's toString(); getView then overwrites it.
        ListViewAdapter adapter = new ListViewAdapter(getContext(), R.layout.shsp_one_dialog_acct_item, R.id.shsp_account_no, _accountList);

        ListView listView = (ListView) view.findViewById(R.id.shsp_account_listview);
        listView.setAdapter(adapter);
        // The listener is checked only here, so setListener after the view exists has no effect
        // and the rows are not clickable.
        if (null != _listener) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    _listener.onSelectedItem((JSONObject) parent.getAdapter().getItem(position));
                    dismiss();
                }
            });
        }

        ViewGroup.LayoutParams layoutParam = listView.getLayoutParams();
        // The list gets a fixed height from a dimension resource, whatever the number of items.
        layoutParam.height = getContext().getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_243dp);
        listView.setLayoutParams(layoutParam);

        return view;
    }

    public void setTitle(String title) {
        _title = title;
    }

    /**
     * A null list becomes an empty one; a non-null list is kept by reference, not copied.
     */
    public void setAccountList(ArrayList<JSONObject> accountList) {
        if (accountList == null)
            _accountList = new ArrayList<JSONObject>();
        else
            _accountList = accountList;
    }

    public void setListener(Listener listener) {
        _listener = listener;
    }

    private class ListViewAdapter extends ArrayAdapter<JSONObject> {

        public ListViewAdapter(Context context, int resource) {
            super(context, resource);
        }

        public ListViewAdapter(Context context, int resource, int textViewResourceId) {
            super(context, resource, textViewResourceId);
        }

        public ListViewAdapter(Context context, int resource, JSONObject[] objects) {
            super(context, resource, objects);
        }

        public ListViewAdapter(Context context, int resource, int textViewResourceId, JSONObject[] objects) {
            super(context, resource, textViewResourceId, objects);
        }

        public ListViewAdapter(Context context, int resource, List<JSONObject> objects) {
            super(context, resource, objects);
        }

        public ListViewAdapter(Context context, int resource, int textViewResourceId, List<JSONObject> objects) {
            super(context, resource, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // super.getView inflates or reuses the row and writes the item's toString into
            // shsp_account_no before the lines below replace it.
            View v = super.getView(position, convertView, parent);
            JSONObject item = getItem(position);
            TextView title = (TextView) v.findViewById(R.id.shsp_account_title);
            TextView no = (TextView) v.findViewById(R.id.shsp_account_no);

            // A missing or empty "one_title" hides the title; the else branch sets VISIBLE again
            // because a reused row may still be hidden from an earlier item.
            if (TextUtils.isEmpty(item.optString("one_title", ""))) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                title.setText(item.optString("one_title", ""));
            }
            // A missing "one_no" leaves the number blank.
            no.setText(item.optString("one_no", ""));
            return v;
        }
    }
}

package com.selrilia.sswf.smail.activity.Popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Shares the text of one message or transaction (given as the intent's text extra) through the apps that take
 * text; the create*Msg methods make that text from a list row.
 */
public class SharePopupActivity extends Activity implements View.OnClickListener {

	public static final String KEY_MSG = "KEY_MSG";

	private String mMessage = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smail_share_popup);
		mMessage = messageOf(getIntent());
		((TextView) findViewById(R.id.share_popup_message)).setText(mMessage);
		findViewById(R.id.share_popup_send).setOnClickListener(this);
		findViewById(R.id.share_popup_close).setOnClickListener(this);
	}

	/** The text to share: the KEY_MSG extra, else the first text extra the caller put. */
	private static String messageOf(Intent intent) {
		String msg = intent.getStringExtra(KEY_MSG);
		if (msg == null && intent.getExtras() != null) {
			for (String key : intent.getExtras().keySet()) {
				Object value = intent.getExtras().get(key);
				if (value instanceof String) {
					return (String) value;
				}
			}
		}
		return msg == null ? "" : msg;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.share_popup_send) {
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_TEXT, mMessage);
			startActivity(Intent.createChooser(send, null));
		}
		finish();
	}

	// ------------------------------------------------------------------ texts of list rows

	private static String lines(JSONObject row) {
		ArrayList<String> out = new ArrayList<String>();
		if (row != null) {
			for (Iterator<String> keys = row.keys(); keys.hasNext();) {
				String value = row.optString(keys.next());
				if (value.length() > 0) {
					out.add(value);
				}
			}
		}
		return join(out);
	}

	private static String lines(DataSet row) {
		ArrayList<String> out = new ArrayList<String>();
		if (row != null && row.getSubList() != null) {
			for (DataSet d : row.getSubList()) {
				if (d.getString() != null && d.getString().length() > 0) {
					out.add(d.getString());
				}
			}
		}
		return join(out);
	}

	private static String join(ArrayList<String> parts) {
		StringBuilder sb = new StringBuilder();
		for (String p : parts) {
			if (sb.length() > 0) {
				sb.append('\n');
			}
			sb.append(p);
		}
		return sb.toString();
	}

	/** Bank account transaction. */
	public static String createAcntMsg(JSONObject row) {
		return lines(row);
	}

	/** Card use. */
	public static String createCardMsg(JSONObject row) {
		return lines(row);
	}

	public static String createCardMsg(DataSet row) {
		return lines(row);
	}

	/** Investment account change; without title the first line (the account) is left out. */
	public static String createInvestMsg(DataSet row, boolean withTitle) {
		return withTitle ? lines(row) : dropFirst(lines(row));
	}

	public static String createInvestMsg(JSONObject row, boolean withTitle) {
		return withTitle ? lines(row) : dropFirst(lines(row));
	}

	private static String dropFirst(String text) {
		int nl = text.indexOf('\n');
		return nl < 0 ? "" : text.substring(nl + 1);
	}

	/** Insurance notice. */
	public static String createLifeMsg(DataSet row) {
		return lines(row);
	}

	/** Card point change. */
	public static String createPointMsg(DataSet row) {
		return lines(row);
	}
}

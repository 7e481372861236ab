package com.selrilia.shared_platform.view.allplus.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selrilia.shared_platform.view.allplus.menu.adapter.SHSPMenuSearchReaultAdapter
import org.json.JSONArray

/**
 * Menu search screen: the menus matching the typed text (see SHSPMenuSearchReaultAdapter), their
 * count, and the chosen menu handed back to the full menu as the "RESULT" extra.
 */
class SHSPMenuSearchFragment : Fragment() {
    private var countText: TextView? = null

    /** Number of menus the last search found. */
    var count: Int = 0
        set(value) {
            field = value
            countText?.text = "검색결과 ${value}건"
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val adapter = SHSPMenuSearchReaultAdapter(context, JSONArray())
        adapter.setFragment(this)
        adapter.resultClickListener = { menu ->
            activity?.run {
                setResult(Activity.RESULT_OK, Intent().putExtra("RESULT", menu.toString()))
                finish()
            }
        }
        val input = EditText(context).apply {
            hint = "메뉴 검색"
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    adapter.filter.filter(s?.toString().orEmpty())
                }
            })
        }
        countText = TextView(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(countText)
            addView(ListView(context).apply { this.adapter = adapter })
        }
    }
}

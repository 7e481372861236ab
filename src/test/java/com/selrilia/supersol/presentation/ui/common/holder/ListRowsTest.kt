package com.selrilia.supersol.presentation.ui.common.holder

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.recycerview.BaseAdapter
import com.selrilia.supersol.presentation.base.recycerview.Displayable
import com.selrilia.supersol.presentation.base.recycerview.ViewHolderProvider
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideCategoryItem
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideCategoryViewHolderProvider
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideDescriptionItem
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideDescriptionViewHolderProvider
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideEntryItem
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideEntryViewHolderProvider
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideHeadItem
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideHeadViewHolder
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideHeadViewHolderProvider
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideRequiredDescriptionItem
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideRequiredDescriptionViewHolder
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideRequiredDescriptionViewHolderProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** List rows of BaseAdapter: the common rows and the permission guide's, each bound by its own holder. */
@RunWith(RobolectricTestRunner::class)
class ListRowsTest {

    private fun show(providers: List<ViewHolderProvider<*>>, items: List<Displayable>): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = BaseAdapter().apply {
                providers.forEach { addHolderProvider(it) }
                setItems(items)
            }
        }
        activity.setContentView(list)
        ShadowLooper.idleMainLooper()
        return list
    }

    private fun RecyclerView.holder(position: Int) = findViewHolderForAdapterPosition(position)!!

    @Test
    fun commonRowsBindTheirItems() {
        var clicks = 0
        val list = show(
            listOf(
                PageTitleViewHolderProvider(), NoticeNormalViewHolderProvider(), TextLinkViewHolderProvider(),
                VerticalDividerViewHolderProvider(), VerticalSpaceViewHolderProvider(), NoDataViewHolderProvider(),
            ),
            listOf(
                PageTitleUiState(R.string.service_entrance_cancel_label),
                NoticeNormalUiState(UiText.SimpleString("notice")),
                TextLinkUiState(UiText.SimpleString("link")) { clicks++ },
                VerticalDividerUiState(heightInDp = 2),
                VerticalSpaceItem(16),
                NoDataUiState(R.string.service_entrance_cancel_label),
            ),
        )

        val link = (list.holder(2) as TextLinkViewHolder).binding.root.let { (it as android.view.ViewGroup).getChildAt(0) as TextView }
        link.performClick()
        val divider = list.holder(3).itemView

        assertEquals(6, list.childCount)
        assertEquals("link", link.text.toString())
        assertEquals(1, clicks)
        assertEquals(2, divider.layoutParams.height)
        assertEquals(list.context.getColor(R.color.line_divider), (divider.background as ColorDrawable).color)
        assertEquals(16, list.holder(4).itemView.layoutParams.height)
        assertEquals(NoDataViewHolder::class.java, list.holder(5).javaClass)
    }

    /** The rows of the permission guide (PermissionGuideFragment's list) each get their own holder and views. */
    @Test
    fun permissionGuideRowsRender() {
        val list = show(
            listOf(
                PermissionGuideHeadViewHolderProvider(), PermissionGuideCategoryViewHolderProvider(),
                PermissionGuideEntryViewHolderProvider(), PermissionGuideRequiredDescriptionViewHolderProvider(),
                PermissionGuideDescriptionViewHolderProvider(), VerticalSpaceViewHolderProvider(),
            ),
            listOf(
                PermissionGuideHeadItem(),
                PermissionGuideCategoryItem(R.string.permission_guide_required_title),
                PermissionGuideEntryItem(R.drawable.ic_40_phone, R.string.permission_read_phone_state_label, R.string.permission_read_phone_state_desc),
                PermissionGuideRequiredDescriptionItem(),
                PermissionGuideDescriptionItem(),
                VerticalSpaceItem(32),
            ),
        )

        assertEquals(6, list.childCount)
        assertNotNull((list.holder(0) as PermissionGuideHeadViewHolder).binding.logoImage)
        assertNotNull((list.holder(3) as PermissionGuideRequiredDescriptionViewHolder).binding.messageText)
        assertEquals(32, list.holder(5).itemView.layoutParams.height)
    }
}

/*
 * Shows a guide to the permissions the app asks for, split into required and optional groups, and
 * reports the user's answer to the activity-scoped IntroViewModel. The companion's show and hide
 * add and remove the fragment by tag in a container the caller picks. onInitView whitens the
 * status bar, wires the action button and back press to onPermissionGuideResult, and then fills a
 * RecyclerView through a BaseAdapter. That adapter's holder providers match the item classes that
 * buildDisplayItems emits. The list holds no state of its own and is rebuilt from resource ids
 * each time onInitView runs.
 */
package com.selrilia.supersol.presentation.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.selrilia.supersol.presentation.base.recycerview.BaseAdapter
import com.selrilia.supersol.presentation.ui.common.holder.VerticalSpaceViewHolderProvider
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideCategoryViewHolderProvider
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideDescriptionViewHolderProvider
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideEntryViewHolderProvider
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideHeadViewHolderProvider
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideRequiredDescriptionViewHolderProvider
import unnamed.FragmentPermissionGuideBinding
import unnamed.STLnwi
import unnamed.buildItemList
// The guide's rows are the intro holders' items (the list below keeps the names it was written with).
import com.selrilia.supersol.presentation.base.recycerview.Displayable
import com.selrilia.supersol.presentation.ui.common.holder.VerticalSpaceItem
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideCategoryItem
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideDescriptionItem
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideEntryItem
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideHeadItem
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideRequiredDescriptionItem

@AndroidEntryPoint
class PermissionGuideFragment : Hilt_PermissionGuideFragment<FragmentPermissionGuideBinding>() {

    /**
     * Scoped to the host activity, so the result reported here reaches the same IntroViewModel
     * instance the activity and its other fragments use.
     */
    private val viewModel: IntroViewModel by activityViewModels()

    override fun getBindingInflater(): (LayoutInflater) -> FragmentPermissionGuideBinding = FragmentPermissionGuideBinding::inflate
    /**
     * No view models are handed to the base class.
     */
    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf()

    companion object {
        @JvmField
        val FRAGMENT_TAG: String = STLnwi.STLnxd(-189795874, byteArrayOf(), 852175891, 157671463, -301105996, false)

        // The fragment is added rather than replacing anything, so whatever else is in the
        // container stays under it until hide removes it.
        fun show(manager: FragmentManager, containerViewId: Int) {
            val transaction = manager.beginTransaction()
            val fragment = PermissionGuideFragment()

            transaction.add(
                containerViewId,
                fragment,
                STLnwi.STLnxd(-1099771313, byteArrayOf(), -660630108, 657404652, -1245698975, false)
            ).commit()
        }

        fun hide(manager: FragmentManager) {
            // The lookup passes the same arguments as the tag used in show, and it returns quietly
            // when no such fragment is attached. Calling hide twice, or before show, does nothing.
            val fragment =
                manager.findFragmentByTag(
                    STLnwi.STLnxd(-1099771313, byteArrayOf(), -660630108, 657404652, -1245698975, false)
                ) ?: return

            val transaction = manager.beginTransaction()
            transaction.remove(fragment).commit()
        }
    }

    /**
     * Each fragment instance builds its own adapter. One provider is registered for each item
     * class that buildDisplayItems adds, and the registration happens here, before setItems runs
     * in onInitView.
     */
    private val adapter: BaseAdapter = BaseAdapter().apply {
        this.addHolderProvider(PermissionGuideHeadViewHolderProvider())
        this.addHolderProvider(PermissionGuideCategoryViewHolderProvider())

        this.addHolderProvider(PermissionGuideEntryViewHolderProvider())
        this.addHolderProvider(PermissionGuideRequiredDescriptionViewHolderProvider())
        this.addHolderProvider(PermissionGuideDescriptionViewHolderProvider())
        this.addHolderProvider(VerticalSpaceViewHolderProvider())
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        with(requireActivity().window) {
            // White status bar paired with light-appearance bars below, so the system icons draw
            // dark and stay visible on the white background.
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
        }

        // The explicit button always reports true.
        binding.actionButton.setOnClickListener {
            viewModel.onPermissionGuideResult(true)
        }

        // Bound to viewLifecycleOwner, so the callback is dropped when the view is destroyed.
        // While it is active, it takes back presses from the activity's default handling and turns
        // them into a result call instead.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onPermissionGuideResult(
                STLnwi.STLnxe(1872148004, 20472456, byteArrayOf(-29), -2101550972, 350412428, false).toInt() > 1
            )
        }

        // The adapter is attached before items are set, so the first setItems renders straight
        // into the list.
        binding.recyclerView.adapter = adapter
        adapter.setItems(buildDisplayItems())
    }

    override fun onCollectUiEvent() {

    }

    override fun onCollectUiState() {

    }

    /**
     * The list is built in a fixed order. First comes a head item, then a required group with one
     * entry (phone state) and its required-description row. An optional group follows with six
     * entries: storage, camera, contacts, notifications, images and activity recognition. A
     * closing description and a bottom spacer of 60 end the list. Between these rows, 11 gaps of
     * 32 are added, making 24 adds in all.
     */
    private fun buildDisplayItems(): List<Displayable> = buildItemList {
        // One spacer instance is shared between the entries
        val spacer = VerticalSpaceItem(32)
        add(PermissionGuideHeadItem())
        add(spacer)
        add(PermissionGuideCategoryItem(R.string.permission_guide_required_title))
        add(spacer)
        add(
            PermissionGuideEntryItem(
                R.drawable.ic_40_phone,
                R.string.permission_read_phone_state_label,
                R.string.permission_read_phone_state_desc
            )
        )
        add(spacer)
        add(PermissionGuideRequiredDescriptionItem())
        add(spacer)
        // Optional entries start here. Everything above this category belongs to the required
        // group.
        add(PermissionGuideCategoryItem(R.string.permission_guide_optional_title))
        add(spacer)
        add(
            PermissionGuideEntryItem(
                R.drawable.ic_40_storage,
                R.string.permission_storage_label,
                R.string.permission_storage_desc
            )
        )
        add(spacer)
        add(
            PermissionGuideEntryItem(
                R.drawable.ic_32_contents_camera,
                R.string.permission_camera_label,
                R.string.permission_camera_desc
            )
        )
        add(spacer)
        add(
            PermissionGuideEntryItem(
                R.drawable.ic_32_contents_address,
                R.string.permission_read_contacts_label,
                R.string.permission_read_contacts_desc
            )
        )
        add(spacer)
        add(
            PermissionGuideEntryItem(
                R.drawable.ic_32_solid_alam_pri800,
                R.string.permission_post_notifications_label,
                R.string.permission_post_notifications_desc
            )
        )
        add(spacer)
        add(
            PermissionGuideEntryItem(
                R.drawable.ic_32_contents_storage,
                R.string.permission_read_image_label,
                R.string.permission_read_image_desc
            )
        )
        add(spacer)
        add(
            PermissionGuideEntryItem(
                R.drawable.ic_40_heart_beat,
                R.string.permission_activity_recognition_label,
                R.string.permission_activity_recognition_desc
            )
        )
        add(spacer)
        add(PermissionGuideDescriptionItem())
        // A separate, taller spacer ends the list instead of the shared 32 one.
        add(VerticalSpaceItem(60))
    }
}

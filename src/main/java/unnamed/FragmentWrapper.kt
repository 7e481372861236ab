package unnamed

import com.selrilia.supersol.presentation.R

/**
 * Basic [ViewItem] implementation: the permission guide's note under the required permissions (the model of
 * [ItemPermissionGuideRequiredDescriptionBinding]); its view type is that binding's layout.
 */
class FragmentWrapper : ViewItem(R.layout.item_permission_guide_required_description)

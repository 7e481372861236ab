/*
 * On click, opens the app menu for the stored id, and does nothing when the id is null.
 */
package com.selrilia.supersol.presentation.ui.main.view

class ServiceUnavailableItemAction(
    private val menuId: String?,
    private val activity: SHPMainActivity
) : () -> Unit {
    override fun invoke() {
            menuId?.let { id ->  activity.gotoAppMenu(id) }
        }
}

/*
 * Holds selectable projects, each with environment and target pairs, and picks the current one by
 * index.
 */
package com.selrilia.shared_platform.model.data

data class SHSPDevProjectData(

    var version: Int,
    var selectedIndex: Int,
    var selectedIndexResetDate: String = "19000101",
    val selectedIndexResetTime: String = "080000",
    var projectList: List<Project>?
) {
    data class Project (
        var projectName: String,
        var path: String,
        var targetList: List<Target>
    )

    data class Target(
        var environment: String,
        var target: String
    )

    fun getSelectedProject(): Project? {
        /**
         * A negative index or a null list gives null; a non-negative index must be below the list
         * size.
         */
        return if (selectedIndex > -1) this.projectList?.get(selectedIndex) else null
    }
}

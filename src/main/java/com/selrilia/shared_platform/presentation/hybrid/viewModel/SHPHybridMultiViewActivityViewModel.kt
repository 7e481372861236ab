/*
 * Holds a top and a bottom MultiLayer of string settings, plus layoutType and master, which are
 * lateinit and throw if read before they are assigned.
 */
package com.selrilia.shared_platform.presentation.hybrid.viewModel

class SHPHybridMultiViewActivityViewModel {

    var bottom = MultiLayer()
    var top = MultiLayer()
    lateinit var layoutType: String
    lateinit var master: String

    inner class MultiLayer {
        var pid: String = ""
        internal var height: String = ""
        var param: String = ""
        var post: String = ""
        var url: String = ""

        /**
         * An empty height gives 0; otherwise the stored text is parsed, so "120" gives 120.
         */
        fun getHeight(): Int {
            return if(height.isNotEmpty())
                height.toInt()
            else
                0
        }

        fun setHeight(height: String) {
            this.height = height
        }
    }
}

/*
 * Four singleton states, Idle, Loading, Done and Failed, form a sealed set, so a when over them
 * needs no else branch. Each replaces its data-object toString name with an STLnwi value.
 */
package unnamed

sealed class ResultState2 {
    data object Idle : ResultState2() {
        /**
         * Every CODE here, companion included, is 0, so CODE never tells states apart.
         */
        const val CODE = 0
        override fun toString(): String = STLnwi.STLnxa(2074045256, 1196428267, byteArrayOf(), -1952211356, false)
    }

    data object Loading : ResultState2() {
        const val CODE = 0
        override fun toString(): String = STLnwi.STLnww(-1024248556, byteArrayOf(), 839220271, false)
    }

    data object Done : ResultState2() {
        const val CODE = 0
        override fun toString(): String = STLnwi.STLnwx(1205804039, -1419507628, byteArrayOf(), false)
    }

    data object Failed : ResultState2() {
        const val CODE = 0
        override fun toString(): String = STLnwi.STLnxa(-492229406, 977521654, byteArrayOf(), 1954079595, false)
    }

    companion object {
        const val CODE = 0
    }
}

/*
 * Wraps a successful LoginResult in a sealed result type. Success is a data class whose withValue,
 * equals, hashCode and toString are written by hand. withValue reports the new value and a decoded
 * label through RuntimeDispatcher before building a new wrapper. equals hands the comparison of
 * the two wrapped results to RuntimeDispatcher, and every boolean it returns is a parsed decoded
 * number compared with a threshold. hashCode and toString read only result.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.login.LoginResult

/**
 * Only Success is declared as a subtype here.
 */
sealed class Result4 {

    /**
     * result is the sole property, so copy, equality and hashing all depend on it.
     */
    data class Success(val result: LoginResult.Success) : Result4() {

        /** Returns a new [Success] holding [value]. */
        fun withValue(value: LoginResult.Success = result): Success {
            // The label is decoded on every call, before the trace dispatch.
            val label = StringDecoder.decodeA(
                1009226054,
                byteArrayOf(),
                1068718837,
                1190619334,
                false
            )
            // Runs before the new instance is built, so if the dispatch throws, withValue returns
            // nothing.
            RuntimeDispatcher.dispatch(
                null,
                RuntimeDispatcher.EVENT_TRACE_TAG,
                arrayOfNulls<Any?>(
                    if (Integer.parseInt(
                            StringDecoder.decodeA(
                                1216170058,
                                byteArrayOf(),
                                1172855674,
                                -1560518672,
                                false
                            )
                        ) > 1
                    ) 2 else 1
                ).also {
                    // value goes to index 1 when its parsed number exceeds 1, else index 0; label
                    // below uses a threshold of 0 instead.
                    it[if (Integer.parseInt(
                            StringDecoder.decodeB(1636369172, 55832147, byteArrayOf(-62), false)
                        ) > 1
                    ) 1 else 0] = value
                    it[if (Integer.parseInt(
                            StringDecoder.decodeC(
                                byteArrayOf(-62),
                                772741,
                                -1164565395,
                                1291753030,
                                1191053166,
                                false
                            )
                        ) > 0
                    ) 1 else 0] = label
                }
            )
            // With the default argument this returns a new wrapper around the same result.
            return Success(value)
        }

        override fun equals(other: Any?): Boolean {
            // Identity is checked before any type check or dispatch.
            if (this === other) {
                return Integer.parseInt(
                    StringDecoder.decodeC(
                        byteArrayOf(-62),
                        772741,
                        -1164565395,
                        1291753030,
                        1191053166,
                        false
                    )
                ) > 0
            }
            // Any non-Success, including null, returns here without calling the dispatcher.
            if (other !is Success) {
                return Integer.parseInt(
                    StringDecoder.decodeB(1636369172, 55832147, byteArrayOf(-62), false)
                ) > 1
            }
            // Both results are read before the argument array is built.
            val ownResult = this.result
            val otherResult = other.result
            // Same sizing rule as in withValue: two slots when the parsed value exceeds 1,
            // otherwise one.
            val args = arrayOfNulls<Any?>(
                if (Integer.parseInt(
                        StringDecoder.decodeA(
                            1216170058,
                            byteArrayOf(),
                            1172855674,
                            -1560518672,
                            false
                        )
                    ) > 1
                ) 2 else 1
            )
            args[if (Integer.parseInt(
                    StringDecoder.decodeB(1636369172, 55832147, byteArrayOf(-62), false)
                ) > 1
            ) 1 else 0] = ownResult
            args[if (Integer.parseInt(
                    StringDecoder.decodeC(
                        byteArrayOf(-62),
                        772741,
                        -1164565395,
                        1291753030,
                        1191053166,
                        false
                    )
                ) > 0
            ) 1 else 0] = otherResult
            // The dispatcher's return is cast to Boolean, so a null or non-Boolean value makes the
            // cast throw.
            if (!(RuntimeDispatcher.dispatch(null, RuntimeDispatcher.EQUALS_ID, args) as Boolean)) {
                return Integer.parseInt(
                    StringDecoder.decodeB(1636369172, 55832147, byteArrayOf(-62), false)
                ) > 1
            }
            // Reached only when the dispatcher reports the two results as equal.
            return Integer.parseInt(
                StringDecoder.decodeC(
                    byteArrayOf(-62),
                    772741,
                    -1164565395,
                    1291753030,
                    1191053166,
                    false
                )
            ) > 0
        }

        /**
         * Hash comes only from result, the same value equals compares.
         */
        override fun hashCode(): Int = this.result.hashCode()

        /**
         * Output lists only result, in the usual data-class form.
         */
        override fun toString(): String = "Success(result=$result)"
    }

}

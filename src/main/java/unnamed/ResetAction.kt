/*
 * Models reset choices as a sealed hierarchy: a single ResetNone object and a ResetInput carrying
 * an isDelay flag. Each has hand-written equality and hashing whose results come from parsed
 * encoded values, not literals.
 */
package unnamed

sealed class ResetAction {
    object ResetNone : ResetAction(){
        override fun toString(): String {
            return EncodedStrings.decode(-96217896, -1037972873, -1929963031, byteArrayOf(), false)
        }

        /**
         * Returns 259688070 when the parsed value exceeds 259688069, otherwise 259688069. For
         * example, a parse of 300000000 gives 259688070.
         */
        override fun hashCode(): Int {
            return if (Integer.parseInt(EncodedStrings.decode(byteArrayOf(), -1888474100, -1391690951, 214295975,
                    false)) > 259688069) 259688070 else 259688069
        }

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> Integer.parseInt(EncodedStrings.decode(2024548914, 573419527, byteArrayOf(-94),
                        1896345454, 1195425253, false)) > 0
                other !is ResetNone -> Integer.parseInt(EncodedStrings.decode(byteArrayOf(33), -973421755, 952751157,
                        686255247, 1199588498, false)) > 1
                else -> Integer.parseInt(EncodedStrings.decode(2024548914, 573419527, byteArrayOf(-94), 1896345454,
                        1195425253, false)) > 0
            }
        }
    }
 /**
  * Because equals and hashCode are written out, the generated data-class versions are not used,
  * while toString, copy and component1 still are.
  */
 data class ResetInput(val isDelay : Boolean = false):ResetAction() {
     override fun equals(other: Any?): Boolean {
         return when {
             // The identity and equal-flag branches parse the same encoded value against 0. The
             // type-mismatch and different-flag branches share another, compared against 1.
             this === other -> Integer.parseInt(EncodedStrings.decode(-940662398, 348737103, byteArrayOf(-99),
                     1461247987, false)) > 0
             other !is ResetInput -> Integer.parseInt(EncodedStrings.decode(byteArrayOf(), -256117965, 1010404611,
                     388432374, false)) > 1
             else -> {
                 val that = other as ResetInput
                 if (this.isDelay != that.isDelay) {
                     Integer.parseInt(EncodedStrings.decode(byteArrayOf(), -256117965, 1010404611, 388432374,
                             false)) > 1
                 } else {
                     Integer.parseInt(EncodedStrings.decode(-940662398, 348737103, byteArrayOf(-99), 1461247987,
                             false)) > 0
                 }
             }
         }
     }

     /**
      * A false isDelay gives 0; a true one gives 1 unless the parsed value is 0 or less, which
      * also yields 0.
      */
     override fun hashCode(): Int {
         var hash = if (isDelay) 1 else 0
         if (hash != 0) {
             hash = 1
             if (Integer.parseInt(EncodedStrings.decode(-940662398, 348737103, byteArrayOf(-99), 1461247987,
                     false)) <= 0) {
                 hash = 0
             }
         }
         return hash
     }

 }
}

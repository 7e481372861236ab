/*
 * Holds a payload as one data string or three data strings, each with a uniqueValue.
 */
package unnamed

sealed class SPlusPayload {

    data class Single(val data: String, val uniqueValue: String) : SPlusPayload()

    data class MultipleForSPlus(
        val dataForJointCert: String,
        val dataForSPlusClient: String,
        val dataForSplus2nd: String,
        val uniqueValue: String
    ) : SPlusPayload()

}

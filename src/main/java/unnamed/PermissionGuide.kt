/*
 * Turns an array of permission identifiers into one localized guide message. Each identifier is
 * compared against a fixed set of decoded strings. A match is replaced by a label from string
 * resources, and an identifier with no match is kept as is. The labels are joined with a decoded
 * separator and placed into the feature_permission_guide_msg format. The public builders share
 * this one path and keep no state, so they can be called in any order. The caller must pass in a
 * Resources instance.
 */
package unnamed

import android.content.res.Resources
import com.selrilia.supersol.presentation.R

object PermissionGuide {
    // Builds the permission guide message from a list of permission names.

    // Joins the permission names, using the label resource for known permissions
    // and the raw name for any other.
    private fun joinToPermissionNames(ss: Array<String>, resources: Resources): String {
        // The separator is decoded on every call. joinToString puts it only between elements, so a
        // single permission gives its label alone and an empty array gives an empty string.
        val names = ss.joinToString(
            StringDecoder.decode(
                byteArrayOf(-49, 76),
                26730854,
                -902212477,
                406017375,
                -1042899230,
                false
            ) as CharSequence
        ) { s ->
            when (s) {
                // Branches are tested from top to bottom with equals, and the first match wins.
                // Keys are decoded only until one matches, so an element that matches an early
                // branch costs fewer decodes.
                StringDecoder.decode(
                    1354786038,
                    -550101320,
                    15633173,
                    byteArrayOf(),
                    1418395182,
                    false
                ) -> resources.getString(R.string.permission_audio_settings)
                StringDecoder.decode(
                    byteArrayOf(),
                    557048005,
                    287845784,
                    -132158339,
                    2080444543,
                    false
                ) -> resources.getString(R.string.permission_microphone)
                StringDecoder.decode(
                    -602178485,
                    485218767,
                    -664321376,
                    byteArrayOf(),
                    -895065628,
                    false
                ) -> resources.getString(R.string.permission_contacts)
                StringDecoder.decode(
                    531376597,
                    1476078348,
                    797090129,
                    byteArrayOf(),
                    false
                ) -> resources.getString(R.string.permission_device_accounts)
                StringDecoder.decode(
                    -707154929,
                    byteArrayOf(),
                    -44464495,
                    -274658087,
                    false
                ) -> resources.getString(R.string.permission_storage)
                StringDecoder.decode(
                    486278075,
                    1021607772,
                    byteArrayOf(),
                    -1746867251,
                    -1010820325,
                    false
                ) -> resources.getString(R.string.permission_camera)
                StringDecoder.decode(
                    308777993,
                    337192390,
                    -1858985829,
                    byteArrayOf(),
                    1788994686,
                    false
                ) -> resources.getString(R.string.permission_phone)
                StringDecoder.decode(
                    -134969502,
                    byteArrayOf(),
                    -238190157,
                    1928389577,
                    -1723306834,
                    false
                ) -> resources.getString(R.string.permission_location)
                StringDecoder.decode(
                    -355532554,
                    byteArrayOf(),
                    -1621292838,
                    -1737879610,
                    312566476,
                    false
                ) -> resources.getString(R.string.permission_calendar)
                // The phone, storage, calendar and location labels each appear under two different
                // keys. Two distinct identifiers can therefore give the same label, and the joined
                // text may then repeat that label.
                StringDecoder.decode(
                    488215886,
                    byteArrayOf(),
                    -2047660201,
                    -1511716665,
                    1674661467,
                    false
                ) -> resources.getString(R.string.permission_phone)
                StringDecoder.decode(
                    10144679,
                    byteArrayOf(),
                    124305483,
                    1517805287,
                    1886263197,
                    false
                ) -> resources.getString(R.string.permission_storage)
                StringDecoder.decode(
                    byteArrayOf(),
                    2029500448,
                    -155731546,
                    false
                ) -> resources.getString(R.string.permission_calendar)
                StringDecoder.decode(
                    byteArrayOf(),
                    -341106384,
                    841179590,
                    1695929658,
                    false
                ) -> resources.getString(R.string.permission_post_notifications)
                // Any element that matches none of these branches, including an unknown or empty
                // string, falls through to else and appears verbatim in the message.
                StringDecoder.decode(
                    byteArrayOf(),
                    -1226721587,
                    -1186093521,
                    false
                ) -> resources.getString(R.string.permission_location)
                else -> s
            }
        }
        // Elements keep their input order. For example, three inputs whose second is unknown give
        // a label, the raw name and a label, joined by the separator.
        return names
    }

    /**
     * The array's order and any repeated entries are carried into the message unchanged.
     */
    fun buildPermissionGuide(resources: Resources, permissions: Array<String>): CharSequence {
        val permissionNames = joinToPermissionNames(permissions, resources)
        // The joined names are the only format argument of feature_permission_guide_msg. getString
        // formats them for the current resource configuration.
        return resources.getString(R.string.feature_permission_guide_msg, permissionNames)
    }

    /**
     * Gives exactly the same result as buildPermissionGuide, using the same helper and the same
     * format resource. buildPermissionSummary delegates to this method.
     */
    fun buildPermissionGuideWithCount(resources: Resources, permissions: Array<String>): CharSequence {
        val permissionNames = joinToPermissionNames(permissions, resources)
        return resources.getString(R.string.feature_permission_guide_msg, permissionNames)
    }

    /** The settings prompt's message (`FaceCallAuthActivity` calls it by this name). */
    fun buildPermissionSummary(resources: Resources, permissions: Array<String>): CharSequence =
        buildPermissionGuideWithCount(resources, permissions)

    const val BASE_INDEX = 0
}

/** The name `FaceCallAuthActivity` gives [PermissionGuide]. */
typealias PermissionMessages = PermissionGuide

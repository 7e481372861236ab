/*
 * Data classes that kotlinx.serialization fills from a login reply. The reply has top-level status
 * fields, a long run of numbered scalar fields, and an optional data tree. That tree holds two
 * tokens, invitation flags, the organization, and the user along with that user's workspaces. The
 * whole tree is decoded in one pass, and no nested property has a default. So if data is present
 * but any key inside it is missing, decoding the whole response fails, not just that branch.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Every property except data has no default, so a response missing any of them, numbered ones
 * included, throws during decoding. data is nullable with a default, so an absent or null data key
 * decodes to null.
 */
// Another shape of the SAuth login response than SAuthLoginResponse. Nothing calls it.
@Serializable
data class SAuthBLoginResponse(
    val code: Int,
    val data: BLoginData? = null,
    val message: String,
    val success: String,
    val stringValue4: String,
    val stringValue5: String,
    val stringValue6: String,
    val stringValue7: String,
    val stringValue8: String,
    val stringValue9: String,
    val stringValue10: String,
    val stringValue11: String,
    val stringValue12: String,
    val stringValue13: String,
    val stringValue14: String,
    val stringValue15: String,
    val stringValue16: String,
    val stringValue17: String,
    val stringValue18: String,
    val stringValue19: String,
    val stringValue20: String,
    val intValue21: Int,
    val stringValue22: String,
    val stringValue23: String,
    val stringValue24: String,
    val longValue25: Long,
    val stringValue26: String,
    val stringValue27: String,
    val stringValue28: String,
    val stringValue29: String,
    val stringValue30: String,
    val stringValue31: String,
    val stringValue32: String,
    val stringValue33: String,
    val stringValue34: String,
    val stringValue35: String,
    val stringValue36: String,
    val stringValue37: String,
    val stringValue38: String,
    val stringValue39: String,
    val stringValue40: String,
    val stringValue41: String,
    val stringValue42: String,
    val stringValue43: String,
    val stringValue44: String,
    val stringValue45: String,
    val stringValue46: String,
    val stringValue47: String,
    val stringValue48: String,
    val stringValue49: String,
    val stringValue50: String,
    val stringValue51: String,
    val stringValue52: String,
    val stringValue53: String,
    val stringValue54: String,
    val stringValue55: String,
    val stringValue56: String,
    val stringValue57: String,
    val stringValue58: String,
    val stringValue59: String,
    val stringValue60: String,
    val stringValue61: String,
    val stringValue62: String,
    val stringValue63: String,
    val stringValue64: String,
) {
    // All five properties are required and non-null, so a data object that carries only some of
    // them fails decoding. It does not fall back to null. access and refresh share one type, so
    // both token objects must carry the same five keys.
    @Serializable
    data class BLoginData(
        val access: BTokenInfo,
        val invitationInfo: BInvitationInfo,
        val organization: BOrganizationInfo,
        val refresh: BTokenInfo,
        val user: BUserInfo,
    ) {
        /**
         * maxSession and organizationAdminCnt are Int, so a JSON number outside the Int range, or
         * one with a fraction, fails decoding. token is kept as the raw string.
         */
        @Serializable
        data class BTokenInfo(
            val isActivated: Boolean,
            val isDevice: Boolean,
            val maxSession: Int,
            val organizationAdminCnt: Int,
            val token: String,
        )

        /**
         * Each flag must be present. Any of them being absent fails the decode of the enclosing
         * data.
         */
        @Serializable
        data class BInvitationInfo(
            val isInvited: Boolean,
            val isUpgrade: Boolean,
            val isWorkspaceInvited: Boolean,
        )

        /**
         * tier is decoded as an Int, not a String, while uid is kept as text.
         */
        @Serializable
        data class BOrganizationInfo(
            val name: String,
            val tier: Int,
            val uid: String,
        )

        /**
         * timestamp is a Long, so values beyond the Int range still fit. workspaces is a single
         * object with named keys, not a list, so its shape is fixed by BWorkspaceInfo below.
         */
        @Serializable
        data class BUserInfo(
            val adviceIsAgree: Boolean,
            val avatar: String,
            val email: String,
            val isMarket: Boolean,
            val isReset: Boolean,
            val name: String,
            val organization: String,
            val pinCodeStatus: String,
            val provider: String,
            val registerCode: String,
            val role: String,
            val termofUseIsAgree: Boolean,
            val timestamp: Long,
            val workspace: String,
            val workspaceId: String,
            val workspaceName: String,
            val workspaceStatus: String,
            val workspaceUid: String,
            val workspaces: BWorkspaceInfo,
        ) {
            /**
             * Property names serve as JSON keys exactly as written, including the capitals in
             * EtcSetting and SH001. All six keys must be present, and a workspace under any other
             * key has no property here to land in.
             */
            @Serializable
            data class BWorkspaceInfo(
                val EtcSetting: BWorkspaceItem,
                val SH001: BWorkspaceItem,
                val Site2: BWorkspaceItem,
                val SiteDev: BWorkspaceItem,
                val SitePro: BWorkspaceItem,
                val SiteQ: BWorkspaceItem,
            ) {
                /**
                 * Every workspace entry has these same five fields. isReset here is per workspace
                 * and separate from the user-level isReset.
                 */
                @Serializable
                data class BWorkspaceItem(
                    val id: String,
                    val isReset: Boolean,
                    val name: String,
                    val pid: String,
                    val status: String,
                )
            }
        }
    }
}

package com.selrilia.shared_platform.data.api

/** Paths of the BXM gateways, relative to their Domain. */
enum class EndPoint(val path: String) {
    BXM_NEW_APP("newapp"),
    BXM_PLUS("plus")
}

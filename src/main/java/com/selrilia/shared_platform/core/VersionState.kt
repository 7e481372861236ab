package com.selrilia.shared_platform.core

/** What a meta version check reports while it runs. */
sealed class VersionState {
    object Progress : VersionState()
    /** newversion is -1 when no newer version is to be installed. */
    class Update(val newversion: Long) : VersionState()
    object Finish : VersionState()
    class Failure(val exception: Exception) : VersionState()
}

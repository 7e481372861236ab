package unnamed

// The coroutine body is written inline in NotificationSoundBridge.launchGetSoundEnabled.

package com.package_;

/**
 * Marks the components that take part in push handling (the push service, the screens a push opens).
 */
public interface PushListener {
}

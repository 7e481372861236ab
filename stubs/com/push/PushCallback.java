package com.push;

/**
 * Stand-in for the push SDK's callback type (package com.push, served by no registry): the push popup declares
 * itself one; the SDK's callback methods are not called by this program.
 */
public interface PushCallback {
}

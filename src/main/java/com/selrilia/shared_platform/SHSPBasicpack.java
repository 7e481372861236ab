/*
 * Extends SHSharedPlatform without adding or overriding any members.
 */
package com.selrilia.shared_platform;

public class SHSPBasicpack extends SHSharedPlatform {
}

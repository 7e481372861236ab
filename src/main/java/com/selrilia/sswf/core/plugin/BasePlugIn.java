package com.selrilia.sswf.core.plugin;

/**
 * A plug-in handed to a screen (startActivity with plug-ins) or set on the application.
 */
public interface BasePlugIn {
}

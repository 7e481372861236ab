/*
 * Declares the one setter through which a scroll layout receives its firing threshold ratio.
 */
package com.selrilia.shared_platform.components.scrollview;

public interface SHSPDScrollLayout {
    public void setRatio(float ratio);
}

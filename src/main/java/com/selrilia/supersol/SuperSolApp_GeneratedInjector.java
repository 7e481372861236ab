/*
 * Injection entry point for SuperSolApp; Hilt_SuperSolApp casts its component to it.
 */
package com.selrilia.supersol;

public interface SuperSolApp_GeneratedInjector {
    void injectSuperSolApp(SuperSolApp superSolApp);
}

/*
 * Declares the single member-injection method for FoodWebViewActivity instances.
 */
package com.selrilia.supersol.presentation.ui.food;

public interface FoodWebViewActivity_GeneratedInjector {
    void injectFoodWebViewActivity(FoodWebViewActivity foodWebViewActivity);
}

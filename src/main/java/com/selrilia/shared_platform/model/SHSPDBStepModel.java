package com.selrilia.shared_platform.model;

/**
 * A step-count row waiting in the step service's send queue (the queue is declared, nothing fills
 * it yet).
 */
public class SHSPDBStepModel {
}

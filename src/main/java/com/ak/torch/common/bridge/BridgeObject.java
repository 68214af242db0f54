package com.ak.torch.common.bridge;

/**
 * The one call between shell and core: a numbered action with its arguments.
 */
public interface BridgeObject {

    /**
     * The meaning of args and of the return value depends on the action number.
     */
    Object invoke(int action, Object... args);
}

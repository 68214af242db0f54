/* Stand-in for the web runtime's system event types (the runtime is a whole host program that no registry serves). */
package io.dcloud.common.DHInterface;

public interface ISysEventListener {
    enum SysEventType {
        onActivityResult, onCreateOptionMenu, onKeyDown, onKeyLongPress, onKeyUp
    }
}

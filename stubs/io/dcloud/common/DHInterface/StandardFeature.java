/* Stand-in for the web runtime's plug-in base class (the runtime is a whole host program that no registry serves). */
package io.dcloud.common.DHInterface;

public class StandardFeature {
}

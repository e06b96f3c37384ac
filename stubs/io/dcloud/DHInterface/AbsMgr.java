// Stand-in for the DCloud 5+ runtime (not served here): its feature manager.
package io.dcloud.DHInterface;

public abstract class AbsMgr {
}

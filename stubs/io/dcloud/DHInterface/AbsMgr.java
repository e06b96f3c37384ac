// Stand-in for the DCloud 5+ runtime (not served): its feature manager.
package io.dcloud.DHInterface;

public abstract class AbsMgr {
}

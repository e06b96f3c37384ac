// Stand-in for the DCloud 5+ runtime's feature manager, which the runtime hands to IFeature.init.
package io.dcloud.DHInterface;

public abstract class AbsMgr {
}

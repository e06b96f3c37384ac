// Stand-in for the DCloud 5+ runtime's plug-in interface (the runtime is the host and is not served anywhere).
package io.dcloud.DHInterface;

public interface IFeature {
  void init(AbsMgr manager, String name);

  void dispose(String id);

  String execute(IWebview pWebview, String action, String[] pArgs);
}

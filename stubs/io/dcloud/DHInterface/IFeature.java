// Stand-in for the DCloud 5+ runtime (not served): the plug-in interface.
package io.dcloud.DHInterface;

public interface IFeature {
  void init(AbsMgr manager, String name);

  void dispose(String id);

  String execute(IWebview pWebview, String action, String[] pArgs);
}
